package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PagerSelectHelper {
    public static final void selectPageSafely(ItemController itemController, int i) {
        // 8 is View.GONE; any other visibility selects immediately without animation.
        if (itemController.getWindowVisibility() != 8) {
            itemController.setCurrentPage(i, false);
        } else {
            // Window is gone: defer the selection to the view's message queue
            HandlerHook.viewPost(itemController, () -> itemController.setCurrentPage(i, false));
        }
    }
}
