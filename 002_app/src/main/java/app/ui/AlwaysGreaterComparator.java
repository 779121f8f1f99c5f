/*
 * BitmapCache subclass built with 6 whose compare returns 1 for any pair of arguments.
 */
package app.ui;

public final class AlwaysGreaterComparator extends BitmapCache {
    public AlwaysGreaterComparator() {
        super(6);
    }

    // 每个条目固定返回 1
    @Override
    public final int compare(Object o1, Object o2) {
        return 1;
    }
}
