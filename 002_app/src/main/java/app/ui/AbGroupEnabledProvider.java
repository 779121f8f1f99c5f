/*
 * Reports the AB group as enabled unless the cached group number is exactly 0; a null group, which
 * AbGroupProvider returns when data is missing, counts as enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AbGroupEnabledProvider extends Lambda implements Function0<Boolean> {
    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        Integer value = (Integer) OptimizeEditProfileExperiments.abGroupProvider.getValue();
        return Boolean.valueOf(value == null || value.intValue() != 0);
    }

    public AbGroupEnabledProvider() {
        super(0);
    }
}
