/*
 * Keeps only the FloatFeatureProperty entries from each emitted list, in their input order, and
 * submits them to the panel host's api component.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class FilteredListCollector<T> implements FlowCollector<T> {
    public final GanPanelFragment fragment;
    public final CoroutineScope scope;

    public FilteredListCollector(CoroutineScope scope, GanPanelFragment fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        List items = (List) value;
        ArrayList filtered = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof FloatFeatureProperty) {
                filtered.add(item);
            }
        }

        int maxCount = ConfigThreshold.getValue();
        int size = filtered.size();
        // An empty list is submitted when the filtered count is 0 or above the threshold: with a
        // threshold of 10, 3 properties are submitted, but 12 are replaced by nothing.
        List submitted = 1 > size || size > maxCount ? EmptyList.INSTANCE : filtered;

        FaceFusionComponents host = this.fragment.panelHost;
        host.apiComponent.submit(submitted);

        return Unit.INSTANCE;
    }
}
