/*
 * Deferred Kotlin action that applies a captured checked state to the view from the dialog's BS.
 * It then passes the ShareSettingsEvent class and the captured user id to the global data
 * channel's C53.
 */
package app.ui;

import com.bytedance.android.livesdk.share.ShareSettingsDialog;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareSettingsToggleAction extends LambdaBase implements Function0 {
    public final ShareSettingsDialog dialog;
    public final boolean checked;
    public final long userId;

    public ShareSettingsToggleAction(ShareSettingsDialog shareSettingsDialog, boolean checked, long userId) {
        super(0);
        this.dialog = shareSettingsDialog;
        this.checked = checked;
        this.userId = userId;
    }

    @Override
    public final Object invoke() {
        // The view is updated before the global call, so it changes even if C53 throws.
        this.dialog.BS().setChecked(this.checked);
        DataChannelGlobal.LLJJIJI.C53(ShareSettingsEvent.class, this.userId);
        return Unit.INSTANCE;
    }
}
