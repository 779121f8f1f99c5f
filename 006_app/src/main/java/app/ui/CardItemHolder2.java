/*
 * Holds the views of a card item so binding code can reach them as fields. These are the avatar, a
 * cover image with its container, an overlay container, and title and subtitle text. The
 * ConstraintLayout root is exposed through BindingRoot.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class CardItemHolder2 implements BindingRoot {
    public final ConstraintLayout root;
    public final AvatarView3 avatar;
    public final SmartImageView coverImage;
    public final FrameLayout coverContainer;
    public final FrameLayout overlayContainer;
    public final TuxTextView titleText;
    public final TuxTextView subtitleText;

    public CardItemHolder2(ConstraintLayout root, AvatarView3 avatar, SmartImageView coverImage, FrameLayout coverContainer, FrameLayout overlayContainer, TuxTextView titleText, TuxTextView subtitleText) {
        this.root = root;
        this.avatar = avatar;
        this.coverImage = coverImage;
        this.coverContainer = coverContainer;
        this.overlayContainer = overlayContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the ConstraintLayout given as root; every other view is reached through the public
     * fields.
     */
    @Override
    public final View getRoot() { return root; }
}
