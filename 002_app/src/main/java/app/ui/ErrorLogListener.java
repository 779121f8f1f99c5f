/*
 * Shared error callback that sends each error message to the logger and ignores the type code.
 */
package app.ui;

public final class ErrorLogListener implements ErrorCallback {

    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    public ErrorLogListener() {
    }

    @Override
    public final void onError(int type, String msg) {
        Logger6.error(msg);
    }
}
