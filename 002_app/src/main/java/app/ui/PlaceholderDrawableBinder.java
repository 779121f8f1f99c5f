/*
 * Callback that, given an image request, builds a layered drawable and sets it as both the
 * placeholder and the failure image. The bottom layer is a 16dp rounded background. The top layer
 * is the entry's optional icon, either as its own drawable or, when PlaceholderIconConfig is on,
 * first drawn into a bitmap.
 */
package app.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.bytedance.tux.drawable.TuxIconDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceholderDrawableBinder extends LambdaBase implements Function1 {
    public final ImageEntry item;
    public final AvatarStackView stackView;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Drawable drawable;
        ImageRequest2 imageRequest2 = (ImageRequest2) obj;
        TuxIconParams tuxIconParams = this.item.icon;
        if (tuxIconParams != null) {
            TuxIconDrawable iconDrawable = tuxIconParams.toDrawable(this.stackView.getContext());
            drawable = iconDrawable;
            // When the flag is on, the icon drawable is converted to a bitmap and wrapped in a
            // BitmapDrawable on the view's resources.
            if (((Boolean) PlaceholderIconConfig.placeholderIconEnabled.getValue()).booleanValue()) {
                drawable = new BitmapDrawable(this.stackView.getContext().getResources(), BitmapUtils2.toBitmap(iconDrawable, iconDrawable.LJIIIZ, iconDrawable.LJIIJ, null));
            }
        } else {
            drawable = null;
        }
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = online.lihon.tiktok.R.attr.a0q;
        gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(200);
        gradientDrawableBuilder.width = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        gradientDrawableBuilder.height = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        Drawable build = gradientDrawableBuilder.build(this.stackView.getContext());
        // With the setting at 0, which is also its fallback on error, a null icon slot is removed
        // and the layer holds only the background. Any other value passes the two-slot array as
        // is, null included.
        boolean filterNulls = ((Number) ReferencePlaceholderFlag.referencePlaceholderFix.getValue()).intValue() == 0;
        Drawable[] drawableArr = {build, drawable};
        LayerDrawable layerDrawable = filterNulls ? new LayerDrawable((Drawable[]) ArrayUtils.filterNotNull(drawableArr).toArray(new Drawable[0])) : new LayerDrawable(drawableArr);
        // The same LayerDrawable instance serves both roles.
        imageRequest2.setPlaceholderImage(layerDrawable);
        imageRequest2.setFailureImage(layerDrawable);
        return Unit.INSTANCE;
    }

    public PlaceholderDrawableBinder(ImageEntry imageEntry, AvatarStackView avatarStackView) {
        super(1);
        this.item = imageEntry;
        this.stackView = avatarStackView;
    }
}
