/*
 * Renders one entry of the clip rail list for a given index. It first fills in changed bits for
 * the item scope and the index by asking the composer. Then, inside a replace group, it looks up
 * the item and computes how far its id's mapped position is from the index. That offset goes to
 * TextStyler2.renderWithOffset together with a remembered ItemContentLambdas built from the item
 * and the captured callbacks.
 */
package app.ui;

import lambdas.ItemContentLambdas;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClipRailItemRenderer extends LambdaBase implements QuadFunction {
    public final boolean selected;
    public final Function1 onSelect;
    public final AutoPickContent scene;
    public final List items;
    /**
     * Maps an item id to an index. Ids missing from the map give an offset of zero.
     */
    public final Map indexById;

    public ClipRailItemRenderer(List list, Map map, boolean z, Function1 function1, AutoPickContent autoPickContent) {
        super(4);
        this.items = list;
        this.indexById = map;
        this.selected = z;
        this.onSelect = function1;
        this.scene = autoPickContent;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        int i2;
        UiComposer $composer;
        int intValue = ((Number) obj2).intValue();
        $composer = (UiComposer) obj3;
        i = ((Number) obj4).intValue();
        // Changed flags: 2/4 for the item scope, 16/32 for the index.
        if ((i & 6) == 0) {
            i |= $composer.changedInstance(obj) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i |= $composer.changed(intValue) ? 32 : 16;
        }
        // Bits 1, 2, 16 and 128 make up the 147 mask. The second argument is false only when 2, 16
        // and 128 are set and 1 is clear, as in 146. Starting from 0 with both inputs unchanged
        // gives 18, which still yields true.
        if ($composer.shouldExecute(i & 1, (i & 147) != 146)) {
            // Every element of items must be an AutoPickMediaItem, or the cast throws.
            AutoPickMediaItem item = (AutoPickMediaItem) ListProtector.get(this.items, intValue);
            // The replace group must be closed by the matching endReplaceGroup below, or the
            // composer's group structure goes out of balance.
            $composer.startReplaceGroup(-1144457587);
            Integer integer = (Integer) this.indexById.get(item.id);
            // The offset is the mapped index minus the current index. Item 3 whose id maps to 5
            // gives 2. An id with no entry gives 3 - 3 = 0.
            i2 = (integer != null ? integer.intValue() : intValue) - intValue;
            boolean isSelected = this.selected;
            Function1 onSelect = this.onSelect;
            AutoPickContent scene = this.scene;
            TextStyler2.renderWithOffset(i2, 48, $composer, ComposableLambdaFactory.rememberLambda(638985632, new ItemContentLambdas(item, onSelect, scene, isSelected, intValue, 2), $composer));
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
