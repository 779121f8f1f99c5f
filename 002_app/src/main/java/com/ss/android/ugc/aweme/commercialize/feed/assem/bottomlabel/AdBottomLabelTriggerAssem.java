/*
 * Triggers the generic ad label in the bottom tag container. shouldShow accepts items that
 * AwemeAdUtils treats as ads or that AdAwemeChecker accepts, and reports each acceptance to
 * AdFeedManager. onBind prepares the label, hides the view, then binds without handlers. When the
 * view is created it is tagged under R.id.eup with the AdLabelFlags setting, the same tag
 * AdBottomLabelUIAssem puts on its layout. getType pairs this trigger with that UI assem.
 */
package com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.AdAwemeChecker;
import app.AdBottomLabelLazyInit;
import app.AdFeedManager;
import app.AdLabelFlags;
import app.AdLabelViewFactory;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AwemeAdUtils;
import app.ui.BottomBarPriorityBinder;
import app.ChatContentType;
import app.ui.FeatureFlags52;
import app.LabelViewFactory;
import app.LazyFactory;
import app.LazyValue;
import app.Reflection;
import app.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.appdiff.ICommonFeedAppDiffProtocol;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.BottomLabelTriggerComponent;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol;

import online.lihon.tiktok.R;

public final class AdBottomLabelTriggerAssem
        extends BottomLabelTriggerComponent<AdBottomLabelUIAssem>
        implements VideoBottomLabelProtocol, ComponentPriorityProtocol {
    // Set only when the flag value is negative
    public final LazyValue abilityLazy =
            FeatureFlags52.flagValue < 0
                    ? LazyFactory.create(new AdBottomLabelLazyInit(this))
                    : null;

    @Override
    public final AbilityHolder2 getAbilityHolder2() {
        // Passes this assem to BottomBarPriorityBinder and returns no holder; getAdapterSpec and
        // getAbilityHolder3 do the same.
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
    public final AdapterSpec getAdapterSpec() {
        BottomBarPriorityBinder.bindAdapterSpec(this);
        return null;
    }

    @Override
    public final LabelViewFactory createLabelFactory() {
        // The view must exist before this is called, because its context seeds the factory.
        return new AdLabelViewFactory(getView4().getContext());
    }

    @Override
    public final AbilityHolder3 getAbilityHolder3() {
        BottomBarPriorityBinder.bindHolder3(this);
        return null;
    }

    @Override
    public final View getLabelView() {
        return getView4();
    }

    @Override
    public final void onBind(VideoItemParams videoItemParam) {
        prepareLabel(videoItemParam);
        // 8 is View.GONE, so the label is bound while its view is hidden.
        ViewUtils.setVisibility(8, getView4());
        // Both handler arguments are null here, unlike the AIGC trigger, which always passes one.
        bindLabel(this, null, null);
    }

    @Override
    public final boolean shouldShow(VideoItemParams videoItemParam) {
        Aweme aweme = videoItemParam.getAweme();
        // Either check is enough to pass. An aweme that isAd rejects still shows the label if
        // AdAwemeChecker accepts it. Only accepted items reach onAdBound.
        if (!AwemeAdUtils.isAd(aweme) && !AdAwemeChecker.instance.check(aweme)) {
            return false;
        }
        ICommonFeedAppDiffProtocol.LIZ.getClass();
        AdFeedManager.getInstance().onAdBound();
        return true;
    }

    @Override
    public final void onViewCreated(View view) {
        // Runs after the base setup, so getView4 returns the created view when the tag is set.
        super.onViewCreated(view);
        // The lazy flag value is cast to Boolean, so it must hold one. The same flag is stored on
        // the UI assem's layout, so both views carry the same setting under R.id.eup.
        getView4().setTag(R.id.eup,
                Boolean.valueOf(((Boolean) AdLabelFlags.enabledLazy.getValue()).booleanValue()));
    }

    @Override
    public final boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final void setExpanded(boolean value) {
    }

    @Override
    public final String getLabelTag() {
        // The same string as getTagContainerName; the two values match.
        return "bottom_tag_container_ad_label";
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
    public final String getTagContainerName() {
        return "bottom_tag_container_ad_label";
    }

    @Override
    public final AbilityConfig getConfig() {
        return null;
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ChatContentType>> getType() {
        // Names the UI assem paired with this trigger, the same type the base component is built
        // with.
        return Reflection.of(AdBottomLabelUIAssem.class);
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
