/*
 * Shows a store header as a Lynx kit view inside the content view's R.id.k1n frame and serves as
 * the StoreHeaderAbility. onViewCreated builds a spark context and kit view once, then loads the
 * view and adds it to the frame. It also registers a HeaderScrollListener with the mix container
 * ability. An "ecMixTabUpdateHeader" event launches viewModel.refreshHeader on the IO dispatcher.
 * The destroyed flag drops events after onDestroy, while resume, pause and destroy are forwarded
 * to the kit view as show, hide and release.
 */
package com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.Ability2
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.ContainerCallback
import app.ui.ContainerInfo2
import app.ui.ContainerState
import app.ui.CoroutineLauncher2
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.HeaderScrollListener
import app.ui.KitViewFactory
import app.ui.LiteLynxConfig
import app.ui.LynxEventBridge
import app.ui.MapUtils
import app.ui.MixPageMonitor
import app.ui.ResourcesExt
import app.ui.RouteIntentUtils
import app.ui.SchemaUrlResolver
import app.ui.SparkContextExt
import app.ui.SparkContextFactory
import app.ui.StoreHeaderInitTask
import app.ui.TabSchemaRegistry
import app.ui.UriQueryUtils2
import app.ui.VMArgs
import com.google.gson.n_2
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.mix.api.BaseMixContainerAbility
import com.ss.android.ugc.aweme.ecommerce.mix.view.MixUIContentAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ability.StoreHeaderAbility
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.UpdateHeaderEvent
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.view.StoreMixActivity
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.viewmodel.StoreMixViewModel
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import online.lihon.tiktok.R

class StoreHeaderAssem: MixUIContentAssem<ContainerInfo2>(), StoreHeaderAbility, AbilityProvider {

    // A negative mode creates the cached members through lazy delegates.
    private val lazyInitMode = FeatureFlags52.lazyInitMode

