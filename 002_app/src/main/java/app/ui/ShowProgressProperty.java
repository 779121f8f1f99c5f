/*
 * Singleton property reference that reads the showProgress field of a CutoutPanelContext2; its
 * getter signature declares a boxed Float.
 */
package app.ui;

public final class ShowProgressProperty extends PropertyRefBase {
    public static final ShowProgressProperty INSTANCE = new ShowProgressProperty();

    public ShowProgressProperty() {
        super(CutoutPanelContext2.class, "showProgress", "getShowProgress()Ljava/lang/Float;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CutoutPanelContext2) object).showProgress;
    }
}
