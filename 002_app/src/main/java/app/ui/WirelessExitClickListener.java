/*
 * Turns a click into the exit confirmation dialog for the wireless cast fragment, wired to a
 * WirelessExitCastAction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCastWirelessFragmentV2;

public final class WirelessExitClickListener implements View.OnClickListener {
    public final GameCastWirelessFragmentV2 fragment;

    public WirelessExitClickListener(GameCastWirelessFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        // A fragment without a context, as when detached, ignores the click; otherwise the manual
        // exit is logged right after the dialog is requested.
        if (context != null) {
            ExitCastDialogs.showExitConfirm(context, new WirelessExitCastAction(context, this.fragment));
            CastEventLogger.logExitClick("manual", true);
        }
    }
}
