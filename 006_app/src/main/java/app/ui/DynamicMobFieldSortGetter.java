/*
 * Reads the sort field of a MobFieldDescriptor; a null descriptor throws NullPointerException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DynamicMobFieldSortGetter extends Lambda implements Function1<MobFieldDescriptor, Integer> {
    public DynamicMobFieldSortGetter() {
        super(1);
    }

    @Override
    public final Integer invoke(MobFieldDescriptor field) {
        return field.sort;
    }
}
