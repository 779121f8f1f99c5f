/*
 * Reacts to a conversation tag result. Only AI_AUTOCUT starts
 * AIRemixChatListDataOnCreateNestedAction in the page's lifecycle scope, so that work ends with
 * the page's lifecycle; other tags are ignored.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

public final class AutoCutEventListener implements ResultCallback7 {
    public final RemixChatListComponent page;

    @Override
    public final void onResult(ConversationTag2 featureType) {
        if (featureType == ConversationTag2.AI_AUTOCUT) {
            ExecutionsKt.launch$default(LifecycleOwnerKt.getLifecycleScope(page), null, null, new AIRemixChatListDataOnCreateNestedAction(page, null), 3);
        }
    }

    public AutoCutEventListener(RemixChatListComponent remixChatListComponent) {
        this.page = remixChatListComponent;
    }
}
