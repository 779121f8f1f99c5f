/*
 * Executor that drops every task; the runnable is never run.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class NoOpExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
    }
}
