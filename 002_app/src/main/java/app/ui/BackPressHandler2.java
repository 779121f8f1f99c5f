/*
 * On a back press, shows a fixed string resource as a toast in the host fragment's context, and
 * does nothing else.
 */
package app.ui;

import android.content.Context;

public final class BackPressHandler2 implements BackPressListener {

    @Override
    public final void onBackPressed() {
        Context context = host.getContext();
        String text = ResourceUtils.getString(2131855316);
        ToastUtils.show(context, text);
    }

    public final HostFragment host;

    public BackPressHandler2(HostFragment host) {
        this.host = host;
    }
}
