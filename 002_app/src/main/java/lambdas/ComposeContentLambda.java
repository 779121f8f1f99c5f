/*
 * Packs nine two-argument callbacks into one Function2 class: the constructor stores a selector,
 * up to two captured objects and an int, and invoke switches on the selector to one static method.
 * Eight cases treat the arguments as a Composer and a boxed int. Each of them sends the captured
 * pair to a render call, together with the captured int after setting its lowest bit and passing
 * it through FlagUtils.updateChangedFlags. The other case treats the arguments as a
 * SubcomposeScope and Constraints. It lays content out either as one row of equal cells or as a
 * stacked column, and it records offsets in the captured list.
 */
package lambdas;

import shared.Composer;
import app.ui.FlagUtils;
import app.ui.Constraints;
import app.ui.ConstraintFactory;
import app.ui.DensityScope;
import app.ui.DrawItem;
import app.ui.ItemMeasurable;
import shared.ComposableLambda;
import app.ui.SubcomposeScope;
import shared.MapUtils2;
import shared.CollectionUtils;
import app.ui.ColumnLayoutContent;
import app.ui.RowLayoutContent;
import app.ui.CompositionPass;
import app.ui.AlertDialog2;
import app.ui.ComposeSurfaceRenderer;
import app.ui.ComposeHost;
import app.ui.ViewCompositionStrategy2;
import app.ui.ShapeStyler;
import app.ui.PaddingStyler;
import app.ui.ViewModelState3;
import app.ui.ViewModelAction;
import app.ui.ComposeScopeKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tiktok.communication.ComposeScope;

public class ComposeContentLambda implements Function2 {
    /**
     * Fixed at construction and picks which static method invoke runs; any value outside 0 to 8
     * makes invoke return null without touching the other fields.
     */
    public final int classId;
    /**
     * First captured value, whose runtime type depends on classId: a Function0 for case 0, a
     * ViewCompositionStrategy2 for case 1, the offsets List for case 4. A mismatch throws
     * ClassCastException at the cast inside the chosen method.
     */
    public Object first;
    /**
     * Second captured value; in case 4 it is the content lambda that both subcompose passes wrap.
     */
    public Object second;
    /**
     * For the render cases this is the change-flag word that gets bit 0 set before
     * FlagUtils.updateChangedFlags; case 4 reuses it as the spacing added between items.
     */
    public int changed;

