/*
 * Handles the edit entry of an action sheet for a host view. It logs an EDIT notice action with
 * the host's current draft, dismisses the sheet, then asks the interact service to start the link
 * flow using the host's context and data channel.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 编辑草稿点击监听
 * 功能: 处理编辑草稿操作，触发编辑流程
 */
public final class EditDraftClickListener implements SheetActionListener {

    public final ContextHolderView host;

    public EditDraftClickListener(ContextHolderView host) {
        this.host = host;
    }

    @Override
    public final void onAction(LiveActionSheetDialog dialog) {
        // 上报编辑埋点
        WindowAction action = WindowAction.EDIT;
        DraftItem draftItem = host.getCurrentDraftItem();
        // With no current draft, both the notice id and the content are logged as null.
        Long noticeId = draftItem != null ? draftItem.noticeId : null;
        DraftItem draftItem2 = host.getCurrentDraftItem();
        String content = draftItem2 != null ? draftItem2.noticeContent : null;
        NoticeboardLogger.logNoticeAction(action, noticeId, content);

        dialog.dismiss();
        DialogUtils.dismissDialog(dialog);

        IInteractService interactService = ServiceLocator.getInteractService();
        Context ctx = host.getContext();
        DataChannel dataChannel = host.getDataChannel();
        Enter enter = Enter.MASK;
        // A null shared request id is replaced by an empty string before it goes into
        // EnterRoomParams.
        String requestId = ChunkRequest.requestId;
        interactService.startLinkFlow(ctx, dataChannel, enter,
                new EnterRoomParams(2, 0L,
                        requestId != null ? requestId : ""),
                true, true, null, null, null, null);
    }
}
