/*
 * Supplies the tab-click reporting pieces. Filling params is delegated to AnalyticsTracker, and
 * each createReporter call returns a new reporter with its own click gate.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;

import java.util.Map;

public final class CategoryTabClickReporterFactory implements ServiceHolder {
    @Override
    public final void fillParams(PassThroughParams passThroughParams, Map<String, String> map) {
        AnalyticsTracker.fillParams(passThroughParams, map);
    }

    @Override
    public final LiquifyService createReporter() {
        return new CategoryTabClickReporter();
    }
}
