/*
 * Moves focus to the search field of the GIF fragment and then opens the soft keyboard for it.
 * Each step is skipped on its own if the editor holder, the text holder or the edit text is
 * missing.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchFocusAction extends LambdaBase implements Function0<Unit> {
    public final GifsFragment fragment;

    public SearchFocusAction(GifsFragment gifsFragment) {
        super(0);
        this.fragment = gifsFragment;
    }

    @Override
    public final Object invoke() {
        EditTextHolder editTextHolder;
        EditText editText;
        EditTextHolder editTextHolder2;
        View editText2;
        // The holder chain is read again for the keyboard step, so a holder replaced between the
        // two steps is picked up.
        EditorHolder2 editorHolder2 = this.fragment.editorHolder;
        if (!(editorHolder2 == null || (editTextHolder2 = editorHolder2.editTextHolder) == null || (editText2 = editTextHolder2.getEditText()) == null)) {
            // Focus is requested before the keyboard is shown.
            editText2.requestFocus();
        }
        EditorHolder2 editorHolder22 = this.fragment.editorHolder;
        if (editorHolder22 != null && (editTextHolder = editorHolder22.editTextHolder) != null && (editText = editTextHolder.getEditText()) != null) {
            // requireContext() throws if the fragment is not attached to a context.
            KeyboardUtils.showKeyboard(editText, this.fragment.requireContext());
        }
        return Unit.INSTANCE;
    }
}
