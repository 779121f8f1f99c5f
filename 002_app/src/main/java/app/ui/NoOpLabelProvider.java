/*
 * Label provider with no labels: getLabels returns the shared empty list, hasLabels answers false
 * and events are ignored. When this provider is in use, the refresh coroutines still treat each
 * queried non-null key as changed, because an empty list is not null.
 */
package app.ui;

import java.util.List;

public final class NoOpLabelProvider implements LabelProvider {

    public static final NoOpLabelProvider INSTANCE = new NoOpLabelProvider();

    @Override
    public final List<PriorityItem> getLabels(LabelRequest p, boolean z, String str) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean hasLabels(LabelRequest p) {
        return false;
    }

    @Override
    public final void onEvent(CtaEvent ctaEvent) {}
}
