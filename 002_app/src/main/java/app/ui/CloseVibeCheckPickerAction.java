/*
 * Wraps a VibeCheckPickerSheetDialog in a no-argument callback that closes that sheet when
 * invoked.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckPickerSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseVibeCheckPickerAction extends FunctionReferenceBase implements Function0 {
    public CloseVibeCheckPickerAction(VibeCheckPickerSheetDialog vibeCheckPickerSheetDialog) {
        // Arity 0 matches Function0, and the picker dialog is stored as the receiver that invoke
        // later casts to LiveSheetFragment.
        super(0, vibeCheckPickerSheetDialog, VibeCheckPickerSheetDialog.class, "close", "close()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((LiveSheetFragment) this.receiver).close(1);
        return Unit.INSTANCE;
    }
}
