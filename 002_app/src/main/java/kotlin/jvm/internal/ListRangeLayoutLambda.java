/*
 * Builds a one-argument callback whose body is chosen by the kind value fixed at construction.
 * Kind 0 takes an item-list builder and registers one entry per element of the captured list, with
 * two context callbacks over that list and a tracked block that wraps a slice of it. Kinds 1 and 2
 * take a canvas drawer and lay out two captured draw items, each shifted by the captured position
 * minus that item's own origin. The list constructor serves kind 0 and the draw-item constructor
 * serves kinds 1 and 2. Any other kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.CanvasDrawer;
import app.ui.DrawItem;
import app.ui.ItemListBuilder;
import app.ui.LambdaBase;
import app.ui.ListSlice;
import app.ui.TrackedContentBlock;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ListRangeLayoutLambda extends LambdaBase implements Function1 {
    /**
     * Chooses the switch branch on every call; it is final, so one instance always runs the same
     * body.
     */
    public final int kind;
    /**
     * Holds a List for kind 0 and a DrawItem for kinds 1 and 2; invoke casts it blindly, so a
     * wrong pairing with kind throws ClassCastException.
     */
    public Object source;
    public int position;
    /**
     * Holds a Function2 for kind 0 and the second DrawItem for kinds 1 and 2.
     */
    public Object target;
    public int extent;

    @Override
    public final Object invoke(Object obj) {
        // Each kind is a separate lambda body merged into this class.
        switch (this.kind) {
            case 0:
                ItemListBuilder itemListBuilder = (ItemListBuilder) obj;
                List list = (List) this.source;
                ActionDispatcher first = ActionDispatcher.of(403);
                int i = this.position;
                int i2 = this.extent;
                Function2 function2 = (Function2) this.target;
                ActionDispatcher second = ActionDispatcher.of(404);
                // The size is read when the callback runs, so items added to the list after
                // construction are still counted.
                int size = list.size();
                ContextLambda contextLambda = new ContextLambda(first, list, 100);
                ContextLambda contextLambda2 = new ContextLambda(second, list, 101);
                // The list, the start position and the extent all go to the slice; the two context
                // callbacks share the same list instance.
                itemListBuilder.addItems(size, contextLambda, contextLambda2, new TrackedContentBlock(true, -632812321, new ListSlice(list, i, i2, function2)));
                return Unit.INSTANCE;
            case 1:
                CanvasDrawer canvasDrawer = (CanvasDrawer) obj;
                DrawItem drawItem = (DrawItem) this.source;
                // The x offset is position minus the item's origin: with position 120 and origin
                // 20 the item is placed at 100.
                CanvasDrawer.placeItem$default(canvasDrawer, drawItem, this.position - drawItem.origin, 0, new IntValueAction(this.extent, 16), 4);
                DrawItem drawItem2 = (DrawItem) this.target;
                // The second item uses the same position but subtracts its own origin, so each
                // item is aligned against its own origin.
                canvasDrawer.placeTarget(drawItem2, this.position - drawItem2.origin, this.extent, 0.0f);
                return Unit.INSTANCE;
            case 2:
                CanvasDrawer canvasDrawer2 = (CanvasDrawer) obj;
                DrawItem drawItem3 = (DrawItem) this.source;
                CanvasDrawer.placeItem$default(canvasDrawer2, drawItem3, this.position - drawItem3.origin, 0, new IntValueAction(this.extent, 17), 4);
                DrawItem drawItem4 = (DrawItem) this.target;
                // Differs from kind 1 only in this step, which fills the second item instead of
                // placing it.
                CanvasDrawer.fillItem(canvasDrawer2, drawItem4, this.position - drawItem4.origin, this.extent);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }

    public ListRangeLayoutLambda(DrawItem drawItem, int i, DrawItem drawItem2, int i2, int i3) {
        super(1);
        this.kind = i3;
        this.source = drawItem;
        this.position = i;
        this.target = drawItem2;
        this.extent = i2;
    }

    /**
     * Takes the range as (start, extent), while the draw-item constructor takes the two ints in
     * separate slots; keep the argument order when calling.
     */
    public ListRangeLayoutLambda(List list, int i, int i2, Function2 function2, int i3) {
        super(1);
        this.kind = i3;
        this.source = list;
        this.position = i;
        this.extent = i2;
        this.target = function2;
    }
}
