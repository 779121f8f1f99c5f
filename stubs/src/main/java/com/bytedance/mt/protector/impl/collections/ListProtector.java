// Stand-in for the maker's crash-protection library: list access that answers null instead of throwing
// for an index out of range.
package com.bytedance.mt.protector.impl.collections;

import java.util.List;

public final class ListProtector {
    private ListProtector() {
    }

    public static Object get(List<?> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static Object remove(List<?> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.remove(index);
    }
}
