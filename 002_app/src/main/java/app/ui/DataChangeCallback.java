/*
 * Callback receiving a data change as two ints, an object and two flags.
 */
package app.ui;

public interface DataChangeCallback {
    void onDataChanged(int what, int arg1, Object obj, boolean z, boolean z2);
}
