/*
 * Runs a Command's compute step, then posts an ExecuteRunnable carrying the result and the command
 * to the shared main-thread handler. An ordinary Exception from compute is swallowed, so nothing
 * is posted in that case.
 */
package app.ui;

import app.lambdas.ExecuteRunnable;

/**
 * Command 执行包装器
 * 负责在后台线程中执行命令并切换到主线程回调
 */
public final class CommandRunnable implements Runnable {

    public final Command command;

    public CommandRunnable(Command command) {
        this.command = command;
    }

    @Override
    public final void run() {
        TraceLogger.enter("Command@95a6.execute$1");
        try {
            Command cmd = this.command;
            Object result = cmd.compute();
            ViewUtils.postOnHandler(Command.mainHandler, new ExecuteRunnable(result, cmd, 4));
        } catch (Exception e) {
            // ignore
        } catch (Throwable e) {
            // Other Throwables are rethrown unless IgnorableError judges them ignorable, and a
            // rethrow skips the trace exit below.
            if (!IgnorableError.reIfNotIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("Command@95a6.execute$1");
    }
}
