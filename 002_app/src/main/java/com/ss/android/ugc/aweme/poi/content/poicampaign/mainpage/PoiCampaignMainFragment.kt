/*
 * Hosts the campaign moments main page: it reads route arguments, obtains MyMomentsSharedViewModel
 * and drives the page from that model's status. onCreate parses the ucode and registers an
 * IMyMomentsAbility so other components can ask for a reload. onViewCreated wires and styles the
 * back, location and shoot buttons, subscribes to status changes and starts the first fetch. Each
 * status change re-attaches FullPageStatusAssem into the content container and binds the new
 * status to it. A tracker keyed by the resolved trace code starts when the view is created and is
 * finished when status reaches SUCCESS.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiBaseFragment
import com.ss.android.ugc.aweme.poi.content.poicampaign.FullPageStatusAssem
import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.IMyMomentsAbility
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import common.AbilityLocator
import common.AbilityStores
import app.ui.ActivityBinder
import common.AssemComponent
import common.AssemKits
import common.AssemVmKits
import app.ui.BtmTokenBuilder
import common.ColorUtils
import common.ContainerUtils
import common.CustomScopeVmLazy
import common.CustomVmScope
import common.DefaultVmScope
import common.DpUtils
import app.ui.GradientDrawableBuilder
import common.HostActivity
import common.HostOwnerProducer
import common.LifecycleOwnerProducer
import common.MathUtils
import common.MyMomentsState
import common.MyMomentsStatus
import app.ui.PageAnnotation
import common.PageInfoProvider
import app.ui.PoiShareUtils
import common.SavedStateOwnerProducer
import common.SharedVmScope
import common.SubscribeKits
import common.TrackUtils
import common.ViewHooks
import common.ViewModelOwnerProducer
import common.ViewModelStoreProducer
import common.ViewUtils
import common.VmExtras
import common.boolToString
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import zen.EventTracker
import kotlin.reflect.KClass

@PageAnnotation
class PoiCampaignMainFragment : PoiBaseFragment(), PageInfoProvider {
    // The view model store is chosen by scope; only the default scope is used here
    private val vm: MyMomentsSharedViewModel by run {
        val scope: Any = DefaultVmScope
        val viewModelClass = MyMomentsSharedViewModel::class
        // The store key is the view model's class name.
        val keyFactory = { viewModelClass.java.name }
        // The acceptor returns the state unchanged, so route arguments never alter the initial
        // MyMomentsState.
        val argumentsAcceptor: MyMomentsState.(Bundle?) -> MyMomentsState = { this }
        // With scope fixed to DefaultVmScope this branch is taken, and the owner, store,
        // lifecycle, saved-state and host producers are all built from this fragment with true.
        if (scope == DefaultVmScope) {
            AssemVMLazy(
                AssemVmKits.viewModelClassOf(this, viewModelClass),
                keyFactory,
                VmExtras(),
                ViewModelOwnerProducer(this, true),
                ViewModelStoreProducer(this, true),
                { arguments },
                argumentsAcceptor,
                LifecycleOwnerProducer(this, true),
                SavedStateOwnerProducer(this, true),
                HostOwnerProducer(this, true)
            )
        } else if (scope is CustomVmScope) {
            CustomScopeVmLazy.create(
                this,
                scope,
                AssemVmKits.viewModelClassOf(this, viewModelClass),
                keyFactory,
                { arguments },
                argumentsAcceptor,
                null,
                null,
                null
            )
        } else {
            // Any scope other than default, custom or shared throws when the delegate is built.
            if (scope != SharedVmScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVmKits.viewModelClassOf(this, viewModelClass),
                keyFactory,
                VmExtras(),
                AssemVmKits.hostOwnerOf(this),
                AssemVmKits.hostStoreOwnerOf(this),
                { arguments },
                argumentsAcceptor,
                LifecycleOwnerProducer(this, false),
                SavedStateOwnerProducer(this, false),
                HostOwnerProducer(this, false)
            )
        }
    }

    private val enterFromArg = RouteArgExtension.requiredArg(this, { "" }, "enter_from", String::class.java)

    private val ucodeArg = RouteArgExtension.requiredArg(this, { "" }, "ucode", String::class.java)
    private val typeArg = RouteArgExtension.requiredArg(this, { "" }, "type", String::class.java)
    private val hideShootArg = RouteArgExtension.requiredArg(this, { 0 }, "hide_shoot", Int::class.javaObjectType)
    private val sourceBtmTokenArg = RouteArgExtension.optionalArg(this, { null }, "source_btm_token", Nothing::class.java)

    private var ucodeDecimal: String = "" // ucode parsed from base 23, as decimal
    private var contentContainer: FrameLayout? = null
    private var backIcon: TuxIconView? = null
    private var shootIcon: TuxIconView? = null
    private var locationIcon: TuxIconView? = null
    private var statusContainer: ViewGroup? = null

    /**
     * Lets other components request a reload; it repeats the initial load from onViewCreated but
     * passes a null event code, so a reload is not reported under the page trace code.
     */
    private val ability = object : IMyMomentsAbility {
        override fun onMyMomentsRequested() {
            val model = vm
            val ucode = ucodeArg.value
            // LOADING is set before the launch so the status subscriber re-renders before the
            // response arrives.
            model.setState { copy(status = MyMomentsStatus.LOADING) }
            model.viewModelScope.launch { model.fetchMyMoments(null, ucode) }
        }
    }

    override fun mapSchema(): String = "aweme://poi/map_mode"

    override fun setupPage() {
    }

    override fun getBtmPageCode(): String = "a4257.b19876"

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEwJys4LCEnZjUjICHELIOSwyJTUtICg9ZigtICEjKSIpZx88IQYtJD8yISIiBC46JgM+KCg+LSs4"
    }

    override fun pageTag(): String = "poi_publish_campaign"

    /**
     * Uses the fragment's identity hash, so each instance has its own key and the key changes when
     * the fragment is recreated.
     */
    override fun pageKey(): String {
        return hashCode().toString()
    }

    override fun pageParams(): Map<String, String>? = null

    /**
     * Runs on each status change: rebuilds the content container with a fresh FullPageStatusAssem,
     * shows it and hands the status to the attached assems through bindStatus.
     */
    private fun renderState(status: MyMomentsStatus) {
        val contentLayout: List<KClass<out AssemComponent>> = listOf(
                FullPageStatusAssem::class
        )
        attachAssemblies(contentContainer, contentLayout)
        ViewUtils.show(contentContainer)
        AssemKits.withAssems(this) { bindStatus(this@PoiCampaignMainFragment, status) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageConfiguration { }
        activityConfiguration { }

        // The ucode is read as base-23 text and kept in decimal for openRecord, e.g. "10" gives
        // "23" and "a" gives "10"; if parsing throws, the raw ucode is kept instead.
        ucodeDecimal = try {
            CastLongProtector.parseLong(ucodeArg.value, 23).toString()
        } catch (e: Exception) {
            ucodeArg.value
        }
        // Registered in onCreate, before the view and its status component exist, so the ability
        // can be looked up once that component is attached.
        AbilityLocator.register(
            AbilityStores.of(this, null),
            ability,
            IMyMomentsAbility::class.java,
            null,
            this
        )
        // Builds the page token from this page's code and the optional source token passed by the
        // route.
        BtmTokenBuilder.build(this, getBtmPageCode(), sourceBtmTokenArg.value)
    }

    private fun attachAssemblies(container: ViewGroup?, assemblies: List<KClass<out AssemComponent>>) {
        // The container is reset and emptied before attaching, so repeated renderState calls
        // replace the earlier views instead of stacking them.
        ContainerUtils.reset(container)
        if (container != null) {
            ViewHooks.removeAllViews(container)
        }
        assemblies.forEach { AssemKits.attachAssem(this, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast means a non-View result gives null, and onCreateView then returns no view.
        val view = ViewHooks.inflate(inflater, R.layout.e3u, container, false) as? View
        // Installs lifecycle, view-model-store and saved-state owners on the view tree and binds
        // the host activity; runCatching swallows any failure so the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same traceCode names the page tracker started here and finished on SUCCESS, and it
        // is passed to fetchMyMoments so server errors and exceptions end that tracker too.
        val traceCode = TrackUtils.resolve("ttls_rd_add_poi_campaign_experience_track", "first_page", null)
        EventTracker.trackerFor(traceCode).start()
        val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java)
        // capacityStatus is the location-enabled flag as text, or empty when the location service
        // or context is missing. Both it and srIdName are captured once here, so the location
        // click always sends values from view creation time.
        val capacityStatus = locationService?.let {
            context?.let { ctx -> locationService.isLocationEnabled(ctx) }
        }.boolToString() ?: ""
        // "1" only when a context exists and sharing is enabled for it; otherwise "0".
        val srIdName = if (context?.let { (PoiShareUtils.isShareEnabled(it)) } == true) "1" else "0"

        // 初始化 UI 组件
        view.findViewById<View>(2131402580)
        view.findViewById<View>(R.id.f08)
        contentContainer = view.findViewById(R.id.uuy)
        backIcon = view.findViewById<TuxIconView>(R.id.jj9)?.also { back ->
            ViewHooks.setOnClickListener(View.OnClickListener {
                activity?.onBackPressed()
            }, back)
        }

        locationIcon = view.findViewById<TuxIconView>(R.id.w21)?.also { location ->
            ViewHooks.setOnClickListener(View.OnClickListener {
                PoiCampaignRouter.openAddLocation(
                    this,
                    hashMapOf(
                        "capacity_status" to capacityStatus,
                        "sr_idname" to srIdName,
                        "ucode" to ucodeArg.value
                    )
                )
            }, location)
        }

        shootIcon = view.findViewById<TuxIconView>(R.id.k4e)?.also { shoot ->
            ViewHooks.setOnClickListener(View.OnClickListener {
                // Passes the decimal ucode, while the location button passes the raw ucodeArg
                // value.
                PoiCampaignRouter.openRecord(this, typeArg.value, ucodeDecimal)
            }, shoot)
        }
        statusContainer = view.findViewById(R.id.opb)

        val backgroundContext = context
        // Each button found gets the same translucent rounded background with a 12dp radius and a
        // 1dp stroke rounded to whole pixels; without a context all three are left unstyled.
        if (backgroundContext != null) {
            backIcon?.let { back ->
                val builder = GradientDrawableBuilder()
                builder.solidColor = ColorUtils.parse("#57000000")
                builder.cornerRadius = DpUtils.dp(12)
                builder.strokeWidth = MathUtils.roundToInt(DpUtils.dp(1))
                builder.strokeColor = ColorUtils.parse("#33FFFFFF")
                back.background = builder.build(backgroundContext)
            }
            locationIcon?.let { location ->
                val builder = GradientDrawableBuilder()
                builder.solidColor = ColorUtils.parse("#57000000")
                builder.cornerRadius = DpUtils.dp(12)
                builder.strokeWidth = MathUtils.roundToInt(DpUtils.dp(1))
                builder.strokeColor = ColorUtils.parse("#33FFFFFF")
                location.background = builder.build(backgroundContext)
            }
            shootIcon?.let { shoot ->
                val builder = GradientDrawableBuilder()
                builder.solidColor = ColorUtils.parse("#57000000")
                builder.cornerRadius = DpUtils.dp(12)
                builder.strokeWidth = MathUtils.roundToInt(DpUtils.dp(1))
                builder.strokeColor = ColorUtils.parse("#33FFFFFF")
                shoot.background = builder.build(backgroundContext)
            }
        }
        // 创建各状态对应的 View

        SubscribeKits.selectSubscribe(this, vm, MyMomentsState::status) { status ->
            renderState(status)
            if (status == MyMomentsStatus.SUCCESS) {
                EventTracker.trackerFor(traceCode).finish(null)
            }
        }

        // The initial load uses traceCode as its event code, unlike reloads from the ability,
        // which pass null.
        val model = vm
        val ucode = ucodeArg.value
        model.setState { copy(status = MyMomentsStatus.LOADING) }
        model.viewModelScope.launch { model.fetchMyMoments(traceCode, ucode) }
    }
}
