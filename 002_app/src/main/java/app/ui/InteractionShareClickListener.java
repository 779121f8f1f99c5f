/*
 * Handles a tap on the share control of a search top card. It first logs a click_share event. It
 * stops with a toast when no title is available and the config reports the share as blocked;
 * otherwise it opens the H5 share flow on the hosting activity. The title comes from the assem's
 * ShareConfig title provider. The extra data sent with the share is the assem's share parameters,
 * plus is_search_scene, serialized to JSON with the assem's Gson.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.ui.SearchTop1InteractionAssem;
import com.ss.android.ugc.aweme.share.ShareH5Service;
import com.ss.android.ugc.aweme.web.share.model.SearchShareUIConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class InteractionShareClickListener extends DebouncedClickListener3 {
    public final SearchTop1InteractionAssem assem;
    public final View shareView;

    public InteractionShareClickListener(SearchTop1InteractionAssem assem, View shareView) {
        super(700L);
        this.assem = assem;
        this.shareView = shareView;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            // Tracking happens before any check, so a click that ends in the blocked toast is
            // still logged.
            assem.getShareTracker().track("click_share", assem.getShareParams());
            ShareConfig config = assem.getShareConfig();
            String supplier = null;
            Function0<String> titleProvider = config != null ? config.titleProvider : null;
            String emptyProvider = titleProvider != null
                    ? titleProvider.invoke()
                    : null;
            // A missing config, a missing provider, a null title and an empty string all count as
            // empty.
            boolean emptyShare = emptyProvider == null || emptyProvider.length() == 0;
            // Without a title the share may be blocked; tell the user instead
            if (emptyShare) {
                ShareConfig cfg = assem.getShareConfig();
                Function0<Boolean> blockedCheck = cfg != null ? cfg.blockedCheck : null;
                // With no config or no blocked check, the share is treated as not blocked and goes
                // ahead with a null or empty title.
                boolean blocked = blockedCheck != null
                        ? blockedCheck.invoke().booleanValue()
                        : false;
                if (blocked) {
                    ToastBuilder builder = new ToastBuilder(shareView);
                    builder.setTextRes(R.string.gd8);
                    builder.show();
                    return;
                }
            }
            ShareConfig cfg2 = assem.getShareConfig();
            if (cfg2 != null) {
                Function0<String> provider = cfg2.titleProvider;
                if (provider != null) {
                    // The provider is invoked a second time here, and this second result, which
                    // may be null, is the title that is passed on.
                    supplier = provider.invoke();
                }
            }
            String title = supplier;
            HostActivity hostActivity = FragmentUtils3.findActivity(assem);
            // When no activity can be found for the assem, the click does nothing beyond the
            // tracking.
            if (hostActivity != null) {
                ShareH5Service service = ShareH5ServiceLocator.getService();
                SearchShareUIConfig uiConfig = new SearchShareUIConfig(1, 1);
                Gson gson = assem.getGson();
                // Copying into a new LinkedHashMap keeps the share parameters in their order and
                // does not touch the assem's map. The put then adds is_search_scene last, or
                // overwrites an existing entry with "0".
                HashMap extraParams = new LinkedHashMap<>();
                extraParams.putAll(assem.getShareParams());
                extraParams.put("is_search_scene", "0");
                String extraJson = GsonProtectorUtils.toJson(gson, extraParams);
                service.share(hostActivity,
                        new ShareParams(
                                null, null, null, null, null,
                                extraJson,
                                uiConfig,
                                title,
                                null, 287));
            }
        }
    }
}
