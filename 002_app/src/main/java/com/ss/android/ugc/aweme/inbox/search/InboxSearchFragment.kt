package com.ss.android.ugc.aweme.inbox.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.foundation.fragment.BaseFragment
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AbilityBinder
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.CoroutineLauncher
import app.ui.EventTracker2
import app.ui.EventTracker24
import app.ui.FragmentHost
import app.ui.InboxSearchFlags
import app.ui.LifecycleBinder
import app.ui.LoadSearchCoroutine
import app.ui.ActivityProvider
import app.ui.PageAnnotation
import app.ui.ParamBuilder
import app.ui.PowerHostDispatcher
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SearchBarView
import app.ui.ViewUtils
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import online.lihon.tiktok.R

@PageAnnotation
class InboxSearchFragment : BaseFragment(), AbilityHost2, FragmentHost, ScopeProvider {

    override fun getAbility(clazz: Class<*>?): Any? = null

    override fun bindAbility(target: Any?, clazz: Class<*>?) {
        AbilityBinder.bind(this, target, clazz)
    }

    override fun unbindAbility(target: Any?, clazz: Class<*>?) {
        AbilityBinder.unbind(this, target, clazz)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun onFragmentReady() {}

    override fun onAttachActivity(host: Activity?) {}

    override fun onActivityFinish() {}

    override fun checkParentScope() {
        ScopeChecker.check(this, InboxSearchFragmentScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> =
        ArrayList<Class<*>>().apply { add(InboxSearchFragmentScope::class.java) }

    override fun getScopes(): List<Class<*>> =
        ArrayList<Class<*>>().apply { add(InboxSearchFragmentScope::class.java) }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null
    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null
    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null
    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }
    override fun onNewIntent(intent: Intent?) {}
    override fun onBackPressed() {
        PowerHostDispatcher.dispatchBack(this)
    }
    override fun onRestoreState(savedInstanceState: Bundle?) {}
    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        registerComponents(AFwS187S0000000_21_I1.`get$arr$`(154))
        ActivityProvider.provide().register(InboxSearchFlags.featureEnabledCache)
        EventTracker24.inSearchPage = true
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.a9h, container, false) as? View
        runCatching {
            view?.let { rootView ->
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind((activity as? ActivityHost))
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTracker24.tracking = false
        EventTracker24.paused = true
        EventTracker24.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchBar = view.findViewById<SearchBarView>(R.id.l7a)
        searchBar.setBackBtnListener(AwS524S0100000_21_I1(this, 528))
        val params = ParamBuilder()
        params.appendParam("enter_from", "notification_page")
        params.appendParam("enter_method", "search_button")
        EventTracker2.logEvent("enter_dm_search_page", params.paramMap)
        LifecycleBinder.bind(this, false, null, AwS555S0100000_21_I1(this, 217), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, LoadSearchCoroutine(null), 3)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyHELIOSArZjYpKD0wIGsFJy08MBYpKD0wIAM+KCg+LSs4"
    }
}
