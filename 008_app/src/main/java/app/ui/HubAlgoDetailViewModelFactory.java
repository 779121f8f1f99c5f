/*
 * Supplies a HubNewAlgoSingleDetailFragmentViewModel built from the application, task, session id
 * and flag given at construction.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.aime.hub.fragment.HubNewAlgoSingleDetailFragmentViewModel;
import com.ss.android.ugc.aweme.aime.network.AIGCTask;

public final class HubAlgoDetailViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;
    public final AIGCTask task;
    public final String sessionId;
    public final boolean enabled;

    public HubAlgoDetailViewModelFactory(
            Application application,
            AIGCTask task,
            String sessionId,
            boolean enabled) {
        this.application = application;
        this.task = task;
        this.sessionId = sessionId;
        this.enabled = enabled;
    }

    /**
     * modelClass is never checked: every call builds the same view model type and casts it to T,
     * so the requested class must be that type. With no application, the method returns null.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Application application = this.application;
        if (application != null) {
            return (T) new HubNewAlgoSingleDetailFragmentViewModel(application, task, sessionId, enabled);
        }
        return null;
    }
}
