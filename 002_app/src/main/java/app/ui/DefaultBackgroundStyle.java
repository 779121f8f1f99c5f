/*
 * Singleton UnreadViewState for the default look. Its unread number is 0 and its background
 * attribute is R.attr.a0r.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class DefaultBackgroundStyle extends UnreadViewState {
    public static final DefaultBackgroundStyle INSTANCE = new DefaultBackgroundStyle();
    public static final int BACKGROUND_ATTR;

    static {
        BACKGROUND_ATTR = R.attr.a0r;
    }

    /**
     * If deserialization builds a copy, this hands back INSTANCE instead, so only one object
     * exists.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final int getNum() {
        return 0;
    }

    @Override
    public final int getBackground() {
        return BACKGROUND_ATTR;
    }
}
