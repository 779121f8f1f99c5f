/*
 * Returns the element at index 1 of a list. Lists with fewer than two elements give null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ListItems {

    public static <T> T getSecondItem(List<? extends T> list) {
        if (list.size() <= 1) {
            return null;
        }
        return ListProtector.get(list, 1);
    }

}
