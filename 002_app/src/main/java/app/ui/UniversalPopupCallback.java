/*
 * Callbacks a popup host receives as an action is shown, reports a result, closes, emits events
 * and is dismissed; DEFAULT exposes the shared UniversalPopupCallbacks.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;

/**
 * 通用弹窗回调接口
 */
public interface UniversalPopupCallback {

    void showAction(UniversalPopupAction action, PopupLifecycleOwner host);

    void onShow(PopupLifecycleOwner host);

    /**
     * success is a boxed Boolean, so implementations must allow for null as well as true or false.
     */
    void onResult(Boolean success, String errorMessage);

    void onClose();

    void onEvent(String event, PopupLifecycleOwner host);

    void onDismiss(PopupLifecycleOwner host);

    UniversalPopupCallbacks DEFAULT = UniversalPopupCallbacks.INSTANCE;
}
