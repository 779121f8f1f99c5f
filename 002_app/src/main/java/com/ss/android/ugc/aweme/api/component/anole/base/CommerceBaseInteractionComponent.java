/*
 * Provides the base for an interaction-area trigger component. On every bind it hides its view.
 * Only when the item's tags contain the slot id does it attach itself to the host's common ability
 * and to an attach ability. Depending on lazyMode, the abilities come from lazy holders or from
 * fields filled on first active bind. The interaction protocol queries are fixed: no ability,
 * callback or listener, and never enabled, pending or hidden.
 */
package com.ss.android.ugc.aweme.api.component.anole.base;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import helpers.AbilityLocator;
import app.ui.AdapterSpec;
import app.ui.AssemKeyResolver;
import helpers.AttachAbilityInitializer;
import helpers.AttachCallback;
import app.ui.AwemeTagsExtractor;
import helpers.CommonAbilityInitializer;
import helpers.ComponentLazyMode;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.StringBuilderUtils;
import helpers.ViewUtils;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import kotlin.text.StringsKt;

public abstract class CommerceBaseInteractionComponent extends BaseCellTriggerComponent<CommerceBaseInteractionComponent> implements ComponentPriorityProtocol {

    /**
     * Cached for a non-negative lazyMode; it stays null and is retried on the next active bind if
     * creation returned null.
     */
    public InteractAreaAttachAbility attachAbility;
    /**
     * Cached the same way; a null lookup result is retried on each active bind.
     */
    public InteractAreaCommonAbility commonAbility;
    // A negative mode resolves the abilities through the lazy holders instead of the cached fields.
    public final int lazyMode = ComponentLazyMode.value;
    /**
     * The initializers receive this component so they can resolve abilities for it.
     */
    public final LazyValue attachAbilityLazy = lazyMode < 0 ? LazyFactory.lazy(new AttachAbilityInitializer(this)) : null;
    public final LazyValue commonAbilityLazy = lazyMode < 0 ? LazyFactory.lazy(new CommonAbilityInitializer(this)) : null;

    @Override
    public final String getKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final String getInteractPanelName() {
        // The interaction panel name is simply the subclass's panel name.
        return this.getPanelName();
    }

    @Override
    public final View getInteractView() {
        return this.getView();
    }

    @Override
    public final void onBind(VideoItemParams item) {
        // tryTrigger runs with the item before the view is hidden.
        tryTrigger(item);
        this.getTriggerTag();
        // Visibility 8 is View.GONE, so the view starts hidden on each bind.
        ViewUtils.setVisibility(8, this.getView());
        if (computeActive(item)) {
            InteractAreaCommonAbility common;
            if (lazyMode < 0) {
                common = (InteractAreaCommonAbility) commonAbilityLazy.getValue();
            } else {
                common = this.commonAbility;
                if (common == null) {
                    // Finds the host resolved from this component and looks up its common ability
                    // there; a null result skips attachComponent.
                    common = AbilityLocator.locate(AbilityLocator.resolveHost(this), InteractAreaCommonAbility.class, null);
                    this.commonAbility = common;
                }
            }
            if (common != null) {
                common.attachComponent(this);
            }
            InteractAreaAttachAbility attach;
            if (lazyMode < 0) {
                attach = (InteractAreaAttachAbility) attachAbilityLazy.getValue();
            } else {
                attach = this.attachAbility;
                if (attach == null) {
                    // The subclass builds the attach ability; in this path that happens only while
                    // the cached field is null.
                    attach = this.createAttachAbility();
                    this.attachAbility = attach;
                }
            }
            if (attach != null) {
                // The callback holds this component so the attach result can reach it.
                attach.attachWithCallback(this, new AttachCallback(this));
            }
            this.getTriggerTag();
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams item) {
        this.getTriggerTag();
        // The log line calls isTriggerAweme as well, so tags are extracted twice per call.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("trigger = ").append(isTriggerAweme(item.getAweme())).append(",slotId = ").append(this.getSlotId()));
        return isTriggerAweme(item.getAweme());
    }

    /**
     * A blank slot id never triggers. Example: slot "s1" with tags ["s1","s2"] → true; with tags
     * ["s2"] → false.
     */
    public boolean isTriggerAweme(Aweme item) {
        if (StringsKt.isBlank(this.getSlotId())) {
            return false;
        }
        return AwemeTagsExtractor.extractTags(item).contains(this.getSlotId());
    }

    @Override
    public final AbilityHolder2 getInteractAbility() {
        return null;
    }

    @Override
    public final boolean isInteractEnabled() {
        return false;
    }

    /**
     * Visibility requests from the interaction area are ignored.
     */
    @Override
    public final void setInteractVisible(boolean visible) {
    }

    @Override
    public final AbilityHolder3 getInteractCallback() {
        return null;
    }

    /**
     * Compared against the item's tags to decide whether the component is active.
     */
    public abstract String getSlotId();

    public abstract String getPanelName();

    /**
     * Called in the non-lazy path while no attach ability is cached.
     */
    public abstract InteractAreaAttachAbility createAttachAbility();

    public abstract String getTriggerTag();

    /**
     * This is the only interaction query here that is not final; subclasses may return a config.
     */
    @Override
    public AbilityConfig getInteractConfig() {
        return null;
    }

    @Override
    public final AdapterSpec getInteractListener() {
        return null;
    }

    @Override
    public final boolean isInteractPending() {
        return false;
    }

    @Override
    public final boolean isInteractHidden() {
        return false;
    }
}
