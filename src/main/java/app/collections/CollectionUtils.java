package app.collections;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean contains(Collection collection, Object object) {
        return collection.contains(object);
    }
}
