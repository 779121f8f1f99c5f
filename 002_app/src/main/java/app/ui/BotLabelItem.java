/*
 * Holds one bot label as a badge, a display name and a prefix text, plus a readable toString.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class BotLabelItem {
    /**
     * EMPTY is built with 7, which has bit 4 set, so its prefix text is null.
     */
    public static final BotLabelItem EMPTY = new BotLabelItem(null, 7);
    public final Drawable badge;
    public final CharSequence displayName;
    public final CharSequence prefixText;

    public BotLabelItem(CharSequence charSequence, int i) {
        // Only bit 4 of i is read. With 3 the given text is kept; with 7 it becomes null.
        charSequence = (i & 4) != 0 ? null : charSequence;
        // The constructor sets badge and displayName to null, and both fields are final.
        this.badge = null;
        this.displayName = null;
        this.prefixText = charSequence;
    }

    public final String toString() {
        StringBuilder s = StringBuilderUtils.obtain();
        s.append("BotLabelItem(hasBadge=");
        Drawable drawable = this.badge;
        // toString reports only whether a badge exists, not the drawable itself.
        s.append(drawable != null);
        s.append(", displayName=");
        s.append((Object) this.displayName);
        s.append(", prefixText=");
        s.append((Object) this.prefixText);
        s.append(')');
        return StringBuilderUtils.release(s);
    }
}
