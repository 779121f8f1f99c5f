/*
 * Hosts the POI detail post list: it binds the container layout, subscribes to the post list and
 * tabs properties of the shared video-list view model, and passes each merged list response to the
 * IPoiDetailPostDataChangeAbility found for this assem. Data arrives through bindData or
 * onEventEmitted, and both paths go through dispatchMergedList, which writes page params to the
 * shared view model before notifying that ability. onViewCreated registers for quick-navigation
 * events (undone in onDestroy), registers the auto-play ability that exposes the recycler view,
 * subscribes, and attaches the recycler view to the page host. When the lazy mode is negative, the
 * status view and shared view model come from lazy values; otherwise they are fetched once and
 * cached in fields.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.container

import X.AbilityInvokeHandler
import X.AbilityLocator
import X.AbilityScopes
import X.AssemLazyConfig
import X.AssemLifecycleUtils
import X.AssemServices
import X.AssemUtils
import X.ComponentDataEvent
import X.ExperimentManager
import X.IconDrawableBuilder
import X.LazyFactory
import X.LazyValue
import X.PoiAssemParams
import X.PoiDetailParams
import X.PoiLayoutDetailPostContainerBinding
import X.PoiPostContainerExp
import X.PoiPostExpCheckInfo
import X.PoiPostLayoutExp
import X.PoiPostMonitor
import X.PoiPostTracker
import X.PoiVideoListHost
import X.PostContainerContract
import X.PostListProperty
import X.PostListSuccessHandler
import X.PostRecyclerView
import X.PostTabsProperty
import X.PostTabsSuccessHandler
import X.QuickNavigationClickEvent
import X.SlashEvent
import X.StatusModel
import X.StatusView
import X.ViewBindingDelegate
import X.ViewListenerUtils
import X.ViewUtils
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.detail.container.IPoiDetailTypeAbility
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel
import com.ss.android.ugc.aweme.poi.detail.videolist.autoplay.IPoiPostsAutoPlayAbility
import com.ss.android.ugc.aweme.poi.experiment.PoiPostOptExp
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import java.lang.reflect.Proxy

/**
 * 容器，装载content
 */
class PoiDetailPostContainerAssem : PoiDetailBaseAssem(), PostContainerContract {

    /**
     * Holds the shared view model once it has been fetched in non-lazy mode; while the host
     * returns null it stays null, and the next call fetches again.
     */
    private var cachedSharedViewModel: PoiVideoListSharedViewModel? = null
    /**
     * Status view cached by getPostLayout in non-lazy mode, so its layout variant is chosen only
     * once.
     */
    private var postLayout: StatusView? = null

    /**
     * Read once at construction; a negative value selects the LazyValue fields below and any other
     * value selects the cached fields above, and every accessor branches on it the same way.
     */
    private val flag = AssemLazyConfig.lazyMode

    val viewBinding: PoiLayoutDetailPostContainerBinding by ViewBindingDelegate {
        PoiLayoutDetailPostContainerBinding.bind(LJJIZ())
    }

    // With a negative mode the values are resolved lazily instead of being cached on first access
    private val layoutLazy: LazyValue<StatusView>? =
        if (flag < 0) LazyFactory.create { viewBinding.statusView } else null
    private val sharedViewModelLazy: LazyValue<PoiVideoListSharedViewModel?>? =
        if (flag < 0) LazyFactory.create {
            (AssemServices.get(this, PoiVideoListHost::class, null) as PoiVideoListHost).provideSharedViewModel()
        } else null

    override fun needsDividerWrapper(): Boolean = false

    /**
     * In non-lazy mode, the first call gets the detail type from the ability found in the status
     * view's scope and picks variant 1 only when the layout experiment is on and supports that
     * type, else variant 0; a missing ability gives a null type. The lazy path returns the
     * binding's status view without this variant selection.
     */
    fun getPostLayout(): StatusView {
        if (flag < 0) return layoutLazy!!.getValue()
        var layout = postLayout
        if (layout == null) {
            layout = viewBinding.statusView
            val typeAbility = AbilityLocator.find(
                AbilityScopes.ofView(layout, null),
                IPoiDetailTypeAbility::class.java,
                null
            )
            val detailType = Result.success(typeAbility?.getDetailType(null)).getOrNull()

            if (PoiPostLayoutExp.isEnabled() && PoiPostLayoutExp.isSupported(detailType)) {
                layout.setLayoutVariant(1)
            } else {
                layout.setLayoutVariant(0)
            }
            postLayout = layout
        }
        return layout
    }

