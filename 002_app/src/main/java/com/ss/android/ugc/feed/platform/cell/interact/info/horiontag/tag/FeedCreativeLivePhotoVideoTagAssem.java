/*
 * Live-photo tag view inside a feed cell. Once its view exists it styles the action view and icon
 * and binds to the shared VideoViewModel. On each bind it shows or hides itself through
 * LivePhotoTagGate and sets the label from a string resource. applyLayout switches the action view
 * and label between two size states and returns a width to the caller. getMaxWidth measures the
 * container, or derives a value from the screen, and caches the result after the first
 * computation.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.tag;

import app.ui.AssemblerUtils;
import app.ui.BackgroundDrawables;
import app.ui.BannerContext;
import app.ui.ClassRefs;
import app.ui.ClickStatus;
import app.ui.ClickTargetSource;
import app.ui.DebugFlags;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FcpBackgroundColorHolder;
import app.ui.FeatureFlags52;
import app.ui.FragmentHolder;
import app.ui.GenreTagExperiment;
import app.ui.GestureViewTags;
import app.ui.HierarchyDataHolder;
import app.ui.KeyboardUtils2;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LivePhotoTagGate;
import app.ui.Logger5;
import app.ui.MaxWidthInit;
import app.ui.RtlUtils;
import app.ui.ScreenUtils2;
import app.ui.ServiceHub;
import app.ui.SupervisorQuery;
import app.ui.SupervisorValue;
import app.ui.TagContract;
import app.ui.TagDimensProvider;
import app.ui.TagLabelDefaults;
import app.ui.TagLabelHelper;
import app.ui.TagLocation;
import app.ui.TextMetrics;
import app.ui.ThemeHolder2;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewStyle2;
import app.ui.ViewUtils;
import app.ui.ViewVisibility2;
import app.ui.VideoBindCallback;
import app.ui.VideoViewModelSource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.trigger.DynamicComponent;

import online.lihon.tiktok.R;

public final class FeedCreativeLivePhotoVideoTagAssem extends DynamicComponent<FeedCreativeLivePhotoVideoTagAssem> implements TagContract {

    // A negative value resolves the maximum width through the lazy holder below.
    public final int lazyFlag = FeatureFlags52.value;

    public final LazyValue videoViewModelLazy = ViewModelLazyFactory.create(this, ClassRefs.of(VideoViewModel.class), VideoViewModelSource.INSTANCE);

    /**
     * Exists only when lazyFlag is negative; getMaxWidth then returns its value and never touches
     * cachedWidth.
     */
    public final LazyValue maxWidthLazy = (lazyFlag < 0 ? LazyFactory.create(new MaxWidthInit(this)) : null);

    /**
     * Holds the result of the first non-lazy getMaxWidth call; nothing in this class clears it, so
     * later container size changes are not picked up.
     */
    public Integer cachedWidth;

    @Override
    public final int getLayoutResId() {
        return R.layout.b6p;
    }

    @Override
    public final float getLabelWidth() {
        return TextMetrics.measureHeight(getLabelView());
    }

    public final View getActionView() {
        if (hasContentView()) {
            return getContentView().findViewById(R.id.nyi);
        }
        return null;
    }

    public final TuxTextView getLabelView() {
        if (hasContentView()) {
            return (TuxTextView) getContentView().findViewById(R.id.tv_label);
        }
        return null;
    }

    public final int getMaxWidth() {
        if (lazyFlag < 0) {
            return ((Number) this.maxWidthLazy.getValue()).intValue();
        }
        Integer num = this.cachedWidth;
        if (num != null) {
            return num.intValue();
        }
        // The measurer runs only when the container is a ViewGroup. A non-group container, or a
        // result of 0 or less, falls back to the screen width minus 112dp: 1080px minus 336px at
        // three pixels per dp gives 744.
        int i = 0;
        View view = getContainerView();
        if (!(view instanceof ViewGroup)) {
            view = null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        if (viewGroup != null) {
            i = ServiceHub.instance.getServices().getUiHelper().getMeasurer().measureWidth(20, viewGroup);
        }
        if (i <= 0) {
            i = ScreenUtils2.screenWidth(getContext()) - DimenUtils.toPx(DpConverter.toRawDp(112));
        }
        this.cachedWidth = Integer.valueOf(i);
        return i;
    }

    /**
     * Does nothing when the configured icon padding is -1. Otherwise the start padding is the
     * configured value minus any start margin, floored at 0: 8dp as 24px with a 10px margin gives
     * 14, and with a 30px margin gives 0. The other paddings keep their values.
     */
    public final void applyIconPadding(View view) {
        int i = TagDimensProvider.getLocation(TagLocation.ICON).paddingDp;
        if (i != -1) {
            int px = DimenUtils.toPx(DpConverter.toRawDp(i));
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int marginStart = layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0;
            int start = px - marginStart;
            view.setPaddingRelative(start >= 0 ? start : 0, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
    }

    /**
     * Styling runs in this order: background and positive click status on the action view, gesture
     * tag and click listener, experiment paddings, optional background clearing, icon padding,
     * label setup, and finally view-model binding.
     */
    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        float unused = BackgroundDrawables.value;
        BackgroundDrawables.applyBackground(4, view.findViewById(R.id.nyi));
        View actionView = getActionView();
        if (actionView != null) {
            setComponentClickStatusExperimental(actionView, ClickStatus.POSITIVE);
        }
        GestureViewTags.setGestureTag(getActionView(), (ViewStyle2) ThemeHolder2.viewStyle.getValue());
        View actionView2 = getActionView();
        if (actionView2 != null) {
            ViewUtils.bindClickListener(ClickTargetSource.INSTANCE, actionView2);
        }
        if (GenreTagExperiment.isEnabled()) {
            RtlUtils.setPadding(getContentView(), DimenUtils.toPx(DpConverter.toRawDp(4)), null, 0, null, false, 26);
            View findViewById = getContentView().findViewById(R.id.tv_label);
            if (findViewById != null) {
                RtlUtils.setPadding(findViewById, null, 0, null, null, false, 29);
            }
        }
        if (!FcpBackgroundColorHolder.isColorDisabled()) {
            BackgroundDrawables.clearBackground(view);
        }
        // Icon padding needs some view, so it tries the content view's action view, then the one
        // in the created view, then the created view itself.
        View actionView3 = getActionView();
        if (actionView3 == null) {
            actionView3 = view.findViewById(R.id.nyi);
            if (actionView3 == null) {
                actionView3 = view;
            }
        }
        applyIconPadding(actionView3);
        TuxIconView tuxIconView = null;
        HierarchyDataHolder holder = (HierarchyDataHolder) new SupervisorValue<>(checkSupervisorPrepared(), new SupervisorQuery(this, HierarchyDataHolder.class, null)).getValue();
        BannerContext cellParams;
        // A missing holder or missing hierarchy data yields an empty BannerContext, so the label
        // lookup below finds no fragment holder. Debug builds also log the miss and mark the cell
        // type as unknown.
        if (holder == null || (cellParams = holder.hierarchyData) == null) {
            cellParams = new BannerContext();
            if (DebugFlags.isDebug()) {
                Logger5.error("can not find hierarchyData: cellContext");
                cellParams.cellType = "cell_unknown";
            }
        }
        FragmentHolder fragmentHolder = cellParams.fragmentHolder;
        String str = null;
        if (fragmentHolder != null) {
            str = fragmentHolder.labelText;
        }
        // Only empty label text triggers the hide, icon bind and show sequence; non-empty text
        // leaves the label and icon as the layout created them.
        if (TagLabelHelper.isEmptyText(str)) {
            TagLabelHelper.hideLabel(getLabelView());
            TagLabelHelper.bindIcon(hasContentView() ? (TuxIconView) getContentView().findViewById(R.id.m_e) : tuxIconView);
            TagLabelHelper.showLabel(getLabelView());
        }
        AssemblerUtils.bindViewModel(this, (VideoViewModel) this.videoViewModelLazy.getValue(), new VideoBindCallback(this));
    }

    /**
     * Content and container visibility both follow the gate result, and the label text is set on
     * every bind regardless; with no context the text becomes null.
     */
    @Override
    public final void onBind(VideoItemParams aoVar) {
        if (LivePhotoTagGate.isApplicable(getContext(), aoVar)) {
            ViewUtils.setVisibility(0, getContentView());
            ViewUtils.setVisibility(0, getContainerView());
        } else {
            ViewUtils.setVisibility(8, getContentView());
            ViewUtils.setVisibility(8, getContainerView());
        }
        TuxTextView labelView = getLabelView();
        if (labelView != null) {
            Context context = getContext();
            labelView.setText(context != null ? context.getString(2131837607) : null);
        }
    }

    /**
     * Returns 0 and changes nothing unless GenreTagExperiment is on and the label, icon and action
     * views all exist, which requires a content view.
     */
    @Override
    public final int applyLayout(boolean z) {
        int i;
        TuxTextView labelView = getLabelView();
        View findViewById = hasContentView() ? getContentView().findViewById(R.id.m_e) : null;
        View actionView = getActionView();
        if (!GenreTagExperiment.isEnabled() || labelView == null || findViewById == null || actionView == null) {
            return 0;
        }
        if (z) {
            // The returned width is taken before resizing: the action view's current width minus
            // 22dp when the label is visible, otherwise 0.
            if (labelView.getVisibility() == 0) {
                i = actionView.getWidth() - DimenUtils.toPx(DpConverter.toRawDp(22));
            } else {
                i = 0;
            }
            RtlUtils.setPadding(findViewById, null, null, 0, null, false, 27);
            String str = null;
            FragmentHolder fragmentHolder = getHierarchyData().fragmentHolder;
            if (fragmentHolder != null) {
                str = fragmentHolder.labelText;
            }
            // Same sizing rule as the trigger's applyLayout: height always comes from
            // fallbackWidth, and width comes from TagDimensProvider unless it reports -1.
            int fallbackWidth = TagLabelHelper.isEmptyText(str) ? TagLabelDefaults.fallbackWidth() : 22;
            int tagWidthDp = TagDimensProvider.getTagWidthDp();
            KeyboardUtils2.setWidth(actionView, DimenUtils.toPx(DpConverter.toRawDp(tagWidthDp != -1 ? Integer.valueOf(tagWidthDp) : Integer.valueOf(fallbackWidth))));
            KeyboardUtils2.setHeight(DimenUtils.toPx(DpConverter.toRawDp(fallbackWidth)), actionView);
            RtlUtils.setMargins(actionView, 0, null, 0, null, 26);
            ViewVisibility2.show(labelView);
            return i;
        }
        // When z is false the action view goes back to -2 sizing with 5dp side margins. Icon
        // padding is then recomputed, because applyIconPadding subtracts the new start margin.
        // Finally the label is hidden and 0 is returned.
        KeyboardUtils2.setWidth(actionView, -2);
        KeyboardUtils2.setHeight(-2, actionView);
        RtlUtils.setMargins(actionView, DimenUtils.toPx(DpConverter.toRawDp(5)), null, DimenUtils.toPx(DpConverter.toRawDp(5)), null, 26);
        applyIconPadding(actionView);
        RtlUtils.setPadding(findViewById, null, null, DimenUtils.toPx(DpConverter.toRawDp(2)), null, false, 27);
        ViewVisibility2.hide(labelView);
        return 0;
    }
}
