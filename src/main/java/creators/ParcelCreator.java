/*
 * Rebuilds objects from an Android Parcel for many Parcelable classes through one creator. The int
 * type, fixed at construction, chooses which object createFromParcel builds and which array type
 * newArray returns. Types 0 to 10 and 18 read fields in a fixed order or hand the parcel to the
 * target's own constructor, so the reads must match the writing side exactly. Types 11 to 28, and
 * every other value, read one sized block through ParcelReader: they loop over tagged fields until
 * the block's end and then call a final check with that end.
 */
package creators;

import io.ParcelReader;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import auth.BundleResult;

import common.Feature;
import common.PendingIntentStatus;

import credentials.CredentialRequestOptions;

import result.IntentSenderData;
import result.ResultData;

import service.ServiceHolder;
import service.ServiceInterface;
import service.ServiceProxy;

import state.IntArrayState;
import state.ItemWriter;
import state.ToggleState;

import java.util.ArrayList;
import java.util.Objects;

import internal.Response;
import internal.ContentRecord;
import internal.ResultList;
import internal.AccountRequest;
import internal.ServiceResponse;
import internal.StatusMessage;
import internal.FlagsRecord;
import internal.Extras;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object or Object[] and callers
 * cast the result to the class that matches type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target class. Values 0 to 28 map to specific classes, and any other value,
     * negatives included, maps to Response in both methods.
     */
    public final int type;

    /**
     * No range check is made here, so an out-of-range value is accepted and later handled as the
     * Response type.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position and advances it past this object. If the reading
     * order here differs from the writing order, every later read shifts. Each value of type has
     * one reader, and the default branch covers all unmatched values.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each flag below is true only for exactly 1. A stored 2 or -1 reads as false.
        switch (this.type) {
            case 0:
                // QueueItem's parcel constructor does all of the reading, so this creator consumes
                // nothing itself for type 0.
                return new MediaSessionCompat.QueueItem(parcel);
            case 1: {
                MediaSessionCompat.ResultReceiverWrapper wrapper = new MediaSessionCompat.ResultReceiverWrapper();
                // Only the inner ResultReceiver is read and stored in the wrapper's b field, so
                // the parcel holds just the receiver.
                wrapper.b = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            }
            case 2:
                // readParcelable with a null loader resolves the stored class with the default
                // class loader, and the result, which may be null, is wrapped in a Token.
                return new MediaSessionCompat.Token(parcel.readParcelable(null));
            case 3: {
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Five ints are read in the order b, d, e, f, c rather than alphabetical order,
                // and the writer must emit them the same way. For example, a parcel holding 1, 2,
                // 3, 4, 5 gives b=1, d=2, e=3, f=4, c=5.
                parcelableVolumeInfo.b = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.f = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                return parcelableVolumeInfo;
            }
            case 4:
                // PlaybackStateCompat's own parcel constructor reads every field.
                return new PlaybackStateCompat(parcel);
            case 5: {
                ServiceHolder holder = new ServiceHolder();
                // A null binder skips the lookup below and leaves the holder's callback null.
                IBinder binder = parcel.readStrongBinder();
                ServiceInterface service = null;
                if (binder != null) {
                    // When the binder lives in this process and implements the descriptor,
                    // queryLocalInterface returns that object, which is used directly. Otherwise
                    // the binder is remote or of another type, and a ServiceProxy is built around
                    // it.
                    IInterface localInterface = binder.queryLocalInterface(ServiceInterface.DESCRIPTOR);
                    if (localInterface instanceof ServiceInterface) {
                        service = (ServiceInterface) localInterface;
                    } else {
                        ServiceProxy proxy = new ServiceProxy();
                        service = proxy;
                        // The proxy is created empty and given its binder through the remote
                        // field. service already refers to the same proxy object.
                        proxy.remote = binder;
                    }
                }
                holder.callback = service;
                return holder;
            }
            case 6: {
                // Throws NullPointerException with the message "parcel" before any read when the
                // parcel is null.
                Objects.requireNonNull(parcel, "parcel");
                int resultCode = parcel.readInt();
                // A presence int comes before the Intent. Zero means no Intent follows and data
                // stays null, and any nonzero value means an Intent follows. For example, the ints
                // 5 and 0 give ResultData(5, null).
                Intent data = parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null;
                return new ResultData(resultCode, data);
            }
            case 7: {
                Objects.requireNonNull(parcel, "inParcel");
                // Uses IntentSender's class loader so that the stored class can be resolved.
                IntentSender intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
                // A null IntentSender in the parcel throws NullPointerException here, so every
                // IntentSenderData built by this branch holds a sender.
                Objects.requireNonNull(intentSender);
                // Java evaluates arguments left to right, so the Intent is read before the two
                // ints, and the ints are taken in argument order. The Intent may be null.
                return new IntentSenderData(intentSender, parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 8: {
                // Reads three ints in sequence: position, offset, then the toggle marker.
                ToggleState toggleState = new ToggleState();
                toggleState.position = parcel.readInt();
                toggleState.offset = parcel.readInt();
                toggleState.toggled = parcel.readInt() == 1;
                return toggleState;
            }
            case 9: {
                IntArrayState intArrayState = new IntArrayState();
                intArrayState.position = parcel.readInt();
                intArrayState.offset = parcel.readInt();
                intArrayState.flag = parcel.readInt() == 1;
                // A length of zero or less skips the array read and leaves values unassigned, so
                // no elements are read after such a length.
                int length = parcel.readInt();
                if (length > 0) {
                    int[] values = new int[length];
                    intArrayState.values = values;
                    // Parcel.readIntArray reads its own length prefix and throws when that prefix
                    // differs from the array's length. The stored array must therefore carry the
                    // same count that was read just above.
                    parcel.readIntArray(values);
                }
                return intArrayState;
            }
            case 10: {
                ItemWriter itemWriter = new ItemWriter();
                itemWriter.position = parcel.readInt();
                itemWriter.offset = parcel.readInt();
                // firstCount is stored even when it is zero or negative, but the array is created
                // only for a positive count. The second array follows the same pattern.
                int firstCount = parcel.readInt();
                itemWriter.firstCount = firstCount;
                if (firstCount > 0) {
                    int[] firstValues = new int[firstCount];
                    itemWriter.firstValues = firstValues;
                    parcel.readIntArray(firstValues);
                }
                int secondCount = parcel.readInt();
                itemWriter.secondCount = secondCount;
                if (secondCount > 0) {
                    int[] secondValues = new int[secondCount];
                    itemWriter.secondValues = secondValues;
                    parcel.readIntArray(secondValues);
                }
                // The three flag ints follow both arrays. Reading is purely sequential, so this
                // order must match the writer.
                itemWriter.firstFlag = parcel.readInt() == 1;
                itemWriter.secondFlag = parcel.readInt() == 1;
                itemWriter.thirdFlag = parcel.readInt() == 1;
                // The list is read last, using IntArrayState's class loader so that elements of
                // that class can be resolved. The list's own encoding in the parcel sets how many
                // elements it has.
                itemWriter.items = parcel.readArrayList(IntArrayState.class.getClassLoader());
                return itemWriter;
            }
            case 11: {
                // readHeader returns the data position where this object's block ends. Every loop
                // below compares the current position against that value.
                int end = ParcelReader.readHeader(parcel);
                String firstString = null;
                String secondString = null;
                Uri uri = null;
                ArrayList idTokens = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                String sixthString = null;
                // The loop runs on position, not on a count, because no field count is read.
                // Fields can therefore be absent, which keeps the initial values, or repeated, in
                // which case the last occurrence wins.
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header, and casting it to char keeps the low
                    // 16 bits as the field id. For example, 0x00100004 gives id 4. The full header
                    // is still passed to each ParcelReader call.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            secondString = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            idTokens = ParcelReader.readTypedList(parcel, header, IdToken.CREATOR);
                            break;
                        case 5:
                            thirdString = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            fourthString = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            fifthString = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            sixthString = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            // Ids with no case, such as 7, 8 and any id above 10, are skipped
                            // through their header. The loop then continues with the next field
                            // instead of failing.
                            ParcelReader.skip(parcel, header);
                            break;
                    }
                }
                // Runs once the loop exits, when the position is no longer below end. The same end
                // value is passed so that the final position can be compared with it.
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1, 2, 3, 4, 5, 6, 9 and 10 in that order, and any
                // field absent from the block is passed as null.
                return new Credential(firstString, secondString, uri, idTokens, thirdString, fourthString, fifthString, sixthString);
            }
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                // These initial values are what the object gets for absent fields: version 0, all
                // flags false and value 0.
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 2) {
                        secondFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        thirdFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 4) {
                        value = ParcelReader.readInt(parcel, header);
                    } else if (field != 1000) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Version comes first in the constructor even though its id, 1000, is the largest.
                return new CredentialPickerConfig(version, firstFlag, secondFlag, thirdFlag, value);
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                String[] strings = null;
                CredentialPickerConfig firstConfig = null;
                CredentialPickerConfig secondConfig = null;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2: {
                            // A string-array field. size is the payload length returned for this
                            // header, and zero means the field holds no array, so strings stays
                            // null.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                strings = null;
                            } else {
                                strings = parcel.createStringArray();
                                // Moves to the field's end by the returned size rather than
                                // relying on how far createStringArray advanced, so the next
                                // header is read from the right place. For example, a field
                                // starting at position 100 with size 24 continues at 124.
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 3:
                            firstConfig = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 4:
                            secondConfig = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 5:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            firstString = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            secondString = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            thirdFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 1000:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skip(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes ids in the order 1000, 1, 2, 3, 4, 5, 6, 7, 8, which fill
                // version, firstFlag, strings, firstConfig, secondConfig, secondFlag, firstString,
                // secondString and thirdFlag.
                return new CredentialRequestOptions(version, firstFlag, strings, firstConfig, secondConfig, secondFlag, firstString, secondString, thirdFlag);
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                CredentialPickerConfig credentialPickerConfig = null;
                String[] strings = null;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            credentialPickerConfig = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        // Handles the string array the same way as type 13: size zero gives null,
                        // and otherwise the position is moved to the field's end after the array
                        // is created.
                        case 4: {
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                strings = null;
                            } else {
                                strings = parcel.createStringArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 5:
                            thirdFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            firstString = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            secondString = ParcelReader.readString(parcel, header);
                            break;
                        case 1000:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skip(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Ids map to arguments as follows: 1000 is version, 1 is the config, 2 and 3 are
                // the first two flags, 4 is the array, 5 is the third flag, and 6 and 7 are the
                // two strings.
                return new HintRequest(version, credentialPickerConfig, firstFlag, secondFlag, strings, thirdFlag, firstString, secondString);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstString = ParcelReader.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        secondString = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // With both fields absent this builds IdToken(null, null).
                return new IdToken(firstString, secondString);
            }
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                int firstValue = 0;
                Bundle bundle = null;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstValue = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondValue = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        // Id 3 is a Bundle read through ParcelReader. It stays null when absent,
                        // while the two ints default to 0.
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleResult(firstValue, secondValue, bundle);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                String text = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Only ids 2 and 5 are kept: id 2 is a string and id 5 the sign-in options.
                    // Every other id, including 1, 3 and 4, is skipped.
                    if (field == 2) {
                        text = ParcelReader.readString(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        googleSignInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignInConfiguration(text, googleSignInOptions);
            }
            case 18:
                // ParcelImpl's constructor reads the parcel itself, so no block header is read in
                // this branch.
                return new ParcelImpl(parcel);
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstValue = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondValue = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        // The PendingIntent at id 3 is read with the platform creator. Id 4 is the
                        // message, and the two ints come from ids 1 and 2.
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        message = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentStatus(firstValue, secondValue, pendingIntent, message);
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                int number = 0;
                // Starts at -1, so an absent id 3 yields -1 rather than 0, unlike the int field,
                // which defaults to 0.
                long longValue = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = ParcelReader.readString(parcel, header);
                    } else if (field == 2) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        longValue = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Feature(name, number, longValue);
            }
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // With both fields absent this builds Scope(0, null). The int from id 1 comes
                // before the string from id 2.
                return new Scope(value, text);
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                String message = null;
                PendingIntent pendingIntent = null;
                PendingIntentStatus pendingIntentStatus = null;
                // The status code comes from id 1 and defaults to 0 when absent.
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        code = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        message = ParcelReader.readString(parcel, header);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        // Id 4 holds a nested PendingIntentStatus, which is read as a complete
                        // parcelable within this field.
                        pendingIntentStatus = (PendingIntentStatus) ParcelReader.readParcelable(parcel, header, PendingIntentStatus.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Status(code, message, pendingIntent, pendingIntentStatus);
            }
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        message = ParcelReader.readString(parcel, header);
                    } else {
                        ParcelReader.skip(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StatusMessage(value, message);
            }
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        // A typed list of ContentRecord, the same class that type 25 builds. It
                        // stays null when id 2 is absent.
                        records = ParcelReader.readTypedList(parcel, header, ContentRecord.CREATOR);
                    } else {
                        ParcelReader.skip(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ResultList(value, records);
            }
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                int fourthValue = 0;
                // fifthValue starts at -1, so an absent id 9 gives -1, while the other ints and
                // longs default to 0 and the strings to null.
                int fifthValue = -1;
                long firstLong = 0;
                long secondLong = 0;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            thirdValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            firstLong = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            secondLong = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            firstString = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            secondString = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            fourthValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            fifthValue = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skip(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 through 9 in order: three ints, two longs, two
                // strings, then the ints from ids 8 and 9.
                return new ContentRecord(firstValue, secondValue, thirdValue, firstLong, secondLong, firstString, secondString, fourthValue, fifthValue);
            }
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                int firstValue = 0;
                Account account = null;
                int secondValue = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstValue = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        // The Account at id 2 and the GoogleSignInAccount at id 4 are read with
                        // their own creators and stay null when absent.
                        account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    } else if (field == 3) {
                        secondValue = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AccountRequest(firstValue, account, secondValue, googleSignInAccount);
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                IBinder iBinder = null;
                PendingIntentStatus pendingIntentStatus = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        // Stores the raw binder with no interface lookup, unlike type 5, and
                        // leaves it null when id 2 is absent.
                        iBinder = ParcelReader.readBinder(parcel, header);
                    } else if (field == 3) {
                        pendingIntentStatus = (PendingIntentStatus) ParcelReader.readParcelable(parcel, header, PendingIntentStatus.CREATOR);
                    } else if (field == 4) {
                        firstFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        secondFlag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The int from id 1 comes first, followed by ids 2 to 5 in order.
                return new ServiceResponse(value, iBinder, pendingIntentStatus, firstFlag, secondFlag);
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstValue = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        firstFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        secondFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 4) {
                        secondValue = ParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        thirdValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Ids map to arguments as 1, 2, 3, 4, 5, which fill firstValue, firstFlag,
                // secondFlag, secondValue and thirdValue.
                return new FlagsRecord(firstValue, firstFlag, secondFlag, secondValue, thirdValue);
            }
            // Reached for every type outside 0 to 28, including negatives, so such a type reads
            // the parcel as a Response block.
            default: {
                int end = ParcelReader.readHeader(parcel);
                Extras extras = null;
                Bundle bundle = null;
                Feature[] features = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        bundle = ParcelReader.readBundle(parcel, header);
                    } else if (field == 2) {
                        // Id 2 is a typed array of Feature, the class built by type 20. It stays
                        // null when absent.
                        features = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    } else if (field == 3) {
                        code = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skip(parcel, header);
                    } else {
                        extras = (Extras) ParcelReader.readParcelable(parcel, header, Extras.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Response is filled through its fields after construction, so absent ids leave
                // bundle, features and extras null and code 0.
                Response response = new Response();
                response.bundle = bundle;
                response.features = features;
                response.code = code;
                response.extras = extras;
                return response;
            }
        }
    }

    /**
     * Returns a typed array of the class that createFromParcel builds for the same type, so arrays
     * read from a parcel get the matching runtime element type. A size of zero gives an empty
     * array, and a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new MediaSessionCompat.QueueItem[size];
            case 1:
                return new MediaSessionCompat.ResultReceiverWrapper[size];
            case 2:
                return new MediaSessionCompat.Token[size];
            case 3:
                return new ParcelableVolumeInfo[size];
            case 4:
                return new PlaybackStateCompat[size];
            case 5:
                return new ServiceHolder[size];
            case 6:
                return new ResultData[size];
            case 7:
                return new IntentSenderData[size];
            case 8:
                return new ToggleState[size];
            case 9:
                return new IntArrayState[size];
            case 10:
                return new ItemWriter[size];
            case 11:
                return new Credential[size];
            case 12:
                return new CredentialPickerConfig[size];
            case 13:
                return new CredentialRequestOptions[size];
            case 14:
                return new HintRequest[size];
            case 15:
                return new IdToken[size];
            case 16:
                return new BundleResult[size];
            case 17:
                return new SignInConfiguration[size];
            case 18:
                return new ParcelImpl[size];
            case 19:
                return new PendingIntentStatus[size];
            case 20:
                return new Feature[size];
            case 21:
                return new Scope[size];
            case 22:
                return new Status[size];
            case 23:
                return new StatusMessage[size];
            case 24:
                return new ResultList[size];
            case 25:
                return new ContentRecord[size];
            case 26:
                return new AccountRequest[size];
            case 27:
                return new ServiceResponse[size];
            case 28:
                return new FlagsRecord[size];
            // Matches the default branch of createFromParcel, so both methods agree on Response
            // for any type outside 0 to 28.
            default:
                return new Response[size];
        }
    }
}
