/*
 * Configures sharing for TakoSharePackage: each create method checks the package's runtime type
 * and returns the protocol made for it. When no type matches, it falls back to the plain TT
 * protocol. For example, a TakoImageSharePackage gets TakoImageSharePanelLogicProtocol, the shared
 * title resource id, an empty sheet-action list, TakoInAppOnlyChannelProtocol and the plain panel
 * bar. A new package type needs a branch in every method that should treat it specially.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import X._02qW;

import app.ui.ShareConfigEntry;
import app.ui.ShareConfigEntryImpl;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.config.TTCustomSharePanelBarProtocol;
import com.ss.android.ugc.aweme.share.config.TTShareDefaultConfig;
import com.ss.android.ugc.aweme.share.config.TTSharePanelLogicProtocol;
import com.ss.android.ugc.aweme.share.config.TTShareTitleProtocol;
import com.ss.android.ugc.aweme.share.config.TTSheetActionProtocol;
import com.ss.android.ugc.aweme.share.core.protocol.ShareChannelProtocol;
import com.ss.android.ugc.aweme.share.core.protocol.SharePanelLogicProtocol;
import com.ss.android.ugc.aweme.share.core.protocol.ShareTitleProtocol;
import com.ss.android.ugc.aweme.share.core.protocol.SheetActionProtocol;
import com.ss.android.ugc.aweme.sharer.protocol.CustomSharePanelBarProtocol;

public final class TakoShareConfiguration extends TTShareDefaultConfig<TakoSharePackage> {
    /**
     * Built once, when the class loads, from TakoSharePackage.class, and returned by every
     * getConfigEntry call, so all callers share one instance.
     */
    public static final ShareConfigEntryImpl CONFIG_ENTRY = new ShareConfigEntryImpl(_02qW.LIZ(TakoSharePackage.class));

    @Override
    public final ShareConfigEntry getConfigEntry() {
        return CONFIG_ENTRY;
    }

    @Override
    public final CustomSharePanelBarProtocol createCustomPanelBar(BaseSharePackage share) {
        // Only long-image and batch packages get custom bars; every other package, null included,
        // gets a plain TTCustomSharePanelBarProtocol.
        if (share instanceof TakoLongImageSharePackage) {
            return new TakoLongImageCustomSharePanelBarProtocol();
        }
        if (share instanceof TakoBatchMessageSharePackage) {
            return new TakoBatchCustomSharePanelBarProtocol();
        }
        return new TTCustomSharePanelBarProtocol();
    }

    @Override
    public final SharePanelLogicProtocol createSharePanelLogicProtocol(BaseSharePackage share) {
        // Checks run in order and the first match wins. Anything unmatched, including null, gets a
        // plain TTSharePanelLogicProtocol built around the same package.
        if (share instanceof TakoImageSharePackage) {
            return new TakoImageSharePanelLogicProtocol(share);
        }
        if (share instanceof TakoVideoSharePackage) {
            return new TakoVideoSharePanelLogicProtocol(share);
        }
        if (share instanceof TakoLongImageSharePackage) {
            return new TakoLongImageSharePanelLogicProtocol(share);
        }
        if (share instanceof TakoBatchMessageSharePackage) {
            return new TakoBatchSharePanelLogicProtocol(share);
        }
        if (share instanceof TakoLandingSharePackage) {
            return new TakoLandingSharePanelLogicProtocol(share);
        }
        return new TTSharePanelLogicProtocol(share);
    }

    @Override
    public final ShareTitleProtocol createShareTitleProtocol(BaseSharePackage share) {
        // Each branch returns a new title protocol. Image, batch and landing shares resolve to one
        // resource id, and long image resolves to another.
        if (share instanceof TakoImageSharePackage) {
            return new TakoImageShareConfiguration$shareTitleProtocol$1();
        }
        if (share instanceof TakoVideoSharePackage) {
            return new TakoVideoShareConfiguration$shareTitleProtocol$1();
        }
        if (share instanceof TakoLongImageSharePackage) {
            return new TakoLongImageShareConfiguration$shareTitleProtocol$1();
        }
        if (share instanceof TakoBatchMessageSharePackage) {
            return new TakoBatchShareConfiguration$shareTitleProtocol$1();
        }
        if (share instanceof TakoLandingSharePackage) {
            return new TakoLandingShareConfiguration$shareTitleProtocol$1();
        }
        return new TTShareTitleProtocol();
    }

    @Override
    public final SheetActionProtocol createSheetActionProtocol(BaseSharePackage share) {
        // Image, long-image and landing protocols return empty lists, while the batch protocol
        // reads the registry. Unmatched packages get TTSheetActionProtocol.
        if (share instanceof TakoImageSharePackage) {
            return new TakoImageSheetActionProtocol(share);
        }
        if (share instanceof TakoVideoSharePackage) {
            return new TakoVideoSheetActionProtocol(share);
        }
        if (share instanceof TakoLongImageSharePackage) {
            return new TakoLongImageSheetActionProtocol(share);
        }
        if (share instanceof TakoBatchMessageSharePackage) {
            return new TakoBatchSheetActionProtocol(share);
        }
        if (share instanceof TakoLandingSharePackage) {
            return new TakoLandingSheetActionProtocol(share);
        }
        return new TTSheetActionProtocol(share);
    }

    @Override
    public final ShareChannelProtocol createShareChannelProtocol(Context context, BaseSharePackage share) {
        // Long-image, batch and landing packages are tested before the image and video pair, and
        // each gets its own channel protocol.
        if (share instanceof TakoLongImageSharePackage) {
            return new TakoLongImageShareChannelProtocol(share);
        }
        if (share instanceof TakoBatchMessageSharePackage) {
            return new TakoBatchShareChannelProtocol(share);
        }
        if (share instanceof TakoLandingSharePackage) {
            return new TakoLandingShareChannelProtocol(share);
        } else if ((share instanceof TakoImageSharePackage) || (share instanceof TakoVideoSharePackage)) {
            // Image and video packages get TakoInAppOnlyChannelProtocol.
            return new TakoInAppOnlyChannelProtocol(share);
        } else {
            // Every other package, null included, falls back to TakoShareChannelProtocol with its
            // default delegate.
            return new TakoShareChannelProtocol(share);
        }
    }
}
