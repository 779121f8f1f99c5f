/*
 * Handles a tap on the FAQ entry of the title bar. It logs the click with the header's data
 * channel and the landing-page flag, between prepareClick and commitClick, then opens a help page.
 * In chatbot mode that page is a chatbot schema from settings. Otherwise it is the host feedback
 * URL, or a configured fallback.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelTitleBarAssem;
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeFeedbackUrlSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletChatbotSchemaSetting;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.mt.protector.impl.UriProtector;

/**
 * Opens recharge feedback FAQ / chatbot.
 */
public final class RechargeFaqClickListener extends ClickListenerBase {

    public final RechargePanelTitleBarAssem titleBar;

    public RechargeFaqClickListener(RechargePanelTitleBarAssem titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        RechargePanelTitleBarAssem titleBar = this.titleBar;
        titleBar.prepareClick();

        // The header state may hold no value, in which case the data channel is logged as null.
        RechargePanelHeaderParams headerValue = (RechargePanelHeaderParams) titleBar.headerState.getValue();
        DataChannel dataChannel = headerValue != null ? headerValue.dataChannel : null;
        boolean isLandingPage = titleBar.landingPage;
        RechargeReporter.logFaqClick(dataChannel, isLandingPage);

        titleBar.commitClick();

        Context context = titleBar.getContext_2();
        boolean isChatbotMode = titleBar.chatbotMode;
        // A null context ends the click here, after logging and commit have already run.
        if (context == null) {
            return;
        }

        if (isChatbotMode) {
            // The chatbot schema string is passed to the handler as is, without
            // UriProtector.parse, and the host feedback URL is never read.
            String chatbotUrl = LiveWalletChatbotSchemaSetting.INSTANCE.getValue().rechargePageFaqV3;
            ServiceLocator7.getService(IActionHandlerService.class).handle(context, chatbotUrl);
            return;
        }

        IHostSetting iHostService = ServiceLocator7.getService(IHostSetting.class);
        String faqUrl = iHostService.getFeedbackUrl();
        // The host's URL is kept only when ViewUtils4.isValid accepts it and it is non-null.
        // Otherwise the LiveRechargeFeedbackUrlSetting value replaces it.
        if (!ViewUtils4.isValid(faqUrl) || faqUrl == null) {
            faqUrl = LiveRechargeFeedbackUrlSetting.INSTANCE.getValue();
        }
        ServiceLocator7.getService(IActionHandlerService.class).handle(context, UriProtector.parse(faqUrl));
    }
}
