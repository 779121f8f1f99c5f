/*
 * Contract for a component that loads inspiration items and labels. Its loaders take a
 * Continuation and return Object. Visibility and source changes arrive through plain setters. Show
 * requests, labels and load results are published as LiveEvent streams that callers such as panel
 * callbacks observe.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import java.util.List;

import kotlin.Unit;

public interface InspirationDataComponent extends ApiComponent {
    void handleEntrySource(EditEntrySource editEntrySource);

    void refreshEntrySource(EditEntrySource editEntrySource);

    LiveEvent<Unit> getShowEvent();

    LiveEvent<List<String>> getLabelsEvent();

    Object loadInspirationData(boolean z, EditEntrySource editEntrySource, InspirationLoadCallback inspirationLoadCallback, Continuation<? super Unit> continuation);

    Object getInspirationLabelData(Continuation<? super List<String>> continuation);

    void setPanelVisible(boolean z);

    LiveEvent<InspirationDataResult> getDataResultEvent();
}
