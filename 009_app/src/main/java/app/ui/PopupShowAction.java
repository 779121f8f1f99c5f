/*
 * Shows an AI group shot popup when invoked. It builds an AiGroupShotPopup from the host activity,
 * popup config and enabled flag captured at construction, then passes it to PopupManager.showPopup
 * with a new PopupCallback. Every invoke creates a fresh popup and callback, so calling it twice
 * requests two popups.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupShowAction extends LambdaBase implements Function0<Unit> {
    public final ChatPopupConfig popupConfig;
    public final boolean enabled;
    public final HostActivity host;

    public PopupShowAction(HostActivity hostActivity, ChatPopupConfig chatPopupConfig, boolean z) {
        super(0);
        this.host = hostActivity;
        this.popupConfig = chatPopupConfig;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        PopupManager.showPopup(new AiGroupShotPopup(this.host, this.popupConfig, this.enabled), new PopupCallback());
        return Unit.INSTANCE;
    }
}
