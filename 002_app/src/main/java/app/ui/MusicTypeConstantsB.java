/*
 * Defines TYPE_FALLBACK as 0 on a subclass of EditConstantsBase.
 */
package app.ui;

public final class MusicTypeConstantsB extends EditConstantsBase {
    public static final int TYPE_FALLBACK = 0;
}
