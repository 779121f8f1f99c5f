/*
 * Trigger component for the photo-mode video tag. On each bind it hides its root view. If the
 * aweme is eligible, it registers with a priority ability that controls display through a
 * PriorityCallback. The ability comes from a lazy factory when the feature flag is negative.
 * Otherwise a genre or category priority ability is located, depending on the experiment, and
 * cached. The tag layout methods read the tv_label, m_e and r7_ views under the root. They measure
 * the label width and resize the tag container for the shown or hidden label state, and they do
 * nothing unless the genre tag experiment is on. The ability getters call a bottom bar binder and
 * return null.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AbilityLocator;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.BottomBarPriorityBinder;
import app.ui.CommentImageUtils;
import app.ui.ComponentProvider;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FeatureFlags52;
import app.ui.FragmentHolder;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PriorityAbilityFactory;
import app.ui.PriorityCallback;
import app.ui.Reflection;
import app.ui.RtlUtils;
import app.ui.TagDimensProvider;
import app.ui.TagMetrics;
import app.ui.TagSubtitleChecker;
import app.ui.TagExperiment;
import app.ui.TagViewHelper;
import app.ui.ViewUtils;
import app.ui.ViewVisibility2;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.GenrePriorityAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.CategoryPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoGenreTagProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoTagCategoryProtocol;

import online.lihon.tiktok.R;

public final class FeedPhotoModeVideoTagTrigger extends BaseCellTriggerComponent<FeedPhotoModeVideoTagTrigger> implements VideoTagCategoryProtocol, VideoGenreTagProtocol {

    public PriorityAbility priorityAbility;
    public final int modeFlag = FeatureFlags52.value;
    /**
     * lazyPriority exists only when modeFlag is negative, which matches the branch in onBind that
     * reads it.
     */
    public final LazyValue lazyPriority = modeFlag < 0 ? LazyFactory.create(new PriorityAbilityFactory(this)) : null;

    @Override
    public final boolean computeActive(VideoItemParams params) {
        // Unlike the container triggers, this method needs non-null params.
        Aweme aweme = params.getAweme();
        return ComponentProvider.instance.isEligible(aweme);
    }

    @Override
    public final String getTagKey() {
        return TagExperiment.isGenreTagEnabled() ? "genre_tag_photo" : "low_tag_photo";
    }

    @Override
    public final void onBind(VideoItemParams params) {
        // tryTrigger runs first. The root view is then set to visibility 8 (View.GONE) on every
        // bind, whether or not the item turns out to be eligible.
        tryTrigger(params);
        ViewUtils.setVisibility(8, getRootView());
        if (computeActive(params)) {
            PriorityAbility target;
            if (modeFlag < 0) {
                target = (PriorityAbility) this.lazyPriority.getValue();
            } else {
                target = this.priorityAbility;
                // The ability type is picked by the experiment at the first lookup and then
                // cached. A null lookup result leaves the field null, so the lookup is retried on
                // the next bind.
                if (target == null) {
                    if (TagExperiment.isGenreTagEnabled()) {
                        target = (PriorityAbility) AbilityLocator.locate(
                                AbilityLocator.hostOf(this), GenrePriorityAbility.class, null);
                    } else {
                        target = (PriorityAbility) AbilityLocator.locate(
                                AbilityLocator.hostOf(this), CategoryPriorityAbility.class, null);
                    }
                    this.priorityAbility = target;
                }
            }
            if (target != null) {
                // The trigger registers itself together with a callback. Without an ability, no
                // registration happens and the root view stays gone.
                target.register(this, new PriorityCallback(this));
            }
        }
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return Reflection.classOf(FeedPhotoModeVideoTagAssem.class);
    }

    @Override
    public final View getTagView() {
        return getRootView();
    }

    @Override
    public final boolean isTagClickable() {
        return false;
    }

    @Override
    public final boolean isLeftAligned() {
        return false;
    }

    @Override
    public final boolean isRightAligned() {
        return false;
    }

    @Override
    public final View getTagContainer() {
        return TagViewHelper.getTagContainer(this);
    }

    @Override
    public final String getTagText() {
        return TagViewHelper.getTagText(this);
    }

    @Override
    public final String getTagSubtitle() {
        return TagViewHelper.getTagSubtitle(this);
    }

    @Override
    public final boolean isTagHidden() {
        return false;
    }

    @Override
    public final float measureLabelWidth() {
        AppCompatTextView label = (AppCompatTextView) getRootView().findViewById(R.id.tv_label);
        boolean genre = TagExperiment.isGenreTagEnabled();
        float result = 0.0f;
        // With the genre experiment off, the width is 0.
        if (genre) {
            if (label != null) {
                Paint paint = label.getPaint();
                if (paint != null) {
                    CharSequence text = label.getText();
                    String labelText = text != null ? text.toString() : null;
                    // Null label text is measured as an empty string.
                    if (labelText == null) {
                        labelText = "";
                    }
                    result = paint.measureText(labelText);
                }
            }
            // The 16 dp and 12 dp are added even when the label or its paint is missing. In that
            // case the width is only those two converted amounts.
            result = result + DpConverter.toPx(16) + DpConverter.toPx(12);
        }
        return result;
    }

    @Override
    public final int layoutLabelRow(boolean isVisible) {
        View tvLabel = getRootView().findViewById(R.id.tv_label);
        View meIcon = getRootView().findViewById(R.id.m_e);
        View container = getRootView().findViewById(R.id.r7_);
        FragmentHolder tagHolder = getHierarchyData().tagHolder;
        String tagText = tagHolder != null ? tagHolder.label : null;
        int marginEnd = 0;
        // This boxed zero is passed where a padding or margin value is expected.
        Integer zero = 0;

        // If the experiment is off or any of the three views is missing, nothing is changed and 0
        // is returned.
        if (TagExperiment.isGenreTagEnabled() && tvLabel != null && meIcon != null && container != null) {
            if (!isVisible) {
                // For the hidden state, the container is set to wrap content (-2) with 5 dp
                // margins. The icon gets 2 dp of padding, and the label is hidden with animation.
                CommentImageUtils.setWidth(container, -2);
                CommentImageUtils.setHeight(-2, container);
                RtlUtils.applyMargins(container, DimenUtils.toDimen(DpConverter.toPx(5)), null, DimenUtils.toDimen(DpConverter.toPx(5)), null, 26);
                RtlUtils.applyPadding(meIcon, null, null, DimenUtils.toDimen(DpConverter.toPx(2)), null, false, 27);
                ViewVisibility2.hideAnimated(tvLabel);
                return 0;
            }
            // marginEnd is computed only if the label was already visible before this call. For
            // example, if 22 dp converts to 66 px, a 200 px wide container gives 134.
            boolean labelShown = tvLabel.getVisibility() == View.VISIBLE;
            int subtractPx = 22;
            if (labelShown) {
                marginEnd = container.getWidth() - DimenUtils.toDimen(DpConverter.toPx(22));
            }
            RtlUtils.applyPadding(meIcon, null, null, zero, null, false, 27);
            // An empty subtitle replaces the 22 dp size with the default spacing from TagMetrics.
            if (TagSubtitleChecker.isEmpty(tagText)) {
                subtractPx = TagMetrics.defaultSpacing();
            }
            int tagDim = TagDimensProvider.provide();
            // A provided dimension other than -1 sets the width. The height always uses
            // subtractPx, so width and height can differ.
            int px = DimenUtils.toDimen(DpConverter.toPx(tagDim != -1 ? Integer.valueOf(tagDim) : Integer.valueOf(subtractPx)));
            CommentImageUtils.setWidth(container, px);
            CommentImageUtils.setHeight(DimenUtils.toDimen(DpConverter.toPx(subtractPx)), container);
            // In the shown state, the container margins and the icon padding are reset to zero
            // before the label is shown.
            RtlUtils.applyMargins(container, zero, null, zero, null, 26);
            ViewVisibility2.showAnimated(tvLabel);
        }
        // The result is 0 whenever the label was not visible before this call.
        return marginEnd;
    }

    @Override
    public final AbilityConfig getAbilityConfig() {
        // This trigger supplies no ability config.
        return null;
    }

    @Override
    public final AbilityHolder2 getTagAbility() {
        // Each of these getters binds this trigger through the bottom bar priority binder and then
        // returns null.
        BottomBarPriorityBinder.bindTag(this);
        return null;
    }

    @Override
    public final AdapterSpec getInteractAbility() {
        BottomBarPriorityBinder.bindInteract(this);
        return null;
    }

    @Override
    public final AbilityHolder3 getTagStyleAbility() {
        BottomBarPriorityBinder.bindStyle(this);
        return null;
    }
}
