/*
 * Shared accessor that reads the String input from an InputState5 passed as Object, via an
 * unchecked cast.
 */
package app.ui;

public final class InputAccessorB extends PropertyReference {
    public static final InputAccessorB INSTANCE = new InputAccessorB();

    public final Object get(Object obj) {
        return ((InputState5) obj).input;
    }

    public InputAccessorB() {
        super(InputState5.class, "input", "getInput()Ljava/lang/String;", 0);
    }
}
