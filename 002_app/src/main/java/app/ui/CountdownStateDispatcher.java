/*
 * Callback run with a PlaybookEntity that opens the countdown start or end dialog on the widget,
 * depending on the mode of the CountdownPlayState taken from the entity. Both branches store the
 * play state on the widget, build the dialog only if the widget has none yet, show it through the
 * popup monitors and attach a dismiss listener carrying the entity's callback dispatcher. A null
 * play state does nothing, and a mode other than START or END throws UnknownStateException.
 */
package app.ui;

import android.app.Dialog;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseCountdownViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseVmWidget;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.CountdownConfig;

public final class CountdownStateDispatcher extends LambdaBase implements Function1 {
    public final BaseVmWidget<BaseCountdownViewModel> widget;

    @Override
    public Object invoke(Object statusCallback) {
        PlaybookEntity entity = (PlaybookEntity) statusCallback;
        CountdownPlayState countdownPlayState = (CountdownPlayState) entity.takeValue();
        if (countdownPlayState != null) {
            CountdownMode countdownMode = countdownPlayState.mode;
            switch (countdownMode) {
                case START: {
                    BaseVmWidget<BaseCountdownViewModel> baseVmWidget = this.widget;
                    baseVmWidget.playState = countdownPlayState;
                    CountdownConfig countdownConfig = countdownPlayState.config;
                    // Uses the play state's own config and falls back to the SwitchEvent value on
                    // the widget's data channel when it is null.
                    CountdownConfig countdownConfig2 = countdownConfig == null ? (CountdownConfig) baseVmWidget.dataChannel.get(SwitchEvent.class) : countdownConfig;
                    BaseVmWidget<BaseCountdownViewModel> baseVmWidget2 = this.widget;
                    PlaybookCallbackDispatcher callback = entity.getDispatcher();
                    String tag = entity.tag;
                    BannerParams owner = entity.owner;
                    // The dialog is built once and reused, so its id, name and config come from
                    // the first START; later START calls only show it again.
                    if (baseVmWidget2.startDialog == null) {
                        // playState was set just above, so id and name come from this play state.
                        CountdownPlayState idState = baseVmWidget2.playState;
                        CountdownPlayState nameState = baseVmWidget2.playState;
                        baseVmWidget2.startDialog = new InputHolder(baseVmWidget2.context, new CountdownStartCallback(baseVmWidget2, owner, tag, callback),
                                String.valueOf(idState != null ? Long.valueOf(idState.id) : null),
                                String.valueOf(nameState != null ? nameState.name : null), countdownConfig2, baseVmWidget2.dataChannel);
                    }
                    LiveDialog liveDialog = baseVmWidget2.startDialog;
                    if (liveDialog != null) {
                        liveDialog.show();
                        LiveDialogPopsicleUtils.onDialogShown(liveDialog);
                        PopupMonitorServiceImpl.onPopupShown(liveDialog);
                        DialogMonitor.monitor(liveDialog);
                    }
                    Dialog dialog2 = baseVmWidget2.startDialog;
                    if (dialog2 != null) {
                        // The listener is replaced on each START, so dismissal reports to the
                        // latest dispatcher even on a reused dialog.
                        dialog2.setOnDismissListener(new StartDismissListener(baseVmWidget2, callback));
                    }
                    break;
                }
                case END: {
                    BaseVmWidget<BaseCountdownViewModel> baseVmWidget3 = this.widget;
                    baseVmWidget3.playState = countdownPlayState;
                    PlaybookCallbackDispatcher callback2 = entity.getDispatcher();
                    if (baseVmWidget3.endDialog == null) {
                        CountdownPlayState countdownPlayState2 = baseVmWidget3.playState;
                        // playState was assigned the non-null countdownPlayState above, so the
                        // dialog is built whenever none exists; its text is a string resource
                        // filled with the formatted play name.
                        if (countdownPlayState2 != null) {
                            baseVmWidget3.endDialog = new CountdownEndDialog(baseVmWidget3.context, baseVmWidget3.endDialogParam, ResourceUtils.getString(2131844522, TextFormatter.format(countdownPlayState2.name)));
                        }
                    }
                    CountdownEndDialog countdownEndDialog = baseVmWidget3.endDialog;
                    if (countdownEndDialog != null) {
                        countdownEndDialog.show();
                        LiveDialogPopsicleUtils.onDialogShown(countdownEndDialog);
                        PopupMonitorServiceImpl.onPopupShown(countdownEndDialog);
                        DialogMonitor.monitor(countdownEndDialog);
                    }
                    // Unlike START, the END branch reports 0 to the dispatcher right after
                    // showing, before the user dismisses the dialog.
                    if (callback2 != null) {
                        callback2.dispatchInt(0);
                    }
                    Dialog dialog3 = baseVmWidget3.endDialog;
                    if (dialog3 != null) {
                        dialog3.setOnDismissListener(new EndDismissListener(baseVmWidget3, callback2));
                    }
                    break;
                }
                default:
                    // Any mode besides START and END throws instead of being ignored.
                    throw new UnknownStateException();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Keeps the widget whose dialogs and play state this callback reads and writes.
     */
    public CountdownStateDispatcher(BaseVmWidget<BaseCountdownViewModel> baseVmWidget) {
        super(1);
        this.widget = baseVmWidget;
    }
}
