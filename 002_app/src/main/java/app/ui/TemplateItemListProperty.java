/*
 * Read-only property handle for StateCopier3.templateItemList; get casts its argument to
 * StateCopier3 and returns the list.
 */
package app.ui;

public final class TemplateItemListProperty extends PropertyReference {
    public static final TemplateItemListProperty INSTANCE = new TemplateItemListProperty();

    public TemplateItemListProperty() {
        super(StateCopier3.class, "templateItemList", "getTemplateItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StateCopier3) obj).templateItemList;
    }
}
