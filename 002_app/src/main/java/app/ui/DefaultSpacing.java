/*
 * SpacingBase fixed at 20, 12, 14, 8 and 20, with a shared INSTANCE.
 */
package app.ui;

public final class DefaultSpacing extends SpacingBase {
    public static final DefaultSpacing INSTANCE = new DefaultSpacing();

    public DefaultSpacing() {
       super(20,12,14,8,20);
    }
}
