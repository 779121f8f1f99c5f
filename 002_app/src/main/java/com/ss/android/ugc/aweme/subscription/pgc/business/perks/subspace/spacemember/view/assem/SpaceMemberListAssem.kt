/*
 * Builds the member list section of the screen. On view creation it connects a RecyclerView to a
 * new MemberAdapter and to the SubSpaceMemberVM's RecyclerHelper. It then shows a centered loading
 * panel and asks the view model for the first page, and hides the panel when the request succeeds
 * or fails. The AssemHelper is bound to the root view with showLoading as its callback, so the
 * same show-then-fetch path runs again whenever the helper calls it. FeatureFlags.lazyMode decides
 * once whether the helper comes from a lazy delegate or a cached field.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.spacemember.view.assem

import app.ui.AssemHelper
import app.ui.AssemViewModelFactory
import app.ui.CaptionLoadingPanel
import app.ui.DefaultScope
import app.ui.DefaultVMStrategy
import app.ui.FeatureFlags
import app.ui.MemberAdapter
import app.ui.MemberItem
import app.ui.ViewUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.spacemember.vm.SubSpaceMemberVM
import online.lihon.tiktok.R

class SpaceMemberListAssem : UISlotAssem() {

    /**
     * Cache used by getAssemHelper when lazyMode is zero or positive; it stays null in lazy mode.
     */
    private var assemHelperField: AssemHelper? = null

    /**
     * Holds the loading panel; it is null until onViewCreated finds it, and showLoading skips all
     * view work while it is null.
     */
    private var loadingContainer: FrameLayout? = null

    // A negative mode creates the helper through a Kotlin lazy delegate instead of the cached field.
    private val lazyMode = FeatureFlags.lazyMode

    private val vm: SubSpaceMemberVM by AssemViewModelFactory.assemViewModel(
        this,
        AssemViewModelFactory.vmClass(this, SubSpaceMemberVM::class),
        DefaultScope,
        DefaultVMStrategy,
        { SubSpaceMemberVM::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * Built only in lazy mode, so getAssemHelper must check lazyMode before it dereferences this
     * with !!.
     */
    private val lazyAssemHelper: Lazy<AssemHelper>? = if (lazyMode < 0) lazy(::AssemHelper) else null

    override fun ur() = R.layout.fo1

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        loadingContainer = view.findViewById(R.id.ob0)
        view.findViewById<RecyclerView>(R.id.wwt)?.let { recyclerView ->
            val memberAdapter = MemberAdapter(ArrayList<MemberItem>(), vm)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = memberAdapter
            vm.memberAdapter = memberAdapter
            vm.getRecyclerHelper().attach(recyclerView)
        }
        showLoading()
        // The bind callback runs showLoading again, and that also starts another first-page fetch.
        getAssemHelper().bind(view) {
            showLoading()
        }
    }

    fun getAssemHelper(): AssemHelper {
        if (lazyMode < 0) {
            return lazyAssemHelper!!.value
        }
        // Creates the helper on the first call and returns the stored one on every later call.
        return assemHelperField ?: AssemHelper().also { assemHelperField = it }
    }

    fun showLoading() {
        getContext_2()?.let { context ->
            loadingContainer?.takeIf { it.childCount == 0 }?.run {
                // Converts dp to pixels and truncates the result, for example 36 dp at density
                // 2.75 gives 99 px.
                val loadingSize =
                    (LOADING_SIZE_DP * context.resources.displayMetrics.density).toInt()
                val layoutParams = FrameLayout.LayoutParams(loadingSize, loadingSize).apply {
                    gravity = Gravity.CENTER
                }
                val loadingView = CaptionLoadingPanel(context, null, 6).apply {
                    ViewUtils.applyLayoutParams(this, layoutParams)
                    startLoading()
                }
                addView(loadingView, layoutParams)
            }
            loadingContainer?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        }
        // Runs even when the context is null; both callbacks hide the container, so the panel is
        // hidden whichever way the request ends.
        vm.fetchMembers(
            isRefresh = true,
            onSuccess = {
                loadingContainer?.let { ViewUtils.setVisibility(View.GONE, it) }
            },
            onFailed = {
                loadingContainer?.let { ViewUtils.setVisibility(View.GONE, it) }
            },
        )
    }

    companion object {
        private const val LOADING_SIZE_DP = 36
    }

}