    /**
     * Obtained through AssemVMFactory with the owner resolved for this class, keyed by the class
     * name, with a no-argument factory.
     */
    val viewModel: StoreMixViewModel by run {
        val viewModelClass = StoreMixViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            AssemVMScope.DEFAULT,
            VMArgs.of { },
            { viewModelClass.java.name },
            { StoreMixViewModel() },
            null,
            true
        )
    }
    /**
     * After each load, its string form is pushed to the Lynx view, but only when LJJIJIIJIL()
     * returns a non-empty result.
     */
    private val headerData = n_2()
    private var headerContainer: FrameLayout? = null
    /**
     * Created at most once per assem; later onViewCreated calls reuse it and add it again.
     */
    private var lynxView: LynxEventBridge? = null
    private var headerCallback: ContainerCallback? = null
    private var headerState: ContainerState? = null
    private var headerHeight: Int = 0
    private var hasPendingLoad = false
    /**
     * Set in onDestroy and cleared in onViewCreated; onEventReceived returns early while it is
     * true.
     */
    private var destroyed = false

    private val contextLazy = if (lazyInitMode < 0) lazy { getHostContext() } else null
    private val activityLazy = if (lazyInitMode < 0) lazy { getActivity() } else null

    /**
     * Maps the only handled event name to the class its payload is expected to have.
     */
    private val bindingLazy = if (lazyInitMode < 0) lazy { ConcurrentHashMap<String, Class<*>>().apply {
        put("ecMixTabUpdateHeader", UpdateHeaderEvent::class.java)
    } } else null

    private var eventMapCache: ConcurrentHashMap<String, Class<*>>? = null

    /**
     * In non-negative mode the map is built on the first call and cached in eventMapCache. Both
     * modes return a map with the same single entry.
     */
    override fun getEventTypes(): Map<String, Class<*>> {
        return if (lazyInitMode < 0) bindingLazy!!.value else {
            eventMapCache ?: let {
                ConcurrentHashMap<String, Class<*>>().apply {
                    put("ecMixTabUpdateHeader", UpdateHeaderEvent::class.java)
                }.also {
                    eventMapCache = it
                }
            }
        }
    }

    override fun onEventReceived(value: Any?, eventName: String?) {
        super.onEventReceived(value, eventName)
        // Events still reach the superclass before this check.
        if (destroyed) return
        when (eventName) {
            "ecMixTabUpdateHeader" -> {
                // A payload of any other type is ignored.
                if (value is UpdateHeaderEvent) {
                    val event = value
                    // Runs on the IO dispatcher through the view model, copying every refresh
                    // parameter from the event.
                    CoroutineLauncher2.launch(viewModel, Dispatchers2.io) {
                        viewModel.refreshHeader(
                            shopId = event.shopId,
                            sourceUid = event.uid,
                            momentId = event.momentId,
                            scene = event.scene,
                            dynamicParams = event.dynamicParams,
                            decoration = event.decoration,
                            initBusinessContext = event.initBusinessContext,
                            lynxParams = event.lynxParams
                        )
                    }
                }
            }
        }
    }

    fun getHeaderContainer(): FrameLayout? {
        // Only a non-null lookup result makes later calls skip findViewById; a null result leads
        // to another lookup next time.
        return headerContainer ?: getContentView()?.findViewById<FrameLayout?>(R.id.k1n).also {
            headerContainer = it
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Cleared so events are handled again once a view exists.
        destroyed = false
        MixPageMonitor.markStage("header", getContainerInfo()?.monitorKey)
        getHeaderContainer()?.let { container ->
            val schemaUrl = getContainerInfo()?.let {
                SchemaUrlResolver.resolve(it, TabSchemaRegistry.defaultHeaderSchema, false)
            } ?: TabSchemaRegistry.defaultHeaderSchema
            val url = UriQueryUtils2.appendParam(1, schemaUrl, "fix_popup_close")
            // The spark context and kit view are built only on the first view creation.
            if (lynxView == null) {
                val sparkContext = SparkContextFactory.instance.create(
                    url,
                    LiteLynxConfig().apply {
                        disableStringImpl2Subscript = false
                        enableHybridEvent = false
                        useCreateViewForKitShadowNode2View = false
                        useStringCache = true
                        useTemplateBundleDirect = true
                    }
                )
                bindSparkContext(sparkContext)
                sparkContext.liteLynxConfig = LiteLynxConfig().apply {
                    disableStringImpl2Subscript = false
                    enableHybridEvent = false
                    useCreateViewForKitShadowNode2View = false
                    useStringCache = true
                    useTemplateBundleDirect = true
                }
                // The initial template data carries the page source info and the
                // "landing_deeplink" parameter from the route intent, when a route intent exists.
                val initialData = HashMap<String, Any?>()
                val pageInfo = getContainerInfo()
                MapUtils.putSafe(initialData, "page_source_info", pageInfo?.pageSourceInfo)
                MapUtils.putSafe(
                    initialData,
                    "landing_deeplink",
                    pageInfo?.routeIntent?.let { RouteIntentUtils.getStringParam(it, "landing_deeplink") }
                )
                SparkContextExt.setInitialData(sparkContext, TemplateData.fromMap(initialData))
                // Falls back to "store_mix" when there is no page info or it has no name; isPopup
                // is false without page info.
                SparkContextExt.setPageName(sparkContext, pageInfo?.pageName ?: "store_mix")
                sparkContext.putExtra(pageInfo?.isPopup == true, "isPopup")
                sparkContext.registerCallback(StoreHeaderInitTask(this))
                val hybridParams = sparkContext.hybridParams
                // A view is made only when both hybrid params and a schema param exist. If the
                // created view is not a LynxEventBridge, lynxView stays null and nothing is loaded
                // or added below.
                if (hybridParams != null) {
                    val schemaParam = hybridParams.getSchemaParam()
                    if (schemaParam != null) {
                        val kitView = KitViewFactory.createView(schemaParam, sparkContext, container.context, null)
                        lynxView = kitView as? LynxEventBridge
                    }
                }
            }
            // Each view creation with a header frame loads the view and adds it to the frame.
            lynxView?.let {
                MixPageMonitor.markStage("header_load", getContainerInfo()?.monitorKey)
                it.load()
                if (headerData.LJJIJIIJIL().isNotEmpty()) {
                    it.updateData(headerData.toString(), null)
                }
                container.addView(it)
            }
        }

        // This runs even when the header frame is missing, so the scroll listener is still
        // registered.
        val mixContainerAbility =
            AbilityLocator.findAbility(AbilityLocator.getScope(this), BaseMixContainerAbility::class.java, null)
        mixContainerAbility?.setContainerCallback(
            HeaderScrollListener(this, view)
        )
    }

    override fun provideAbility(abilityName: String): Ability2? {
        // The ability is matched by the hash of its name only.
        if (abilityName.hashCode() != -298666335) {
            return null
        }
        return this
    }

    /**
     * A stored height of zero or less falls back to the content view's height. For example, with
     * headerHeight 0 and a content view 480 px tall, the result is 480. The content view must not
     * be null here.
     */
    override fun currentHeaderHeight() = if (headerHeight <= 0) {
        getContentView()!!.height
    } else {
        headerHeight
    }

    /**
     * Reads the platform "status_bar_height" dimension. Returns 0 when the context, resources or
     * identifier is missing, or when any error other than a cancellation is thrown. Cancellation
     * is rethrown rather than swallowed.
     */
    fun getStatusBarHeight(): Int {
        try {
            val resources = getHostContext()?.resources
            if (resources != null) {
                val resId = ResourcesExt.getIdentifierOrNull(resources, "status_bar_height", "dimen", "android")
                if (resId != null) {
                    return getHostContext()?.resources?.getDimensionPixelSize(resId) ?: 0
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
        return 0
    }

    override fun onDestroy() {
        // Set before the superclass teardown so events arriving during it are dropped; the kit
        // view is released afterwards.
        destroyed = true
        super.onDestroy()
        lynxView?.release(true)
    }

    override fun onParentSet() {
        super.onParentSet()
        // Abilities are bound only once the assem has a parent.
        AbilityLocator.bindAbilities(this)
    }

    override fun onResume() {
        super.onResume()
        lynxView?.onShow()
    }

    override fun onPause() {
        super.onPause()
        // Inside StoreMixActivity the view is not hidden while that activity is finishing. In any
        // other host it is always hidden on pause.
        if (getHostContext() is StoreMixActivity) {
            if (!(getHostContext() as Activity).isFinishing)
                lynxView?.onHide()
        } else {
            lynxView?.onHide()
        }
    }
}
