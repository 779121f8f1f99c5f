/*
 * Decides whether the top caution slot is active for a feed item and names the assem that fills
 * it. Each bind first calls tryTrigger. Then, if the aweme has a top caution, the trigger
 * registers itself with an InteractAreaCommonAbility. When FeatureFlags9.mode is negative, that
 * ability comes from a lazy provider; otherwise it is looked up once and cached. Priority,
 * placeholder and exclusivity hooks all return neutral values.
 */
package com.ss.android.ugc.aweme.feed.assem.caution;

import app.ui.AbilityLocator;
import app.ui.AssemComponent;
import app.ui.AwemeStateUtils;
import app.ui.ChatContentType;
import app.ui.ComponentKeys;
import app.ui.FeatureFlags9;
import app.ui.InteractAbilityProvider;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PriorityGroup;
import app.ui.PriorityRule;
import app.ui.PriorityStrategy;
import app.ui.Reflection;
import app.ui.SlotPlaceholder;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public final class VideoTopCautionTrigger extends BaseCellTriggerComponent<VideoTopCautionTrigger> implements ComponentPriorityProtocol {
    /**
     * Only non-null when flag is negative, and only read on that branch of onBind.
     */
    public final LazyValue lazyAbility;
    public final int flag = FeatureFlags9.mode;
    /**
     * Cache for the looked-up ability on the non-negative flag path. It stays null until the first
     * successful lookup.
     */
    public InteractAreaCommonAbility interactAbility;

    @Override
    public final String getComponentKey() {
        return ComponentKeys.of(this);
    }

    @Override
    public final SlotPlaceholder getSlotPlaceholder() {
        return null;
    }

    @Override
    public final View getAnchorView() {
        return getSlotView();
    }

    @Override
    public final PriorityRule getPriorityRule() {
        return null;
    }

    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        // Runs for every item, before and whatever the outcome of the caution check below.
        tryTrigger(videoItemParams);
        if (AwemeStateUtils.hasTopCaution(videoItemParams.getAweme())) {
            InteractAreaCommonAbility ability;
            if (this.flag < 0) {
                ability =
                        (InteractAreaCommonAbility) this.lazyAbility.getValue();
            } else {
                ability = this.interactAbility;
                // A null lookup result is stored as null, so the lookup is retried on the next
                // bind until an ability is found.
                if (ability == null) {
                    InteractAreaCommonAbility lookedUp =
                            AbilityLocator.find(AbilityLocator.getOwner(this),
                                    InteractAreaCommonAbility.class, null);
                    this.interactAbility = lookedUp;
                    ability = lookedUp;
                }
            }
            // If no ability is available, binding ends quietly and the trigger is not registered.
            if (ability == null) {
                return;
            }
            // This runs on every bind of an item with a caution, not just the first one.
            ability.register(this);
        }
    }

    @Override
    public final boolean isHighPriority() {
        return false;
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        // Uses the same check as VideoTopCautionAssem.shouldBlock, so the slot is active exactly
        // when the assem would block.
        return AwemeStateUtils.hasTopCaution(videoItemParams.getAweme());
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }

    /**
     * The setter is ignored, so isExclusive keeps returning false.
     */
    @Override
    public final void setExclusive(boolean exclusive) {
    }

    @Override
    public final String getSlotKey() {
        // Fixed slot key that places the caution assem in the top container.
        return "top_container_know_the_fact_top";
    }

    @Override
    public final AssemComponent<? extends ReusedUISlotAssem<? extends ChatContentType>> getType() {
        // Tells the platform which assem class to build for this slot.
        return Reflection.getKClass(VideoTopCautionAssem.class);
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final PriorityStrategy getPriorityStrategy() {
        return null;
    }

    @Override
    public final PriorityGroup getPriorityGroup() {
        return null;
    }

    public VideoTopCautionTrigger() {
        this.lazyAbility =
                this.flag < 0 ? LazyFactory.lazy(new InteractAbilityProvider(this)) : null;
    }
}
