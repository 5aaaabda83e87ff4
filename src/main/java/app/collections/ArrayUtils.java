package app.collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    public static List toList(Object[] array) {
        return Arrays.asList(array);
    }
}
