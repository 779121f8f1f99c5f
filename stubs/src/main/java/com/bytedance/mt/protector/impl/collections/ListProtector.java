// Stand-in for the maker's collection protector library: list access that the app routes through it;
// reads and removals out of range answer null instead of throwing.
package com.bytedance.mt.protector.impl.collections;

import java.util.List;

public final class ListProtector {
    private ListProtector() {
    }

    public static <T> void add(List<T> list, int index, T item) {
        list.add(index, item);
    }

    public static <T> T get(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T remove(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.remove(index);
    }
}
