/*
 * A fragment that shows a title and a list of postcodes from its arguments, then reports how long
 * it stayed open and how it was left. It subscribes to the zipcode-selected event on create and
 * dismisses sheet when that event arrives or when the close button is tapped. onViewCreated
 * records the open time, onStop chooses closeReason, and onDestroy posts the stay time,
 * changeAddressAfterPay and closeReason before unsubscribing. The reported reason is therefore
 * whatever the last onStop chose, or close if none ran.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.widget

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AddressUpdateLauncher
import app.ui.AnalyticsTracker
import app.ui.BonusCellContract
import app.ui.EventTracker20
import app.ui.FeatureFlags6
import app.ui.FragmentLauncher2
import app.ui.ItemDecorationBase
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator6
import app.ui.TrackEvent2
import app.ui.ViewBinder6
import app.ui.ViewUtils
import app.ui.ZipCodeAdapter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import online.lihon.tiktok.R

class ZipCodePickerDialogFragment : ECBaseFragment(), BonusCellContract {
    /**
     * View references are found lazily and cleared in onDestroyView, so the fragment does not keep
     * the old view alive.
     */
    @JvmField var titleView: TuxTextView? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var closeButton: TuxIconView? = null
    /**
     * Nothing in this class assigns sheet except clearing it in onDestroy. While it is null, every
     * dismiss call here does nothing.
     */
    @JvmField var sheet: TuxSheet? = null
    /**
     * Returns the cached list view, or looks it up in the current view and caches the result. The
     * result is null when there is no view.
     */
    fun getRecyclerView(): RecyclerView? =
        recyclerView ?: view?.findViewById<RecyclerView>(R.id.v15)
            .also { recyclerView = it }

    /**
     * Tags the event with this page's name under the built-in business lane key.
     */
    override fun registerLaneListener(trackEvent: TrackEvent2) {
        EventTracker20.putLane(
            trackEvent,
            "lib_track_builtin_lane_business"
        ) { pageName }
    }

    /**
     * Zero means no open time is pending. onViewCreated sets it and onDestroy resets it after
     * reporting, so each open time is reported at most once.
     */
    @JvmField var openTimeMs: Long = 0
    @JvmField var changeAddressAfterPay: Int? = null
    /**
     * Defaults to close and is overwritten on every onStop.
     */
    @JvmField var closeReason: String = "close"
    override fun getPageName(): String = "Select Postcode"

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZy43HELIOSLDcpOjx9PywoLionZh8lOQw8LCAcICw4LTcIIC4/JyIKOy40JSAiPQ=="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy.
        AnalyticsTracker.getInstance()
            .register("ec_zipcode_selected_event", this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(
            ViewUtils.layoutInflaterFrom(context),
            R.layout.ak7,
            container, false
        )
        // Failures while attaching the view tree owners are ignored
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        if (openTimeMs != 0L) {
            // Elapsed realtime ignores wall-clock changes. For example, opening at 10,000 ms and
            // destroying at 13,500 ms gives a stay time of 3,500 ms.
            val keepTimeMs = SystemClock.elapsedRealtime() - openTimeMs
            AddressUpdateLauncher()
                .post(this) { params ->
                    params.stayTime = keepTimeMs
                    params.isChangeAddressAfterPay = changeAddressAfterPay
                    params.exitMethod = closeReason
                }
            openTimeMs = 0
        }
        sheet = null
        AnalyticsTracker.getInstance().unregister("ec_zipcode_selected_event", this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        recyclerView = null
        closeButton = null
    }

    /**
     * The params are ignored; only the event name decides whether to dismiss.
     */
    override fun onEvent(event: String?, params: String) {
        if (event == "ec_zipcode_selected_event") {
            sheet?.dismiss()
        }
    }

    override fun onStop() {
        // Look up the activity stack service, reporting the lookup when plugin loading is enabled
        val service: IECommerceHostService?
        if (FeatureFlags6.isEnabled()) {
            ServiceLocator6.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
            val found = service != null
            ServiceLoadReporter.report(
                elapsedRealtime,
                1,
                IActivityStackDependencyService::class.java.name,
                service?.javaClass?.name,
                found
            )
        } else {
            ServiceLocator6.ensureInitialized()
            service = ServiceLocator6.registry.getService(IActivityStackDependencyService::class.java)
        }
        // A backgrounded app yields close, a finishing activity yields return, and any other stop
        // yields next.
        closeReason = if ((service as IActivityStackDependencyService).isAppBackGround()) "close" else {
            if (requireActivity().isFinishing) "return" else "next"
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the stay-time measurement that onDestroy reports.
        openTimeMs = SystemClock.elapsedRealtime()
        val zipcodes = arguments?.getStringArrayList("zipcode")
        arguments?.getString("title")?.let { text ->
            titleView = titleView ?: getView()?.findViewById(R.id.tv_title)
            titleView!!.text = text
        }
        // When arguments exist a missing key reads as 0, so the value is null only when there are
        // no arguments.
        changeAddressAfterPay = arguments?.getInt("is_change_address_after_pay")
        zipcodes?.let {  // 意思是有结果才展示
            // An empty list still gets an adapter with no rows. A null list leaves the
            // RecyclerView without an adapter.
            getRecyclerView()!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = ZipCodeAdapter()
            getRecyclerView()!!.setAdapter(adapter)
            getRecyclerView()!!.addItemDecoration(ItemDecorationBase(context))
            adapter.items = zipcodes
            adapter.notifyDataSetChanged()
        }
        closeButton = closeButton ?: getView()?.findViewById(R.id.kgo)
        // Tapping close dismisses the sheet if one is set.
        ViewUtils.setClickListener({ sheet?.dismiss() }, closeButton)
        // The bound event carries the same postcode list shown above, which may be null.
        ViewBinder6.bindEvent(
            view,
            FragmentLauncher2()
        ) { params ->
            params.zipcodeList = zipcodes
        }
    }
}
