/*
 * Background-marked startup task that runs ContextSetup.setup on GlobalContext.getContext(), not
 * on the passed context.
 */
package app.ui;

import android.content.Context;

@BackgroundTaskAnnotation
public final class ContextSetupTask implements StartupTask {
    @Override
    public final void run(Context context) {
        ContextSetup.setup(GlobalContext.getContext());
    }
}
