/*
 * Singleton property reference that reads the resourceSize field of a CutoutPanelContext2; a
 * receiver of any other type throws ClassCastException.
 */
package app.ui;

public final class ResourceSizeProperty extends PropertyRefBase {
    public static final ResourceSizeProperty INSTANCE = new ResourceSizeProperty();

    public ResourceSizeProperty() {
        super(CutoutPanelContext2.class, "resourceSize", "getResourceSize()Landroid/util/Size;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CutoutPanelContext2) object).resourceSize;
    }
}
