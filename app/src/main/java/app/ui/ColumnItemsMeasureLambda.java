/*
 * Places three groups of measured items in one horizontal row whose height is totalSize. The start
 * group goes at x 0, the center group after the summed widths of the start group, and the end
 * group after the summed widths of start and center. Every item in a group gets the same y, which
 * centers the group's tallest item vertically. Within a group all items share one x, so this code
 * does not spread a group's items along the row.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColumnItemsMeasureLambda extends LambdaBase implements Function1<CanvasDrawer, Unit> {
    public final List<DrawItem> startItems;
    public final List<DrawItem> centerItems;
    public final List<DrawItem> endItems;
    /**
     * Row height in pixels, used only as the space in which each group is centered.
     */
    public final int totalSize;

    @Override
    public final Unit invoke(CanvasDrawer obj) {
        CanvasDrawer canvasDrawer = (CanvasDrawer) obj;
        if (!startItems.isEmpty()) {
            List<DrawItem> list = startItems;
            int size = totalSize;
            // The group's maximum height is recomputed for every item, so all items in the group
            // get the same y; e.g. totalSize 100 with heights 40 and 60 gives y (100 - 60) / 2 =
            // 20 for both.
            for (DrawItem item : list) {
                // vertically center the group by its tallest item
                Iterator<DrawItem> it = list.iterator();
                if (!it.hasNext()) {
                    // The isEmpty check above means the list has an element at this point.
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int height = it.next().height;
                    if (maxHeight < height) {
                        maxHeight = height;
                    }
                }
                CanvasDrawer.place(canvasDrawer, item, 0, (size - maxHeight) / 2);
            }
        }
        if (!centerItems.isEmpty()) {
            List<DrawItem> list = centerItems;
            List<DrawItem> list2 = startItems;
            int size2 = totalSize;
            for (DrawItem item : list) {
                int physicalX2 = 0;
                // The center x is the sum of the start widths; e.g. start widths 30 and 50 put
                // every center item at x 80.
                for (DrawItem startItem : list2) {
                    physicalX2 += startItem.width;
                }
                Iterator<DrawItem> it = list.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int height = it.next().height;
                    if (maxHeight < height) {
                        maxHeight = height;
                    }
                }
                CanvasDrawer.place(canvasDrawer, item, physicalX2, (size2 - maxHeight) / 2);
            }
        }
        if (!endItems.isEmpty()) {
            List<DrawItem> list3 = endItems;
            List<DrawItem> list4 = startItems;
            List<DrawItem> list5 = centerItems;
            int size3 = totalSize;
            for (DrawItem item : list3) {
                int physicalX3 = 0;
                for (DrawItem startItem : list4) {
                    physicalX3 += startItem.width;
                }
                int physicalY = 0;
                for (DrawItem centerItem : list5) {
                    physicalY += centerItem.width;
                }
                // End items start after both earlier groups; start widths totalling 80 and center
                // widths totalling 120 give x 200.
                int iMin = physicalX3 + physicalY;
                Iterator<DrawItem> it = list3.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int height = it.next().height;
                    if (maxHeight < height) {
                        maxHeight = height;
                    }
                }
                CanvasDrawer.place(canvasDrawer, item, iMin, (size3 - maxHeight) / 2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The lists are kept by reference without copying and are read only when invoke runs.
     */
    public ColumnItemsMeasureLambda(List<? extends DrawItem> list, List<? extends DrawItem> list2, List<? extends DrawItem> list3, int i) {
        super(1);
        this.startItems = (List<DrawItem>) list;
        this.centerItems = (List<DrawItem>) list2;
        this.endItems = (List<DrawItem>) list3;
        this.totalSize = i;
    }
}