    /**
     * Case 0: casts both captured values to Function0 and hands them, with the composer, to
     * PaddingStyler.render.
     */
    public static final Object invokePaddingStyler(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Function0 first = (Function0) lambda.first;
        Function0 second = (Function0) lambda.second;
        int changed = lambda.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 first means, for example, that a stored value of 6 reaches
        // FlagUtils.updateChangedFlags as 7.
        PaddingStyler.render(first, second, composer, FlagUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Case 1: forwards a ViewCompositionStrategy2 and a content Function2 to ComposeHost.render,
     * with the same flag handling as case 0.
     */
    public static final Object invokeComposeHost(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        ViewCompositionStrategy2 first = (ViewCompositionStrategy2) lambda.first;
        Function2 second = (Function2) lambda.second;
        int changed = lambda.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ComposeHost.render(first, second, composer, FlagUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Case 2: both captured values are Function2 and go to ComposeSurfaceRenderer.render.
     */
    public static final Object invokeComposeSurface(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Function2 first = (Function2) lambda.first;
        Function2 second = (Function2) lambda.second;
        int changed = lambda.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ComposeSurfaceRenderer.render(first, second, composer, FlagUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Case 3: same argument shape as case 2, rendered through AlertDialog2.render instead.
     */
    public static final Object invokeAlertDialog(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Function2 first = (Function2) lambda.first;
        Function2 second = (Function2) lambda.second;
        int changed = lambda.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AlertDialog2.render(first, second, composer, FlagUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Case 4: a measure step whose result is whatever scope.layout returns. It composes the
     * content twice, once to learn natural sizes and once for the placeables that are actually
     * laid out, so the content lambda runs in both passes on every measure.
     */
    public static final Object invokeLayoutRows(ComposeContentLambda lambda, Object scopeArg, Object constraintsArg) {
        List offsets = (List) lambda.first;
        int spacing = lambda.changed;
        Function2 content = (Function2) lambda.second;
        SubcomposeScope scope = (SubcomposeScope) scopeArg;
        Constraints constraints = (Constraints) constraintsArg;
        // Cleared on every measure so entries from an earlier pass never survive; within this
        // method only the row branch adds to the list, while the column branch hands it to
        // ColumnLayoutContent.
        offsets.clear();
        // First pass: the PreCalculate slot composes the content only so each item's unconstrained
        // size can be read.
        CompositionPass preCalculateSlot = CompositionPass.PreCalculate;
        SlotContentLambda preCalculateContent = new SlotContentLambda(content, 12);
        List<ItemMeasurable> preCalculateItems = scope.subcompose(preCalculateSlot, new ComposableLambda(true, -1486430040, preCalculateContent));
        // With no items the layout takes the smallest size the constraints allow and places
        // nothing. This early return also guarantees that size is at least 1 for the division
        // further down.
        if (preCalculateItems.isEmpty()) {
            int minWidth = Constraints.minWidth(constraints.value);
            int minHeight = Constraints.minHeight(constraints.value);
            PlacementLambda emptyPlacement = new PlacementLambda(24);
            return scope.layout(minWidth, minHeight, MapUtils2.emptyMap(), emptyPlacement);
        }
        // Measure every item unconstrained to find the largest width and height
        ArrayList measured = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(preCalculateItems, 10));
        for (ItemMeasurable item : preCalculateItems) {
            measured.add(item.measure(ConstraintFactory.create(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE)));
        }
        // Finds the widest measured item, where strict less-than keeps the first of equal widths.
        // The NoSuchElementException branches cannot be reached, because measured holds one entry
        // per item of the non-empty preCalculateItems.
        Iterator widthIterator = measured.iterator();
        if (!widthIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Object widest = widthIterator.next();
        if (widthIterator.hasNext()) {
            int widestWidth = ((DrawItem) widest).width;
            do {
                Object candidate;
                Object next = candidate = widthIterator.next();
                int candidateWidth = ((DrawItem) candidate).width;
                if (widestWidth < candidateWidth) {
                    widest = next;
                    widestWidth = candidateWidth;
                }
            } while (widthIterator.hasNext());
        }
        int itemWidth = ((DrawItem) widest).width;
        // Same scan for the tallest item. itemWidth and itemHeight may come from different items:
        // sizes 100x20 and 60x50 give a 100 by 50 cell.
        Iterator heightIterator = measured.iterator();
        if (!heightIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Object tallest = heightIterator.next();
        if (heightIterator.hasNext()) {
            int tallestHeight = ((DrawItem) tallest).height;
            do {
                Object candidate;
                Object next = candidate = heightIterator.next();
                int candidateHeight = ((DrawItem) candidate).height;
                if (tallestHeight < candidateHeight) {
                    tallest = next;
                    tallestHeight = candidateHeight;
                }
            } while (heightIterator.hasNext());
        }
        int itemHeight = ((DrawItem) tallest).height;
        int size = measured.size();
        // Gaps sit only between items, so n items need n minus 1 spacings: 3 items with spacing 8
        // give 16.
        int totalSpacing = (size - 1) * spacing;
        CompositionPass mainSlot = CompositionPass.Main;
        SlotContentLambda mainContent = new SlotContentLambda(content, 11);
        // Second pass: the Main slot composes the content again, and these measurables are the
        // ones placed, each forced to a size derived from the first pass.
        List<ItemMeasurable> mainItems = scope.subcompose(mainSlot, new ComposableLambda(true, 904908171, mainContent));
        // Items do not fit side by side: stack them in a column
        if (Constraints.maxWidth(constraints.value) < itemWidth * size + totalSpacing) {
            // Every column item is fixed to exactly the full max width and to the tallest item's
            // height.
            long itemConstraints = Constraints.create(Constraints.maxWidth(constraints.value), Constraints.maxWidth(constraints.value), itemHeight, itemHeight);
            ArrayList placeables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(mainItems, 10));
            for (ItemMeasurable item : mainItems) {
                placeables.add(item.measure(itemConstraints));
            }
            int layoutWidth = Constraints.maxWidth(constraints.value);
            ColumnLayoutContent placement = new ColumnLayoutContent(placeables, itemHeight, spacing, offsets, constraints);
            // The height counts one spacing per item, including the last; in the example that is
            // 3*8 + 3*40 = 144.
            return scope.layout(layoutWidth, size * spacing + itemHeight * size, MapUtils2.emptyMap(), placement);
        }
        // Reached only when the row fits, so maxWidth minus totalSpacing is at least itemWidth
        // times size, and a cell is never narrower than the widest item. With maxWidth 400 in the
        // example, (400-16)/3 = 128, and integer division drops any remainder.
        int cellWidth = (Constraints.maxWidth(constraints.value) - totalSpacing) / size;
        long cellConstraints = Constraints.create(cellWidth, cellWidth, itemHeight, itemHeight);
        // Offsets are packed as float bit patterns, with x in the high 32 bits and y in the low
        // 32. The mask stops the low half's sign bit from spreading into the high half. start is
        // (0, 0).
        long startX = Float.floatToRawIntBits(0.0F);
        long startOffset = Float.floatToRawIntBits(0.0F) & 0xffffffffL | startX << 32;
        DensityScope start = new DensityScope(startOffset);
        // end is (maxWidth, 0), so the row records a single pair spanning the full width at y 0.
        long endOffset = (long) Float.floatToRawIntBits(Constraints.maxWidth(constraints.value)) << 32
                | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        DensityScope end = new DensityScope(endOffset);
        offsets.add(new Pair(start, end));
        ArrayList placeables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(mainItems, 10));
        for (ItemMeasurable item : mainItems) {
            placeables.add(item.measure(cellConstraints));
        }
        int layoutWidth = Constraints.maxWidth(constraints.value);
        RowLayoutContent placement = new RowLayoutContent(cellWidth, placeables, spacing, size, itemHeight, offsets);
        // Row height is the tallest item plus one spacing: 48 for the example's 40 and 8.
        return scope.layout(layoutWidth, itemHeight + spacing, MapUtils2.emptyMap(), placement);
    }

    /**
     * Case 5: passes a ViewModelState3 and a ViewModelAction to ShapeStyler.renderPrimary.
     */
    public static final Object invokeShapeStyler(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        ViewModelState3 first = (ViewModelState3) lambda.first;
        ViewModelAction second = (ViewModelAction) lambda.second;
        int changed = lambda.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ShapeStyler.renderPrimary(first, second, composer, FlagUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Case 6: the same inputs sent to ShapeStyler.renderSecondary.
     */
    public static final Object invokeShapeStylerSecond(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        ViewModelState3 first = (ViewModelState3) lambda.first;
        ViewModelAction second = (ViewModelAction) lambda.second;
        int changed = lambda.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ShapeStyler.renderSecondary(first, second, composer, FlagUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Case 7 makes the same call as case 6, so selectors 6 and 7 behave alike.
     */
    public static final Object invokeShapeStylerThird(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        ViewModelState3 first = (ViewModelState3) lambda.first;
        ViewModelAction second = (ViewModelAction) lambda.second;
        int changed = lambda.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ShapeStyler.renderSecondary(first, second, composer, FlagUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Case 8: renders a ComposeScope with a content Function2 through ComposeScopeKt.render.
     */
    public static final Object invokeComposeScope(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        ComposeScope first = (ComposeScope) lambda.first;
        Function2 second = (Function2) lambda.second;
        int changed = lambda.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ComposeScopeKt.render(first, second, composer, FlagUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The argument order differs from the field order: the int comes first and the selector last.
     * No captured value is type-checked here, so a wrong type shows up only when invoke runs.
     */
    public ComposeContentLambda(int changed, Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are passed on untouched. They mean a composer and a boxed flag for the
        // render cases, or a scope and constraints for case 4.
        switch (classId) {
            case 0:
                return invokePaddingStyler(this, obj, obj2);
            case 1:
                return invokeComposeHost(this, obj, obj2);
            case 2:
                return invokeComposeSurface(this, obj, obj2);
            case 3:
                return invokeAlertDialog(this, obj, obj2);
            case 4:
                return invokeLayoutRows(this, obj, obj2);
            case 5:
                return invokeShapeStyler(this, obj, obj2);
            case 6:
                return invokeShapeStylerSecond(this, obj, obj2);
            case 7:
                return invokeShapeStylerThird(this, obj, obj2);
            case 8:
                return invokeComposeScope(this, obj, obj2);
            default:
                return null;
        }
    }
}
