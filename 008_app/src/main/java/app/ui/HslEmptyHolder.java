/*
 * Class with no fields and an empty constructor, so its instances carry no state.
 */
package app.ui;

public final class HslEmptyHolder {
    public HslEmptyHolder() {
    }
}
