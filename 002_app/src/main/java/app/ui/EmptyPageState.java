/*
 * Minimal page state that passes its context, host and bundle to PageStateBase and returns null
 * from onCreateContext.
 */
package app.ui;

import android.os.Bundle;

/**
 * Page state that provides no context.
 */
public final class EmptyPageState extends PageStateBase<PageContext3> {
    public EmptyPageState(PageContext3 context, PageStateHost host, Bundle bundle) {
        super(context, host, bundle);
    }

    @Override
    public final Object onCreateContext() {
        return null;
    }
}
