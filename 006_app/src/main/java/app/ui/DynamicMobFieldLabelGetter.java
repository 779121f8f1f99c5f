/*
 * Reads the label field of a MobFieldDescriptor; a null descriptor throws NullPointerException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DynamicMobFieldLabelGetter extends Lambda implements Function1<MobFieldDescriptor, String> {
    public DynamicMobFieldLabelGetter() {
        super(1);
    }

    @Override
    public final String invoke(MobFieldDescriptor field) {
        return field.label;
    }
}
