/*
 * The shared INSTANCE reads currentCategory straight from the FilterState2 passed to get, with no
 * conversion.
 */
package app.ui;

import X._02qU;

// Property reference to FilterState2.currentCategory
public final class CurrentCategoryProperty extends _02qU {
    public static final CurrentCategoryProperty INSTANCE = new CurrentCategoryProperty();

    public CurrentCategoryProperty() {
        super(FilterState2.class, "currentCategory", "getCurrentCategory()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not a FilterState2 throws ClassCastException.
        return ((FilterState2) obj).currentCategory;
    }
}
