/*
 * Forwards committed text changes from a text sticker's edit view to that view's onTextEdited
 * callback, reaching the view through the TextEditHost it holds. Unlike ContentTextWatcher, it
 * does no ability provider or logger setup.
 */
package app.ui;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerTextWatcher implements TextChangeListener {

    public final TextEditHost host;

    public StickerTextWatcher(TextEditHost host) {
        this.host = host;
    }

    @Override
    public void onEditTextChanged(final Editable editable, final boolean isCompositingChar) {
        // Text still being composed is ignored, so only committed edits are forwarded.
        if (isCompositingChar) {
            return;
        }
        // 拼接日志文本，结果未被使用
        StringBuilderPool.release(StringBuilderPool.obtain().append("afterTextChanged: ").append((Object) editable));

        TextStickerEditView editTextView = host.editView;
        // A missing edit view or a missing action ends the call without forwarding anything.
        if (editTextView == null) return;
        EditTextAction editTextCallback = editTextView.getEditTextAction();
        if (editTextCallback == null) return;
        Function2<String, Editable, Unit> onTextEdited = editTextCallback.onTextEdited;
        if (onTextEdited != null) {
            // The callback receives the text both as a String and as the original Editable.
            onTextEdited.invoke(String.valueOf(editable), editable);
        }
    }

    @Override
    public void onTextChangeStart() {
    }

    @Override
    public void onTextChangeEnd() {
    }
}
