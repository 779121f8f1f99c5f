/*
 * Crops a bitmap to cover a target size and shows it in an ImageView, in two queued steps chosen
 * by kind. Kind 1 runs cropAndScale. It scales the bitmap and crops its center to the recorded
 * width and height, then posts a new kind 0 instance to the same view through
 * HandlerHook.viewPost. Kind 0 runs applyToView, which sets the bitmap on the view only while the
 * bitmap is not recycled and the view still has a parent. Each step runs inside a named trace
 * section, and its throwables are rethrown unless ExceptionFilter says to suppress them.
 */
package Y;

import X.CarouselCoverCrop;
import X.ExceptionFilter;
import X.Result2;
import X.ResultFailure;
import X.TraceLogger;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class BitmapRunnable implements Runnable {
    /**
     * Selects what run performs: 0 applies the bitmap to the view and 1 crops and scales it. Any
     * other value makes run do nothing.
     */
    public final int kind;

    /**
     * Held as Object and cast to Bitmap at each use. width and height are the target size in
     * pixels, and view is always cast to ImageView.
     */
    public Object bitmap;
    public int width;
    public int height;
    public Object view;

    public BitmapRunnable(int width, int height, Bitmap bitmap, ImageView view, int kind) {
        this.kind = kind;
        if (kind == 0) {
            this.bitmap = bitmap;
            this.view = view;
            this.width = width;
            this.height = height;
        } else {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
            this.view = view;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runApplyToView(this);
                break;
            case 1:
                runCropAndScale(this);
                break;
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    public static final void runApplyToView(BitmapRunnable this_) {
        TraceLogger.beginSection("CarouselCoverCrop@9e60.apply$2$1");
        try {
            this_.applyToView();
        } catch (Throwable th) {
            // endSection below is reached only when the body returns or the throwable is
            // suppressed; a rethrown throwable skips it.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CarouselCoverCrop@9e60.apply$2$1");
    }

    public static final void runCropAndScale(BitmapRunnable this_) {
        TraceLogger.beginSection("CarouselCoverCrop@9e60.apply$2");
        try {
            this_.cropAndScale();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CarouselCoverCrop@9e60.apply$2");
    }

    public final void applyToView() {
        // A recycled bitmap cannot be drawn and a view without a parent is detached, so either
        // case drops the update silently.
        if (((Bitmap) this.bitmap).isRecycled()) {
            return;
        }
        if (((ImageView) this.view).getParent() == null) {
            return;
        }
        // When the view's current size no longer matches the size the bitmap was prepared for,
        // CarouselCoverCrop.applyCrop takes the bitmap. Otherwise FIT_XY stretches it to the view,
        // which leaves it undistorted when cropAndScale produced exactly width by height.
        if (((ImageView) this.view).getWidth() != this.width || ((ImageView) this.view).getHeight() != this.height) {
            CarouselCoverCrop.applyCrop((Bitmap) this.bitmap, (ImageView) this.view);
        } else {
            ((ImageView) this.view).setImageBitmap((Bitmap) this.bitmap);
            ((ImageView) this.view).setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public final void cropAndScale() {
        Object obj;
        Object obj2;
        if (((Bitmap) this.bitmap).isRecycled()) {
            return;
        }
        Bitmap bitmap = (Bitmap) (obj = this.bitmap);
        int i = this.width;
        int i2 = this.height;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Works only when all four sizes are positive and the source differs from the target.
        // Otherwise obj stays the original bitmap and is posted unchanged.
        if (i > 0 && i2 > 0 && width > 0 && height > 0 && (width != i || height != i2)) {
            int i3 = 0;
            try {
                // Scale to cover the target size, then crop the centered part.
                float f = width;
                float f2 = height;
                // Taking the larger ratio makes both scaled sides at least the target, and ceil
                // plus the clamps keep float rounding from falling a pixel short. Example: 200x100
                // into 100x100 gives max 1.0, so no scaling, then a crop at x 50, y 0 of 100x100.
                // 50x100 into 100x100 gives max 2.0, a scale to 100x200, then a crop at x 0, y 50.
                float max = Math.max(i / f, i2 / f2);
                int ceil = (int) ((float) Math.ceil(f * max));
                if (ceil < i) {
                    ceil = i;
                }
                int ceil2 = (int) ((float) Math.ceil(f2 * max));
                if (ceil2 < i2) {
                    ceil2 = i2;
                }
                obj2 = bitmap;
                if (ceil != width || ceil2 != height) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, ceil, ceil2, true);
                    obj2 = bitmap;
                    i3 = 1;
                }
                // The offsets center the crop, and min and min2 keep the crop rectangle inside the
                // scaled bitmap.
                int i4 = (int) ((ceil - i) / 2.0f);
                if (i4 < 0) {
                    i4 = 0;
                }
                int i5 = (int) ((ceil2 - i2) / 2.0f);
                int i6 = (i5 >= 0 ? i5 : 0);
                int min = Math.min(i, ceil - i4);
                int min2 = Math.min(i2, ceil2 - i6);
                // i3 marks bitmap as a scaled copy made here, and only then is it recycled after
                // cropping. The caller's original bitmap is not recycled by this method.
                if (min != ceil || min2 != ceil2) {
                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, i4, i6, min, min2);
                    if (i3 != 0 && !bitmap.isRecycled()) {
                        bitmap.recycle();
                        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
                    }
                    obj2 = bitmap2;
                }
                // On any throwable obj2 becomes a ResultFailure, and the check below then keeps
                // obj as the original bitmap, so a failed crop still posts the uncropped image.
                Result2.constructor_impl(obj2);
            } catch (Throwable th) {
                obj2 = new ResultFailure(th);
                Result2.constructor_impl(obj2);
            }
            if (!Result2.isFailure_impl(obj2)) {
                obj = obj2;
            }
        }
        Bitmap bitmap3 = (Bitmap) obj;
        ImageView imageView = (ImageView) this.view;
        int i7 = this.width;
        int i8 = this.height;
        // The follow-up step carries the same target size, so applyToView can compare it with the
        // view's size at the moment it runs.
        BitmapRunnable bitmapRunnable = new BitmapRunnable(i7, i8, bitmap3, imageView, 0);
        HandlerHook.viewPost(imageView, bitmapRunnable);
    }
}
