/*
 * Hosts search inside one IM conversation. onCreateView inflates the layout and registers the
 * fragment as lifecycle, ViewModel and saved-state owner of the root view. onViewCreated reads the
 * target conversation, entry source, chat type and recipient from the activity intent and packs
 * them into HistorySearchParams. It then sends a blank-page-enter analytics event, binds
 * IMHistorySearchScene through LifecycleBinder and launches ImChatActionLambda on the fragment's
 * lifecycleScope. Scope methods tie the fragment to HistorySearchFragmentScope, and ability
 * binding is delegated to AbilityBinder.
 */
package com.ss.android.ugc.aweme.im.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityBinder
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.CoroutineContextFactory
import app.ui.CoroutineLauncher
import app.ui.HistorySearchParams
import kotlin.jvm.internal.ImChatActionLambda
import app.ui.ImChatManager
import app.ui.LifecycleBinder
import app.ui.PageAnnotation
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatHistorySearchAnalytics
import com.ss.android.ugc.aweme.im.ui.scope.HistorySearchFragmentScope
import online.lihon.tiktok.R

/**
 * IM 会话内搜索 Fragment。
 */
@PageAnnotation
class IMHistorySearchFragment : BaseFragment(), AbilityHost2, ScopeProvider {

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhHELIOSZzo6ZgwBASYgPCo+MBw2KTcvIQkhKSIhLCEn"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runOnCreate { }
    }

    @SuppressLint("NoViewInflateInFragmentDetector")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = ViewUtils.inflate(inflater, R.layout.ckz, container, false)
        // A failed cast gives null, and null is returned without any owner setup.
        val view = inflate as? View
        // Errors while registering owners or binding the activity are swallowed. A
        // non-ActivityHost activity is bound as null.
        runCatching {
            view?.let { view ->
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing activity, intent or extra, or an exception while reading, gives an empty
        // string for each of the four values.
        val conversationId = try {
            activity?.intent?.getStringExtra("history_target_group_key") ?: ""
        } catch (_: Exception) {
            ""
        }
        val enterFrom = try {
            activity?.intent?.getStringExtra("enter_from_key") ?: ""
        } catch (_: Exception) {
            ""
        }
        val chatType = try {
            activity?.intent?.getStringExtra("chat_type_key") ?: ""
        } catch (_: Exception) {
            ""
        }
        val toUserId = try {
            activity?.intent?.getStringExtra("to_user_id_key") ?: ""
        } catch (_: Exception) {
            ""
        }
        val searchParams = HistorySearchParams(
            enterFrom = enterFrom,
            conversationId = conversationId,
            chatType = chatType,
            toUserId = toUserId
        )
        // The buddy-chat flag sent with analytics is simply whether ImChatManager finds a session
        // for this conversation id.
        val isBuddyChat = ImChatManager.instance.findImChatSession(conversationId) != null
        // If no analytics implementation is available, the safe call skips tracking and the rest
        // of setup still runs.
        val analytics = pluggableSpi(IIMChatHistorySearchAnalytics::class.java)
        analytics?.track(
            "ttsocial_chat_search_blank_page_enter",
            analytics.buildParams(
                enterFrom = enterFrom,
                chatType = chatType,
                chatId = conversationId,
                toUserId = toUserId,
                isBuddyChat = isBuddyChat
            ),
            CoroutineContextFactory.create()
        )

        // 绑定搜索场景
        LifecycleBinder.bind(this, false, null, {
            // The scene receives the root view passed to onViewCreated, together with the same
            // conversation id that searchParams already holds.
            bindScene(IMHistorySearchScene(conversationId, searchParams), view)
        }, 3)
        // This runs after the scene binding and is tied to the fragment's lifecycleScope, not to
        // the view lifecycle.
        CoroutineLauncher.launch(lifecycleScope, null, null, ImChatActionLambda(null), 3)
    }

    /**
     * Parent scope and own scope are both HistorySearchFragmentScope, and checkParentScope checks
     * against that same class.
     */
    override fun getParentScopes(): List<Class<*>> = ArrayList<Class<*>>().apply { add(HistorySearchFragmentScope::class.java) }

    override fun getScopes(): List<Class<*>> = ArrayList<Class<*>>().apply { add(HistorySearchFragmentScope::class.java) }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(HistorySearchFragmentScope::class.java))
    }

    /**
     * Always returns null, whatever class is asked for.
     */
    override fun getAbility(iATowerSet: Class<*>): Any? {
        return null
    }

    override fun bindAbility(iATowerSet: Any?, delegateClass: Class<*>?) {
        AbilityBinder.bind(this, iATowerSet, delegateClass)
    }

    override fun unbindAbility(iATowerSet: Any?, delegateClass: Class<*>?) {
        AbilityBinder.unbind(this, iATowerSet, delegateClass)
    }

    /**
     * Load listeners are accepted and ignored, so registering or unregistering one has no effect.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
        return
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
        return
    }
}
