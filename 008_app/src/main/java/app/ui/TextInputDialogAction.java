/*
 * Action that opens a popup text-input dialog for an edit text field in the behaviour edit
 * fragment. The fragment's activity hosts the popup, and a TextInputCallback wrapping the same
 * field receives the input.
 */
package app.ui;

import android.widget.EditText;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextInputDialogAction extends LambdaBase
implements Function0<Unit> {
    public final BehaviourEditFragment fragment;
    public final EditText editText;

    public TextInputDialogAction(BehaviourEditFragment fragment,
                          EditText editText) {
        super(0);
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final Unit invoke() {
        HostActivity activity = this.fragment.requireActivity();
        EditText text = this.editText;
        // The activity is taken from the fragment at call time, so this must run while the
        // fragment is attached.
        PopupShowHelper.show(activity, 0, text, new TextInputCallback(text),
                null, true, 16);
        return Unit.INSTANCE;
    }
}
