/*
 * Contract for an indexed, selectable item strip. It exposes the current index as a plain value
 * and as a value holder, scrolls or selects with a completion callback, and toggles looping and
 * dragging.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RangeController extends ApiComponent {
    EditScope getSpeedInfo();

    ControlHeightState getSelectedItem();

    ValueHolder3<Integer> getIndexEvent();

    int getCurrentIndex();

    int getItemCount();

    void scrollToIndex(int index, boolean smooth, Function0<Unit> onEnd);

    void selectItem(ControlHeightState item, Function0<Unit> onEnd);

    void setLoopEnabled(boolean enabled);

    void resetSelection();

    void setSelectedItem(ControlHeightState item);

    void setDragEnabled(boolean enabled);

    void finishDrag();
}
