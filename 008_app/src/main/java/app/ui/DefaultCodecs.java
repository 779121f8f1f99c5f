/*
 * Holds three shared ComposableBlock constants, each built once in the static initializer around
 * its own codec implementation, with false and a fixed integer key.
 */
package app.ui;

public final class DefaultCodecs {

    public static final ComposableBlock PRIMARY;
    public static final ComposableBlock SECONDARY;
    public static final ComposableBlock TERTIARY;

    static {
        DefaultCodecImpl primaryContent = new DefaultCodecImpl();
        PRIMARY = new ComposableBlock(false, 966030724, primaryContent);
        SecondaryCodecImpl secondaryContent = new SecondaryCodecImpl();
        SECONDARY = new ComposableBlock(false, -1839450382, secondaryContent);
        TertiaryCodecImpl tertiaryContent = new TertiaryCodecImpl();
        TERTIARY = new ComposableBlock(false, 1843401371, tertiaryContent);
    }
}
