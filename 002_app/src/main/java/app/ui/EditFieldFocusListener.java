/*
 * Mirrors focus into an EditFieldState, clears its error and places the cursor when focus arrives,
 * and runs the owner's verifier when focus leaves.
 */
package app.ui;

import android.view.View;

public final class EditFieldFocusListener implements View.OnFocusChangeListener {
    public final app.ui.EditFieldState owner;

    public EditFieldFocusListener(app.ui.EditFieldState editFieldState) {
        this.owner = editFieldState;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        this.owner.editView.setFocused(z);
        this.owner.getOnFocusChange().invoke(Boolean.valueOf(z));
        if (z) {
            this.owner.setErrorMessage(null);
            this.owner.getOnErrorClear().invoke();
            String s = "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl7Ib+d7IIde58Xh1Pqa6kfbPVpZa9a69E+bKvt2oaMU4uxhobn+MBRBWWcstQqENS+4+MAjWQqEHjUOLFCmipLifU=";
            // The cursor goes to the length of the plain text EditTextUtils.toPlainText gives for
            // the field and this encoded constant; setSelection needs that length to lie within
            // the field's current text.
            int length = EditTextUtils.toPlainText(owner.getEditText(), new EncodedText(s, null)).length();
            this.owner.getEditText().setSelection(length);
            return;
        }
        String str = (String) this.owner.getOnVerify().invoke(this.owner.getValue());
        if (str != null) {
            this.owner.setErrorMessage(str);
        }
    }
}
