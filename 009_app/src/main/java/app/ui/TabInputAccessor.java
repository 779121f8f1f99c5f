/*
 * Accessor shared through INSTANCE that reads the tabInput String from an InputState5 passed as
 * Object.
 */
package app.ui;

public final class TabInputAccessor extends PropertyReference {
    public static final TabInputAccessor INSTANCE = new TabInputAccessor();

    public final Object get(Object obj) {
        return ((InputState5) obj).tabInput;
    }

    public TabInputAccessor() {
        super(InputState5.class, "tabInput", "getTabInput()Ljava/lang/String;", 0);
    }
}
