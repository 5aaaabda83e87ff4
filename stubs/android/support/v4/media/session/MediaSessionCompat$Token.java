// Stand-in for the support library's media session type, named as ParcelCreator writes it: only the members it uses.
package android.support.v4.media.session;

public final class MediaSessionCompat$Token {
    public final Object inner;

    public MediaSessionCompat$Token(Object inner) {
        this.inner = inner;
    }
}
