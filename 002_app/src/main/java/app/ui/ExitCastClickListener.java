/*
 * Turns a click into the exit confirmation dialog for the wired cast fragment, carrying an
 * ExitCastAction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCastFragment;

public final class ExitCastClickListener implements View.OnClickListener {
    public final GameCastFragment fragment;

    public ExitCastClickListener(GameCastFragment gameCastFragment) {
        this.fragment = gameCastFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        // With no context, as when detached, the click does nothing; otherwise the manual exit is
        // logged at click time, not inside the action.
        if (context != null) {
            ExitCastDialogs.showExitConfirm(context, new ExitCastAction(context, this.fragment));
            CastEventLogger.logExitClick("manual", true);
        }
    }
}
