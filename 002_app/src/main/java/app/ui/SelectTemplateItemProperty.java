/*
 * Read-only property handle for StateCopier3.selectTemplateItem; get casts its argument to
 * StateCopier3 and returns the selected template item.
 */
package app.ui;

public final class SelectTemplateItemProperty extends PropertyReference {
    public static final SelectTemplateItemProperty INSTANCE = new SelectTemplateItemProperty();

    public SelectTemplateItemProperty() {
        super(StateCopier3.class, "selectTemplateItem", "getSelectTemplateItem()Lcom/ss/android/ugc/aweme/tako/multipletemplate/templatelist/TemplateItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StateCopier3) obj).selectTemplateItem;
    }
}
