/*
 * Drives ParcelCreator by hand-writing parcels in the layouts it reads and checking the object
 * that each type index returns. Plain layouts are bare values in a fixed order. Tagged layouts
 * wrap each field in an id-and-size header inside one outer object header, written by field,
 * object and typedList. Every read goes through read, which rewinds the shared parcel, requires
 * the creator to consume every byte, then empties the parcel so the next layout in the same test
 * starts at zero.
 */
package creators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import auth.BundleResult;
import common.Feature;
import common.PendingIntentStatus;
import credentials.CredentialRequestOptions;
import internal.AccountRequest;
import internal.ContentRecord;
import internal.FlagsRecord;
import internal.Response;
import internal.ResultList;
import internal.ServiceResponse;
import internal.StatusMessage;
import result.IntentSenderData;
import result.ResultData;
import service.ServiceHolder;
import service.ServiceInterface;
import service.ServiceProxy;
import state.IntArrayState;
import state.ItemWriter;
import state.ToggleState;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /**
     * Reused for every layout a test writes; read empties it between layouts.
     */
    private final Parcel parcel = Parcel.obtain();

    /** Writes a tagged field: a header of id and size, then what writer puts. */
    private static void field(Parcel parcel, int id, Consumer<Parcel> writer) {
        // start is where the payload begins, just past the header placeholder. The placeholder is
        // rewritten once the size is known, with size in the high 16 bits and id in the low 16:
        // for id 1 and one int the header is 4 << 16 | 1. A payload of 65536 bytes or more does
        // not fit this header.
        int start = parcel.dataPosition() + 4;
        parcel.writeInt(id);
        writer.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt((end - start) << 16 | id);
        // Returns to the end so the next field follows this one.
        parcel.setDataPosition(end);
    }

    /**
     * A whole object is a field with id 0x4F45 whose size covers every field written inside it.
     */
    private static void object(Parcel parcel, Consumer<Parcel> fields) {
        ParcelCreatorTest.field(parcel, 0x4F45, fields);
    }

    /**
     * Typed list layout: the element count, then for each element a 1 marking it non-null,
     * followed by the element as its own object.
     */
    private static void typedList(Parcel parcel, Consumer<Parcel>... elements) {
        parcel.writeInt(elements.length);
        for (Consumer<Parcel> element : elements) {
            parcel.writeInt(1);
            ParcelCreatorTest.object(parcel, element);
        }
    }

    private Object read(int type) {
        this.parcel.setDataPosition(0);
        Object value = new ParcelCreator(type).createFromParcel(this.parcel);
        // The creator must read exactly the bytes written, so fields it ignores still have to be
        // passed over.
        assertEquals(this.parcel.dataSize(), this.parcel.dataPosition());
        // Clearing the size lets the next layout start at position 0 of the same parcel.
        this.parcel.setDataSize(0);
        return value;
    }

    @Test
    public void readsThePlainLayouts() {
        for (int value = 1; value <= 5; value++) {
            this.parcel.writeInt(value);
        }
        // The ints 1 to 5 land in b, d, e, f and then c, which is why the expected array reads 1,
        // 5, 2, 3, 4.
        ParcelableVolumeInfo volumeInfo = (ParcelableVolumeInfo) read(3);
        assertArrayEquals(new int[]{1, 5, 2, 3, 4}, new int[]{volumeInfo.b, volumeInfo.c, volumeInfo.d, volumeInfo.e, volumeInfo.f});

        // Result code, then a 1 marking the intent as present, then the intent itself.
        this.parcel.writeInt(-1);
        this.parcel.writeInt(1);
        new Intent("action").writeToParcel(this.parcel, 0);
        ResultData resultData = (ResultData) read(6);
        assertEquals(-1, resultData.resultCode);
        assertEquals("action", resultData.data.getAction());

        IntentSender intentSender = new IntentSender(new Binder());
        this.parcel.writeParcelable(intentSender, 0);
        // A null parcelable in the intent's place reads back as a null intent.
        this.parcel.writeParcelable(null, 0);
        this.parcel.writeInt(3);
        this.parcel.writeInt(4);
        IntentSenderData senderData = (IntentSenderData) read(7);
        assertEquals(intentSender, senderData.intentSender);
        assertNull(senderData.intent);
        assertEquals(3, senderData.firstValue);
        assertEquals(4, senderData.secondValue);

        // Only exactly 1 reads as true.
        for (int value : new int[]{7, 8, 2}) {
            this.parcel.writeInt(value);
        }
        // Neither 8 nor 2 equals 1, so toggled stays false.
        ToggleState toggleState = (ToggleState) read(8);
        assertEquals(7, toggleState.position);
        assertFalse(toggleState.toggled);

        for (int value : new int[]{1, 2, 1, 2}) {
            this.parcel.writeInt(value);
        }
        this.parcel.writeIntArray(new int[]{5, 6});
        IntArrayState intArrayState = (IntArrayState) read(9);
        assertTrue(intArrayState.flag);
        assertArrayEquals(new int[]{5, 6}, intArrayState.values);

        // Ints, an array, more ints and a list must all be consumed, or the end check in read
        // fails.
        for (int value : new int[]{1, 2, 1}) {
            this.parcel.writeInt(value);
        }
        this.parcel.writeIntArray(new int[]{9});
        for (int value : new int[]{0, 1, 0, 1}) {
            this.parcel.writeInt(value);
        }
        this.parcel.writeList(java.util.List.of("item"));
        ItemWriter itemWriter = (ItemWriter) read(10);
        assertArrayEquals(new int[]{9}, itemWriter.firstValues);
        assertNull(itemWriter.secondValues);
        assertTrue(itemWriter.firstFlag && !itemWriter.secondFlag && itemWriter.thirdFlag);
        assertEquals(java.util.List.of("item"), itemWriter.items);
    }

    @Test
    public void readsTheTaggedLayoutsWithNestedObjects() {
        // A credential object with fields 1, 3, 4, 7 and 10; field 4's list nests two id token
        // objects, each with one string field.
        object(this.parcel, p -> {
            field(p, 1, q -> q.writeString("id"));
            field(p, 3, q -> Uri.writeToParcel(q, Uri.parse("https://example.invalid/p")));
            field(p, 4, q -> typedList(q, r -> field(r, 1, s -> s.writeString("token")), r -> field(r, 2, s -> s.writeString("other"))));
            // Field 7 is written but must not reach fifthString, and read's end check shows that
            // its bytes are still passed over.
            field(p, 7, q -> q.writeString("skipped"));
            field(p, 10, q -> q.writeString("last"));
        });
        Credential credential = (Credential) read(11);
        assertEquals("id", credential.firstString);
        assertEquals("/p", credential.uri.getPath());
        assertEquals("token", ((IdToken) credential.idTokens.get(0)).firstString);
        assertEquals("other", ((IdToken) credential.idTokens.get(1)).secondString);
        assertNull(credential.fifthString);
        assertEquals("last", credential.sixthString);

        object(this.parcel, p -> {
            // Field 3 nests a picker config whose version travels in field 1000, the same id the
            // outer object uses for its own version; field 8 sets thirdFlag.
            field(p, 2, q -> q.writeStringArray(new String[]{"a", "b"}));
            field(p, 3, q -> object(q, r -> {
                field(r, 2, s -> s.writeInt(1));
                field(r, 1000, s -> s.writeInt(2));
            }));
            field(p, 8, q -> q.writeInt(1));
            field(p, 1000, q -> q.writeInt(3));
        });
        CredentialRequestOptions options = (CredentialRequestOptions) read(13);
        assertArrayEquals(new String[]{"a", "b"}, options.strings);
        assertTrue(options.firstConfig.secondFlag);
        assertEquals(2, options.firstConfig.version);
        // No field for the second config was written, so it stays null.
        assertNull(options.secondConfig);
        assertTrue(options.thirdFlag);
        assertEquals(3, options.version);

        object(this.parcel, p -> {
            // Status code in field 1, and a nested pending-intent status whose message is its
            // field 4.
            field(p, 1, q -> q.writeInt(16));
            field(p, 4, q -> object(q, r -> field(r, 4, s -> s.writeString("nested"))));
        });
        Status status = (Status) read(22);
        assertEquals(16, status.code);
        assertEquals("nested", status.pendingIntentStatus.message);

        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        object(this.parcel, p -> {
            field(p, 1, q -> q.writeBundle(bundle));
            field(p, 2, q -> typedList(q, r -> field(r, 1, s -> s.writeString("feature"))));
            field(p, 3, q -> q.writeInt(5));
            field(p, 4, q -> object(q, r -> field(r, 1, s -> s.writeInt(0))));
        });
        Response response = (Response) read(-1);
        assertEquals("value", response.bundle.getString("key"));
        assertEquals("feature", response.features[0].name);
        // A missing long field keeps its default of -1.
        assertEquals(-1L, response.features[0].longValue);
        assertEquals(5, response.code);
        // Field 4's nested object gives non-null extras even though its only field is 0.
        assertTrue(response.extras != null);

        object(this.parcel, p -> {
            field(p, 1, q -> q.writeInt(1));
            field(p, 2, q -> typedList(q, r -> {
                field(r, 4, s -> s.writeLong(40L));
                field(r, 7, s -> s.writeString("record"));
            }));
        });
        // Type 24 builds its records from the typed list in field 2; the record's fifthValue is
        // never written and reads as -1.
        ContentRecord record = (ContentRecord) ((ResultList) read(24)).records.get(0);
        assertEquals(40L, record.firstLong);
        assertEquals("record", record.secondString);
        assertEquals(-1, record.fifthValue);
    }

    @Test
    public void newArrayMatchesEachIndexAndTypeFiveWrapsForeignBinders() {
        Class[] types = {MediaSessionCompat.QueueItem.class, MediaSessionCompat.ResultReceiverWrapper.class,
            MediaSessionCompat.Token.class, ParcelableVolumeInfo.class, PlaybackStateCompat.class, ServiceHolder.class,
            ResultData.class, IntentSenderData.class, ToggleState.class, IntArrayState.class, ItemWriter.class,
            Credential.class, CredentialPickerConfig.class, CredentialRequestOptions.class, HintRequest.class,
            IdToken.class, BundleResult.class, SignInConfiguration.class, ParcelImpl.class, PendingIntentStatus.class,
            Feature.class, Scope.class, Status.class, StatusMessage.class, ResultList.class, ContentRecord.class,
            AccountRequest.class, ServiceResponse.class, FlagsRecord.class, Response.class, Response.class};
        // Types 0 to 28 map to the listed classes in order; the last two entries are checked with
        // -5 and 1000, which both give Response arrays.
        for (int type = 0; type < types.length; type++) {
            int index = type < 29 ? type : type == 29 ? -5 : 1000;
            assertEquals(types[type], new ParcelCreator(index).newArray(2).getClass().getComponentType());
        }

        // A plain Binder has no local interface, so the creator wraps it in a ServiceProxy that
        // holds the binder itself.
        IBinder foreign = new Binder();
        this.parcel.writeStrongBinder(foreign);
        assertSame(foreign, ((ServiceProxy) ((ServiceHolder) read(5)).callback).remote);

        // With an interface attached under ServiceInterface.DESCRIPTOR, that interface comes back
        // directly instead of a proxy.
        Binder local = new Binder();
        ServiceInterface service = () -> local;
        local.attachInterface(service, ServiceInterface.DESCRIPTOR);
        this.parcel.writeStrongBinder(local);
        assertSame(service, ((ServiceHolder) read(5)).callback);

        // A null binder gives a null callback, not a proxy around null.
        this.parcel.writeStrongBinder(null);
        assertNull(((ServiceHolder) read(5)).callback);
    }

    @Test
    public void readerSkipsByHeaderReadsZeroSizeAsNullAndChecksTheEnd() {
        // Field 2 has an empty payload and reads as a null message; field 99 is not a known id and
        // is skipped by its declared size of 8.
        object(this.parcel, p -> {
            field(p, 2, q -> {
            });
            field(p, 99, q -> q.writeLong(1L));
            field(p, 1, q -> q.writeInt(7));
        });
        StatusMessage message = (StatusMessage) read(23);
        assertEquals(7, message.value);
        assertNull(message.message);

        // A field that runs past the object's declared end makes the read fail.
        object(this.parcel, p -> field(p, 1, q -> q.writeInt(7)));
        // Rewrites the object header with a size of 4: the object then ends at byte 8, but its
        // field's header and int run to byte 12.
        this.parcel.setDataPosition(0);
        this.parcel.writeInt(4 << 16 | 0x4F45);
        this.parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new ParcelCreator(23).createFromParcel(this.parcel));
    }
}
