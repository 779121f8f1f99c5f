/*
 * Contract for coordinating interaction dialogs: a state value, a lock, tracking of added dialogs,
 * and queuing a show request that is observed through a LifecycleOwner.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface InteractionDialogManager {
    void setState(int i);

    boolean isShowing();

    void addDialogToManager(Dialog dialog);

    void addToShow(int i, LifecycleOwner lifecycleOwner, Observer<Integer> observer);

    void setLocked(boolean z);
}
