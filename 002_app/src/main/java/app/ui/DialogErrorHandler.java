package app.ui;

import runnables.SingleArgRunnable;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DialogErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public final LoadingDialog3 $dialog;

    public DialogErrorHandler(final CoroutineExceptionHandlerKey key, final LoadingDialog3 $dialog) {
        super((CoroutineExceptionHandlerKey)key);
        this.$dialog = $dialog;
    }

    /**
     * Any uncaught coroutine failure posts work for the loading dialog to the main thread instead
     * of touching the dialog on the failing thread.
     */
    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        MainThreadPoster2.post((Runnable)new SingleArgRunnable((Object)this.$dialog, 21));
    }
}
