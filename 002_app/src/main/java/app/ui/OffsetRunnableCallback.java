/*
 * Callback that receives an offset and an optional extra integer, which may be null.
 */
package app.ui;

public interface OffsetRunnableCallback {
    void onOffsetChanged(int i, Integer num);
}
