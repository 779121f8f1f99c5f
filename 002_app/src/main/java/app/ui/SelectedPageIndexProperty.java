/*
 * Singleton property reference that reads curSelectedPageIndex, an Integer field, from an
 * EffectPanelState3. The value is returned as is, so a null index reaches callers.
 */
package app.ui;

public final class SelectedPageIndexProperty extends PropertyReferenceBase {
    public static final SelectedPageIndexProperty INSTANCE = new SelectedPageIndexProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).curSelectedPageIndex;
    }

    public SelectedPageIndexProperty() {
        super(EffectPanelState3.class, "curSelectedPageIndex", "getCurSelectedPageIndex()Ljava/lang/Integer;", 0);
    }
}
