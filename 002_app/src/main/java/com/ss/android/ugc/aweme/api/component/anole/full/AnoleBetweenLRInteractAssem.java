/*
 * Slot component for the feed's between-left-right interactive Anole panel, built from a fixed
 * panel view id and layout. When it binds an ad item whose tags name the 3D foreground variant of
 * that slot, it mounts that slot into its container through the item module's Anole manager;
 * unBind unmounts the same slot name. Anole layout changes go to a CommerceInteractionAbility.
 * That ability is resolved lazily or by a cached locator lookup, chosen by a mode read once in the
 * constructor.
 */
package com.ss.android.ugc.aweme.api.component.anole.full;

import common.AbilityLocator;
import common.AbilityLookupMode;
import common.AdDataUtils;
import common.AnoleSlotType;
import app.ui.AwemeTagsExtractor;
import common.BetweenLrAbilityFactory;
import common.BetweenLrMountListener;
import common.FeedItemModule;
import common.LazyFactory;
import common.LazyValue;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.api.component.CommerceInteractionAbility;
import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseSlotComponent;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import online.lihon.tiktok.R;

public final class AnoleBetweenLRInteractAssem extends CommerceBaseSlotComponent {
    /**
     * Lookup cache used only when abilityMode is non-negative. A null result is stored too, so the
     * lookup is repeated on the next layout change.
     */
    public CommerceInteractionAbility interactionAbility;
    public final int abilityMode;
    /**
     * Created only for a negative mode; otherwise null and never read.
     */
    public final LazyValue lazyAbility;

    public AnoleBetweenLRInteractAssem() {
        abilityMode = AbilityLookupMode.MODE;
        LazyValue it = null;
        if (abilityMode < 0) {
            it = LazyFactory.create(new BetweenLrAbilityFactory(this));
        }
        lazyAbility = it;
    }

    @Override
    public final int getPanelViewId() {
        return R.id.zu8;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.b6a;
    }

    @Override
    public final String getSlotPanelName() {
        return AnoleSlotType.TT_FEED_BETWEEN_LEFT_RIGHT_INTERACTIVE.getSlotName();
    }

    @Override
    public final void unBind() {
        // The superclass unbinds first. The foreground slot is then unmounted whether or not
        // onBind mounted it, and nothing happens if the item module or its Anole manager is
        // missing.
        super.unBind();
        FeedItemModule module = getItemModule();
        if (module != null) {
            IAnoleManager anoleManager = module.getAnoleManager();
            if (anoleManager != null) {
                anoleManager.unmount(AnoleSlotType.TT_FEED_BETWEEN_LEFT_RIGHT_INTERACTIVE_3D_FOREGROUND.getSlotName());
            }
        }
    }

    @Override
    public final void onBind(VideoItemParams data) {
        super.onBind(data);
        // Non-ad items mount nothing beyond what super.onBind does.
        if (!AdDataUtils.isAdAweme(data.getAweme())) {
            return;
        }
        // Both conditions must hold: the ad's tags list the 3D foreground slot name, and the
        // container is a ViewGroup, since mount needs a parent to attach into.
        if (!AwemeTagsExtractor.extractTags(data.getAweme()).contains(AnoleSlotType.TT_FEED_BETWEEN_LEFT_RIGHT_INTERACTIVE_3D_FOREGROUND.getSlotName()) || !(getContainerView() instanceof ViewGroup)) {
            return;
        }
        FeedItemModule module = getItemModule();
        if (module != null) {
            IAnoleManager anoleManager = module.getAnoleManager();
            if (anoleManager != null) {
                // The slot name must match the one unmounted in unBind so that mount and unmount
                // pair up. A missing module or manager skips the mount silently.
                anoleManager.mount((ViewGroup) getContainerView(), AnoleSlotType.TT_FEED_BETWEEN_LEFT_RIGHT_INTERACTIVE_3D_FOREGROUND.getSlotName(), new BetweenLrMountListener(this));
            }
        }
    }

    @Override
    public final void onAnoleLayoutChanged(String panelName, String componentKey, View mountedView, AnoleComponentLayoutModel model) {
        CommerceInteractionAbility ability = null;
        // Negative mode reads the lazy value. Otherwise the locator result is cached in
        // interactionAbility after the first call.
        if (this.abilityMode < 0) {
            LazyValue lazyValue = this.lazyAbility;
            if (lazyValue != null) {
                Object value = lazyValue.getValue();
                ability = (CommerceInteractionAbility) value;
            }
        } else {
            CommerceInteractionAbility ability2 = this.interactionAbility;
            if (ability2 != null) {
                ability = ability2;
            } else {
                CommerceInteractionAbility resolved = AbilityLocator.locate(AbilityLocator.hostOf(this), CommerceInteractionAbility.class, null);
                this.interactionAbility = resolved;
                ability = resolved;
            }
        }
        // A null ability drops the layout change without error.
        if (ability != null) {
            ability.onAnoleLayoutChanged(panelName, componentKey, mountedView, model);
        }
    }
}
