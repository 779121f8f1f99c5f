/*
 * Each invoke builds a new IMAIGroupShotAnalytics. Nothing is cached, so repeated calls give
 * separate analytics objects.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.IMAIGroupShotAnalytics;

import kotlin.jvm.functions.Function0;

public final class GroupShotAnalyticsFactory extends LambdaBase implements Function0<IMAIGroupShotAnalytics> {
    public GroupShotAnalyticsFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final IMAIGroupShotAnalytics invoke() {
        return new IMAIGroupShotAnalytics();
    }
}
