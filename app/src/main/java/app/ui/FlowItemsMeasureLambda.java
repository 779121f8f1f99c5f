/*
 * Places three lists of measured items in two columns. The first list stacks downward from y 0 at
 * x 0, and the second continues below it at x secondSpacing, with spacing pixels after every item.
 * The third list stacks from y 0 without gaps at x equal to the constraint's maximum width minus
 * contentWidth.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowItemsMeasureLambda extends LambdaBase implements Function1<CanvasDrawer, Unit> {
    public final List<DrawItem> firstItems;
    public final List<DrawItem> secondItems;
    public final long constraints;
    public final int contentWidth;
    public final List<DrawItem> thirdItems;
    public final int spacing;
    public final int secondSpacing;

    @Override
    public final Unit invoke(CanvasDrawer obj) {
        CanvasDrawer canvasDrawer = (CanvasDrawer) obj;
        List<DrawItem> list0 = firstItems;
        int i0 = spacing;
        int thirdY = 0;
        int physicalX = 0;
        for (DrawItem drawItem : list0) {
            CanvasDrawer.place(canvasDrawer, drawItem, 0, physicalX);
            // physicalX holds the running y and carries it into the second loop; heights 20 and 30
            // with spacing 8 leave it at 66 before the second list begins.
            physicalX += drawItem.height + i0;
        }
        List<DrawItem> list = secondItems;
        int i = secondSpacing;
        int i2 = spacing;
        for (DrawItem drawItem2 : list) {
            CanvasDrawer.place(canvasDrawer, drawItem2, i, physicalX);
            physicalX += drawItem2.height + i2;
        }
        // With a maximum width of 400 and contentWidth 48, the third column starts at x 352.
        int thirdX = LayoutConstraints.maxWidth(constraints) - contentWidth;
        for (DrawItem drawItem3 : thirdItems) {
            CanvasDrawer.place(canvasDrawer, drawItem3, thirdX, thirdY);
            thirdY += drawItem3.height;
        }
        return Unit.INSTANCE;
    }

    public FlowItemsMeasureLambda(List<? extends DrawItem> list, List<? extends DrawItem> list2, long j, int i, List<? extends DrawItem> list3, int i2, int i3) {
        super(1);
        this.firstItems = (List<DrawItem>) list;
        this.secondItems = (List<DrawItem>) list2;
        this.constraints = j;
        this.contentWidth = i;
        this.thirdItems = (List<DrawItem>) list3;
        this.spacing = i2;
        this.secondSpacing = i3;
    }
}
