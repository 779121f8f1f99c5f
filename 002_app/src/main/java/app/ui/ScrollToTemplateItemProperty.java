/*
 * Read-only property handle for StateCopier3.scrollToTemplateItem; get casts its argument to
 * StateCopier3 and returns that event field.
 */
package app.ui;

public final class ScrollToTemplateItemProperty extends PropertyReference {
    public static final ScrollToTemplateItemProperty INSTANCE = new ScrollToTemplateItemProperty();

    public ScrollToTemplateItemProperty() {
        super(StateCopier3.class, "scrollToTemplateItem", "getScrollToTemplateItem()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StateCopier3) obj).scrollToTemplateItem;
    }
}
