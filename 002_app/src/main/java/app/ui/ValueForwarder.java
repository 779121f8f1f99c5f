/*
 * Long-press listener that passes the string currently held in a reference to the holder's
 * updateValue. Because it reads the reference at press time, any writes made after construction
 * are seen.
 */
package app.ui;

public final class ValueForwarder extends LongPressListener {

    public final ExtendedCommonViewHolder holder;
    public final ObjectRef<String> valueRef;

    public ValueForwarder(ExtendedCommonViewHolder holder, ObjectRef valueRef) {
        this.holder = holder;
        this.valueRef = valueRef;
    }

    @Override
    public final void onLongPress() {
        // The reference can still hold null here, and it is passed on as is.
        String value = valueRef.element;
        holder.updateValue(value);
    }
}
