/*
 * Groups six view references into one holder so callers can pass them together. Every field is
 * final and set once by the constructor without null checks, so a null argument stays null.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

// Holder for view references.
// Order in constructor: titleText, divider, leadingIcon, trailingIcon, subtitleText, closeIcon.
public final class AccountViewBundle {
    public final TuxTextView titleText;
    public final View        divider;
    public final TuxIconView leadingIcon;
    public final TuxIconView trailingIcon;
    public final TuxTextView subtitleText;
    public final TuxIconView closeIcon;

    /**
     * Arguments are stored exactly in parameter order. Three share the icon type and two share the
     * text type, so swapping same-typed arguments still compiles but wires the wrong views.
     */
    public AccountViewBundle(TuxTextView titleText,
                             View divider,
                             TuxIconView leadingIcon,
                             TuxIconView trailingIcon,
                             TuxTextView subtitleText,
                             TuxIconView closeIcon) {
        this.titleText    = titleText;
        this.divider      = divider;
        this.leadingIcon  = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.subtitleText = subtitleText;
        this.closeIcon    = closeIcon;
    }
}
