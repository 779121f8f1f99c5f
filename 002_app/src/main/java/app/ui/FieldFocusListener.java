/*
 * On focus gain, resets a FormFieldStateB through onFocused and onErrorClear; on focus loss, runs
 * the verifier on its value and applies any error text returned as an AutoFillResult. A null
 * result applies nothing.
 */
package app.ui;

import android.view.View;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final FormFieldStateB owner;

    public FieldFocusListener(FormFieldStateB formFieldStateB) {
        this.owner = formFieldStateB;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            this.owner.onFocused();
            this.owner.getOnErrorClear().invoke();
        } else {
            String str = (String) this.owner.getOnVerify().invoke(this.owner.getValue());
            if (str != null) {
                this.owner.applyResult(new AutoFillResult(str, null, false, null, null, 30));
            }
        }
    }
}
