package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Live events and state that a sticker editor shows for selection, dismissal and removal.
 */
public interface StickerEditEvents extends ApiComponent {

    LiveEvent<ResourceSelection> getSelectionEvent();

    LiveEvent<Unit> getDismissEvent();

    /**
     * The Boolean paired with each removed selection comes with the event.
     */
    LiveEvent<Pair<ResourceSelection, Boolean>> getRemoveEvent();

    boolean isSelectionLocked();

    boolean isCanvasVisible();

    void setTextEditable(boolean editable);
}
