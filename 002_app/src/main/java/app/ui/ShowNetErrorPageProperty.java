/*
 * Singleton property reference that reads the boolean showNetErrorPage from an EffectPanelState3
 * and returns it boxed by Boolean.valueOf.
 */
package app.ui;

public final class ShowNetErrorPageProperty extends PropertyReferenceBase {
    public static final ShowNetErrorPageProperty INSTANCE = new ShowNetErrorPageProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((EffectPanelState3) obj).showNetErrorPage);
    }

    public ShowNetErrorPageProperty() {
        super(EffectPanelState3.class, "showNetErrorPage", "getShowNetErrorPage()Z", 0);
    }
}
