/*
 * View contract for a bottom panel shown in a RecyclerView. It holds BottomItems, adds track slots
 * as entries under a filter, and tracks selection by name. It also exposes visibility,
 * interactivity, loading, expansion, header and back-press handling, and reports events to a
 * PanelListener4.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.List;

public interface PanelView {
    /**
     * Besides the track and slot, an entry takes a filter, two flags and the BottomItem it is tied
     * to.
     */
    void addTrackSlot(NLETrack nLETrack, NLETrackSlot nLETrackSlot, ItemFilter2 itemFilter2, boolean z, boolean z2, BottomItem bottomItem);

    void clearItems();

    boolean containsName(String str);

    List<BottomItem> getItems();

    RecyclerView getRecyclerView();

    String getTitle();

    boolean handleItemLongClick(BottomItem bottomItem, View view);

    boolean hasSelection();

    boolean isExpanded();

    boolean isLoading();

    void refreshItems();

    void release();

    void reset();

    void setHeaderVisible(Boolean bool);

    void setInteractive(boolean z);

    /**
     * Selection is addressed by item name, matching getSelectedNames and containsName.
     */
    void setSelected(String str, boolean z);

    void setVisible(boolean z);

    void showItemMenu(BottomItem bottomItem, View view);

    List<String> getSelectedNames();

    boolean onBackPressed();

    void setListener(PanelListener4 panelListener4);
}
