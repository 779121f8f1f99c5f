/*
 * Zero-argument action that dismisses the dialog fragment stored in its DialogHolder5, then
 * returns Unit.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction2 extends Lambda implements Function0 {
    /**
     * The holder's fragment is read and cast to DialogFragment only when the action runs, so by
     * then it must be set and of that type.
     */
    public final DialogHolder5 holder;

    @Override
    public final Object invoke() {
        ((DialogFragment) this.holder.fragment).dismiss();
        return Unit.INSTANCE;
    }

    public DialogDismissAction2(DialogHolder5 dialogHolder) {
        super(0);
        this.holder = dialogHolder;
    }
}
