/*
 * DraftEnvironment that returns exactly the context and lifecycle owner given at construction,
 * supplies no draft listener and is always enabled; unlike ContextOnlyDraftEnvironment, the owner
 * is not derived from the context.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

/**
 * Draft environment with an explicit lifecycle owner.
 */
public final class LifecycleDraftEnvironment implements DraftEnvironment {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleDraftEnvironment(Context context, LifecycleOwner owner) {
        this.context = context;
        this.lifecycleOwner = owner;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returned as passed in; nothing here checks it for null.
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
