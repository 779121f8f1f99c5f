/*
 * Placeholder for the plugin download progress bar in the bottom area, created with the view name
 * "plugin_download_progress_view". It returns null for abilities, adapter spec and config, and is
 * neither pinned, high priority nor exclusive. On each bind it attaches itself to an
 * InteractAreaCommonAbility. That ability comes from a PluginDownloadAbilityInit lazy value when
 * FeatureFlags52.initMode is negative; otherwise it is looked up once through AbilityLocator and
 * cached.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AbilityLocator;
import app.ui.AdapterSpec;
import app.ui.AssemKeyResolver;
import app.ui.FeatureFlags52;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PluginDownloadAbilityInit;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellPlaceHolderComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public final class PluginDownloadPlaceHolderComponent extends BaseCellPlaceHolderComponent implements ComponentPriorityProtocol {
    /**
     * Holds the looked-up ability in non-lazy mode; a failed lookup leaves it null, so the next
     * bind tries again.
     */
    public InteractAreaCommonAbility commonAbility;
    /**
     * Captured at construction; later changes to the flag do not switch this instance between
     * modes.
     */
    public final int initMode = FeatureFlags52.initMode;
    /**
     * Built only when initMode is negative; this works because initMode is declared, and therefore
     * initialised, before this field.
     */
    public final LazyValue lazyAbility = initMode < 0 ? LazyFactory.create(new PluginDownloadAbilityInit(this)) : null;

    public PluginDownloadPlaceHolderComponent() {
        // View name passed to the placeholder base class.
        super("plugin_download_progress_view");
    }

    @Override
    public final AbilityHolder3 getExtraAbilityHolder() {
        return null;
    }

    @Override
    public final AbilityHolder2 getAbilityHolder() {
        return null;
    }

    @Override
    public final boolean isPinned() {
        return false;
    }

    @Override
    public final void onClearModeChanged(boolean z) {
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        return null;
    }

    @Override
    public final View getPriorityView() {
        return getContentView();
    }

    @Override
    public final String getComponentKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        InteractAreaCommonAbility interactAreaCommonAbility;
        if (this.initMode < 0) {
            // Lazy path: the initializer produces the ability on first access, and a null result
            // skips the attach.
            interactAreaCommonAbility = (InteractAreaCommonAbility) this.lazyAbility.getValue();
        } else if (this.commonAbility != null) {
            InteractAreaCommonAbility interactAreaCommonAbility2 = this.commonAbility;
            if (interactAreaCommonAbility2 == null) {
                return;
            }
            interactAreaCommonAbility2.attach(this);
            return;
        } else {
            // No cached ability yet: search this component's scope and store whatever is returned,
            // including null.
            this.commonAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility.class, null);
            interactAreaCommonAbility = this.commonAbility;
        }
        if (interactAreaCommonAbility == null) {
            return;
        }
        interactAreaCommonAbility.attach(this);
    }

    @Override
    public final String getPriorityKey() {
        // Priority key for this bar, distinct from the key used by the non-plugin download
        // placeholder.
        return "bottom_container_plugin_download_progress_bar";
    }

    @Override
    public final AbilityConfig getAbilityConfig() {
        return null;
    }

    @Override
    public final boolean isHighPriority() {
        return false;
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }

    @Override
    public final boolean isExitClearMode() {
        // Returns true, the same answer as the non-plugin download placeholder.
        return true;
    }
}
