/*
 * Serializable unread badge state; subclasses supply the background and the number.
 */
package app.ui;

import java.io.Serializable;

import online.lihon.tiktok.R;

public abstract class UnreadViewState implements Serializable {
    public static final UnreadViewStateCompanion Companion = new UnreadViewStateCompanion();

    /**
     * True when the background equals bgColorRed, which the static initializer reads from
     * R.attr.a0r.
     */
    public boolean considerAsRedUnread() {
        return getBackground() == bgColorRed;
    }

    /**
     * Only the dot and number session states count as unread; any other subclass gives false.
     */
    public boolean hasUnread() {
        return this instanceof SessionUnreadViewDotState || this instanceof SessionUnreadViewNumState;
    }

    static {
        bgColorRed = R.attr.a0r;
    }

    public abstract int getBackground();
    public abstract int getNum();

    public static final int bgColorRed;
}
