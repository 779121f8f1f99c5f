/*
 * Sets up a ConstraintLayoutCard as a rounded image with a 6 dp corner radius, constraint width on
 * and center-inside scaling. It also stores the view as the row's card.
 */
package app.ui;

import android.widget.ImageView;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundImageSetup extends _02pH implements Function1<ConstraintLayoutCard, Unit> {
    public final DurationRow row;

    @Override
    public final Object invoke(Object obj) {
        ConstraintLayoutCard view = (ConstraintLayoutCard) obj;
        ((RadiusImageView) view).setRadius(DpConverter2.toPx(6));
        view.setConstraintWidth(true);
        this.row.card = view;
        ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return Unit.INSTANCE;
    }

    public RoundImageSetup(DurationRow durationRow) {
        this.row = durationRow;
        super(1);
    }
}
