/*
 * Wraps the given code and level in a BillPageState; mask 2 leaves visibleFlag null and keeps both
 * arguments.
 */
package app.ui;

public final class BillPageStateFactory {
    public static final BillPageState createPageState(int requestCode, int format) {
        return new BillPageState(Integer.valueOf(requestCode), null, format, 2);
    }
}
