/*
 * Measures and lays out a list row in one pass. Header and trailing slots are measured first with
 * the incoming constraints, and the width they leave bounds the title, subtitle and tag. A width
 * check then decides whether subtitle and tag stay beside the title or are subcomposed again on a
 * second line. The chosen lists, row height, spacing and bottom height go to ColumnLayoutPlacer,
 * and the layout always takes the full max width.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Measures a list row: header and trailing slots at the sides, title, subtitle and tag in
 * between. If title, subtitle and tag don't fit in one line, subtitle and tag move below.
 */
public final class ContentMeasurePolicy
extends LambdaBase
implements Function2<SlotMeasureScope, Constraints, MeasureResult> {
    /**
     * The five slot lambdas are composed on every measure pass under fixed subcompose keys;
     * spacing is the gap added for the second line, and only when that line has height.
     */
    public final Function2<Composer, Integer, Unit> headerContent$delegate;
    public final Function2<Composer, Integer, Unit> subTitleContent;
    public final int spacing;
    public final Function2<Composer, Integer, Unit> tagContent;
    public final Function2<Composer, Integer, Unit> titleContent;
    public final Function2<Composer, Integer, Unit> trailingContent;

    public ContentMeasurePolicy(Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, Function2<? super Composer, ? super Integer, Unit> function23, Function2<? super Composer, ? super Integer, Unit> function24, Function2<? super Composer, ? super Integer, Unit> function25, int n) {
        super(2);
        this.headerContent$delegate = (Function2<Composer, Integer, Unit>) function2;
        this.trailingContent = (Function2<Composer, Integer, Unit>) function22;
        this.titleContent = (Function2<Composer, Integer, Unit>) function23;
        this.subTitleContent = (Function2<Composer, Integer, Unit>) function24;
        this.tagContent = (Function2<Composer, Integer, Unit>) function25;
        this.spacing = n;
    }

    @Override
    public final MeasureResult invoke(SlotMeasureScope scopeArg, Constraints constraintsArg) {
        SlotMeasureScope scope = (SlotMeasureScope) scopeArg;
        // Constraints are unwrapped to their packed long value, which the Constraints getters read
        // and Constraints.of rebuilds.
        long constraints = ((Constraints) constraintsArg).value;
        List headerMeasurables = scope.subcompose("headerContent", this.headerContent$delegate);
        ArrayList headerPlaceables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(headerMeasurables, 10));
        for (ItemMeasurable measurable : (List<ItemMeasurable>) headerMeasurables) {
            headerPlaceables.add(measurable.measure(constraints));
        }
        List trailingMeasurables = scope.subcompose("trailingContent", this.trailingContent);
        ArrayList trailingPlaceables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(trailingMeasurables, 10));
        for (ItemMeasurable measurable : (List<ItemMeasurable>) trailingMeasurables) {
            trailingPlaceables.add(measurable.measure(constraints));
        }
        // Width left after header and trailing, clamped at zero. With max width 300, header 40 and
        // trailing 60 this is 200; if header and trailing together exceed the max, title, subtitle
        // and tag get a max width of 0.
        int availableWidth = Math.max(Constraints.getMaxWidth(constraints) - MeasureHelpers.totalWidth(headerPlaceables) - MeasureHelpers.totalWidth(trailingPlaceables), 0);
        long contentConstraints = Constraints.of(Constraints.getMinWidth(constraints), availableWidth, Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints));
        List titleMeasurables = scope.subcompose("titleContent", this.titleContent);
        ArrayList titlePlaceables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(titleMeasurables, 10));
        for (ItemMeasurable measurable : (List<ItemMeasurable>) titleMeasurables) {
            titlePlaceables.add(measurable.measure(contentConstraints));
        }
        ObjectRef subTitleAtEndRef = new ObjectRef();
        // Subtitle and tag are first measured for the end position under their own keys, so the
        // fit check below has their single-line widths.
        List subTitleEndMeasurables = scope.subcompose("subTitleAtEnd", this.subTitleContent);
        ArrayList subTitleEndPlaceables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subTitleEndMeasurables, 10));
        for (ItemMeasurable measurable : (List<ItemMeasurable>) subTitleEndMeasurables) {
            subTitleEndPlaceables.add(measurable.measure(contentConstraints));
        }
        subTitleAtEndRef.element = subTitleEndPlaceables;
        ObjectRef tagAtEndRef = new ObjectRef();
        List tagEndMeasurables = scope.subcompose("tagAtEnd", this.tagContent);
        ArrayList tagEndPlaceables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tagEndMeasurables, 10));
        for (ItemMeasurable measurable : (List<ItemMeasurable>) tagEndMeasurables) {
            tagEndPlaceables.add(measurable.measure(contentConstraints));
        }
        tagAtEndRef.element = tagEndPlaceables;
        // Bottom lists start empty, so a row that fits has a bottom height of 0 and gets no
        // spacing.
        EmptyList emptyList = EmptyList.INSTANCE;
        ObjectRef subTitleAtBottomRef = new ObjectRef();
        subTitleAtBottomRef.element = emptyList;
        ObjectRef tagAtBottomRef = new ObjectRef();
        tagAtBottomRef.element = emptyList;
        // The comparison is strict: title 120, subtitle 50 and tag 30 against 200 stay on one
        // line, while a 40-wide tag (total 210) moves both down. The moved contents are
        // subcomposed again under bottom keys rather than reusing the end placeables.
        if (MeasureHelpers.totalWidth(titlePlaceables) + MeasureHelpers.totalWidth((List) subTitleAtEndRef.element) + MeasureHelpers.totalWidth((List) tagAtEndRef.element) > availableWidth) {
            // The tag is measured before the subtitle because the subtitle's width is derived from
            // the tag's.
            List tagBottomMeasurables = scope.subcompose("tagAtBottom", this.tagContent);
            ArrayList tagBottomPlaceables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tagBottomMeasurables, 10));
            for (ItemMeasurable measurable : (List<ItemMeasurable>) tagBottomMeasurables) {
                tagBottomPlaceables.add(measurable.measure(contentConstraints));
            }
            tagAtBottomRef.element = tagBottomPlaceables;
            List subTitleBottomMeasurables = scope.subcompose("subTitleAtBottom", this.subTitleContent);
            ArrayList subTitleBottomPlaceables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subTitleBottomMeasurables, 10));
            for (ItemMeasurable measurable : (List<ItemMeasurable>) subTitleBottomMeasurables) {
                // the bottom subtitle shares the line with the bottom tag
                int subTitleWidth = Constraints.getMaxWidth(contentConstraints) - MeasureHelpers.totalWidth((List) tagAtBottomRef.element);
                // With 200 available and a 40-wide bottom tag, each subtitle measurable gets a max
                // width of 160.
                subTitleBottomPlaceables.add(measurable.measure(Constraints.of(Constraints.getMinWidth(contentConstraints), subTitleWidth, Constraints.getMinHeight(contentConstraints), Constraints.getMaxHeight(contentConstraints))));
            }
            subTitleAtBottomRef.element = subTitleBottomPlaceables;
            emptyList = EmptyList.INSTANCE;
            // The end lists are cleared so neither the row height nor the placer counts subtitle
            // and tag twice.
            subTitleAtEndRef.element = emptyList;
            tagAtEndRef.element = emptyList;
        }
        // Row height is the tallest of header, trailing, title and end subtitle; at 40, 48, 24 and
        // 20 it is 48.
        int rowHeight = MathUtils.maxOf(MeasureHelpers.maxHeight(headerPlaceables), new int[]{MeasureHelpers.maxHeight(trailingPlaceables), MeasureHelpers.maxHeight(titlePlaceables), MeasureHelpers.maxHeight((List) subTitleAtEndRef.element)});
        int bottomHeight = Math.max(MeasureHelpers.maxHeight((List) subTitleAtBottomRef.element), MeasureHelpers.maxHeight((List) tagAtBottomRef.element));
        int totalHeight;
        // Spacing is added only when the bottom line has height: row 48, bottom 20 and spacing 8
        // give 76, and with no bottom content the total stays 48.
        if (bottomHeight > 0) {
            totalHeight = bottomHeight + this.spacing;
        } else {
            totalHeight = 0;
        }
        totalHeight += rowHeight;
        int width = Constraints.getMaxWidth(constraints);
        // The placer receives the refs themselves, together with the computed row height, spacing
        // and bottom height.
        ColumnLayoutPlacer placer = new ColumnLayoutPlacer(headerPlaceables, titlePlaceables, subTitleAtEndRef, tagAtEndRef, subTitleAtBottomRef, tagAtBottomRef, trailingPlaceables, rowHeight, this.spacing, bottomHeight);
        return ((LayoutScope) scope).layout(width, totalHeight, MapUtils2.emptyMap(), placer);
    }
}
