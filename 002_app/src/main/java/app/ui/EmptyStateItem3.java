/*
 * State item with no data; the int constructor ignores its argument.
 */
package app.ui;

public final class EmptyStateItem3 extends StateItem {
    public EmptyStateItem3() {
    }

    public EmptyStateItem3(int i) {
    }
}