    override fun ur(): Int = online.lihon.tiktok.R.layout.e9y

    /**
     * The result of AssemServices.get is cast to PoiVideoListHost without a check, so a missing or
     * different host throws here instead of giving null.
     */
    fun getSharedViewModel(): PoiVideoListSharedViewModel? {
        if (flag < 0) return sharedViewModelLazy!!.getValue()
        var model = cachedSharedViewModel
        if (model == null) {
            model = Result.success(
                (AssemServices.get(this, PoiVideoListHost::class, null) as PoiVideoListHost).provideSharedViewModel()
            ).getOrNull()
            cachedSharedViewModel = model
        }
        return model
    }

    /**
     * Event data that is not a merged list response is dispatched as null, which the header's
     * data-change ability treats as having no content.
     */
    override fun onEventEmitted(event: ComponentDataEvent) {
        val data = event.data
        dispatchMergedList(data as? PoiListApi.PoiMergedListResponse)
    }

    /**
     * Page params are set on the shared view model before the data-change ability runs, so that
     * ability sees the current page; if no ability is found in this assem's scope, the response
     * goes nowhere.
     */
    fun dispatchMergedList(response: PoiListApi.PoiMergedListResponse?) {
        getSharedViewModel()?.pageParams = PoiAssemParams.getPageParams(this)
        AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            IPoiDetailPostDataChangeAbility::class.java,
            null
        )?.onPostDataChanged(response)
    }

    /**
     * Fills the empty-state model with the map-pin icon and style 0, and picks title and
     * description as a pair from isAlternateEmptyState; when there is no context, both fall back
     * to an empty string.
     */
    fun bindEmptyState(nrv: StatusModel) {
        with(nrv) {
            val iconBuilder = IconDrawableBuilder().apply {
                iconRes = online.lihon.tiktok.R.raw.icon_large_map_pin
                tintColorAttr = online.lihon.tiktok.R.attr.a2i
            }
            style = 0
            icon = iconBuilder
            title = if (getSharedViewModel()?.isAlternateEmptyState() == true) {
                getContext_2()?.getString(2131846075) ?: ""
            } else {
                getContext_2()?.getString(2131839316) ?: ""
            }
            description = if (getSharedViewModel()?.isAlternateEmptyState() == true) {
                getContext_2()?.getString(2131846074) ?: ""
            } else {
                getContext_2()?.getString(2131846127) ?: ""
            }
        }
    }

    /**
     * The hard cast throws ClassCastException for any other component data type; the content view
     * is made visible before the response is dispatched.
     */
    override fun bindData(data: BaseComponentData) {
        val response = data as PoiListApi.PoiMergedListResponse
        super.bindData(response)
        with(viewBinding) {
            ViewUtils.updateVisibility(0, contentView)
        }
        dispatchMergedList(response)
    }

    /**
     * Removes the event-center registration made in onViewCreated, using the same event name.
     */
    override fun onDestroy() {
        super.onDestroy()
        getSlashPageHost()?.getEventCenter()?.unregister("SlashQuickNavigationClick", this)
    }

    /**
     * Only quick-navigation click events are handled, and their work is posted through the root
     * view rather than run inline.
     */
    override fun onEvent(event: SlashEvent) {
        if (event is QuickNavigationClickEvent) {
            HandlerHook.viewPost(LJJIZ(), Runnable { })
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        getSlashPageHost()?.getEventCenter()?.register("SlashQuickNavigationClick", this)

        // Without detail params or enter params, the type level defaults to "-1", and that is the
        // value the experiment lookups below receive.
        val typeLevel = (PoiAssemParams.getDetailParams(this)?.value as PoiDetailParams?)
            ?.poiDetailEnterParams?.typeLevel ?: "-1"
        val logger = PoiPostMonitor.logger
        val multiTabsConfig = PoiPostOptExp.getMultiTabsConfig(typeLevel)
        // Multi tabs needs more than one configured tab: a missing config counts as 0, so it gives
        // false, 1 tab gives false and 2 tabs give true.
        val hasMultiTabs = (multiTabsConfig?.multiTabNums ?: 0) > 1
        val containerOptValue = ExperimentManager.getInstance()
            .getIntValue(31744, 1, "poi_detail_post_container_opt", true)
        // Only an experiment value of exactly 1 turns the container option on; the default passed
        // in is also 1.
        val containerOptEnabled = containerOptValue != null && containerOptValue == 1
        val postOptEnabled = PoiPostOptExp.isPostOptEnabled(typeLevel)
        val containerExpEnabled = PoiPostContainerExp.isEnabled()
        // These five flags are only logged here for monitoring, and none of them changes what the
        // rest of this method does.
        logger.log(
            "poi_detail_post_exp_check",
            PoiPostExpCheckInfo(typeLevel, hasMultiTabs, containerOptEnabled, containerExpEnabled, postOptEnabled)
        )

        ViewListenerUtils.doOnViewReady(view) { }

        // init listeners
        loadAbilities()

        // Abilities are loaded before these subscriptions. The post list subscription names this
        // assem as its owner, while the tabs one passes only a config block; success results go to
        // handlers built with this container.
        getSharedViewModel()?.asyncSubscribe(
            PostListProperty.INSTANCE,
            this,
            onFail = { },
            onLoading = { },
            onSuccess = PostListSuccessHandler(this),
        )
        getSharedViewModel()?.asyncSubscribe(
            PostTabsProperty.INSTANCE,
            config = { },
            onSuccess = PostTabsSuccessHandler(this),
        )

        // Hands the page host the same recycler view that the auto-play ability returns.
        getSlashPageHost()?.attachRecyclerView(viewBinding.recyclerView)

        AssemLifecycleUtils.doOnDestroy(this) { }
        val poiId = PoiAssemParams.getPoiId(this)
        // A missing POI id is tracked as an empty string.
        PoiPostTracker.register(this, poiId ?: "", null, 10)
        execute { }
    }

    /**
     * Does nothing when the assem has no fragment. Otherwise it puts an auto-play ability that
     * exposes this container's recycler view in the fragment scope: it registers it directly if
     * none exists, appends it to the handler's abilities list if the existing one is an
     * AbilityInvokeHandler proxy, and otherwise pairs it with the existing one in a new proxy that
     * is registered.
     */
    private fun loadAbilities() {
        val fragment = AssemUtils.fragmentOf(this) ?: return
        val scope = AbilityScopes.ofFragment(fragment, null)
        val ability = object : IPoiPostsAutoPlayAbility {
            override fun getPostRecyclerView(): PostRecyclerView = viewBinding.recyclerView
        }
        val existing = AbilityLocator.find(scope, IPoiPostsAutoPlayAbility::class.java, null)
        if (existing == null) {
            AbilityLocator.register(scope, ability, IPoiPostsAutoPlayAbility::class.java, null, null)
        } else {
            // Join the existing ability proxy, or wrap the existing ability and this one in a new proxy
            try {
                // Proxy.getInvocationHandler throws IllegalArgumentException for an object that is
                // not a proxy, and the explicit throw below sends proxies with other handlers to
                // the same catch branch.
                val handler = Proxy.getInvocationHandler(existing)
                if (handler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                @Suppress("UNCHECKED_CAST")
                (handler as AbilityInvokeHandler<IPoiPostsAutoPlayAbility>).abilities.add(ability)
            } catch (e: IllegalArgumentException) {
                // The new handler lists this container's ability first, then the one registered
                // before.
                val handler = AbilityInvokeHandler<IPoiPostsAutoPlayAbility>()
                handler.abilities.add(ability)
                handler.abilities.add(existing)
                val proxy = Proxy.newProxyInstance(
                    IPoiPostsAutoPlayAbility::class.java.classLoader,
                    arrayOf<Class<*>>(IPoiPostsAutoPlayAbility::class.java),
                    handler
                ) as IPoiPostsAutoPlayAbility
                AbilityLocator.register(scope, proxy, IPoiPostsAutoPlayAbility::class.java, null, null)
            }
        }
    }
}
