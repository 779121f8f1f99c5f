/*
 * Accessor shared through INSTANCE that returns the input field of an InputState5, a String per
 * its descriptor.
 */
package app.ui;

public final class InputAccessor extends PropertyReference {
    public static final InputAccessor INSTANCE = new InputAccessor();

    public final Object get(Object obj) {
        return ((InputState5) obj).input;
    }

    public InputAccessor() {
        super(InputState5.class, "input", "getInput()Ljava/lang/String;", 0);
    }
}
