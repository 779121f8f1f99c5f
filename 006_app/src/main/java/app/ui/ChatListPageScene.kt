/*
 * Builds a chat list page the first time it is initialised. Both the visibility callback and
 * onActivityCreated route to initChatList. The initialized flag makes sure tracking, the
 * list-opening coroutine and the action binding run at most once per instance. Arguments choose
 * drawer or full-page mode and an optional preselected conversation. Drawer mode also gets a
 * layered background, elevation and insets handling.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bytedance.scene.group.UserVisibleHintGroupScene

class ChatListPageScene : UserVisibleHintGroupScene() {

    var initialized: Boolean = false

    /**
     * Only a true visibility value triggers initChatList, and a false value is passed to super and
     * otherwise ignored.
     */
    override fun LLLLIL(isVisibleToUser: Boolean) {
        super.LLLLIL(isVisibleToUser)
        if (isVisibleToUser) {
            initChatList()
        }
    }

    fun initChatList() {
        // Repeated visibility callbacks return here, so the coroutine is not launched again and
        // the handlers are not bound twice.
        if (this.initialized) {
            return
        }
        this.initialized = true
        val activity = requireActivity() as HostActivity
        ActivityConfigHolder.of(activity).chatListVisible = true
        val alsParams = ChatListTrackingParams()
        AlsTracker.track(this, alsParams)
        val pageMode = this.getPageMode()
        // A missing or blank selected conversation id becomes null.
        val selectedId = this.mArguments
            ?.getString("ai_chateditor_chat_list_selected_conversation_id")
            ?.takeIf { it.isNotBlank() }
        // chatSession, conversationSelector and onCloseCallback are read at this point, so
        // changing them after the first initChatList call does not reach the launched coroutine.
        val safeArgs = ChatListArguments(pageMode, selectedId, this.chatSession)
        this.launch(block = OpenChatListCoroutine(
            this.conversationSelector, this.onCloseCallback, this, safeArgs,
        ))
        ActivityHelper.bind(this, null,
            onActionBegin = { ChatListSetUp.setUp(this) },
        )
    }

    internal var chatSession: Session? = null

    internal var conversationSelector: ((String) -> Unit)? = null

    internal var onCloseCallback: (() -> Unit)? = null

    fun getPageMode(): PageMode {
        // Any value other than DRAWER, including missing arguments, falls back to FULLPAGE.
        return when (this.mArguments?.getString("ai_chateditor_chat_list_page_mode")) {
            "DRAWER" -> PageMode.DRAWER
            else -> PageMode.FULLPAGE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val pageMode = this.getPageMode()
        if (pageMode == PageMode.DRAWER) {
            mView?.translationZ = 10f
            mView?.outlineProvider = null
            val context = requireSceneContext()
            val bgDrawable = GradientDrawableBuilder()
                .apply { color = 2131100640 }.build(context)
            val borderDrawable = BackgroundBuilder()
                .apply { strokeWidth(2) }
                .build(context)
            // The border layer comes first in the LayerDrawable, so the colored background is
            // drawn on top of it.
            mView?.background = LayerDrawable(arrayOf<Drawable>(borderDrawable, bgDrawable))

            mView?.run {
                InsetsHelper.setOnApplyWindowInsetsListener(this, StatusBarPaddingListener)
                PovLayoutHelper.attach(this)
            }
        }
        if (this.LLJJLIIIJLLLLLLLZ) {
            initChatList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        return ViewUtils.Vd(
            inflater,
            2063925253,
            container,
            false,
        ) as ViewGroup
    }

}
