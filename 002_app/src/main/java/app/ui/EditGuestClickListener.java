/*
 * Handles the edit entry of an action sheet using a noticeboard view model. It logs an EDIT action
 * with the current board state, dismisses the sheet, then starts the link flow with the stored
 * context and the view model's data channel. It matches EditDraftClickListener except for where
 * the draft, context and data channel come from.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 编辑点击监听
 * 功能: 上报编辑埋点，触发编辑流程
 */
public final class EditGuestClickListener implements SheetActionListener {

    public final NoticeboardViewModel helper;
    public final Context context;

    public EditGuestClickListener(NoticeboardViewModel helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void onAction(LiveActionSheetDialog dialog) {
        WindowAction action = WindowAction.EDIT;
        // Board state is read through a static accessor, not through the helper instance; a null
        // state yields null id and content.
        DraftItem boardState = NoticeboardViewModel.getCurrentBoardState();
        Long noticeId = boardState != null ? boardState.noticeId : null;
        DraftItem boardState2 = NoticeboardViewModel.getCurrentBoardState();
        String content = boardState2 != null ? boardState2.noticeContent : null;
        NoticeboardLogger.logNoticeAction(action, noticeId, content);

        dialog.dismiss();
        DialogUtils.dismissDialog(dialog);

        IInteractService interactService = ServiceLocator.getInteractService();
        Context ctx = context;
        // The data channel comes from the view model's field and may be whatever it currently
        // holds.
        DataChannel dataChannel = helper.dataChannel;
        Enter enter = Enter.MASK;
        String requestId = ChunkRequest.requestId;
        interactService.startLinkFlow(ctx, dataChannel, enter,
                new EnterRoomParams(2, 0L,
                        requestId != null ? requestId : ""),
                true, true, null, null, null, null);
    }
}
