/*
 * Holds one static enabled flag, false until assigned, next to a shared instance.
 */
package app.ui;

public final class PdpGlobalFlags {

    public static final PdpGlobalFlags INSTANCE = new PdpGlobalFlags();

    public static boolean enabled;
}
