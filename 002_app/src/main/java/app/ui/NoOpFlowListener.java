/*
 * FlowListener whose start, dependency and error callbacks all do nothing, for runs that need no
 * event reporting.
 */
package app.ui;

import java.util.List;

public final class NoOpFlowListener implements FlowListener {
    @Override
    public final void onNodeStarted(String name) {
    }

    @Override
    public final void onNodeDependencies(String name, List<String> names) {
    }

    @Override
    public final void onNodeError(String name, String type, FlowErrorInfo errorInfo, String dependencySummary) {
    }
}
