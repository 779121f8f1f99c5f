/*
 * Predicate that is true only for MarkerItem instances; null and every other type give false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemTypeFilter extends LambdaBase implements Function1<Object, Boolean> {
    public ItemTypeFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object obj) {
        return Boolean.valueOf(obj instanceof MarkerItem);
    }
}
