/*
 * Forwards a FormFieldStateB's current value, read from the owner rather than the changed text, to
 * its onValueChange callback.
 */
package app.ui;

// EditField진짜 텍스트 내용이 바뀔때 호출
public final class ValueChangeWatcher extends SimpleTextWatcherBase {
    public final FormFieldStateB owner;

    public ValueChangeWatcher(FormFieldStateB formFieldStateB) {
        this.owner = formFieldStateB;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.owner.getOnValueChange().invoke(this.owner.getValue());
    }
}
