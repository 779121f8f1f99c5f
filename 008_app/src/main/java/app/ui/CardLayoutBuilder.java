/*
 * Builds a horizontal card row inside a given LinearLayout. It adds a rounded background, then a
 * ConstraintLayoutCard styled by RoundedCardStyler, then a text view styled by SubtitleTextStyler.
 * Children are added in that order, so the card sits to the start of the text.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardLayoutBuilder extends LambdaBase implements Function1<LinearLayout, Unit> {
    public CardLayoutBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        GradientDrawable gradientDrawable = new GradientDrawable();
        // mutate runs before the shape, radius and color are set, so these changes stay on this
        // drawable.
        gradientDrawable.mutate();
        // Shape 0 is GradientDrawable.RECTANGLE, which the 12 dp radius turns into a rounded
        // rectangle.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(DpConverter2.dpToPx(12));
        Context context = linearLayout.getContext();
        gradientDrawable.setColor(context.getColor(2131230764));
        linearLayout.setBackground(gradientDrawable);
        // Orientation 0 is horizontal, so the card and the text sit side by side.
        linearLayout.setOrientation(0);
        ConstraintLayoutCard constraintLayoutCard = new ConstraintLayoutCard(linearLayout.getContext(), null, 6, 0);
        // -1 is the Android value of MATCH_PARENT, and it is reused for several size arguments
        // below.
        int i = -1;
        ViewUtils.applyLayoutParams(constraintLayoutCard, LayoutParamsFactory.create(0, i, DpConverter2.dpToPx(12), DpConverter2.dpToPx(8), null, null, null, null, null, null, 1008));
        new RoundedCardStyler().invoke(constraintLayoutCard);
        linearLayout.addView(constraintLayoutCard);
        AppCompatTextView appCompatTextView = new AppCompatTextView(linearLayout.getContext(), null);
        ViewUtils.applyLayoutParams(appCompatTextView, LayoutParamsFactory.create(i, i, DpConverter2.dpToPx(5), 0, null, DpConverter2.dpToPx(12), null, null, null, null, 984));
        new SubtitleTextStyler().invoke(appCompatTextView);
        linearLayout.addView(appCompatTextView);
        return Unit.INSTANCE;
    }
}
