/*
 * Adapts image-load callbacks to three Kotlin functions. A delivered file is decoded into a Bitmap
 * and passed on. A failure and a success with a null file both run the failure callback, and a
 * cancel runs the cancel callback.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.common.utility.BitmapUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 图片加载回调
 *
 */
public final class BitmapLoadCallback9 implements ImageLoadCallback {

    /**
     * 加载完成回调
     */
    public final Function1<Bitmap, Unit> onBitmap;

    /**
     * 加载失败回调
     */
    public final Function0<Unit> onFailed;

    /**
     * 加载撤销回调
     */
    public final Function0<Unit> onCancelled;

    /**
     * The argument order differs from the field order: the first action is the failure callback,
     * the second the cancel callback and the third the bitmap callback.
     */
    public BitmapLoadCallback9(BitmapLoadFailedAction action, BitmapLoadCanceledAction action1, BitmapLoadedAction action2) {
        this.onBitmap = action2;
        this.onFailed = action;
        this.onCancelled = action1;
    }

    @Override
    public void onCanceled() {
        onCancelled.invoke();
    }

    @Override
    public void onSuccess(File file) {
        if (file != null) {
            onBitmap.invoke(BitmapUtils.decodeBitmap(file));
        } else {
            onFailed.invoke();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        onFailed.invoke();
    }
}
