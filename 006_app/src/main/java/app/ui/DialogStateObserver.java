/*
 * Observer that maps each DialogState subtype onto updates of the host PortraitViewModel. Ready,
 * finished and cancelled states end recording: each clears isRecording, disables recording on
 * recordView, calls stopRecording and then resetUi. Ready passes true, true to stopRecording; the
 * other two pass false, false, and only finished also posts recordFinishedEvent. Error, message
 * and idle states hide the dialog on recordView and disable statusPanel. Error then shows its
 * message on the panel, and message posts its text to messageData. Any other subtype throws _0AWL.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

import X._0AWL;

public final class DialogStateObserver<T> implements Observer {
    public final PortraitViewModel host;

    public DialogStateObserver(PortraitViewModel portraitViewModel) {
        this.host = portraitViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        DialogState dialogState = (DialogState) obj;
        if (dialogState instanceof ReadyState) {
            this.host.isRecording = false;
            // recordView and statusPanel may be null. Each use is guarded, and a missing view
            // skips only that one step.
            if (this.host.recordView != null) {
                this.host.recordView.setRecordingEnabled(false);
            }
            this.host.stopRecording(true, true);
            this.host.resetUi();
        } else if (dialogState instanceof ErrorState) {
            if (this.host.recordView != null) {
                this.host.recordView.setDialogShown(false);
            }
            if (this.host.statusPanel != null) {
                this.host.statusPanel.setEnabled(false);
            }
            String message = ((ErrorState) dialogState).message;
            if (this.host.statusPanel != null) {
                this.host.statusPanel.showError(message);
            }
        } else if (dialogState instanceof MessageState) {
            if (this.host.recordView != null) {
                this.host.recordView.setDialogShown(false);
            }
            if (this.host.statusPanel != null) {
                this.host.statusPanel.setEnabled(false);
            }
            ((LiveData) this.host.messageData).setValue(((MessageState) dialogState).message);
        } else if (dialogState instanceof FinishedState) {
            this.host.isRecording = false;
            if (this.host.recordView != null) {
                this.host.recordView.setRecordingEnabled(false);
            }
            this.host.stopRecording(false, false);
            // resetUi runs before recordFinishedEvent is posted, so observers of that event see
            // the reset state.
            this.host.resetUi();
            ((LiveData) this.host.recordFinishedEvent).setValue(Unit.INSTANCE);
        } else if (dialogState instanceof CancelledState) {
            this.host.isRecording = false;
            if (this.host.recordView != null) {
                this.host.recordView.setRecordingEnabled(false);
            }
            this.host.stopRecording(false, false);
            this.host.resetUi();
        } else if (dialogState instanceof IdleState) {
            if (this.host.recordView != null) {
                this.host.recordView.setDialogShown(false);
            }
            if (this.host.statusPanel != null) {
                this.host.statusPanel.setEnabled(false);
                return;
            }
            return;
        } else {
            // Reached only for a DialogState subtype not handled above.
            throw new _0AWL();
        }
    }
}
