/*
 * Reads fields of the tagged layout from a Parcel: a caller reads a field's header int and passes
 * it to the typed reader, and every reader that goes through readField ends exactly at the field's
 * declared end. Objects are bounded by readHeader and checked with ensureAtEnd.
 */
package io;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the tagged layout. A header int holds the field id in its low 16 bits and the field's
 * size in bytes in its high 16 bits; an object starts with such a header over all its fields.
 */
public final class ParcelReader {
    public static int readSize(Parcel parcel, int header) {
        // The unsigned shift drops the id and never yields a negative size: header 0x00080003
        // gives size 8 and id 3. The parcel is not used.
        return header >>> 16;
    }

    /**
     * Reads an object's header and returns the position where its data ends.
     */
    public static int readHeader(Parcel parcel) {
        int size = ParcelReader.readSize(parcel, parcel.readInt());
        // readInt has already moved past the header, so the end is counted from the first field: a
        // header read at 0 with size 12 gives end 16.
        return parcel.dataPosition() + size;
    }

    public static void skip(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + ParcelReader.readSize(parcel, header));
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        // Fails on both overread and underread, since any position other than end means the fields
        // did not match the declared size.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end + " position=" + parcel.dataPosition());
        }
    }

    public static int readInt(Parcel parcel, int header) {
        // The fixed-width readers read one int or long and do not consult the header's size.
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any non-zero int reads as true.
        return parcel.readInt() != 0;
    }

    public static String readString(Parcel parcel, int header) {
        return (String) ParcelReader.readField(parcel, header, Parcel::readString);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return (Bundle) ParcelReader.readField(parcel, header, Parcel::readBundle);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return (IBinder) ParcelReader.readField(parcel, header, Parcel::readStrongBinder);
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.readField(parcel, header, creator::createFromParcel);
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return (ArrayList) ParcelReader.readField(parcel, header, source -> source.createTypedArrayList(creator));
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return (Object[]) ParcelReader.readField(parcel, header, source -> source.createTypedArray(creator));
    }

    /**
     * A zero-size field gives null. Otherwise the position ends at the field's start plus its
     * declared size, however much the reader consumed.
     */
    private static Object readField(Parcel parcel, int header, Function<Parcel, Object> reader) {
        int size = ParcelReader.readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int dataPosition = parcel.dataPosition();
        Object value = reader.apply(parcel);
        parcel.setDataPosition(dataPosition + size);
        return value;
    }
}
