/*
 * Inflates the progress layout into the page state's container and returns the progress bar found
 * inside it, or null without a container. The indicator is first put into progress display mode.
 * Two independent flags then customise the views. With the icon experiment on, the like, comment,
 * favorite and share icons are picked by style number. With the skeleton style on, the recommend
 * bar's bottom margin is set and the placeholder views get rounded backgrounds sharing one theme
 * color attribute.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PageStateProgressViewFactory extends LambdaBase implements Function0 {
    public final FYPPageStateImp pageState;

    public PageStateProgressViewFactory(final FYPPageStateImp pageState) {
        super(0);
        this.pageState = pageState;
    }

    @Override
    public Object invoke() {
        StatusView view = pageState.stateContainer;
        if (view != null) {
            Context context = view.getContext();
            LayoutInflater inflater = ViewUtils.getInflater(context);
            // The layout is inflated into the container with attach set. The returned view is
            // searched for the bar and later for the icon views.
            View progressView = ViewUtils.inflate(inflater, R.layout.b7h, view, true);
            View progressBar = progressView.findViewById(R.id.uvj);
            // This lookup has no null check, so the layout must hold the indicator under the bar.
            ProgressIndicatorView progressIndicator = progressBar.findViewById(R.id.e26);
            // Progress mode is set before either flag is checked, whatever they return.
            progressIndicator.setDisplayMode(ProgressDisplayMode.PROGRESS);
            // Icons are chosen only when the icon experiment is on; otherwise the layout's own
            // icons stay.
            if (IconStyleExperiment.isIconOptEnabled()) {
                int likeIcon;
                // Style 1 picks the plain media icon, and 2 and 3 pick the two experiment
                // variants. Any other value, 0 included, falls to the default shadowed icon. For
                // example, style 2 yields the exp_01 like icon.
                switch (IconStyleExperiment.getStyle()) {
                    case 1: {
                        likeIcon = R.raw.icon_media_like;
                        break;
                    }
                    case 2: {
                        likeIcon = R.raw.icon_exp_exp_01_icon_media_like;
                        break;
                    }
                    case 3: {
                        likeIcon = R.raw.icon_exp_exp_02_icon_media_like;
                        break;
                    }
                    default: {
                        likeIcon = R.raw.icon_color_like_shadow_alt_1;
                    }
                }
                // Icon views are searched on the whole inflated view, not the bar, and each one is
                // skipped if missing.
                TuxIconView likeVw = progressView.findViewById(R.id.nce);
                if (likeVw != null) {
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    iconDrawableBuilder.iconRes = likeIcon;
                    likeVw.setTuxIcon(iconDrawableBuilder);
                }

                int commentIcon;
                // The style is read again for each icon, and the comment icon uses the same
                // mapping.
                switch (IconStyleExperiment.getStyle()) {
                    case 1: {
                        commentIcon = R.raw.icon_media_comment;
                        break;
                    }
                    case 2: {
                        commentIcon = R.raw.icon_exp_exp_01_icon_media_comment;
                        break;
                    }
                    case 3: {
                        commentIcon = R.raw.icon_exp_exp_02_icon_media_comment;
                        break;
                    }
                    default: {
                        commentIcon = R.raw.icon_color_comment_shadow_alt_1;
                    }
                }
                TuxIconView commentVw = progressView.findViewById(R.id.ejv);
                if (commentVw != null) {
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    iconDrawableBuilder.iconRes = commentIcon;
                    commentVw.setTuxIcon(iconDrawableBuilder);
                }

                int favoriteIcon;
                // The favorite icon follows the same mapping, but its default is the shadowed
                // bookmark icon.
                switch (IconStyleExperiment.getStyle()) {
                    case 1: {
                        favoriteIcon = R.raw.icon_media_favoriate;
                        break;
                    }
                    case 2: {
                        favoriteIcon = R.raw.icon_exp_exp_01_icon_media_favoriate;
                        break;
                    }

                    case 3: {
                        favoriteIcon = R.raw.icon_exp_exp_02_icon_media_favoriate;
                        break;
                    }
                    default: {
                        favoriteIcon = R.raw.icon_color_bookmark_shadow_alt_1;
                    }
                }
                TuxIconView favoriteVw = progressView.findViewById(R.id.i6c);
                if (favoriteVw != null) {
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    iconDrawableBuilder.iconRes = favoriteIcon;
                    favoriteVw.setTuxIcon(iconDrawableBuilder);
                }

                int shareIcon;
                // The share icon uses the same mapping, and its default is the alt_2 shadowed
                // share icon.
                switch (IconStyleExperiment.getStyle()) {
                    case 1: {
                        shareIcon = R.raw.icon_media_share;
                        break;
                    }
                    case 2: {
                        shareIcon = R.raw.icon_exp_exp_01_icon_media_share;
                        break;
                    }
                    case 3: {
                        shareIcon = R.raw.icon_exp_exp_02_icon_media_share;
                        break;
                    }
                    default: {
                        shareIcon = R.raw.icon_color_share_shadow_alt_2;
                    }
                }
                TuxIconView shareVw = progressView.findViewById(R.id.w3a);
                if (shareVw != null) {
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    iconDrawableBuilder.iconRes = shareIcon;
                    shareVw.setTuxIcon(iconDrawableBuilder);
                }
            }
            // The skeleton styling does not depend on the icon experiment, so both may apply to
            // one view.
            if (FeedLoadingConfig.isSkeletonStyleEnabled()) {
                // The recommend bar is handed to the animation helper before its margin is
                // changed.
                AnimationHelper.prepare(progressBar.findViewById(R.id.wjx));
                View recommendBar = progressBar.findViewById(R.id.wjx);
                if (recommendBar != null) {
                    // The bottom margin is the shared dp setting converted to pixels and rounded,
                    // the same value the hint bar uses.
                    int recommendBarBottomMargin = DensityUtils.roundToInt(DimensionUtils.dpToPx(BottomMarginConfig.bottomMarginDp));
                    BottomMarginAdjuster.updateMargins(recommendBar, 0, 0, 0, recommendBarBottomMargin, false, 16);
                }
                // Rounded placeholder backgrounds for the skeleton layout
                View titleView = progressBar.findViewById(R.id.pjx);
                // The title placeholder gets 20 dp corners, with the color taken from a theme
                // attribute resolved against the container's context.
                Background background = new Background();
                background.cornerRadius = DimensionUtils.dpToPx(20);
                background.colorAttr = R.attr.er;
                Context progressViewContext = view.getContext();
                Drawable drawable = background.build(progressViewContext);
                titleView.setBackground(drawable);
                View avatarView = progressBar.findViewById(R.id.user_avatar);
                Background avatarBackground = new Background();
                // The avatar placeholder uses 22 dp corners with the same theme color.
                avatarBackground.cornerRadius = DimensionUtils.dpToPx(22);
                avatarBackground.colorAttr = R.attr.er;
                avatarView.setBackground(avatarBackground.build(view.getContext()));
                // The name, nickname and description placeholders share a 4 dp radius. These
                // lookups have no null checks, so the skeleton layout must contain all three.
                View user_name = progressBar.findViewById(R.id.fzr);
                float nameCornerRadius = DimensionUtils.dpToPx(4);
                Background nameBackground = new Background();
                nameBackground.cornerRadius = nameCornerRadius;
                nameBackground.colorAttr = R.attr.er;
                user_name.setBackground(nameBackground.build(view.getContext()));
                View user_nickname = progressBar.findViewById(R.id.fzt);
                Background nicknameBackground = new Background();
                nicknameBackground.cornerRadius = DimensionUtils.dpToPx(4);
                nicknameBackground.colorAttr = R.attr.er;
                user_nickname.setBackground(nicknameBackground.build(view.getContext()));
                View user_desc = progressBar.findViewById(R.id.fzs);
                Background descBackground = new Background();
                descBackground.cornerRadius = DimensionUtils.dpToPx(4);
                descBackground.colorAttr = R.attr.er;
                user_desc.setBackground(descBackground.build(view.getContext()));
            }

            // The bar is returned rather than the inflated root, so callers get the view holding
            // the indicator.
            return progressBar;
        } else {
            return null;
        }
    }
}
