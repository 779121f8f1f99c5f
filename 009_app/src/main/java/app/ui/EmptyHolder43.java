/*
 * Adds nothing to BaseSheetFragment2 and exposes one shared instance.
 */
package app.ui;

public final class EmptyHolder43 extends BaseSheetFragment2 {
    public static final EmptyHolder43 INSTANCE = new EmptyHolder43();
}
