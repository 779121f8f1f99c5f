/*
 * Holds two shared GanImagePage instances, both built with false when the class first loads.
 */
package app.ui;

public final class DefaultSwitches {

    public static final GanImagePage disabledFlagA;
    public static final GanImagePage disabledFlagB;

    static {
        disabledFlagA = new GanImagePage(false);
        disabledFlagB = new GanImagePage(false);
    }
}
