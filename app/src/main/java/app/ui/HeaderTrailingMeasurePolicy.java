/*
 * Measures a row of header, trailing and middle content under one set of constraints. The header
 * and trailing slots are subcomposed and measured first with the incoming constraints. The width
 * they leave, floored at 0, becomes the maximum width for the restricted middle slot, which keeps
 * the incoming height bounds. The layout takes the full maximum width and the tallest height among
 * all three groups, and uses a ColumnItemsMeasureLambda to place header, middle and trailing from
 * left to right.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderTrailingMeasurePolicy extends LambdaBase implements Function2<SubcomposeScope, LayoutConstraints, LayoutResult> {
    public final Function2<UiComposer, Integer, Unit> headerContent;
    public final Function2<UiComposer, Integer, Unit> trailingContent;
    public final Function2<UiComposer, Integer, Unit> restrictContent;

    @Override
    public final LayoutResult invoke(SubcomposeScope obj, LayoutConstraints obj2) {
        SubcomposeScope measure = (SubcomposeScope) obj;
        long jLongValue = ((LayoutConstraints) obj2).packed;
        List list = measure.subcompose("headerContent", headerContent);
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((ItemMeasurable) it.next()).measure(jLongValue));
        }
        // Trailing content is measured before the middle slot because its width feeds the
        // free-width computation below.
        List list2 = measure.subcompose("trailingContent", trailingContent);
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((ItemMeasurable) it2.next()).measure(jLongValue));
        }
        // Free width for the middle slot; a maximum of 360 with header 100 and trailing 80 leaves
        // 180, and any total above the maximum is clamped to 0.
        int iMax = Math.max(LayoutConstraints.maxWidth(jLongValue) - MeasureHelpers.totalWidth(arrayList) - MeasureHelpers.totalWidth(arrayList2), 0);
        // iMax is never negative, so this minimum is always 0 and middle items may be measured at
        // any width from 0 up to iMax.
        int iMin = Math.min(iMax, 0);
        List list3 = measure.subcompose("restrictContent", restrictContent);
        ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
        Iterator it3 = list3.iterator();
        while (it3.hasNext()) {
            arrayList3.add(((ItemMeasurable) it3.next()).measure(LayoutConstraints.create(iMin, iMax, LayoutConstraints.minHeight(jLongValue), LayoutConstraints.maxHeight(jLongValue))));
        }
        int height = Math.max(MeasureHelpers.maxHeight(arrayList), Math.max(MeasureHelpers.maxHeight(arrayList2), MeasureHelpers.maxHeight(arrayList3)));
        // The argument order makes header the start group, the restricted content the center group
        // and trailing the end group.
        return measure.layout(LayoutConstraints.maxWidth(jLongValue), height, MapUtils2.emptyMap(), new ColumnItemsMeasureLambda(arrayList, arrayList3, arrayList2, height));
    }

    public HeaderTrailingMeasurePolicy(Function2<? super UiComposer, ? super Integer, Unit> function2, Function2<? super UiComposer, ? super Integer, Unit> function22, Function2<? super UiComposer, ? super Integer, Unit> function23) {
        super(2);
        this.headerContent = (Function2<UiComposer, Integer, Unit>) function2;
        this.trailingContent = (Function2<UiComposer, Integer, Unit>) function22;
        this.restrictContent = (Function2<UiComposer, Integer, Unit>) function23;
    }
}
