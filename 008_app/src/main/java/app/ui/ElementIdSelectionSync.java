/*
 * Forwards element selection changes to an id consumer by converting each element into its numeric
 * object id. Clearing the selection and clearing the highlight both push the shared empty list.
 * updateSelection replaces the selection with the ids from the given set.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.ElementId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ElementIdSelectionSync extends ElementSelectionSource {
    public final ElementIdConsumer selectionConsumer;

    @Override
    public final void clearHighlight() {
        ElementIdConsumer elementIdConsumer = this.selectionConsumer;
        EmptyList emptyList = EmptyList.INSTANCE;
        elementIdConsumer.setHighlightedIds(emptyList);
    }

    public ElementIdSelectionSync(ElementIdConsumer elementIdConsumer) {
        this.selectionConsumer = elementIdConsumer;
    }

    @Override
    public final void updateSelection(Set<? extends ElementId> set) {
        ElementIdConsumer elementIdConsumer = this.selectionConsumer;
        // The capacity comes from the helper, with 10 as the fallback. Ids are added in the set's
        // iteration order, and equal object ids are not merged.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(set, 10));
        Iterator<? extends ElementId> it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(it.next().objectId()));
        }
        elementIdConsumer.selectIds(arrayList);
    }

    @Override
    public final void clearSelection() {
        ElementIdConsumer elementIdConsumer = this.selectionConsumer;
        EmptyList emptyList = EmptyList.INSTANCE;
        elementIdConsumer.setSelectedIds(emptyList);
    }
}
