/*
 * Result listener that unpacks a Pair and dismisses the edit container dialog when the first
 * element is a BoardCoverHolder. Any other first value leaves the dialog open.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.FullyCustomizedBoardItemEditContainerDialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissOnResultAction extends Lambda implements Function1 {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    public DismissOnResultAction(FullyCustomizedBoardItemEditContainerDialog fullyCustomizedBoardItemEditContainerDialog) {
        super(1);
        this.dialog = fullyCustomizedBoardItemEditContainerDialog;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a kotlin Pair, or this cast throws ClassCastException.
        Pair pair = (Pair) o;
        Object first = pair.getFirst();
        ((Boolean) pair.getSecond()).booleanValue();
        // An instanceof check, so a null first element also leaves the dialog open.
        if (first instanceof BoardCoverHolder) {
            this.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
