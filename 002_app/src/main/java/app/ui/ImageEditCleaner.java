/*
 * Holds static state for one image-edit session, a loading dialog and a timed event, and captures
 * a view into a bitmap. release reports the elapsed time and tears down the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public final class ImageEditCleaner {
    public static LoadingDialog dialog;
    public static String eventName;
    public static long startTimeMillis;

    public static Bitmap captureView(Rect rect, View view) {
        // RGB_565 has no alpha channel, so transparent pixels in the view are not kept in the
        // bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // The canvas is shifted by minus the view's screen position minus the rect origin. For
        // example, a view at (100, 200) and a rect at (150, 250) give translate(-250, -450).
        canvas.translate(((float) (-iArr[0])) - ((float) rect.left), ((float) (-iArr[1])) - ((float) rect.top));
        ViewCanvasUtils.draw(canvas, view);
        return createBitmap;
    }

    public static void release() {
        // Clearing eventName after tracking means a second call to release does not report the
        // event again.
        if (eventName != null) {
            EventTracker.track(System.currentTimeMillis() - startTimeMillis, eventName, "finish");
            eventName = null;
        }
        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
            DialogUtils.dismissSafely(currentDialog);
        }
        // The dialog reference is cleared even when it was already null, leaving the static state
        // empty.
        dialog = null;
    }
}
