/*
 * Hosts a grid of one conversation's shared videos or private media inside the chat-detail scope.
 * onCreateView inflates the layout, registers the fragment as the root view's lifecycle, ViewModel
 * and saved-state owner, and binds the host activity. onViewCreated reads the conversation, user
 * and media type from the activity intent, builds a nav bar with a type-specific title and a back
 * button, then binds a MediaGridScene through LifecycleBinder. The scope overrides tie the
 * fragment to ChatDetailPageScope, and ability binding goes through AbilityBinder.
 */
package com.ss.android.ugc.aweme.im.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AbilityBinder
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.LifecycleBinder
import app.ui.MediaTabType
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageAnnotation
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailPageScope
import online.lihon.tiktok.R

/**
 * 会话搜索 - 分享视频 / 私密媒体宫格列表
 * 从 conversation_id、user_id、media_type 取上下文，管理顶部导航栏（标题 + 返回）。
 */
@PageAnnotation
class ChatSearchMediaGridFragment : BaseFragment(), AbilityHost2, ScopeProvider {

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzo6HELIOSZgYkKDsALSQ+KiceLSElKAghISEKOy40JSAiPQ=="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.runOnCreate { }
    }

    @SuppressLint("NoViewInflateInFragmentDetector")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the inflater returns something that is not a View, view is null, so owner setup is
        // skipped and null is returned.
        val inflate = ViewUtils.inflate(inflater, R.layout.cl0, container, false)
        val view = if (inflate is View) inflate else null
        // Registering these owners on the root lets code that looks them up from the view find
        // this fragment. runCatching swallows any failure here, and the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, this.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val host = this.activity
                // An activity that is not an ActivityHost is bound as null.
                ActivityBinder.bind(if (host is ActivityHost) host else null)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each extra falls back to an empty string when the activity, intent or extra is missing,
        // or when reading it throws.
        val conversationId = try {
            activity?.intent?.getStringExtra("conversation_id") ?: ""
        } catch (_: Exception) {
            ""
        }
        val userId = try {
            activity?.intent?.getStringExtra("user_id") ?: ""
        } catch (_: Exception) {
            ""
        }
        val mediaTypeName = try {
            activity?.intent?.getStringExtra("media_type") ?: ""
        } catch (_: Exception) {
            ""
        }
        // Matching is by exact enum name, so an empty or unknown name such as "VIDEOS" falls back
        // to SHARED_VIDEOS.
        val mediaType = MediaTabType.entries.find { it.name == mediaTypeName } ?: MediaTabType.SHARED_VIDEOS

        // Any other tab type gets an empty title.
        val title = when (mediaType) {
            MediaTabType.SHARED_VIDEOS -> getString(2131832935)
            MediaTabType.PRIVATE_MEDIA -> getString(2131832930)
            else -> ""
        }

        // 顶部导航栏：标题 + 返回按钮
        val navBar = view.findViewById<TuxNavBar>(R.id.prm)
        val navActions = NavActionsBuilder()
        val backAction = NavIconAction()
        backAction.prepare()
        backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        backAction.isEnabled = true
        // Back is delegated to the host activity's onBackPressed; it does nothing if the fragment
        // is detached.
        backAction.setOnClickListener { activity?.onBackPressed() }
        navActions.setActions(backAction)
        val navTitle = NavTitle()
        navTitle.title = title
        navActions.navTitle = navTitle
        navBar.setNavActions(navActions)

        // 绑定媒体网格场景
        LifecycleBinder.bind(this, false, null, {
            // The scene receives the three intent values read above and is bound with this
            // fragment as host.
            bindScene(MediaGridScene(conversationId, userId, mediaType), this)
        }, 3)
    }

    /**
     * Parent scope and own scope are both ChatDetailPageScope, and checkParentScope checks against
     * that same class.
     */
    override fun getParentScopes(): List<Class<*>> = ArrayList<Class<*>>().apply { add(ChatDetailPageScope::class.java) }

    override fun getScopes(): List<Class<*>> = ArrayList<Class<*>>().apply { add(ChatDetailPageScope::class.java) }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(ChatDetailPageScope::class.java))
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
