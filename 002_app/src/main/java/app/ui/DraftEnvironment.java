package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

/**
 * Environment in which a draft is restored.
 */
public interface DraftEnvironment {
    Context getContext();
    LifecycleOwner getLifecycleOwner();
    /**
     * All three implementations return true and a null listener.
     */
    boolean isEnabled();
    IDraftListener getDraftListener();
}
