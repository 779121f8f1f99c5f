/*
 * Measures only the first measurable, under constraints built from horizontalPadding and
 * verticalPadding. It then lays out a box whose width is count and whose height is
 * verticalPadding, placing that child through PlacementBlock with no alignment lines. The four
 * intrinsic-size methods hand this policy to IntrinsicDelegate rather than computing sizes
 * themselves.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.util.List;

import p2.j1;

public final class FlexibleSizeMeasurePolicy implements _00uu {

    public final int horizontalPadding;
    public final int verticalPadding;
    public final int count;

    @NonNull
    public _00ux LJFF(@NonNull LayoutMeasurer measureScope, @NonNull List<? extends ItemMeasurable> measurables, long constraints) {
        long childConstraints = SizeUtils.constraints(this.horizontalPadding, this.verticalPadding);
        // The list is passed straight to ListUtils2.first with no empty check here; any further
        // measurables are neither measured nor placed.
        DrawItem placeable = ((ItemMeasurable) ListUtils2.first(measurables)).measure(childConstraints);
        // The layout size ignores the child's measured size. For example, count 120 and
        // verticalPadding 40 give a 120 by 40 layout whatever the child measures.
        int width = this.count;
        int height = this.verticalPadding;
        PlacementBlock placementBlock = new PlacementBlock(placeable);
        return measureScope.layout(width, height, MapUtils2.emptyMap(), placementBlock);
    }

    public FlexibleSizeMeasurePolicy(int horizontalPadding, int verticalPadding, int count) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.count = count;
    }

    /**
     * LIZ and LIZIZ take a height and return widths; LIZJ and LIZLLL take a width and return
     * heights, matching the IntrinsicDelegate method each calls.
     */
    public int LIZ(@NonNull j1 scope, @NonNull List measurables, int height) {
        return IntrinsicDelegate.maxIntrinsicWidth(this, scope, measurables, height);
    }

    public int LIZIZ(@NonNull j1 scope, @NonNull List measurables, int height) {
        return IntrinsicDelegate.minIntrinsicWidth(this, scope, measurables, height);
    }

    public int LIZJ(@NonNull j1 scope, @NonNull List measurables, int width) {
        return IntrinsicDelegate.minIntrinsicHeight(this, scope, measurables, width);
    }

    public int LIZLLL(@NonNull j1 scope, @NonNull List measurables, int width) {
        return IntrinsicDelegate.maxIntrinsicHeight(this, scope, measurables, width);
    }
}
