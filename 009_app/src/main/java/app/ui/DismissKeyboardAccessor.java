/*
 * Accessor shared through INSTANCE that reads the dismissKeyboard event from an InputState5 passed
 * as Object, and names its owner class, property and getter signature to PropertyReference.
 */
package app.ui;

public final class DismissKeyboardAccessor extends PropertyReference {
    public static final DismissKeyboardAccessor INSTANCE = new DismissKeyboardAccessor();

    public final Object get(Object obj) {
        return ((InputState5) obj).dismissKeyboard;
    }

    public DismissKeyboardAccessor() {
        super(InputState5.class, "dismissKeyboard", "getDismissKeyboard()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
