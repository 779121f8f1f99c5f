/*
 * Shows the members who picked a poll option inside a UI slot. It inflates a layout and wires a
 * RecyclerView to a MemberAdapter backed by SubSpacePollMemberVM, storing the adapter and a
 * LayoutItem4 helper on that VM. A centered loading view is shown while the VM fetches the user
 * list, and either fetch callback hides it. The sign of FeatureFlags52.value decides whether
 * helpers live in plain fields or in Lazy wrappers.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.pollist.view.assem

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.AssemViewModelFactory
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FeedItem9
import app.ui.IdentityFunctionO
import app.ui.LayoutItem4
import app.ui.LoadingView
import app.ui.helpers.MemberAdapter
import app.ui.NoopComponentMarker
import app.ui.helpers.PollHelper
import app.ui.helpers.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.pollist.vm.SubSpacePollMemberVM
import online.lihon.tiktok.R

class PollMemberListAssem(
) : UISlotAssem() {

    /**
     * Read once. A non-negative value makes getHelper use the plain helper field; a negative one
     * makes it use helperLazy.
     */
    private val featureFlag: Int = FeatureFlags52.value

    private val vm: SubSpacePollMemberVM by run {
        val vmClass = SubSpacePollMemberVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.viewModelClass(this, vmClass),
            NoopComponentMarker,
            DslBuilderHolder.defaultBuilder,
            { vmClass.java.name },
            IdentityFunctionO,
            null,
            true
        )
    }

    /**
     * Null until onViewCreated; before then showLoading adds no spinner but still starts the
     * fetch.
     */
    var loadingContainer: FrameLayout? = null

    private var helper: PollHelper? = null

    // Only used when featureFlag is negative; otherwise the helper is cached in a plain field
    private val helperLazy: Lazy<PollHelper>? = if (featureFlag >= 0) null else lazy { PollHelper() }

    override fun getLayoutId(): Int = R.layout.fo1

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        loadingContainer = view.findViewById(R.id.ob0)
        val recyclerView: RecyclerView? = view.findViewById(R.id.wwt)
        if (recyclerView != null) {
            val viewModel = vm
            val items = ArrayList<FeedItem9>()
            val adapter = MemberAdapter(items, viewModel)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            viewModel.adapter = adapter
            // Follows the VM's own flag: negative uses the VM's lazy helper, otherwise a
            // LayoutItem4 is created once, linked to the VM and kept in listHelper for reuse.
            val helperInstance = if (viewModel.usePlainHelper < 0) {
                viewModel.helper!!.value
            } else {
                var existing = viewModel.listHelper
                if (existing == null) {
                    val newHelper = LayoutItem4()
                    newHelper.viewModel = viewModel
                    viewModel.listHelper = newHelper
                    existing = newHelper
                }
                existing
            }
            helperInstance.bind(recyclerView)
        }
        // Starts the first fetch at once; attach also gets showLoading as a callback, so the
        // helper can start it again.
        showLoading()
        getHelper().attach(view, { showLoading() })
    }

    fun showLoading() {
        val context = context
        if (context != null) {
            // Adds a spinner only to an empty container, so repeated calls reuse it; a null
            // container gives null, not 0, and adds nothing.
            if (loadingContainer?.childCount == 0) {
                // 36 dp in pixels, e.g. density 3.0 gives a 108 px square.
                val size = (36 * context.resources.displayMetrics.density).toInt()
                val params = FrameLayout.LayoutParams(size, size)
                params.gravity = Gravity.CENTER
                val loading = LoadingView(context)
                ViewUtils.setLayoutParams(loading, params)
                loading.show()
                loadingContainer?.addView(loading, params)
            }
            loadingContainer?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        }
        // Both callbacks hide the container, so the spinner goes away on success and on failure.
        vm.fetchUserList(
            true,
            { loadingContainer?.visibility = View.GONE },
            { _ -> loadingContainer?.visibility = View.GONE }
        )
    }

    fun getHelper(): PollHelper {
        return if (featureFlag >= 0) {
            // Created on the first call, then reused from the field.
            helper ?: PollHelper().also { helper = it }
        } else {
            helperLazy!!.value
        }
    }
}
