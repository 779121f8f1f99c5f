/*
 * Feed component for the full-screen container's below-interactive Anole slot. It reports fixed
 * slot and panel names, says it is neither static, enabled nor auto-playable, returns its
 * container view, and supplies no ability holder, state holder or adapter spec. Its only real
 * behaviour is onAnoleLayoutChanged. That method resolves a CommerceInteractionAbility and
 * forwards the layout change to it. The ability comes either from a lazy value or from a cached
 * locator lookup, depending on a lookup mode read once in the constructor.
 */
package com.ss.android.ugc.aweme.api.component.anole.below;

import app.ui.AbilityConfig;
import common.AbilityHolder;
import common.AbilityLocator;
import common.AbilityLookupMode;
import app.ui.AdapterSpec;
import common.AnoleSlotType;
import common.BelowAbilityFactory;
import common.BelowBehavior;
import common.ComponentKeys;
import common.LazyFactory;
import common.LazyValue;
import common.StateHolder;

import android.view.View;

import com.ss.android.ugc.aweme.api.component.CommerceInteractionAbility;
import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseContentComponent;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public final class AnoleFullBelowInteractionComponent extends CommerceBaseContentComponent implements ComponentPriorityProtocol {
    /**
     * Caches the looked-up ability in non-negative mode and stays null until the first layout
     * change. A null lookup result is stored as well, so the lookup is simply tried again on the
     * next call.
     */
    public CommerceInteractionAbility interactionAbility;
    /**
     * Copied once from AbilityLookupMode.MODE, so every later call takes the same branch the
     * constructor took.
     */
    public final int abilityMode;
    /**
     * Null whenever abilityMode is non-negative. onAnoleLayoutChanged reads it only in negative
     * mode and still null-checks it.
     */
    public final LazyValue lazyInteraction;

    public AnoleFullBelowInteractionComponent() {
        abilityMode = AbilityLookupMode.MODE;
        LazyValue it = null;
        // A negative mode resolves the ability lazily, otherwise it is looked up on first use
        if (abilityMode < 0) {
            it = LazyFactory.create(new BelowAbilityFactory(this));
        }
        this.lazyInteraction = it;
    }

    @Override
    public final String getComponentKey() {
        return ComponentKeys.of(this);
    }

    @Override
    public final AbilityConfig createAbilityConfig() {
        return new AbilityConfig(null, new BelowBehavior(), null, 5);
    }

    @Override
    public final boolean isStatic() {
        return false;
    }

    @Override
    public final String getSlotName() {
        return "full_container_below_anole_slot";
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isAutoPlayable() {
        return false;
    }

    @Override
    public final View getView() {
        return getContainerView();
    }

    @Override
    public final void setResumed(boolean resumed) {
    }

    @Override
    public final String getPanelName() {
        return AnoleSlotType.ANOLE_BELOW_INTERACTIVE_SLOT.getSlotName();
    }

    @Override
    public final void onAnoleLayoutChanged(String panelName, String componentKey, View mountedView, AnoleComponentLayoutModel model) {
        CommerceInteractionAbility ability = null;
        // Both branches end with the ability or null, and the forwarding step below handles either
        // case.
        if (this.abilityMode < 0) {
            LazyValue lazyValue = this.lazyInteraction;
            if (lazyValue != null) {
                Object value = lazyValue.getValue();
                ability = (CommerceInteractionAbility) value;
            }
        } else {
            CommerceInteractionAbility ability2 = this.interactionAbility;
            if (ability2 != null) {
                ability = ability2;
            } else {
                // The host is derived from this component and the third argument is passed as
                // null. The result is stored even when null, so a failed lookup is repeated on the
                // next layout change.
                CommerceInteractionAbility resolved = AbilityLocator.locate(AbilityLocator.hostOf(this), CommerceInteractionAbility.class, null);
                this.interactionAbility = resolved;
                ability = resolved;
            }
        }
        // With no ability in either mode the layout change is dropped without error.
        if (ability != null) {
            ability.onAnoleLayoutChanged(panelName, componentKey, mountedView, model);
        }
    }

    @Override
    public final AbilityHolder getAbilityHolder() {
        return null;
    }

    @Override
    public final StateHolder getStateHolder() {
        return null;
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        return null;
    }
}
