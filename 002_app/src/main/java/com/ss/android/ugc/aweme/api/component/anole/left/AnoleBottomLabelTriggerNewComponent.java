/*
 * Feed-cell trigger for the bottom-label slot that decides, for each bound video, whether the slot
 * is shown, and hosts AnoleBottomLabelAssem. On bind it first triggers and hides its own cell
 * view. If computeActive finds the slot id among the video's tags, it registers itself with the
 * bottom-label attach ability and shows that ability. Otherwise, and only while FeatureToggle5 is
 * off, it hides the ability as well. Most other hooks return fixed values: interaction, preload
 * and swipe are off, both configs are null, and the content and interact views are the cell view.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AbilityInitializer;
import app.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AdapterSpec;
import app.ui.AnoleLabelSlotConstants;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AwemeTagsExtractor;
import app.BottomBarInteractTrigger;
import app.ui.BottomLabelListener;
import app.ui.FeatureFlags52;
import app.ui.FeatureToggle5;
import app.LazyFactory;
import app.LazyValue;
import app.Reflection;
import app.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomLabelAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol;

import kotlin.text.b0;

public final class AnoleBottomLabelTriggerNewComponent extends BaseCellTriggerComponent<AnoleBottomLabelAssem> implements VideoBottomLabelProtocol, ComponentPriorityProtocol {
    public InteractAreaCommonAbility commonAbility;
    /**
     * Read once per instance from FeatureFlags52; within this class only its sign is used, to
     * decide whether lazyAbility is built.
     */
    public final int priority = FeatureFlags52.PRIORITY_THRESHOLD;
    // Only set up when the priority is negative
    public final LazyValue lazyAbility = priority < 0 ? LazyFactory.create(new AbilityInitializer(this)) : null;

    @Override
    public String getInteractPanelName() {
        // The same string is returned by getPanelTag and by the old trigger's getPanelName, so
        // keep all three in step.
        return "bottom_tag_container_anole_label_slot";
    }

    @Override
    public boolean isInteractEnabled() {
        return false;
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Left empty because onBind sets the visibility of both the cell view and the attach ability.
     */
    @Override
    public void setInteractVisible(boolean visible) {
    }

    @Override
    public String getPanelTag() {
        return "bottom_tag_container_anole_label_slot";
    }

    @Override
    public AbilityHolder2 getInteractAbility() {
        BottomBarInteractTrigger.getInteractAbility(this);
        return null;
    }

    @Override
    public String resolveKey() {
        return AssemKeyResolver.resolveKey(this);
    }

    /**
     * Both the content view and the interact view are the cell view that onBind hides on every
     * bind.
     */
    @Override
    public View getContentView() {
        return getCellView();
    }

    @Override
    public AdapterSpec getInteractListener() {
        BottomBarInteractTrigger.getInteractListener(this);
        return null;
    }

    @Override
    public AbilityHolder3 getInteractCallback() {
        BottomBarInteractTrigger.getInteractCallback(this);
        return null;
    }

    @Override
    public View getInteractView() {
        return getCellView();
    }

    @Override
    public AbilityConfig getInteractConfig() {
        return null;
    }

    @Override
    public AbilityConfig getInteractConfigFallback() {
        return null;
    }

    @Override
    public boolean isInteractPending() {
        return false;
    }

    @Override
    public boolean isDetached() {
        return false;
    }

    @Override
    public boolean isInteractHidden() {
        return false;
    }

    @Override
    public ReusedUIAssem<? extends ActualReceiver> getAssem() {
        return this;
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return Reflection.of(AnoleBottomLabelAssem.class);
    }

    /**
     * The order matters. tryTrigger runs first, then the cell view is hidden (8 is Android's GONE)
     * before the check. For an active video a BottomLabelListener is set on the
     * VideoBottomLabelAbility and that ability is shown (0 is VISIBLE). If no such ability is
     * found, nothing more is done.
     */
    @Override
    public void onBind(VideoItemParams videoItemParams) {
        tryTrigger(videoItemParams);
        ViewUtils.setVisibility(8, getCellView());
        if (computeActive(videoItemParams)) {
            InteractAreaAttachAbility attachAbility = AbilityLocator.locate(AbilityLocator.resolveRoot(this), VideoBottomLabelAbility.class, null);
            if (attachAbility != null) {
                attachAbility.setListener(this, new BottomLabelListener(this));
                attachAbility.setAbilityVisibility(0);
                return;
            }
            return;
        }
        // For an inactive video the ability is hidden only while FeatureToggle5 is off; while it
        // is on, the ability keeps the visibility set by an earlier bind.
        if (!FeatureToggle5.isEnabled()) {
            ViewUtils.setVisibility(8, getCellView());
            InteractAreaAttachAbility attachAbility = AbilityLocator.locate(AbilityLocator.resolveRoot(this), VideoBottomLabelAbility.class, null);
            if (attachAbility != null) {
                attachAbility.setAbilityVisibility(8);
            }
        }
    }

    /**
     * For example, tags ["a", SLOT_ID] give true, while tags ["a"] give false, and so does any
     * case where b0.LJJJJIZL holds for the slot id.
     */
    @Override
    public boolean computeActive(VideoItemParams videoItemParams) {
        Aweme aweme = videoItemParams.getAweme();
        String slotId = AnoleLabelSlotConstants.SLOT_ID;
        if (b0.LJJJJIZL(slotId)) {
            return false;
        }
        return AwemeTagsExtractor.extract(aweme).contains(slotId);
    }
}
