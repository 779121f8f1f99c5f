/*
 * Shows a new cutout Bitmap in the CutoutScene's preview image. A null bitmap clears the image and
 * the background. Otherwise, if the state holder has a mask, the bitmap is masked with applyMask
 * at the state's level and reported through onBitmapChanged. It then gets a tiled checker
 * background when FeatureFlags95 is on, is shrunk to fit the view, and is shown. A non-null bitmap
 * with no mask changes nothing.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutBitmapBinder extends LambdaBase implements Function1<Bitmap, Unit> {
    public final CutoutScene scene;


    @Override
    public Object invoke(Object o2) {
        Bitmap it = (Bitmap) o2;
        // Clearing the background as well removes any checker tile left from an earlier bitmap.
        if (it == null) {
            scene.getPreviewImage().setImageDrawable(null);
            scene.getPreviewImage().setBackground(null);
        } else {
            Bitmap mask = ((ColorPickerState2) ((BaseFragment2) scene).getStateHolder().value).maskBitmap;
            if (mask != null) {
                // Listeners and the preview both receive the masked result, not the raw input.
                Bitmap localBitmap2 = scene.applyMask(((ColorPickerState2) ((BaseFragment2) scene).getStateHolder().value).level, mask, it);
                ((CutoutBitmapCallbacks) ((BaseFragment2) scene).getCallbacks()).onBitmapChanged.invoke(localBitmap2);
                if (FeatureFlags95.isEnabled()) {
                    View view = scene.getPreviewImage();
                    Scene hostScene = (Scene) scene;
                    // Checkerboard background: two dark cells on a black square, tiled
                    int cell = DimenUtils.roundToInt(DpConverter.dpToPx(8));
                    Bitmap bitmap2 = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap2);
                    Paint paint_dark = new Paint();
                    int dark = Color.argb(255, 41, 41, 41);
                    int black = Color.argb(255, 0, 0, 0);
                    paint_dark.setColor(black);
                    Bitmap bitmap = bitmap2;
                    // The whole tile is painted first. The same paint is then recolored for the
                    // two quarter-size squares at top-left and bottom-right.
                    canvas.drawRect(0.0f, 0.0f, (float)bitmap.getWidth(), (float)bitmap.getHeight(), paint_dark);
                    paint_dark.setColor(dark);
                    canvas.drawRect(0.0f, 0.0f, (float)bitmap.getWidth() / 2.0f, (float)bitmap.getHeight() / 2.0f, paint_dark);
                    canvas.drawRect((float)bitmap.getWidth() / 2.0f, (float)bitmap.getHeight() / 2.0f, (float)bitmap.getWidth(), (float)bitmap.getHeight(), paint_dark);
                    // Resources are taken from the scene context, so BitmapDrawable uses that
                    // context's density for the tile.
                    Resources resources = hostScene.requireSceneContext().getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap2);
                    // REPEAT on both axes lets one small tile fill the whole preview background.
                    drawable.setTileModeX(Shader.TileMode.REPEAT);
                    drawable.setTileModeY(Shader.TileMode.REPEAT);
                    view.setBackground(drawable);
                }
                // A view size of 0 or less falls back to the bitmap's own size, so that axis never
                // forces scaling.
                int viewWidth = scene.getPreviewImage().getWidth();
                int maxWidth = viewWidth > 0 ? viewWidth : localBitmap2.getWidth();
                int viewHeight = scene.getPreviewImage().getHeight();
                int maxHeight = viewHeight > 0 ? viewHeight : localBitmap2.getHeight();
                Bitmap bitmap3 = localBitmap2;
                // The bitmap is only ever shrunk. One factor for both axes keeps the aspect ratio:
                // 2000×1000 in a 1000×800 view gives min(0.5, 0.8) = 0.5, so 1000×500, with sizes
                // truncated to int.
                if (bitmap3.getWidth() > maxWidth || bitmap3.getHeight() > maxHeight) {
                    float scale = Math.min((float)maxWidth / (float)bitmap3.getWidth(), (float)maxHeight / (float)bitmap3.getHeight());
                    bitmap3 = Bitmap.createScaledBitmap(bitmap3, (int)((float)bitmap3.getWidth() * scale), (int)((float)bitmap3.getHeight() * scale), true);
                }
                scene.getPreviewImage().setImageBitmap(bitmap3);
                // The preview becomes visible only once a masked image has been set.
                ViewUtils.applyVisibility(0, scene.getPreviewImage());
            }
        }
        return Unit.INSTANCE;
    }

    public CutoutBitmapBinder(CutoutScene scene) {
        super(1);
        this.scene = scene;
    }
}
