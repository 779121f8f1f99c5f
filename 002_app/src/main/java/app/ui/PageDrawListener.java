/*
 * Draw listener that records the page's first draw time, reports it to the first-frame monitor and
 * reporter, then posts a runnable onto the camera view.
 */
package app.ui;

import Y.ARunnableS135S0100000_39_I1;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PageDrawListener implements ViewTreeObserver.OnDrawListener {

    public PageDrawListener(FileCacheHelper page) {
        this.page = page;
    }

    //记录首次绘制时间
    @Override
    public final void onDraw() {
        FileCacheHelper page = this.page;
        // Only a non-positive time is replaced, so later draws keep the first timestamp.
        if (page.firstDrawTime <= 0) {
            page.firstDrawTime = System.currentTimeMillis();
        }
        // Both reports run on every draw call, each time with the same stored timestamp.
        page.firstFrameMonitor.onFirstFrame(page.firstDrawTime);
        page.firstFrameReporter.reportFirstFrame(page.firstDrawTime);

        // Without a camera API, nothing is posted.
        if (page.cameraApi != null) {
            View view = page.cameraApi.getViewFunction().getView();
            HandlerHook.viewPost(view, new ARunnableS135S0100000_39_I1(this, 65));
        }
    }

    public final FileCacheHelper page;

}
