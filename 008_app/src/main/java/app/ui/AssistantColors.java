/*
 * Holds the shared color constants as long values. Each one is built once, when the class is
 * initialized, by passing a literal to ColorResources either as a long or as an int.
 */
package app.ui;

public final class AssistantColors {
    public static final long accentBlue = ColorResources.colorLong(4286340351L);
    public static final long accentCyan = ColorResources.colorInt(1720679679);
    public static final long accentOrange = ColorResources.colorLong(4291346648L);
    public static final long accentPink = ColorResources.colorLong(4294505727L);
    public static final long accentGreen = ColorResources.colorLong(4288385453L);
    public static final long black = ColorResources.colorLong(4278190080L);
    public static final long surfaceDim = ColorResources.colorInt(536870911);

    /**
     * #FFFFFFFF with 0.20 alpha
     */
    public static final long surfaceSoft = ColorResources.colorInt(872415231);
    public static final long surface = ColorResources.colorLong(4280360232L);
    public static final long divider = ColorResources.colorInt(857808168);
    /**
     * This uses the same literal as surfaceSoft and translucentWhite, so the three fields hold
     * equal values. Changing one literal leaves the other two as they are.
     */
    public static final long overlayLight = ColorResources.colorInt(872415231);
    public static final long translucentWhite = ColorResources.colorInt(872415231);
    public static final long shadow = ColorResources.colorLong(2566914048L);

    // Colors that are computed but not kept in a field.
    static {
        // These calls run once, after the field initializers above in textual order, when the
        // class is first initialized.
        ColorResources.colorLong(4282727011L);
        ColorResources.colorInt(864856319);
        ColorResources.colorInt(865069055);
        ColorResources.colorLong(4279702813L);
        ColorResources.colorLong(4294376186L);
        ColorResources.colorLong(4294376186L);
        ColorResources.colorLong(4278190080L);
        ColorResources.colorLong(4294375158L);
        ColorResources.colorLong(4294921575L);
        ColorResources.colorLong(4282006074L);
    }
}
