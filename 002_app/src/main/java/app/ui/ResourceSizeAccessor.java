/*
 * Singleton property reference that reads resourceSize from a CutoutPanelContext2; it is
 * registered and reads exactly like ResourceSizeProperty.
 */
package app.ui;

public final class ResourceSizeAccessor extends PropertyRefBase {
    public static final ResourceSizeAccessor INSTANCE = new ResourceSizeAccessor();

    public ResourceSizeAccessor() {
        super(CutoutPanelContext2.class, "resourceSize", "getResourceSize()Landroid/util/Size;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CutoutPanelContext2) object).resourceSize;
    }
}
