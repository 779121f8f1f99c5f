/*
 * Trigger for the live-photo tag in a feed cell. On each bind it hides its container, checks
 * LivePhotoTagGate, and then either subscribes to a priority ability or, when none is found and
 * GenreFlag is on, attaches itself to the interact-area ability and becomes visible.
 * FeatureFlags52, read once per instance, decides whether both abilities come from lazy holders or
 * from fields filled on the first successful lookup. applyLayout resizes the icon and action
 * views, toggles the label between two states and returns a width to the caller.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.tag;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.BottomBarPriorityBinder;
import app.ui.ClassRefs;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FeatureFlags52;
import app.ui.FragmentHolder;
import app.ui.GenreFlag;
import app.ui.GenreTagExperiment;
import app.ui.InteractAreaProvider;
import app.ui.KeyboardUtils2;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LivePhotoTagGate;
import app.ui.PriorityAbilityProvider;
import app.ui.PriorityCallback;
import app.ui.RtlUtils;
import app.ui.TagDimensProvider;
import app.ui.TagLabelDefaults;
import app.ui.TagLabelHelper;
import app.ui.TextMetrics;
import app.ui.TriggerDefaults;
import app.ui.ViewUtils;
import app.ui.ViewVisibility2;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.GenrePriorityAbility;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.CategoryPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoGenreTagProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoTagCategoryProtocol;

import online.lihon.tiktok.R;

public final class FeedCreativeLivePhotoTagTrigger extends BaseCellTriggerComponent implements VideoTagCategoryProtocol, VideoGenreTagProtocol, ComponentPriorityProtocol {

    public static final int DEFAULT_VALUE = 0;

    // A negative value resolves the abilities through the lazy holders below.
    public final int lazyFlag = FeatureFlags52.value;

    /**
     * Created only when lazyFlag is negative; otherwise it stays null and getPriorityAbility uses
     * the priorityAbility field instead.
     */
    public final LazyValue priorityAbilityLazy = (lazyFlag < 0 ? LazyFactory.create(new PriorityAbilityProvider(this)) : null);

    public PriorityAbility priorityAbility;

    /**
     * Built only in the negative-flag mode, and onBind reads it only then.
     */
    public final LazyValue interactAbilityLazy = (lazyFlag < 0 ? LazyFactory.create(new InteractAreaProvider(this)) : null);

    /**
     * Cache for the non-lazy path; onBind fills it on the first successful lookup and leaves it
     * null while the lookup fails, so the lookup repeats on later binds.
     */
    public InteractAreaCommonAbility interactAbility;

    /**
     * Passes this trigger to BottomBarPriorityBinder but returns no holder itself;
     * getAbilityHolder3 and getAdapterSpec follow the same pattern.
     */
    @Override
    public final AbilityHolder2 getAbilityHolder2() {
        BottomBarPriorityBinder.bindHolder2(this);
        return null;
    }

    @Override
    public final AbilityHolder3 getAbilityHolder3() {
        BottomBarPriorityBinder.bindHolder3(this);
        return null;
    }

    @Override
    public final boolean isAnimated() {
        return false;
    }

    @Override
    public final boolean isClickable() {
        return false;
    }

    @Override
    public final boolean isLoadMore() {
        return false;
    }

    @Override
    public final boolean isOverlay() {
        return false;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final String getKey() {
        return TriggerDefaults.defaultKey(this);
    }

    @Override
    public final String getName() {
        return TriggerDefaults.defaultName(this);
    }

    @Override
    public final View getView() {
        return TriggerDefaults.defaultView(this);
    }

    @Override
    public final AbilityConfig getPrimaryAbilityConfig() {
        return null;
    }

    @Override
    public final View getRootView() {
        return getContainerView();
    }

    @Override
    public final boolean isCollapsible() {
        return false;
    }

    @Override
    public final String getTagKey() {
        return GenreTagExperiment.isEnabled() ? "genre_tag_live_photo" : "low_tag_live_photo";
    }

    /**
     * The untyped overload casts to VideoItemParams before delegating, so any other argument type
     * throws ClassCastException; onBind(Object) casts the same way.
     */
    @Override
    public final boolean shouldBlock(Object aoVar) {
        return super.shouldBlock((VideoItemParams) aoVar);
    }

    @Override
    public final boolean shouldBlock(VideoItemParams videoItemParams) {
        return super.shouldBlock(videoItemParams);
    }

    @Override
    public final void onBind(Object aoVar) {
        onBind((VideoItemParams) aoVar);
    }

    @Override
    public final AbilityConfig getSecondaryAbilityConfig() {
        return null;
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        BottomBarPriorityBinder.bindAdapter(this);
        return null;
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return ClassRefs.of(FeedCreativeLivePhotoVideoTagAssem.class);
    }

    /**
     * Looks up the label, icon and action views on every call, and returns 0 without changes
     * unless GenreTagExperiment is on and all three are found. When z is false the action view
     * gets -2 sizing and 5dp side margins, the icon gets 2dp padding, and the label is hidden.
     */
    @Override
    public final int applyLayout(boolean z) {
        int i;
        View findViewById = getContainerView().findViewById(R.id.tv_label);
        View findViewById2 = getContainerView().findViewById(R.id.m_e);
        View findViewById3 = getContainerView().findViewById(R.id.nyi);
        FragmentHolder fragmentHolder = getHierarchyData().fragmentHolder;
        String str = fragmentHolder != null ? fragmentHolder.labelText : null;
        if (!GenreTagExperiment.isEnabled() || findViewById == null || findViewById2 == null || findViewById3 == null) {
            return 0;
        }
        if (!z) {
            KeyboardUtils2.setWidth(findViewById3, -2);
            KeyboardUtils2.setHeight(-2, findViewById3);
            RtlUtils.setMargins(findViewById3, DimenUtils.toPx(DpConverter.toRawDp(5)), null, DimenUtils.toPx(DpConverter.toRawDp(5)), null, 26);
            RtlUtils.setPadding(findViewById2, null, null, DimenUtils.toPx(DpConverter.toRawDp(2)), null, false, 27);
            ViewVisibility2.hide(findViewById);
            return 0;
        }
        // Computed before the action view is resized, so it uses the current width: a visible
        // label, a 200px action view and 22dp equal to 66px give 134, and a label that is not
        // visible gives 0.
        if (findViewById.getVisibility() == 0) {
            i = findViewById3.getWidth() - DimenUtils.toPx(DpConverter.toRawDp(22));
        } else {
            i = 0;
        }
        RtlUtils.setPadding(findViewById2, null, null, 0, null, false, 27);
        // Height always uses fallbackWidth, while width uses TagDimensProvider's value unless that
        // value is -1. With non-empty label text and -1 returned, the view is 22dp by 22dp; if 30
        // is returned, it is 30dp wide and 22dp high.
        int fallbackWidth = TagLabelHelper.isEmptyText(str) ? TagLabelDefaults.fallbackWidth() : 22;
        int tagWidthDp = TagDimensProvider.getTagWidthDp();
        KeyboardUtils2.setWidth(findViewById3, DimenUtils.toPx(DpConverter.toRawDp(tagWidthDp != -1 ? Integer.valueOf(tagWidthDp) : Integer.valueOf(fallbackWidth))));
        KeyboardUtils2.setHeight(DimenUtils.toPx(DpConverter.toRawDp(fallbackWidth)), findViewById3);
        RtlUtils.setMargins(findViewById3, 0, null, 0, null, 26);
        ViewVisibility2.show(findViewById);
        return i;
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        // Activity follows the same gate that onBind uses, with this component's context.
        return LivePhotoTagGate.isApplicable(getContext(), videoItemParams);
    }

    @Override
    public final float getLabelWidth() {
        return TextMetrics.measureHeight((TuxTextView) getContainerView().findViewById(R.id.tv_label));
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
    }

    /**
     * In lazy mode the holder's value is returned directly. Otherwise the cached ability is
     * reused, or it is looked up as GenrePriorityAbility when the experiment is on and as
     * CategoryPriorityAbility when it is off. A null result is stored but retried on the next
     * call.
     */
    public final PriorityAbility getPriorityAbility() {
        Class cls;
        AbilityHost hostOf;
        if (lazyFlag < 0) {
            return (PriorityAbility) this.priorityAbilityLazy.getValue();
        }
        PriorityAbility priorityAbility2 = this.priorityAbility;
        if (priorityAbility2 == null) {
            if (GenreTagExperiment.isEnabled()) {
                hostOf = AbilityLocator.hostOf(this);
                cls = GenrePriorityAbility.class;
            } else {
                hostOf = AbilityLocator.hostOf(this);
                cls = CategoryPriorityAbility.class;
            }
            priorityAbility2 = (PriorityAbility) AbilityLocator.locate(hostOf, cls, null);
            this.priorityAbility = priorityAbility2;
        }
        return priorityAbility2;
    }

    /**
     * The params are stored first and the container is then hidden (8, View.GONE), which clears
     * the previous bind's visibility even when the gate rejects this item.
     */
    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        bindParams(videoItemParams);
        ViewUtils.setVisibility(8, getContainerView());
        if (LivePhotoTagGate.isApplicable(getContext(), videoItemParams)) {
            // A priority ability takes precedence: the trigger observes it with a
            // PriorityCallback, and this method does not make the container visible.
            if (getPriorityAbility() != null) {
                PriorityAbility priorityAbility2 = getPriorityAbility();
                if (priorityAbility2 != null) {
                    priorityAbility2.observe(this, new PriorityCallback(this));
                }
            } else if (((Boolean) GenreFlag.enabled.getValue()).booleanValue()) {
                if (lazyFlag < 0) {
                    InteractAreaCommonAbility interactAreaCommonAbility2 = (InteractAreaCommonAbility) this.interactAbilityLazy.getValue();
                    if (interactAreaCommonAbility2 != null) {
                        interactAreaCommonAbility2.attachTrigger(this);
                    }
                } else {
                    InteractAreaCommonAbility interactAreaCommonAbility3 = this.interactAbility;
                    if (interactAreaCommonAbility3 != null) {
                        interactAreaCommonAbility3.attachTrigger(this);
                    } else {
                        AbilityHost hostOf = AbilityLocator.hostOf(this);
                        InteractAreaCommonAbility interactAreaCommonAbility4 = AbilityLocator.locate(hostOf, InteractAreaCommonAbility.class, null);
                        this.interactAbility = interactAreaCommonAbility4;
                        if (interactAreaCommonAbility4 != null) {
                            interactAreaCommonAbility4.attachTrigger(this);
                        }
                    }
                }
                // Reached whenever the GenreFlag branch runs, even when no interact ability was
                // found to attach to.
                ViewUtils.setVisibility(0, getContainerView());
            }
        }
    }
}
