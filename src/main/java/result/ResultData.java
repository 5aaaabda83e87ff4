/*
 * Holds a result code and an Intent of data, both final, with a ParcelCreator of index 6 as
 * CREATOR.
 */
package result;

import android.content.Intent;
import android.os.Parcelable;

import creators.ParcelCreator;

public final class ResultData {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
