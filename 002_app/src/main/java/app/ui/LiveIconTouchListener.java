/*
 * Touch listener that asks the top-live preloader for a TOUCH_PRELOAD preload when a press starts
 * on the generator's visible icon view.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.tiktok.homepage.mainfragment.toolbar.LiveIconGenerator;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveIconTouchListener implements View.OnTouchListener {
    public final LiveIconGenerator generator;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View view2 = this.generator.iconView;
        // Acts only on ACTION_DOWN (0) while the icon is VISIBLE (0); a null view or null event
        // does nothing.
        if (view2 == null || view2.getVisibility() != 0 || motionEvent == null || motionEvent.getAction() != 0) {
            return false;
        }
        ((ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class)).getTopLivePreloader().preload(LoadType6.TOUCH_PRELOAD, true);
        // Returns false even after preloading, so the touch is not consumed and the view's usual
        // handling still runs.
        return false;
    }

    public LiveIconTouchListener(LiveIconGenerator liveIconGenerator) {
        this.generator = liveIconGenerator;
    }
}
