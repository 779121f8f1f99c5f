/*
 * Answers mention-panel questions and events. It uses the account service for login state and the
 * login helper for login checks. An A/B value and a settings flag switch the features. Chosen
 * mentions and panel visibility go to the host's listener. It also mounts the mention panel into a
 * container through the creative service.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.ICreativeSAAService

class StickerPanelCallbacks(
    @JvmField val host: MentionPanelHost,
    @JvmField val accountService: AccountService
) : MentionHelper {
    override fun isLoggedIn(): Boolean = accountService.isLogin()

    override fun setPanelVisible(visible: Boolean) {
        host.mentionListener?.onPanelVisibilityChanged(visible)
    }

    override fun ensureLogin(onLoggedIn: () -> Unit): Boolean = CreativeServiceHub.instance.loginHelper().checkLogin(onLoggedIn)

    override fun isMentionInTextStickerEnabled(): Boolean {
        // This is enabled only when the experiment value equals exactly 2. The default of 0, or
        // any other value, gives false.
        return AbTestManager.getInstance().getIntValue(31744, 0, "mention_people_in_text_sticker", true) == 2
    }

    override fun onMentionSelected(name: String, scid: String) {
        // Selecting the name already stored returns early, so the listener is not told about the
        // same mention twice.
        if (host.mentionText == name) {
            return
        }
        host.mentionText = name
        host.mentionListener?.onMentionChanged(name, scid, false)
    }

    override fun attachMentionPanel(containerView: ViewGroup, context: Context, mentionCallback: MentionCallback) {
        val activity = ContextUtils.findFragmentActivity(context)
        if (activity != null) {
            // The container is reset before setup, and only when a FragmentActivity is found. The
            // view is stored on the host in every case, even when no panel was set up.
            ViewUtils.resetContainer(containerView)

            ServiceManager.get().getService(ICreativeSAAService::class.java)
                .invokeMethodsSafely(activity) { host.setupMentionPanel(activity, containerView, mentionCallback) }
        }
        host.containerView = containerView
    }

    override fun isMentionStickerEnabled(): Boolean = MentionStickerSettings.isEnabled()
}
