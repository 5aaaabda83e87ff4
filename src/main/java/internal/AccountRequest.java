/*
 * Holds two ints, an Account and a GoogleSignInAccount, all final, with a ParcelCreator of index
 * 26 as CREATOR.
 */
package internal;

import android.accounts.Account;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import creators.ParcelCreator;

public final class AccountRequest {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(26);
    public final int firstValue;
    public final Account account;
    public final int secondValue;
    public final GoogleSignInAccount googleSignInAccount;

    /**
     * The two ints sit on either side of the Account, so the argument order matters.
     */
    public AccountRequest(int firstValue, Account account, int secondValue, GoogleSignInAccount googleSignInAccount) {
        this.firstValue = firstValue;
        this.account = account;
        this.secondValue = secondValue;
        this.googleSignInAccount = googleSignInAccount;
    }
}
