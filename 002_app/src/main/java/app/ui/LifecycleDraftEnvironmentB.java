/*
 * DraftEnvironment with behaviour identical to LifecycleDraftEnvironment: context and lifecycle
 * owner are returned as passed in, no draft listener is supplied and isEnabled always returns
 * true.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

/**
 * Alternate draft environment with an explicit lifecycle owner.
 */
public final class LifecycleDraftEnvironmentB implements DraftEnvironment {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleDraftEnvironmentB(Context context, LifecycleOwner owner) {
        this.context = context;
        this.lifecycleOwner = owner;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The owner is stored rather than derived, so whichever owner the caller passes is the one
        // reported.
        return lifecycleOwner;
    }

    @Override
    public IDraftListener getDraftListener() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
