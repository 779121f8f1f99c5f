package app.ui

/**
 * 分享弹窗的回调集合。
 *
 * onShow: 弹窗显示后调用。
 * onCreated: 弹窗构造完成后调用。
 */
class SharePopupCallbacks {
    /**
     * Defaults are no-ops, so callers may invoke any unset callback.
     */
    var onShow: () -> Unit = {}
    var onDismiss: () -> Unit = {}
    var onCreated: (SharePopupWindow) -> Unit = {}
}
