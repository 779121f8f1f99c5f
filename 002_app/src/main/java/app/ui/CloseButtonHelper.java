/*
 * Adds a round close icon to an AddYoursStickerView's top-end corner and pads the given layout
 * around it. The icon drawable is built at 20 resolved units with a theme tint attribute and
 * slight transparency. It is placed in a 20-unit view with 1-unit margins and raised by elevation.
 * A tap calls onClose through a dispatching click listener. All sizes go through
 * DimensionUtils.resolve and then DensityUtils.toPixels before they are used.
 */
package app.ui;

import listeners.DispatchingClickListener;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class CloseButtonHelper {
    public static final CloseButtonHelper INSTANCE = new CloseButtonHelper();

    public static void addCloseButton(AddYoursStickerView stickerView, LinearLayout layout, Function0 onClose) {
        int pad3Right = DensityUtils.toPixels(DimensionUtils.resolve(3));
        int pad2Left = DensityUtils.toPixels(DimensionUtils.resolve(2));
        // Only the second and third padding arguments are set, to the 3-unit and 2-unit values;
        // the other two stay 0.
        DrawableUtils.setPadding(layout, 0, pad3Right, pad2Left, 0, false, 16);

        TuxIconView iconView = new TuxIconView(stickerView.getContext(), null, 0, 6, null);
        
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.width = DensityUtils.toPixels(DimensionUtils.resolve(20));
        builder.height = DensityUtils.toPixels(DimensionUtils.resolve(20));
        builder.resId = R.raw.icon_x_mark_circle_fill;
        builder.tintAttr = R.attr.a1c;

        // The icon view is drawn at 88% opacity.
        ViewUtils.setAlpha(iconView, 0.88f);
        
        TuxIconDrawable iconDrawable = builder.build(iconView.getContext());
        
        iconView.setId(R.id.bkw);
        iconView.setImageDrawable(iconDrawable);

        int margin1 = DensityUtils.toPixels(DimensionUtils.resolve(1));
        DrawableUtils.setMargins(iconView, margin1, margin1, margin1, margin1, 16);
        
        
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.toPixels(DimensionUtils.resolve(20)), DensityUtils.toPixels(DimensionUtils.resolve(20)));
        // TOP | END pins the icon to the upper corner on the reading-end side, so it moves to the
        // left in right-to-left layouts.
        params.gravity = Gravity.TOP | Gravity.END;
        ViewUtils.setLayoutParams(iconView, params);
        
        ViewUtils.setClickListener(iconView, new DispatchingClickListener(onClose, 93));
        iconView.setElevation(DensityUtils.toPixels(DimensionUtils.resolve(17)));
        
        // Added last, the icon is the sticker view's final child and is drawn after the earlier
        // children.
        stickerView.addView(iconView);
    }
}
