/*
 * Handles the chat list's back button with three outcomes in priority order. In drawer mode the
 * close callback fires. Otherwise an open popup is dismissed and the adapter's messages are
 * cleared. Failing both, the host activity goes back.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.scene.Scene;

public final class BackButtonClickListener implements View.OnClickListener {
    public final AiRemixChatListScene scene;

    public BackButtonClickListener(AiRemixChatListScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        // Drawer mode is checked first, so in drawer mode any open popup stays open.
        if (this.scene.isDrawerMode) {
            ((AiRemixCallbacks) ((BaseFragment2) this.scene).getCallbacks()).onCloseClicked.invoke();
        } else if (DialogDismisser4.dismissReferenced()) {
            // Reached only when dismissReferenced actually dismissed a popup; a null adapter skips
            // the clearing.
            ChatListAdapter2 adapter = this.scene.adapter;
            if (adapter != null) {
                adapter.clearMessages(null);
            }
        } else {
            Activity activity = ((Scene) this.scene).mActivity;
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
