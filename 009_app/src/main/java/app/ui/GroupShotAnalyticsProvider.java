/*
 * Supplier that builds a new IMAIGroupShotAnalytics on each call, so no instance is shared between
 * calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.IMAIGroupShotAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupShotAnalyticsProvider extends Lambda implements Function0<IMAIGroupShotAnalytics> {
    @Override
    public final IMAIGroupShotAnalytics invoke() {
        return new IMAIGroupShotAnalytics();
    }

    public GroupShotAnalyticsProvider() {
        super(0);
    }
}
