/*
 * Singleton property reference that reads the defaultStyleSelection field of an EditViewState,
 * described by name and a JVM getter signature returning int.
 */
package app.ui;

public final class DefaultStyleSelectionAccessor extends PropertyRefBase {
    public static final DefaultStyleSelectionAccessor INSTANCE = new DefaultStyleSelectionAccessor();

    public DefaultStyleSelectionAccessor() {
        super(
                EditViewState.class,
                "defaultStyleSelection",
                "getDefaultStyleSelection()I",
                0
        );
    }

    @Override
    public final Object get(Object receiver) {
        // The int field is boxed to an Integer when returned as Object.
        return ((EditViewState) receiver).defaultStyleSelection;
    }
}
