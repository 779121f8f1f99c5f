/*
 * Logs the outcome of a quick cohost invite; a failure logs its code and message, and nothing else
 * happens either way.
 */
package app.ui;

public final class QuickCohostInviteCallback implements ResponseCallback2 {
    @Override
    public final void onFail(final int n, final String str, final Throwable t) {
        Logger13.logInfo("LinkControlWidget", "triggerQuickCohostInvite onFail, code=" + n + ", msg=" + str);
    }

    @Override
    public final void onSuccess(final Object o) {
        Logger13.logInfo("LinkControlWidget", "triggerQuickCohostInvite onSuccess");
    }
}
