/*
 * Two-argument callback that turns its second argument, a Boolean, into the enabled state of a
 * like icon and a dislike icon. It ignores the first argument and returns Unit.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class DualIconEnabledBinder extends Lambda implements Function2 {
    public final TuxIconView likeIcon;
    public final TuxIconView dislikeIcon;

    public DualIconEnabledBinder(TuxIconView likeIcon, TuxIconView dislikeIcon) {
        super(2);
        this.likeIcon = likeIcon;
        this.dislikeIcon = dislikeIcon;
    }

    @Override
    public final Object invoke(Object invoke, Object fromCache) {
        boolean visibility = ((Boolean) fromCache).booleanValue();
        TuxIconView likeView = this.likeIcon;
        likeView.setEnabled(visibility);
        // Both icons always get the same enabled flag and the same tint, chosen by the one Boolean
        // between the two tint attributes.
        likeView.setTintColorRes(visibility ? R.attr.a2d : R.attr.a0o);
        TuxIconView dislikeView = this.dislikeIcon;
        dislikeView.setEnabled(visibility);
        dislikeView.setTintColorRes(visibility ? R.attr.a2d : R.attr.a0o);
        return Unit.INSTANCE;
    }
}
