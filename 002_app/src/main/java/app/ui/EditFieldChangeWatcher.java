/*
 * Forwards an EditFieldState's current value, read from the owner, to its onValueChange callback
 * each time onTextChanged fires.
 */
package app.ui;

public final class EditFieldChangeWatcher extends ChangeWatcherBase {
    public final app.ui.EditFieldState owner;

    public EditFieldChangeWatcher(app.ui.EditFieldState editFieldState, EditTextView editTextView) {
        super(editTextView);
        this.owner = editFieldState;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.owner.getOnValueChange().invoke(this.owner.getValue());
    }
}
