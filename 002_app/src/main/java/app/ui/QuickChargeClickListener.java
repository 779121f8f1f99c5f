/*
 * Handles a tap on the quick-charge entry of the title bar. The click is wrapped by prepareClick
 * and commitClick, and it is logged while the notification view is hidden. The jump URL comes from
 * the bar's quick-charge config, and a preference key comes from its red-dot dedup id.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelTitleBarAssem;
import com.bytedance.mt.protector.impl.UriProtector;

import webcast.api.profit.IapListResult;

/**
 * Opens quick recharge URL and marks notification as shown.
 */
public final class QuickChargeClickListener extends ClickListenerBase {

    public final RechargePanelTitleBarAssem titleBar;

    public QuickChargeClickListener(RechargePanelTitleBarAssem titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        RechargePanelTitleBarAssem titleBar = this.titleBar;
        titleBar.prepareClick();

        RechargeReporter.logQuickChargeClick();

        View notificationView = titleBar.quickChargeNotificationView;
        if (notificationView != null) {
            // 8 is the value of View.GONE. The view is hidden even when there is no config or
            // context.
            ViewUtils.setVisibility(8, notificationView);
        }

        titleBar.commitClick();

        Context context = titleBar.getContext_2();
        IapListResult.QuickChargeConfig config = titleBar.quickChargeConfig;
        String jumpUrl = null;
        String dedupId = null;
        if (config != null) {
            jumpUrl = config.jumpUrl;
            dedupId = config.redDotDedupId;
        }
        // A dedup id "abc" gives "live_wallet_quick_charge_notification_abc". A missing id gives
        // the prefix with nothing after it.
        String preferenceKey = ViewUtils.format("live_wallet_quick_charge_notification_%s",
                new Object[]{dedupId != null ? dedupId : ""});

        // Nothing is opened or stored unless both the context and the jump URL are non-null.
        if (context != null && jumpUrl != null) {
            if (jumpUrl.length() > 0) {
                ServiceLocator7.getService(IActionHandlerService.class).handle(context, UriProtector.parse(jumpUrl));
            }
            // The flag is stored even when the URL is empty and nothing was opened.
            KeyValueStore2.of(context).put(Boolean.TRUE, preferenceKey);
        }
    }
}
