package com.ss.android.ugc.aweme.compliance.privacy.checkup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import common.AttrResolver
import common.DeviceHelper
import common.ExperimentHelper
import app.ui.FragmentHost
import common.HostActivity
import app.ui.ImmersionBarHelper
import common.ListUtils
import app.ui.PageAnnotation
import app.ui.PowerHostDispatcher
import common.ViewUtils
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import online.lihon.tiktok.R

@PageAnnotation
class CheckupContainerFragment : Fragment(), FragmentHost {

    val pageFactories: MutableList<() -> Fragment> = ArrayList()

    override fun applyActivityTheme(activity: Activity?) {
        if (activity != null) {
            activity.setTheme(R.style.my)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = ImmersionBarHelper.obtain(this)
        bar.setStatusBarDarkFont(true)
        bar.setStatusBarColorAttr(R.attr.a0_)
        bar.setNavigationBarColorAttr(R.attr.a0_)
        bar.applyStyle()
        val activity = getActivity()
        if (activity != null) {
            val intent = activity.getIntent()
            if (intent != null) {
                intent.putExtra("activity_translation_type", 7)
            }
        }
        val factories = this.pageFactories
        if (ExperimentHelper.getSplitMode() == 3 || ExperimentHelper.getSplitMode() == 4) {
            val bootFactory = AFwS146S0000000_24_I1.`get$arr$`(41)
            factories.add(bootFactory)
        }
        val loginSettingFactory = AFwS146S0000000_24_I1.`get$arr$`(42)
        factories.add(loginSettingFactory)
        if (!DeviceHelper.isTablet()) {
            val middleFactory = AFwS146S0000000_24_I1.`get$arr$`(43)
            factories.add(middleFactory)
        }
        val privacyFactory = AFwS146S0000000_24_I1.`get$arr$`(44)
        factories.add(privacyFactory)
        val finishFactory = AFwS146S0000000_24_I1.`get$arr$`(45)
        factories.add(finishFactory)
        this.showCurrentPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = this.requireContext()
        val frameLayout = FrameLayout(context)
        val layoutParams = ViewGroup.LayoutParams(-1, -1)
        ViewUtils.setLayoutParams(frameLayout, layoutParams)
        frameLayout.setFitsSystemWindows(true)
        frameLayout.setId(R.id.uvj)
        try {
            ViewTreeLifecycleOwner.set(frameLayout, this.getViewLifecycleOwner())
            ViewTreeViewModelStoreOwner.set(frameLayout, this)
            frameLayout.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val activity = this.getActivity()
            val hostActivity = if (activity is HostActivity) {
                activity
            } else {
                null
            }
            ActivityBinder.bind(hostActivity)
        } catch (t: Throwable) {
            // Failures while binding the view tree owners are ignored.
        }
        return frameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.getContext()?.let { ctx ->
            val bgColor = AttrResolver.resolveColor(R.attr.a0_, ctx)
            if (bgColor != null) view.setBackgroundColor(bgColor)
        }
    }

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    // Opens the page whose factory sits at the current back stack depth.
    fun showCurrentPage() {
        val factories = this.pageFactories
        val childCount = this.getChildFragmentManager().getBackStackEntryCount()
        val factory = ListUtils.getOrNull(childCount, factories)
        if (factory == null) {
            return
        }
        val fragment = factory.invoke()
        if (fragment == null) {
            return
        }
        val bundle = Bundle()
        ViewUtils.copyArguments(bundle, this.getArguments())
        fragment.setArguments(bundle)
        val fragmentManager = this.getChildFragmentManager()
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fv,
            R.anim.g0,
            R.anim.ft,
            R.anim.g2
        )
        transaction.replace(R.id.uvj, fragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onBackPressed() {
        val currentFragment = this.getChildFragmentManager().findFragmentById(R.id.uvj)
        val page = currentFragment as? CheckupBasePageFragment
        if (page != null) {
            val isLastPage = this.getChildFragmentManager().getBackStackEntryCount() <= 1
            val handled = page.handleBack(isLastPage)
            if (handled) {
                return
            }
        }
        this.popPageOrFinish()
    }

    fun popPageOrFinish() {
        val fragmentManager = this.getChildFragmentManager()
        val count = fragmentManager.getBackStackEntryCount()
        if (count <= 1) {
            val activity = this.getActivity()
            if (activity != null) {
                activity.finish()
            }
            return
        }
        this.getChildFragmentManager().popBackStack()
    }

    override fun onActivityFinish() {
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onHostPause() {
    }

    override fun onSaveState(outState: Bundle?) {
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9ODclHELIOSPy4wMWsvISowIzA8Zww7LSYnPD8QJys4KCY9LTcKOy40JSAiPQ=="
    }
}
