/*
 * Holds icon-slot items in a list plus a map from each item to its view model; both collections
 * are plain mutable containers.
 */
package app.ui;

import com.bytedance.android.live.slot.IIconSlot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SlotRegistry {
    public final ArrayList<ScoredItem<IIconSlot, IIconSlot.SlotViewModel, SlotType>> scoredItems = new ArrayList();
    public final Map<ScoredItem<IIconSlot, IIconSlot.SlotViewModel, SlotType>, IIconSlot.SlotViewModel> modelsByItem = new HashMap();
}
