/*
 * Handles the show and dismiss events of a message-group text selection popup for one
 * BottomPanel3. After showing or dismissing the popup, it asks the holder's magnifier, if there is
 * one, to update. A dismiss with hideContent also tears down the selection: it clears the selected
 * text, detaches the scroll listener and the text selector's listener, and resets ActionLogger2's
 * pending fields.
 */
package app.ui;

/**
 * 消息组划词弹框的显示/隐藏回调
 */
public final class GroupSelectPopupCallback implements PopupListener2 {

    /**
     * Supplies the popup, magnifier, menuParams, scrollListener and recyclerView; every optional
     * member is null-checked before use, and a null one is skipped.
     */
    public final BottomPanel3 holder;

    /**
     * 显示弹框并更新放大镜
     */
    @Override
    public void onShow() {
        holder.show();
        MagnifierController controller = holder.magnifier;
        if (controller != null) {
            controller.update();
        }
    }

    /**
     * 关闭弹框并更新放大镜
     *
     * @param hideContent 为 true 时同时清除选中状态、移除滚动监听并清空 ActionLogger2 的待处理字段
     */
    @Override
    public void onDismiss(boolean hideContent) {
        BottomPanel3 holderRef = this.holder;
        holderRef.popup.dismiss();
        MagnifierController controller = holderRef.magnifier;
        if (controller != null) {
            controller.update();
        }

        // Without hideContent only the popup closes, and the selection, scroll listener and
        // selector listener all stay in place.
        if (hideContent) {
            SelectMenuParams params = holderRef.menuParams;
            if (params != null) {
                params.clearSelection();
            }

            holderRef = this.holder;
            RecyclerTrackerA listener = holderRef.scrollListener;
            if (listener != null) {
                holderRef.recyclerView.removeOnScrollListener(listener);
            }

            params = holderRef.menuParams;
            if (params != null) {
                TextSelector selector = params.getTextSelector();
                if (selector != null) {
                    selector.setListener(null);
                }
            }

            // These fields are static, so resetting them affects every user of ActionLogger2, not
            // just this popup.
            ActionLogger2.pendingFrom = null;
            ActionLogger2.pendingId = null;
        }
    }

    public GroupSelectPopupCallback(BottomPanel3 holder) {
        this.holder = holder;
    }

}
