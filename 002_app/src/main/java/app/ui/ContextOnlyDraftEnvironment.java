/*
 * DraftEnvironment built from a Context alone: the lifecycle owner is computed on each request by
 * DraftEnvironmentDefaults, no draft listener is supplied, and the environment always reports
 * itself enabled.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

/**
 * Draft environment with context only; the lifecycle owner is derived from it.
 */
public final class ContextOnlyDraftEnvironment implements DraftEnvironment {
    public final Context context;

    public ContextOnlyDraftEnvironment(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Delegates with this environment rather than storing an owner, so the result is whatever
        // DraftEnvironmentDefaults derives at call time.
        return DraftEnvironmentDefaults.getLifecycleOwner(this);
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
