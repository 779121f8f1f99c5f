/*
 * Reads the text field of a MobFieldDescriptor; a null descriptor throws NullPointerException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DynamicMobFieldTextGetter extends Lambda implements Function1<MobFieldDescriptor, String> {
    public DynamicMobFieldTextGetter() {
        super(1);
    }

    @Override
    public final String invoke(MobFieldDescriptor field) {
        return field.text;
    }
}
