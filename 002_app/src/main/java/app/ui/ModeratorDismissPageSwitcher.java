/*
 * Function1 bound to a ModeratorHostIModerateDialog whose invoke reacts to DISMISS alone by
 * closing the dialog. Every other value returns Unit with nothing done.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModerateDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModeratorDismissPageSwitcher extends FunctionReferenceBase implements Function1 {
    public ModeratorDismissPageSwitcher(Object moderatorHostIModerateDialog) {
        super(1, moderatorHostIModerateDialog, ModeratorHostIModerateDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A DialogFragment cast is enough here, because dismiss is the only call this method makes
        // on the receiver.
        DialogFragment dialog = (DialogFragment) this.receiver;
        if (obj == BroadcastDialogPage.DISMISS) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
