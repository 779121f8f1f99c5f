/*
 * Stores anchor panel settings chosen in the playbook gift dialog. A non-null settings object is
 * copied into the dialog's data holder, the AppContext singleton and AppConfig3. After that, the
 * current link session's mic controller is asked to update its SEI setting. A null argument does
 * nothing and still returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookGiftSettingDialog;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambda action for updating playbook settings
 */
public final class PlaybookSettingsUpdateAction extends LambdaBase implements Function1 {

    public final PlaybookGiftSettingDialog dialog;

    public PlaybookSettingsUpdateAction(PlaybookGiftSettingDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object settings) {
        // The cast accepts null but throws ClassCastException for any other non-settings type.
        MultiLiveAnchorPanelSettings panelSettings = (MultiLiveAnchorPanelSettings) settings;
        if (panelSettings != null) {
            // Update dialog data holder
            MultiGuestDataHolder dataHolder = dialog.getDataHolder();
            if (dataHolder != null) {
                // Each destination gets its own copyOf call with the same arguments, so the three
                // stores are not handed one shared reference. A missing data holder skips only
                // this store.
                dataHolder.setAnchorPanelSettings(
                    MultiLiveAnchorPanelSettings.copyOf(panelSettings, 0, 0, 0, 8388607)
                );
            }

            AppContext appContext = AppContext.getInstance();
            MultiLiveAnchorPanelSettings copied = MultiLiveAnchorPanelSettings.copyOf(panelSettings, 0, 0, 0, 8388607);
            appContext.panelSettings = copied;

            AppConfig3 config = AppConfig3.config;
            config.updateSettings(MultiLiveAnchorPanelSettings.copyOf(panelSettings, 0, 0, 0, 8388607));

            // Update SEI settings
            LinkSessionManager sessionManager = ServiceLocator18.getLinkSessionManager();
            LinkSession linkSession = sessionManager.getCurrentLinkSession();
            if (linkSession != null) {
                LinkMicController linkMicController = linkSession.getLinkMicController();
                if (linkMicController != null) {
                    linkMicController.updateSeiSetting("MultiLiveAnchorSettingDialog updateSeiSetting");
                }
            }
        }

        return Unit.INSTANCE;
    }
}
