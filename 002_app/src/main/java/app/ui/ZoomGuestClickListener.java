/*
 * Handles the zoom entry of an action sheet. It records an enlarge click when the guest is already
 * expanded, logs a SHRINK or EXPAND notice action, then asks the zoom service controller to flip
 * the state for the element's position. Result handling goes to ZoomResultCallback, which receives
 * the dialog; this listener never dismisses the dialog itself.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;

import alrelin.linkmic.common.PosIdentity;

/**
 * 放大嘉宾按钮点击监听器
 * 功能: 处理嘉宾放大/缩小操作
 */
public final class ZoomGuestClickListener implements SheetActionListener {

    public final boolean expanded;
    public final NoticeboardViewModel noticeboard;
    public final ElementConfig config;

    public ZoomGuestClickListener(boolean expanded, NoticeboardViewModel noticeboard, ElementConfig config) {
        this.expanded = expanded;
        this.noticeboard = noticeboard;
        this.config = config;
    }

    @Override
    public final void onAction(LiveActionSheetDialog dialog) {
        if (expanded) {
            // 埋点 - 上报放大点击
            EnlargeScreenTracker.trackEnlarge(24, 0L, "click", null, true);
        }

        // The logged action follows the current state: expanded logs SHRINK, collapsed logs
        // EXPAND.
        WindowAction action = expanded ? WindowAction.SHRINK : WindowAction.EXPAND;
        DraftItem boardState = NoticeboardViewModel.getCurrentBoardState();
        Long noticeId = boardState != null ? boardState.noticeId : null;
        DraftItem boardState2 = NoticeboardViewModel.getCurrentBoardState();
        String content = boardState2 != null ? boardState2.noticeContent : null;
        NoticeboardLogger.logNoticeAction(action, noticeId, content);

        // 执行放大/缩小
        PosIdentity identity = config.getPosIdentity();
        // No position identity or no controller from the zoom service lookup means no zoom request
        // and no callback, only the tracking above.
        if (identity != null) {
            // The requested state is the inverse of expanded, so an expanded guest is asked to
            // shrink.
            boolean newState = !expanded;
            LinkMicController2 controller = (LinkMicController2) new ServiceLookup<>("ZOOM_SERVICE").get();
            if (controller != null) {
                ZoomResultCallback callback = new ZoomResultCallback(dialog, expanded, noticeboard, config);
                controller.setZoomState(identity, newState, true, callback);
            }
        }
    }
}
