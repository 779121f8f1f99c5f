/*
 * Opens the playbook FAQ page when the view is clicked. It reads the FAQ schema from the
 * multi-guest front-end settings and appends a bottom transition parameter. It then asks the
 * hybrid container service to open the result, using the context that the dialog state supplies.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFeSchemaConfigSetting;

public final class PlaybookFaqClickListener implements View.OnClickListener {
    public final PlaybookInteractivePolymerizationDialog dialog;
    
    public PlaybookFaqClickListener(PlaybookInteractivePolymerizationDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaybookDialogState dialogState = dialog.getDialogState();
        dialogState.getClass();
        String str = MultiGuestFeSchemaConfigSetting.INSTANCE.getValue().playbookFAQ;
        // A null or empty setting is logged and the click is ignored.
        if (str == null || str.length() == 0) {
            Logger.error("PlaybookPolymerizationDialog", "openFAQDialog return as url is null");
            return;
        }
        StringBuilder sb = StringBuilderPool.obtain();
        // The parameter is joined with an ampersand, so the configured schema is expected to
        // already carry a query string; a value ending in ?a=1 becomes
        // ?a=1&transition_animation=bottom.
        sb.append(str);
        sb.append("&transition_animation=");
        sb.append("bottom");
        String url = StringBuilderPool.release(sb);
        Context context = dialogState.contextProvider.invoke();
        // Without a context, nothing is opened and nothing is logged.
        if (context != null) {
            ServiceLocator.getService(IHybridContainerService.class).openSchema(context, url, null);
        }
    }
}
