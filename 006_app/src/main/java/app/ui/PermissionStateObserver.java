/*
 * Maps microphone permission states to reports: DialogShown, Granted and Denied each trigger one
 * report, and any other string is ignored. The null check has to come before the switch, because
 * switching on a null String throws NullPointerException.
 */
package app.ui;

import androidx.lifecycle.Observer;

/**
 * Observer for permission state changes
 */
public final class PermissionStateObserver<T> implements Observer<String> {
    public final AiRemixInputComponent owner;
    @Override
    public final void onChanged(String str) {
        if (str == null) {
            return;
        }
        switch (str) {
            case "DialogShown":
                this.owner.reportMicPopShow();
                return;
            case "Granted":
                this.owner.reportMicConfirmClick();
                return;
            case "Denied":
                this.owner.reportMicCancelClick();
                return;
        }
    }

    public PermissionStateObserver(AiRemixInputComponent aiRemixInputComponent) {
        this.owner = aiRemixInputComponent;
    }
}
