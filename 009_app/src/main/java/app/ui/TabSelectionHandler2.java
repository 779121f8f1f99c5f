/*
 * Moves the selected state between ratio option views. It deselects the view at the scene's
 * current selectedIndex, selects the view at the new index, then stores that index.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabSelectionHandler2 extends LambdaBase implements Function1<Integer, Unit> {
    public final CropRatioScene owner;

    public TabSelectionHandler2(CropRatioScene scene) {
        super(1);
        this.owner = scene;
    }

    @Override
    public final Object invoke(Object obj) {
        int number = ((Number) obj).intValue();
        // The old index must be used before selectedIndex is overwritten; choosing the same index
        // leaves that view selected.
        this.owner.getRatioOptionView(this.owner.selectedIndex).setSelected(false);
        this.owner.getRatioOptionView(number).setSelected(true);
        CropRatioScene scene = this.owner;
        scene.selectedIndex = number;
        return Unit.INSTANCE;
    }
}
