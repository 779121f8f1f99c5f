/*
 * Holds the root LinearLayout of a card layout together with its two icon views and two text
 * views. All five are set once in the constructor and exposed as public final fields, and getRoot
 * returns the stored root so the holder can be used wherever a ViewBinding is expected.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

/**
 * 卡片布局的视图绑定：持有根布局、两个图标视图与两个文本视图。
 */
public final class CouponCardViewHolder implements ViewBinding {
    /** 布局根 View。 */
    public final LinearLayout root;
    /** 第一个图标视图。 */
    public final TuxIconView leadingIcon;
    /** 第二个图标视图。 */
    public final TuxIconView trailingIcon;
    /** 主文本。 */
    public final TuxTextView titleText;
    /** 次级文本。 */
    public final TuxTextView subtitleText;

    public CouponCardViewHolder(LinearLayout rootView,
                                 TuxIconView leadingIcon,
                                 TuxIconView trailingIcon,
                                 TuxTextView titleText,
                                 TuxTextView subtitleText) {
        this.root = rootView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        // Returns the same object that was passed to the constructor as rootView.
        return root;
    }
}
