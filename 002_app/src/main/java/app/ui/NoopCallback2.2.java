/*
 * ProgressCallback whose failure, success and cancel handlers ignore their arguments and do
 * nothing.
 */
package app.ui;

public final class NoopCallback2 implements ProgressCallback {

    @Override
    public final void onFailure(String msg) {

    }

    @Override
    public final void onSuccess(int code, float progress, int extra) {

    }

    @Override
    public final void onCancel() {

    }

}
