/*
 * Copies every observed value, null included, straight into the scene's autoShowLiveData, which
 * then passes it on to that LiveData's own observers.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class LiveDataForwardObserver<T> implements Observer {
    public final MentionInputScene owner;

    public final void onChanged(Object obj) {
        owner.autoShowLiveData.setValue(obj);
    }

    public LiveDataForwardObserver(MentionInputScene mentionInputScene) {
        this.owner = mentionInputScene;
    }
}
