/*
 * Holds a request's options as final fields: a version, three booleans, a string array, two
 * CredentialPickerConfig values and two strings, with a ParcelCreator of index 13 as CREATOR.
 */
package credentials;

import android.os.Parcelable;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

import creators.ParcelCreator;

public final class CredentialRequestOptions {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);
    public final int version;
    public final boolean firstFlag;
    public final String[] strings;
    public final CredentialPickerConfig firstConfig;
    public final CredentialPickerConfig secondConfig;
    public final boolean secondFlag;
    public final String firstString;
    public final String secondString;
    public final boolean thirdFlag;

    /**
     * Arguments are taken in field order; the three booleans and the two strings share types, so
     * swapping them compiles without complaint. The array is kept by reference.
     */
    public CredentialRequestOptions(int version, boolean firstFlag, String[] strings, CredentialPickerConfig firstConfig, CredentialPickerConfig secondConfig, boolean secondFlag, String firstString, String secondString, boolean thirdFlag) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.strings = strings;
        this.firstConfig = firstConfig;
        this.secondConfig = secondConfig;
        this.secondFlag = secondFlag;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdFlag = thirdFlag;
    }
}
