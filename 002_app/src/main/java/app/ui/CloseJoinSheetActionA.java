/*
 * Wraps a VibeCheckJoinSheetDialog in a no-argument callback that closes that sheet when invoked.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckJoinSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseJoinSheetActionA extends FunctionReferenceBase implements Function0 {
    public CloseJoinSheetActionA(VibeCheckJoinSheetDialog vibeCheckJoinSheetDialog) {
        // Arity 0 matches Function0, and the dialog is stored as the receiver that invoke later
        // casts to LiveSheetFragment.
        super(0, vibeCheckJoinSheetDialog, VibeCheckJoinSheetDialog.class, "close", "close()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((LiveSheetFragment) this.receiver).close(1);
        return Unit.INSTANCE;
    }
}
