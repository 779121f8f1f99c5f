/*
 * Boxes isRedesignEnabledExceptFive on each call, so it yields true for every group except 0 and
 * 5.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FriendRecListSettingProvider extends Lambda implements Function0 {
    public FriendRecListSettingProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(FriendRecListExperiment.isRedesignEnabledExceptFive());
    }
}
