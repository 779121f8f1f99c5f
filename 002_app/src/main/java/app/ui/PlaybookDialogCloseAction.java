/*
 * A Kotlin one-argument callback that closes the polymerization dialog with code 1 when given true
 * and does nothing when given false; it always returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybookDialogCloseAction extends Lambda implements Function1<Boolean, Unit> {
    
    public PlaybookDialogCloseAction(PlaybookInteractivePolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
    
    public final PlaybookInteractivePolymerizationDialog dialog;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // Unboxing means a null argument throws here instead of being treated as false.
        if (bool.booleanValue()) {
            this.dialog.close(1);
        }
        return Unit.INSTANCE;
    }
}
