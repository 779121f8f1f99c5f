/*
 * Declares a publish-state contract on top of BottomSheetHost: setting enabled and busy flags,
 * resetting, showing the publish dialog, queuing actions for readiness, dismissal or confirmation,
 * and exposing close and live-state streams.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PublishStateController extends BottomSheetHost {
    void refresh();

    void setPublishEnabled(boolean enabled);

    void resetPublishState();

    void setBusy(boolean busy);

    void showPublishDialog();

    void runWhenReady(Function0<Unit> action);

    void runOnDismiss(Function0<Unit> action);

    LiveEvent<Unit> getCloseEvent();

    void confirmPublish(boolean showToast, Function0<Unit> action);

    ValueHolder3<AiLiveDismissAction> getLiveState();
}
