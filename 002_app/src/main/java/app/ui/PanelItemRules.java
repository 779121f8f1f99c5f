/*
 * Rules for a bottom panel: bind it to a bar and a view, match items against a filter, check
 * items, build items for an audio type and track slot, and apply an item to a slot.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.ArrayList;

public interface PanelItemRules {
    void bind(BottomBar bottomBar, PanelView panelView);

    boolean matchFilter(BottomItem bottomItem, ItemFilter2 itemFilter2);

    boolean checkItem(BottomItem bottomItem, boolean z);

    ArrayList<BottomItem> buildItems(AudioType audioType, NLETrackSlot nLETrackSlot);

    boolean applyToSlot(NLETrackSlot nLETrackSlot, boolean z, boolean z2, BottomItem bottomItem, String str);
}
