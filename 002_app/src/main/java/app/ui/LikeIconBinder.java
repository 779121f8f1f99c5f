/*
 * Two-argument callback that switches the like and dislike icons between filled and outline
 * artwork, based on the like state passed as the second argument.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class LikeIconBinder extends Lambda implements Function2 {
    public final TuxIconView likeIcon;
    public final TuxIconView dislikeIcon;

    public LikeIconBinder(TuxIconView likeIcon, TuxIconView dislikeIcon) {
        super(2);
        this.likeIcon = likeIcon;
        this.dislikeIcon = dislikeIcon;
    }

    @Override
    public final Object invoke(Object invoke, Object likeState) {
        TuxIconView likeView = this.likeIcon;
        // LIKE fills only the thumbs-up and DISLIKE fills only the thumbs-down. Any other state,
        // such as DEFAULT, shows both icons in outline.
        likeView.setIconRes(likeState == LikeState.LIKE ? R.raw.icon_thumbs_up_fill : R.raw.icon_thumbs_up);

        TuxIconView dislikeView = this.dislikeIcon;
        dislikeView.setIconRes(likeState == LikeState.DISLIKE ? R.raw.icon_thumbs_down_fill : R.raw.icon_thumbs_down);
        return Unit.INSTANCE;
    }
}
