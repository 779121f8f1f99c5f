/*
 * Chat detail screen for a single user. In onCreate it registers a provider that gives the chat
 * service this fragment's current FragmentManager. In onViewCreated it sets the background and
 * reads the user and flags from the arguments. When a user is present, it gathers conversation
 * details and launches a setup block tied to the fragment's lifecycle. A "chat_settings" event is
 * posted for the view in every case.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailFragment
import app.ui.ChatDetailApiHolder
import app.ui.ChatServiceHolder
import app.ui.ConversationFlag
import app.ui.EventPoster
import app.ui.ImRuntimeBridge
import app.ui.LifecycleBinder
import app.ui.PageAnnotation
import app.ui.StringResolver3
import online.lihon.tiktok.R

@PageAnnotation
class SingleDetailFragment : ChatDetailFragment() {

    class EmptyHolder

    companion object {
        const val _pnsPageId = "GywiLiM2DCA4KCHELIOSY/DjctLiI2JjE="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is registered in onCreate, before any view exists. Anything that asks for
        // it can therefore reach the fragment manager early.
        ChatServiceHolder.getService().registerFragmentManagerProvider(
            this,
            FragmentManagerGetter(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundColor(StringResolver3.getColor(R.attr.a04))

        // A missing argument, or one that is not an IMUser, leaves user null. In that case the
        // whole setup block below is skipped.
        val user = arguments?.getSerializable("key_user") as? IMUser
        val isStranger = arguments?.getBoolean("is_stranger", false) ?: false
        val isAuthorSupporter = arguments?.getBoolean("is_author_supporter", false) ?: false

        // The conversation id is computed lazily, so it is only resolved when a user is present.
        val conversationId: Lazy<String?> = lazy {
            IMUserExtension.getConversationId(user)
        }

        user?.let { targetUser ->
            val conversationIdValue = conversationId.value ?: ""
            val chatApi = ChatDetailApiHolder.api.value?.getDetailClass()
            // When no conversation id resolves, the lookup is made with an empty string.
            val conversation = ImRuntimeBridge.getConversation(conversationIdValue)
            val coreInfo = conversation?.getCoreInfo()
            // Comparing with true turns a missing conversation or core info into false, not null.
            val isStrangerConv = coreInfo?.let { ConversationFlag.isStranger(it) } == true
            val isOfficialAccount = coreInfo?.let { ConversationFlag.isOfficialAccount(it) } == true
            val conversationShortId = coreInfo?.conversationShortId
            val isLiveListRedesign = NoticeFeature.getInstance()?.isLiveListRedesign() == true

            // Remaining flags keep their defaults; only the setup block is passed
            LifecycleBinder.launch(
                lifecycleOwner = this,
                block = SingleDetailAssemblerInitializer(
                    this,
                    targetUser,
                    isStranger,
                    isAuthorSupporter,
                    conversationIdValue,
                    conversationShortId,
                    isStrangerConv,
                    isOfficialAccount,
                    conversation,
                    coreInfo,
                    isLiveListRedesign,
                    chatApi
                )
            )
        }

        // This is posted even when no user was passed and no setup was launched.
        EventPoster.post(view, "chat_settings", null)
    }

    class FragmentManagerGetter(
        private val fragment: SingleDetailFragment
    ) : Function0<FragmentManager?> {
        /**
         * fragmentManager is read on every call, so the provider returns the current manager. It
         * returns null once the fragment is no longer attached.
         */
        override fun invoke(): FragmentManager? = fragment.fragmentManager
    }
}
