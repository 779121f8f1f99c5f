/*
 * Singleton property reference whose get reads the boolean showLoading from an EffectPanelState3
 * and boxes it with Boolean.valueOf.
 */
package app.ui;

public final class ShowLoadingProperty extends PropertyReferenceBase {
    public static final ShowLoadingProperty INSTANCE = new ShowLoadingProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((EffectPanelState3) obj).showLoading);
    }

    public ShowLoadingProperty() {
        super(EffectPanelState3.class, "showLoading", "getShowLoading()Z", 0);
    }
}
