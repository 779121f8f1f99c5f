/*
 * Filters a slot list in order, keeping every ProductSlot and only those AnimatableSlot entries
 * whose isAnimating is true; any other SlotItem subtype throws UnknownStateException.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class AnimatingSlotFilter {
    public static final List<SlotItem> filterAnimating(List<? extends SlotItem> list) {
        ArrayList arrayList = new ArrayList<>();
        for (Object next : list) {
            SlotItem slotItem = (SlotItem) next;
            if (slotItem instanceof ProductSlot) {
                arrayList.add(next);
            } else if (slotItem instanceof AnimatableSlot) {
                if (((AnimatableSlot) slotItem).isAnimating()) {
                    arrayList.add(next);
                }
            } else {
                // A new slot subtype fails loudly here instead of being dropped; an empty input
                // yields an empty list.
                throw new UnknownStateException();
            }
        }
        return arrayList;
    }
}
