/*
 * Binds one video tile in a search landing-page list: the cover image, a numbered badge, the like
 * count with a liked or unliked icon, an optional duration tag and an optional photo indicator.
 * onViewCreated looks up the child views once and styles the badge and the rounded content view.
 * onBind then fills those views from a DocItemModel, and does nothing when the item's Aweme is the
 * same object as the last bound one. Flags decide whether the duration tag, the photo indicator
 * and the badge appear, and whether the host view's context replaces the given one.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui;

import app.ui.AssemBindable;
import app.ui.AttrResolver;
import app.ui.ContextFlags;
import app.ui.CountFormatter3;
import app.ui.DimenUtils;
import app.ui.DocClickCallback;
import app.ui.DocItemModel;
import app.ui.DpConverter;
import app.ui.ExperimentInitializer;
import app.ui.ExtraFactory;
import app.ui.FeatureFlagDelayOne;
import app.ui.FeatureFlagDelayTwo;
import app.ui.FeatureFlags52;
import app.ui.GradientDrawableBuilder;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LiveFeatureConfig;
import app.ui.PhotoIndicatorFactory;
import app.ui.PlaceholderFactory;
import app.ui.RtlUtils;
import app.ui.TextResources;
import app.ui.TuxIconParams;
import app.ui.UrlModelConverter;
import app.ui.ViewAlphaUtils;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.List;

public final class SearchPovLandingPageDocAssem extends ReusedUISlotAssem<SearchPovLandingPageDocAssem> implements AssemBindable<DocItemModel> {
    public final void onRecycled() {
    }

    public final void onItemChanged(Object item) {
    }

    /**
     * Payloads are ignored, so every partial update runs a full onBind, which in turn returns
     * early for an unchanged Aweme.
     */
    public final void bindItems(ViewHolder2 viewHolder, List payloads) {
        onBind(viewHolder);
    }

    public final boolean isItemValid(Object item) {
        return true;
    }

    public final void onBind(Object obj) {
        DocItemModel item = (DocItemModel) obj;
        TuxTextView tuxTextView2;
        Video video;
        UrlModel cover;
        // Rebind only when the shown video changes.
        if (item.aweme != (this.currentItem != null ? this.currentItem.aweme : null)) {
            // currentItem is never cleared, because onRecycled and unBind are empty. Binding the
            // same Aweme object again therefore leaves all views as they are.
            this.currentItem = item;
            TextView textView = this.badgeView;
            if (textView != null) {
                // Shows the index carried by the item, which the list builds as source offset plus
                // position.
                textView.setText(String.valueOf(item.index));
            }
            SmartImageView smartImageView3 = this.coverView;
            // The cover loads only when the view, the video and its cover are all present;
            // otherwise the image already in the view is left as it is.
            if (smartImageView3 != null && (video = item.aweme.getVideo()) != null && (cover = video.getCover()) != null) {
                ImageRequest2 load = ImageLoader.request(UrlModelConverter.convert(cover));
                // One lazily created placeholder serves as both the loading image and the error
                // image.
                load.placeholder((Drawable) this.placeholder.getValue());
                load.error((Drawable) this.placeholder.getValue());
                load.into(smartImageView3);
                load.load();
            }
            final Aweme aweme = item.aweme;
            final TuxTextView tuxTextView3 = this.diggView;
            if (tuxTextView3 != null) {
                TuxTextView tuxTextView4 = tuxTextView3;
                AwemeStatistics statistics = aweme.getStatistics();
                // A missing statistics object counts as zero likes.
                tuxTextView4.setText(CountFormatter3.format(statistics != null ? statistics.getDiggCount() : 0L));
                TuxIconParams tuxIconParams = new TuxIconParams();
                int i = 2130774008;
                // A userDigg of exactly 1 selects the liked icon and its tint; any other value,
                // including 0, gives the unliked variant.
                if (aweme.getUserDigg() == 1) {
                    i = 2130774009;
                }
                tuxIconParams.iconRes = i;
                // The icon is 20dp square, converted to pixels.
                tuxIconParams.width = DimenUtils.toPx(DpConverter.dpToFloat(20));
                tuxIconParams.height = DimenUtils.toPx(DpConverter.dpToFloat(20));
                tuxIconParams.tint = aweme.getUserDigg() == 1 ? 2131100662 : 2131100567;
                Context context = ((View) tuxTextView3).getContext();
                TuxIconDrawable build = tuxIconParams.build(context);
                Context context2 = ((View) tuxTextView3).getContext();
                // The like icon sits on the reading-start side of the count.
                if (RtlUtils.isRtl(context2)) {
                    ((AppCompatTextView) tuxTextView3).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, build, (Drawable) null);
                } else {
                    ((AppCompatTextView) tuxTextView3).setCompoundDrawablesWithIntrinsicBounds(build, (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }
            // With the duration flag on, the tag is hidden first and shown again only for long
            // enough videos, so a reused view never keeps the previous item's duration. With the
            // flag off, the tag's visibility is not touched.
            boolean isEnableDurationTag = (Boolean) FeatureFlagDelayOne.VALUE.getValue();
            if (isEnableDurationTag && 1 != 0) {
                Aweme aweme2 = item.aweme;
                TuxTextView tuxTextView5 = this.durationView;
                if (tuxTextView5 != null) {
                    ViewUtils.setVisibility(tuxTextView5, 8);
                }
                Video video2 = aweme2.getVideo();
                if (video2 != null) {
                    int duration = video2.getDuration();
                    // The threshold comes from a second flag. With a threshold of 60, a duration
                    // of 45 keeps the tag hidden, while 60 or more shows the formatted duration.
                    if (duration >= ((Number) FeatureFlagDelayTwo.VALUE.getValue()).intValue()) {
                        tuxTextView2 = this.durationView;
                        if (tuxTextView2 != null) {
                            tuxTextView2.setText(TextResources.format(TextResources.toDuration(duration), false));
                        }
                        TuxTextView tuxTextView6 = this.durationView;
                        if (tuxTextView6 != null) {
                            ViewUtils.setVisibility(tuxTextView6, 0);
                        }
                    }
                }
            }
            // Under this experiment the photo indicator is visible only for photo-mode posts and
            // gone otherwise. onViewCreated hides the index badge under the same experiment.
            if (ExperimentInitializer.isEnabled()) {
                ViewUtils.applyVisibility(!AwemeExtKt.isPhotoMode(item.aweme) ? 8 : 0, (View) this.photoIndicator.getValue());
            }
        }
    }

    public final void onViewCreated(View view) {
        this.coverView = (SmartImageView) view.findViewById(2131370642);
        final TuxTextView tuxTextView = (TuxTextView) view.findViewById(2131370650);
        // The like count's starting visibility comes from a config value, not from the layout.
        ViewUtils.setVisibility(tuxTextView, LiveFeatureConfig.VISIBILITY);
        this.diggView = tuxTextView;
        this.durationView = (TuxTextView) view.findViewById(2131401479);
        this.badgeView = (TuxTextView) view.findViewById(2131370645);
        // One 8dp radius is shared by the badge background and the corners of the content view.
        final float dp = DpConverter.dpToFloat(8);
        TuxTextView tuxTextView2 = this.badgeView;
        if (tuxTextView2 != null) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            // The badge background is a rounded rectangle in a color resolved against the view's
            // context.
            builder.color = AttrResolver.resolveColor(2131100563, view.getContext());
            builder.cornerRadius = dp;
            tuxTextView2.setBackground(builder.build(view.getContext()));
        }
        TuxTextView tuxTextView3 = this.badgeView;
        if (tuxTextView3 != null) {
            ViewUtils.applyVisibility(!ExperimentInitializer.isEnabled() ? 0 : 8, (View) tuxTextView3);
        }
        ViewAlphaUtils.applyRadius(getContentView(), dp);
        View contentView = getContentView();
        // A tap anywhere on the tile goes to DocClickCallback, which receives this assem.
        ViewUtils.bindClickListener(new DocClickCallback(this), contentView);
    }

    public final void unBind() {
    }

    public final int getLayoutResId() {
        return 2114125873;
    }

    public final Context wrapContext(Context override) {
        // When the flag is on, the host view's context is returned in place of the one passed in.
        if (ContextFlags.isEnabled()) {
            override = ((ReusedUIAssem) this).getHostView().getContext();
        }
        return override;
    }

    public final int flagValue = FeatureFlags52.VALUE;
    /**
     * Created on first use, and onBind uses it only under the experiment, so tiles outside it
     * never build the indicator.
     */
    public final LazyValue photoIndicator = LazyFactory.create(new PhotoIndicatorFactory(this));
    public final LazyValue placeholder = LazyFactory.create(new PlaceholderFactory(this));
    /**
     * Built only when flagValue is negative; otherwise it is null.
     */
    public final LazyValue extraLazy = (flagValue < 0 ? LazyFactory.create(new ExtraFactory(this)) : null);
    public IPovLandingPageFragmentAbility fragmentAbility;
    public SmartImageView coverView;
    public TuxTextView diggView;
    public TuxTextView durationView;
    public TuxTextView badgeView;
    /**
     * The last bound item; onBind compares its Aweme by reference to decide whether to rebind.
     */
    public DocItemModel currentItem;
}
