package app.ui;

/**
 * Anchor type with no state, exposed as a shared INSTANCE.
 */
public final class DefaultAnchorType implements AnchorType3 {
    public static final DefaultAnchorType INSTANCE = new DefaultAnchorType();
}
