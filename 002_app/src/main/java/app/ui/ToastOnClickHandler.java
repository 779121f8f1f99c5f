/*
 * When invoked, shows a fixed string resource as a toast in the host fragment's context.
 */
package app.ui;

public final class ToastOnClickHandler implements ToastAction {

    @Override
    public final void showToast() {
        ToastUtils.show(host.getContext(), ResourceUtils.getString(2131855316));
    }

    public final HostFragment host;

    public ToastOnClickHandler(HostFragment host) {
        this.host = host;
    }
}
