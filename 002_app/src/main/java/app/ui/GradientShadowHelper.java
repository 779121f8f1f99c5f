/*
 * Adds soft top and bottom shadow overlays to a FrameLayout. addShadows builds one 17-stop alpha
 * ramp in the theme's base color and uses it for the top view; the bottom view uses the ramp
 * reversed. Both views are inserted directly after the anchor child, and they are returned with
 * the layout in a GradientShadowPair. createGradientView makes each overlay full width, of fixed
 * height, pinned by gravity, non-clickable, excluded from accessibility and initially gone.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

public final class GradientShadowHelper {
    public static final View createGradientView(int i, int i2, Context context, int[] iArr) {
        View view = new View(context);
        // The -1 is MATCH_PARENT for the width; i is the height in pixels and i2 the gravity,
        // which addShadows passes as 48 (top) or 80 (bottom).
        ViewUtils.setLayoutParams(view, new FrameLayout.LayoutParams(-1, i, i2));
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, iArr));
        view.setClickable(false);
        view.setImportantForAccessibility(2);
        // Overlays start with visibility 8, which is View.GONE.
        ViewUtils.setVisibility(8, view);
        return view;
    }

    public static final GradientShadowPair addShadows(FrameLayout frameLayout, View anchorView, boolean addBottom, boolean addTop) {
        // Each shadow is 150 dp tall.
        int height = DimenUtils.roundToInt(DpConverter.dpToPx(150));
        // The base color is black RGB in dark mode and 0xFFFFFF otherwise; each stop's alpha is
        // OR-ed into the top byte below.
        int baseColor = DarkModeChecker.isDarkMode(frameLayout.getContext()) ? 0 : 16777215;
        int[] iArr = new int[17];
        // Alpha falls along a 2.2-power curve, from 0.4*255 = 102 at stop 0 to 0 at stop 16. For
        // example, stop 8 gives f = 0.5, and 1 - 0.5^2.2 ≈ 0.78, times 102 ≈ 80.
        for (int i2 = 0; i2 < 17; i2++) {
            float f = (float) i2 / 16;
            iArr[i2] = (MathUtils2.coerceIn(DimenUtils.roundToInt((1.0f - ((float) Math.pow(f, 2.2f))) * 0.4f * 255.0f), 0, 255) << 24) | baseColor;
        }
        // Inserting at the anchor's index plus one places the shadows just above the anchor in
        // drawing order.
        int indexOfChild = frameLayout.indexOfChild(anchorView) + 1;
        if (indexOfChild < 0) {
            indexOfChild = 0;
        }
        View bottomView = null;
        View gradientView = null;
        if (addTop) {
            gradientView = createGradientView(height, 48, frameLayout.getContext(), iArr);
            frameLayout.addView(gradientView, indexOfChild);
            // Moving the index on puts the bottom shadow after the top one.
            indexOfChild++;
        }
        View topView = gradientView;
        if (!addBottom) {
            // With no bottom shadow, the pair's bottom view is null; the top view is also null
            // when addTop was false.
            return new GradientShadowPair(topView, null, frameLayout);
        }
        Context context = frameLayout.getContext();
        // Same gradient in reverse order for the bottom shadow.
        int[] iArr2 = new int[17];
        int i3 = 0;
        while (true) {
            iArr2[16 - i3] = iArr[i3];
            if (i3 == 16) {
                break;
            }
            i3++;
        }
        // The reversed ramp makes the bottom shadow transparent at its top edge and darkest at the
        // layout's bottom.
        View bottomGradient = createGradientView(height, 80, context, iArr2);
        frameLayout.addView(bottomGradient, indexOfChild);
        bottomView = bottomGradient;
        return new GradientShadowPair(topView, bottomView, frameLayout);
    }
}
