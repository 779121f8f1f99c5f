/*
 * Key listener for a MentionPanel that hides the soft keyboard when Enter is pressed and consumes
 * that key.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import online.lihon.tiktok.R;

public final class HostEnterKeyListener implements View.OnKeyListener {
    public final MentionPanel host;

    public HostEnterKeyListener(MentionPanel host) {
        this.host = host;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // 66 is KeyEvent.KEYCODE_ENTER
        if (keyCode != 66) {
            // Returning false lets other handlers process every non-Enter key.
            return false;
        }
        KeyboardUtils3.hideKeyboard(host.activity,
                host.findViewById(R.id.v8s));
        return true;
    }
}
