// Stand-in for the support library's media session type: only the members ParcelCreator uses.
package android.support.v4.media.session;

public final class ParcelableVolumeInfo {
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
}
