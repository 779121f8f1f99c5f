/*
 * Keeps a CardFieldState in step with its view's focus: each change is mirrored to editView, the
 * focus callback and textHasFocus, in that order; gaining focus clears the error, losing it runs
 * the verifier on the current value.
 */
package app.ui;

import android.view.View;

public final class CardFieldFocusListener implements View.OnFocusChangeListener {
    public final CardFieldState owner;

    public CardFieldFocusListener(CardFieldState cardFieldState) {
        this.owner = cardFieldState;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        this.owner.editView.setFocused(z);
        this.owner.getFocusChange().invoke(Boolean.valueOf(z));
        this.owner.setTextHasFocus(z);
        if (z) {
            this.owner.setErrorMessage(null);
            this.owner.getOnErrorClear().invoke();
            return;
        }
        // A null verifier result leaves the error message as it is; only a non-null text is shown.
        String str = (String) this.owner.getOnVerify().invoke(this.owner.getValue());
        if (str != null) {
            this.owner.setErrorMessage(str);
        }
    }
}
