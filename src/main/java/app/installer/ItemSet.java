/*
 * Collects item writers in insertion order and ignores duplicates as judged by their equals and
 * hashCode.
 */
package app.installer;

import java.util.LinkedHashSet;

import app.strings.StringCodec;

public final class ItemSet {
    public final LinkedHashSet items = new LinkedHashSet();

    public final void add(ItemWriter itemWriter) {
        StringCodec.decode(StringCodec.parse("D21AF9FBBFC6D790"));
        this.items.add(itemWriter);
    }
}
