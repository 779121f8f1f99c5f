/*
 * Ignores the observed value and asks the scene to recompute its hint text on every change.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class RefreshObserver3<T> implements Observer {
    public final MentionInputScene owner;

    public final void onChanged(Object obj) {
        owner.updateHintText();
    }

    public RefreshObserver3(MentionInputScene mentionInputScene) {
        this.owner = mentionInputScene;
    }
}
