/*
 * Toggles one item's membership in a holder's selection and then pushes the whole selection to the
 * first item of the holder's operator group. It works on the holder's items list at a fixed index,
 * so the index must stay valid for that list.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleItemSelectionAction extends LambdaBase implements Function1<Boolean, Unit> {
    public final ItemSelectionHolder holder;
    public final int index;

    public ToggleItemSelectionAction(ItemSelectionHolder itemSelectionHolder, int i) {
        super(1);
        this.holder = itemSelectionHolder;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // True adds the item at index to the selection; false removes it.
        if (booleanValue) {
            this.holder.selected.add(ListProtector.get(this.holder.items, this.index));
        } else {
            this.holder.selected.remove(ListProtector.get(this.holder.items, this.index));
        }
        AnimationItem access$getOperatorGroup = this.holder.operatorGroup;
        if (access$getOperatorGroup != null) {
            // Only the first resource item receives the selection; an empty group or a null
            // operatorGroup leaves it unchanged.
            ResourceItem2 resourceItem2 = (ResourceItem2) ListUtils3.getOrNull(0, access$getOperatorGroup.getItems());
            if (resourceItem2 != null) {
                resourceItem2.setSelected(this.holder.selected);
            }
        }
        return Unit.INSTANCE;
    }
}
