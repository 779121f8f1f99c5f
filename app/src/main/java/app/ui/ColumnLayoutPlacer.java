/*
 * Lays out seven groups of draw items on a CanvasDrawer when invoked, giving each item an x and y
 * and handing it to CanvasDrawer.drawItem. Every item in a group shares one position, because x
 * comes from the summed widths of other groups and y from the group's tallest item. Left items sit
 * at x 0 with the tallest one ending at height. Right, left-group, right-group and center items
 * have their tallest item centred in height. Top- and bottom-group items sit below height plus
 * topGap, centred in bottomGap. The four ObjectRef groups are read through element when invoke
 * runs, not at construction.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColumnLayoutPlacer extends LambdaBase implements Function1<CanvasDrawer, Unit> {
    public final List<DrawItem> leftItems;
    public final List<DrawItem> rightItems;
    /**
     * Holders rather than lists, so invoke draws whatever list each element refers to at the time
     * of the call.
     */
    public final ObjectRef<List<DrawItem>> leftGroup;
    public final ObjectRef<List<DrawItem>> rightGroup;
    public final ObjectRef<List<DrawItem>> topGroup;
    public final ObjectRef<List<DrawItem>> bottomGroup;
    public final List<DrawItem> centerItems;
    /**
     * Vertical reference for every group: the tallest left item ends at it, centred groups divide
     * it, and the top and bottom groups start topGap below it.
     */
    public final int height;
    public final int topGap;
    /**
     * topGap moves the top and bottom groups below height; bottomGap is the band their items are
     * centred in.
     */
    public final int bottomGap;

    /**
     * Draws the groups in a fixed order: left, right, left group, right group, top group, bottom
     * group, center. Each block runs only when its list is non-empty, which is also what keeps the
     * first-element read in the tallest-item search from throwing NoSuchElementException.
     */
    @Override
    public final Unit invoke(CanvasDrawer object) {
        CanvasDrawer drawer = (CanvasDrawer) object;

        if (!leftItems.isEmpty()) {
            List<DrawItem> items = leftItems;
            int baseline = height;

            // The tallest height depends only on the list, not on item, so every left item gets
            // the same y: heights 10, 30 and 20 with height 100 give y 70 for all three.
            for (DrawItem item : items) {
                Iterator<DrawItem> it = items.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int h = it.next().height;
                    if (maxHeight < h) maxHeight = h;
                }
                CanvasDrawer.drawItem(drawer, item, 0, baseline - maxHeight);
            }
        }

        if (!rightItems.isEmpty()) {
            List<DrawItem> items = rightItems;
            List<DrawItem> left = leftItems;
            int baseline = height;

            for (DrawItem item : items) {
                // x is the total width of the left items, so widths 40 and 60 place each right
                // item at x 100; with no left items x is 0.
                int leftWidth = 0;
                for (DrawItem l : left) {
                    leftWidth += l.width;
                }

                Iterator<DrawItem> it = items.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int h = it.next().height;
                    if (maxHeight < h) maxHeight = h;
                }
                // Integer division centres the tallest right item: height 100 and tallest 35 give
                // (100 - 35) / 2 = 32.
                CanvasDrawer.drawItem(drawer, item, leftWidth, (baseline - maxHeight) / 2);
            }
        }

        if (!((Collection) leftGroup.element).isEmpty()) {
            ObjectRef<List<DrawItem>> ref = leftGroup;
            Iterable<DrawItem> items = (Iterable<DrawItem>) ref.element;
            List<DrawItem> left = leftItems;
            List<DrawItem> right = rightItems;
            int baseline = height;

            for (DrawItem item : items) {
                int leftWidth = 0;
                for (DrawItem l : left) {
                    leftWidth += l.width;
                }

                int rightWidth = 0;
                for (DrawItem r : right) {
                    rightWidth += r.width;
                }

                // Left-group items start past the left and right items together: widths totalling
                // 100 and 50 give x 150.
                int maxWidth = leftWidth + rightWidth;

                // The tallest is taken from ref.element, the same list being iterated, so the
                // non-empty check above covers this read too.
                Iterator<DrawItem> it = ((Iterable<DrawItem>) ref.element).iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int h = it.next().height;
                    if (maxHeight < h) maxHeight = h;
                }

                CanvasDrawer.drawItem(drawer, item, maxWidth, (baseline - maxHeight) / 2);
            }
        }

        if (!((Collection) rightGroup.element).isEmpty()) {
            ObjectRef<List<DrawItem>> ref = rightGroup;
            Iterable<DrawItem> items = (Iterable<DrawItem>) ref.element;
            List<DrawItem> left = leftItems;
            List<DrawItem> right = rightItems;
            ObjectRef<List<DrawItem>> extra = leftGroup;
            int baseline = height;

            for (DrawItem item : items) {
                int leftWidth = 0;
                for (DrawItem l : left) {
                    leftWidth += l.width;
                }

                int rightWidth = 0;
                for (DrawItem r : right) {
                    rightWidth += r.width;
                }

                int maxWidth = leftWidth + rightWidth;

                int groupWidth = 0;
                for (DrawItem e : (Iterable<DrawItem>) extra.element) {
                    groupWidth += e.width;
                }

                // Right-group items also skip past the left group, so 100 + 50 + 30 gives x 180,
                // the same x the center items use.
                maxWidth += groupWidth;

                Iterator<DrawItem> it = ((Iterable<DrawItem>) ref.element).iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int h = it.next().height;
                    if (maxHeight < h) maxHeight = h;
                }

                CanvasDrawer.drawItem(drawer, item, maxWidth, (baseline - maxHeight) / 2);
            }
        }

        if (!((Collection) topGroup.element).isEmpty()) {
            ObjectRef<List<DrawItem>> ref = topGroup;
            Iterable<DrawItem> items = (Iterable<DrawItem>) ref.element;
            List<DrawItem> left = leftItems;
            int baseline = height;
            int topOffset = topGap;
            int bottomOffset = bottomGap;

            for (DrawItem item : items) {
                int leftWidth = 0;
                for (DrawItem l : left) {
                    leftWidth += l.width;
                }

                // topY places the band below height: height 100 and topGap 8 give 108.
                int topY = baseline + topOffset;

                Iterator<DrawItem> it = ((Iterable<DrawItem>) ref.element).iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int h = it.next().height;
                    if (maxHeight < h) maxHeight = h;
                }

                // Top-group x counts only the left items. y centres the tallest item in bottomGap:
                // bottomGap 40 and tallest 20 give 108 + 10 = 118; a tallest of 45 gives (40 - 45)
                // / 2 = -2, truncated toward zero, so y 106.
                CanvasDrawer.drawItem(drawer, item, leftWidth, topY + (bottomOffset - maxHeight) / 2);
            }
        }

        if (!((Collection) bottomGroup.element).isEmpty()) {
            ObjectRef<List<DrawItem>> ref = bottomGroup;
            Iterable<DrawItem> items = (Iterable<DrawItem>) ref.element;
            List<DrawItem> left = leftItems;
            ObjectRef<List<DrawItem>> topRef = topGroup;
            int baseline = height;
            int topOffset = topGap;
            int bottomOffset = bottomGap;

            for (DrawItem item : items) {
                int leftWidth = 0;
                for (DrawItem l : left) {
                    leftWidth += l.width;
                }

                int topWidth = 0;
                for (DrawItem t : (Iterable<DrawItem>) topRef.element) {
                    topWidth += t.width;
                }

                // Bottom-group items follow the left and top groups: 100 + 60 gives x 160, with y
                // worked out as for the top group but from the bottom group's own tallest item.
                int maxWidth = leftWidth + topWidth;
                int topY = baseline + topOffset;

                Iterator<DrawItem> it = ((Iterable<DrawItem>) ref.element).iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int h = it.next().height;
                    if (maxHeight < h) maxHeight = h;
                }

                CanvasDrawer.drawItem(drawer, item, maxWidth, topY + (bottomOffset - maxHeight) / 2);
            }
        }

        if (!centerItems.isEmpty()) {
            List<DrawItem> items = centerItems;
            List<DrawItem> left = leftItems;
            List<DrawItem> right = rightItems;
            ObjectRef<List<DrawItem>> extra = leftGroup;
            int baseline = height;

            for (DrawItem item : items) {
                int leftWidth = 0;
                for (DrawItem l : left) {
                    leftWidth += l.width;
                }

                int rightWidth = 0;
                for (DrawItem r : right) {
                    rightWidth += r.width;
                }

                // Center items take the right group's x, left + right + left group, and the right
                // items' centring rule applied to their own tallest item.
                int maxWidth = leftWidth + rightWidth;

                int groupWidth = 0;
                for (DrawItem e : (Iterable<DrawItem>) extra.element) {
                    groupWidth += e.width;
                }

                maxWidth += groupWidth;

                Iterator<DrawItem> it = items.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = it.next().height;
                while (it.hasNext()) {
                    int h = it.next().height;
                    if (maxHeight < h) maxHeight = h;
                }

                CanvasDrawer.drawItem(drawer, item, maxWidth, (baseline - maxHeight) / 2);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Keeps references to the given lists without copying them; the casts from wildcard lists only
     * change the static type. super(1) matches the single parameter of invoke.
     */
    public ColumnLayoutPlacer(
        List<? extends DrawItem> left,
        List<? extends DrawItem> right,
        ObjectRef<List<DrawItem>> leftGroup,
        ObjectRef<List<DrawItem>> rightGroup,
        ObjectRef<List<DrawItem>> topGroup,
        ObjectRef<List<DrawItem>> bottomGroup,
        List<? extends DrawItem> center,
        int height,
        int topGap,
        int bottomGap
    ) {
        super(1);
        this.leftItems = (List<DrawItem>) left;
        this.rightItems = (List<DrawItem>) right;
        this.leftGroup = leftGroup;
        this.rightGroup = rightGroup;
        this.topGroup = topGroup;
        this.bottomGroup = bottomGroup;
        this.centerItems = (List<DrawItem>) center;
        this.height = height;
        this.topGap = topGap;
        this.bottomGap = bottomGap;
    }
}
