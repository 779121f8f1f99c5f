/*
 * Deferred Kotlin action that, when invoked, sets the checkable returned by the dialog's HS to the
 * checked value captured at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.share.ShareSettingsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareSettingsSwitchAction extends LambdaBase implements Function0 {
    public final ShareSettingsDialog dialog;
    public final boolean checked;

    public ShareSettingsSwitchAction(ShareSettingsDialog shareSettingsDialog, boolean checked) {
        super(0);
        this.dialog = shareSettingsDialog;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        // The captured value is applied as is, so each invoke sets the same state.
        this.dialog.HS().setChecked(this.checked);
        return Unit.INSTANCE;
    }
}
