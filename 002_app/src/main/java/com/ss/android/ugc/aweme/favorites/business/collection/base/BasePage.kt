package com.ss.android.ugc.aweme.favorites.business.collection.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import online.lihon.tiktok.R
import app.ui.ActivityBinder
import shared.ActivityHost
import app.ui.ContextUtils
import app.ui.FragmentHost
import app.ui.PowerHostDispatcher
import shared.ViewUtils

abstract class BasePage : BaseFragment(), FragmentHost {

    @JvmField
    var rootView: View? = null

    companion object {
        @JvmStatic
        fun createPageView(
            page: BasePage,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val content = page.inflateContent(inflater, container, savedInstanceState) as? View
            // Any failure while wiring the view tree owners is swallowed
            runCatching {
                content?.apply {
                    ViewTreeLifecycleOwner.set(this, page.viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(this, page)
                    setTag(R.id.view_tree_saved_state_registry_owner, page)
                    ActivityBinder.bind(page.activity as? ActivityHost)
                }
            }
            return content
        }
    }

    open fun finishHostActivity() {
        activity?.finish()
    }

    open fun handleBackPress(): Boolean {
        finishHostActivity()
        return true
    }

    override fun onActivityBackPressed() {
        if (!handleBackPress()) {
            PowerHostDispatcher.backPress(this)
        }
    }

    override fun onActivityNewIntent(v: Intent?) {}

    override fun dispatchActivityResult(requestCode: Int, resultCode: Int, v: Intent?) {
        onActivityResult(requestCode, resultCode, v)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, v: Intent?) {
        super.onActivityResult(requestCode, resultCode, v)
    }

    override fun onActivityAttached(v: Activity?) {}

    override fun onActivitySaveInstanceState(v: Bundle?) {}

    override fun onActivityPaused() {}

    override fun onActivityKeyDown(keyCode: Int, v: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, v: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, v: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityFinish() {}

    override fun onActivityWindowFocusChanged(v: Boolean) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createPageView(this, inflater, container, savedInstanceState)
    }

    open fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = ViewUtils.inflate(inflater, getLayoutId(), container, false)
        return getRootView()
    }

    abstract fun getLayoutId(): Int

    open fun setHostActivity(activity: Activity?) {}

    fun getRootView(): View? {
        return rootView?.let { it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentConfiguration(AFwS192S0000000_24_I1.`get$arr$`(61))
        activityConfiguration(AFwS192S0000000_24_I1.`get$arr$`(62))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostActivity(context?.let { ContextUtils.resolveActivity(it) })
    }
}
