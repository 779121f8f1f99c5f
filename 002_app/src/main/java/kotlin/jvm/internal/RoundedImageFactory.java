/*
 * Holds a corner radius and either applies it to an existing View through ViewUtils (case 0) or
 * builds a new ImageView for a given Context that clips its drawing to a rounded outline of that
 * radius (case 1).
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ViewUtils;
import app.ui.RoundedOutlineProvider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RoundedImageFactory extends LambdaBase implements Function1 {
    public final int caseId;
    public float cornerRadius;

    public RoundedImageFactory(float cornerRadius, int caseId) {
        super(1);
        this.caseId = caseId;
        this.cornerRadius = cornerRadius;
    }

    public static Object applyCornerRadius(RoundedImageFactory action, Object o) {
        ViewUtils.setCornerRadius((View) o, action.cornerRadius);
        return Unit.INSTANCE;
    }

    public static final Object createRoundedImageView(RoundedImageFactory action, Object o) {
        Context context = (Context) o;
        ImageView view = new ImageView(context);
        float cornerRadius = action.cornerRadius;
        // MATRIX scale type draws the image with the view's image matrix instead of fitting it to
        // the bounds.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        // Clipping to the outline is what lets the outline provider's rounded shape cut off the
        // corners.
        view.setClipToOutline(true);
        view.setOutlineProvider(new RoundedOutlineProvider(cornerRadius));
        return view;
    }

    // Runs the lambda body selected by caseId.
    @Override
    public Object invoke(Object o) {
        switch (caseId) {
            case 0:
                return applyCornerRadius((RoundedImageFactory) this, o);
            case 1:
                return createRoundedImageView((RoundedImageFactory) this, o);
            default:
                return null;
        }
    }
}
