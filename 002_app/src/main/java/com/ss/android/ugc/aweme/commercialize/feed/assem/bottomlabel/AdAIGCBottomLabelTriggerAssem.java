/*
 * Triggers the AIGC ad label in the video info bar. shouldShow accepts only AIGC ads and reports
 * each acceptance to AdFeedManager. onBind then hides the label view and binds the label through
 * one of two handlers, picked by PortraitSwitch. The standalone flag given at construction decides
 * which tag container name the label reports. getType pairs this trigger with
 * AdAIGCBottomLabelUIAssem, and most priority and ability queries return fixed false or null
 * values.
 */
package com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.AdFeedManager;
import app.ui.AdapterSpec;
import app.AigcHandler;
import app.AigcLabelViewFactory;
import app.AigcLazyInit;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AwemeAdUtils;
import app.BcFallbackHandler;
import app.ui.BottomBarPriorityBinder;
import app.ChatContentType;
import app.ui.FeatureFlags52;
import app.LabelViewFactory;
import app.LazyFactory;
import app.LazyValue;
import app.ui.PortraitSwitch;
import app.Reflection;
import app.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.appdiff.ICommonFeedAppDiffProtocol;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.InfoBarLabelTriggerComponent;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol;

public final class AdAIGCBottomLabelTriggerAssem
        extends InfoBarLabelTriggerComponent<AdAIGCBottomLabelUIAssem>
        implements VideoBottomLabelProtocol, ComponentPriorityProtocol {
    // Set only when the flag value is negative
    public final LazyValue aigcLazyHolder =
            FeatureFlags52.flagValue < 0
                    ? LazyFactory.create(new AigcLazyInit(this))
                    : null;

    /**
     * The no-argument form is the non-standalone variant, so it reports the bottom tag container
     * name.
     */
    public AdAIGCBottomLabelTriggerAssem() {
        this(false);
    }

    @Override
    public final AbilityHolder2 getAbilityHolder2() {
        // Passes this assem to BottomBarPriorityBinder and returns no holder of its own;
        // getAdapterSpec and getAbilityHolder3 follow the same pattern.
        BottomBarPriorityBinder.bindHolder2(this);
        return null;
    }

    @Override
    public final String getAssemKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final View getBottomView() {
        return getView4();
    }

    @Override
    public final String getLabelTag() {
        return getTagContainerName();
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        BottomBarPriorityBinder.bindAdapterSpec(this);
        return null;
    }

    @Override
    public final LabelViewFactory createLabelFactory() {
        // The view must already exist, because its context is used to build the factory.
        return new AigcLabelViewFactory(getView4().getContext());
    }

    @Override
    public final String getTagContainerName() {
        // For example, a trigger built with true reports
        // "annotation_container_bottom_label_ad_aigc", while the no-argument constructor leads to
        // the bottom_tag_container name.
        return isStandalone ? "annotation_container_bottom_label_ad_aigc" : "bottom_tag_container_bottom_label_ad_aigc";
    }

    @Override
    public final AbilityHolder3 getAbilityHolder3() {
        BottomBarPriorityBinder.bindHolder3(this);
        return null;
    }

    /**
     * Returns the same view as getBottomView; that view is the one onBind hides.
     */
    @Override
    public final View getLabelView() {
        return getView4();
    }

    public AdAIGCBottomLabelTriggerAssem(boolean standalone) {
        super(standalone);
    }

    @Override
    public final void onBind(VideoItemParams videoItemParam) {
        // The base binding runs first, before the view is hidden and the label is bound.
        super.onBind(videoItemParam);
        // Hides the label view first (8 is View.GONE), then binds the label into that hidden view.
        ViewUtils.setVisibility(8, getView4());
        // With the portrait switch off, the fallback handler goes in the third argument and the
        // second stays null. With it on, the AIGC handler goes in the second argument and the
        // third stays null. Exactly one handler is passed in either case.
        if (!PortraitSwitch.isEnabled()) {
            bindLabel(this, null, new BcFallbackHandler(videoItemParam));
            return;
        }
        bindLabel(this, new AigcHandler(videoItemParam), null);
    }

    @Override
    public final boolean shouldShow(VideoItemParams videoItemParam) {
        // Rejects anything isAigcAd does not accept. Only accepted items reach onAdBound, so each
        // true result reports once to AdFeedManager.
        if (!AwemeAdUtils.isAigcAd(videoItemParam.getAweme())) {
            return false;
        }
        ICommonFeedAppDiffProtocol.LIZ.getClass();
        AdFeedManager.getInstance().onAdBound();
        return true;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    /**
     * The value is ignored; this trigger keeps no expanded state.
     */
    @Override
    public final void setExpanded(boolean value) {
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final ReusedUIAssem<? extends ChatContentType> asReusedAssem() {
        return this;
    }

    @Override
    public final boolean isFullscreen() {
        return false;
    }

    @Override
    public final AbilityConfig getConfig() {
        return null;
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ChatContentType>> getType() {
        // Names the UI assem paired with this trigger; the base component's generic type is the
        // same class.
        return Reflection.of(AdAIGCBottomLabelUIAssem.class);
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final AbilityConfig getFallbackConfig() {
        return null;
    }

    @Override
    public final boolean isPreloaded() {
        return false;
    }
}
