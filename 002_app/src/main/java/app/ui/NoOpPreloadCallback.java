/*
 * Preload callback whose two hooks, one for a list of user business infos and one for a string, a
 * role and a flag, both do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

import java.util.List;

public final class NoOpPreloadCallback implements PreloadCallback {

    public static final NoOpPreloadCallback INSTANCE = new NoOpPreloadCallback();

    @Override
    public final void onPreload(List<IMUserBizInfo> list) {}

    @Override
    public final void onPreloadFor(String str, ConversationRole vnl, boolean z) {}
}
