/*
 * Defines TYPE_DEFAULT as 0 on a subclass of EditConstantsBase.
 */
package app.ui;

public final class MusicTypeConstantsA extends EditConstantsBase {
    public static final int TYPE_DEFAULT = 0;
}
