/*
 * Holds the views of a text row so binding code can reach them directly. These are title and
 * subtitle text, an avatar stack, a content container and a divider, with the LinearLayout root
 * exposed through BindingRoot.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

public final class TextRowHolder3 implements BindingRoot {
    public final LinearLayout root;
    public final TuxTextView titleText;
    public final AvatarStackWidget avatar;
    public final LinearLayout contentContainer;
    public final View divider;
    public final TuxTextView subtitleText;

    public TextRowHolder3(LinearLayout root, TuxTextView titleText, AvatarStackWidget avatar, LinearLayout contentContainer, View divider, TuxTextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.avatar = avatar;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }
    /**
     * Returns the LinearLayout given as root; the other views are reached through the public
     * fields.
     */
    @Override
    public final View getRoot() { return root; }
}
