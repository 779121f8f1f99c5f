/*
 * Reads the show_explore_community_feature boolean setting for ExploreCommunityGate. If the
 * settings call throws, the catch returns the untouched false, so the community feature reads as
 * off.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CommunityFlagProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = false;
        try {
            z = SettingsManager2.getSettings().getBoolean(31744, "show_explore_community_feature", true, false);
            return Boolean.valueOf(z);
        } catch (Exception unused) {
            return z;
        }
    }

    public CommunityFlagProvider() {
        super(0);
    }
}
