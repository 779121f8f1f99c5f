/*
 * Handles the cancel choice of a dialog by reporting a click event tagged with the given source,
 * telling the result callback the answer was no, then cancelling the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 对话框取消点击监听
 * 功能: 处理取消按钮点击，关闭对话框
 */
public final class DialogCancelClickListener implements DialogAction {

    public final Function1<Boolean, Unit> callback;
    public final String source;

    public DialogCancelClickListener(String source, DialogResultCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void onClick(LiveDialog dialog) {
        // 上报取消点击埋点
        EventTracker25.trackClickEvent("click", source, "cancel");
        // The callback receives false before cancel is called on the dialog.
        callback.invoke(Boolean.FALSE);
        dialog.cancel();
    }
}
