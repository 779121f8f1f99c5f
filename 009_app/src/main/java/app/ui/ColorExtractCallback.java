/*
 * Once a bitmap has loaded, extracts its main color with the main-color library, using crop,
 * tolerance, lightness and chroma settings read from the config owner. The result goes into the
 * shared color holder and, when not null, to the callback. Progress, cancel and failure events are
 * ignored here, so only a delivered bitmap changes the holder.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.fly_main_color.FlyMainColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorExtractCallback implements BitmapLoadCallback {
    public final ColorExtractState colorHolder;
    public final ColorConfigOwner params;
    public final Function1<Integer, Unit> onColorExtracted;

    public ColorExtractCallback(ColorExtractState colorHolder, ColorConfigOwner params, Function1<? super Integer, Unit> onColorExtracted) {
        this.colorHolder = colorHolder;
        this.params = params;
        this.onColorExtracted = (Function1<Integer, Unit>) onColorExtracted;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap leaves the stored color and the callback untouched.
        if (bitmap == null) return;

        ColorConfigOwner params = this.params;
        FlyMainColor fmcInstance = FlyMainColor.INSTANCE;

        BitmapColorSource action = new BitmapColorSource(bitmap, null);
        // Width and height are fractions scaled by the bitmap size, while x and y pass through
        // unchanged; cropWidth 0.5 on a 400-pixel-wide bitmap gives a 200-pixel-wide region.
        action.setCropRegion(
                params.getColorConfig().cropX,
                params.getColorConfig().cropY,
                (int) (params.getColorConfig().cropWidth * bitmap.getWidth()),
                (int) (params.getColorConfig().cropHeight * bitmap.getHeight())
        );
        MainColorExtractor fmc = fmcInstance.from(action);
        fmc.setMergingTolerance(params.getColorConfig().mergingTolerance);
        fmc.setLightnessAddition(params.getColorConfig().lightnessAddition);
        fmc.setChromaAndLightnessRange(
                params.getColorConfig().chromaLeft,
                params.getColorConfig().chromaRight,
                params.getColorConfig().lightnessLeft,
                params.getColorConfig().lightnessRight,
                params.getColorConfig().strategyThreshold
        );

        Integer colorInt = fmc.extract();
        // Stored even when null, so a failed extraction clears any earlier color, but only a real
        // color reaches the callback.
        this.colorHolder.mainColor = colorInt;
        if (colorInt != null) {
            this.onColorExtracted.invoke(colorInt);
        }
    }

    @Override
    public void onProgress(float f) {

    }

    @Override
    public void onCanceled() {

    }

    @Override
    public void onFailed(Throwable th) {

    }
}
