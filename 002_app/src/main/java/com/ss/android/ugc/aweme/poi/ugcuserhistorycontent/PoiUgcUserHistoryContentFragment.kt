/*
 * Shows one user's paged UGC history for a single POI inside the SlashFragment page framework,
 * configured entirely from route arguments. The first page is requested through createRequestParam
 * and later pages through loadPage, both built from the same lazily created requestConfig and the
 * shared adapterFactory. Each response passes through transformResponse before rendering. Cell
 * callbacks from PoiUgcCellAbility are handed to a PoiUgcHistoryController for navigation and
 * event logging. The hosted_in_sheet argument switches between a default title-bar header and a
 * custom nav bar. The companion's recursive RecyclerView helpers answer whether the body can still
 * scroll up and build diagnostic strings.
 */
package com.ss.android.ugc.aweme.poi.ugcuserhistorycontent

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem
import com.ss.android.ugc.aweme.poi.detail.ugc.list.PoiUgcCellAbility
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsUserLevelSheetFragment
import com.ss.android.ugc.aweme.poi.ugcuserhistorycontent.component.PoiUgcUserHistoryContentEmptyAssem
import com.ss.android.ugc.aweme.poi.ugcuserhistorycontent.component.PoiUgcUserHistoryContentLoadingAssem
import com.ss.android.ugc.aweme.poi.ugcuserhistorycontent.component.PoiUgcUserHistoryContentNoInternetAssem
import com.ss.android.ugc.aweme.poi.ugcuserhistorycontent.component.PoiUgcUserHistoryContentSomethingWrongAssem
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryMobData
import com.ss.android.ugc.aweme.slash.component.ISlashBodyEmptyResolver
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.aweme.slash.page.SlashFragment
import com.ss.android.ugc.aweme.slash.page.SlashLoadMoreHost
import kotlin.reflect.KClass
import online.lihon.tiktok.R
import org.json.JSONObject
import shared.AbilityLocator
import shared.AbilityScopes
import app.ui.AbilityState
import shared.ActivityLookup
import shared.ApiObservable
import shared.AttrResolver
import shared.ComponentKey
import app.ui.ItemKeys
import shared.JsonStrings
import app.ui.LoadTrigger
import shared.NavAction
import app.ui.NavActionsBuilder
import shared.NavBackAction
import app.ui.NavBarProvider
import shared.NavTitleBarConfig
import shared.NestedScrollBody
import app.ui.OptionalHolder
import app.ui.PageAnnotation
import shared.PageDescriptor
import app.ui.PoiAdapterFactory
import app.ui.PoiCommonParamsProvider
import app.ui.PoiEnvChecker
import app.ui.PoiRequestConfig
import shared.PoiUgcAdapterFactory
import shared.PoiUgcCacheHolderB
import shared.PoiUgcChildAttachListener
import shared.PoiUgcComponentBootstrap
import shared.PoiUgcComponentRegistration
import app.ui.PoiUgcDetailParams
import shared.PoiUgcFragmentHost
import shared.PoiUgcHistoryController
import shared.PoiUgcMobLogger
import shared.PoiUgcRequestConfig
import shared.PoiUgcRequestParams
import shared.PoiUgcSectionComponent
import shared.PoiUgcSwitch
import shared.PoiUgcTitleBarComponent
import shared.PoiUgcTitleView
import shared.SlashComponentRegistry
import shared.SlashHeaderProvider
import shared.SlashPageResult
import shared.SlashStateType
import shared.SpmTracker
import shared.StringChecks
import shared.ViewDecorations
import u4.ViewAccessibility

/**
 * Acts as its own cell ability, nav bar provider, load-more host and empty-body resolver.
 * onViewCreated registers the first two of these as abilities under the fragment scope, and
 * onDestroyView unregisters them.
 */
@PageAnnotation
class PoiUgcUserHistoryContentFragment :
    SlashFragment<PoiUgcCacheHolderB>(),
    PoiUgcCellAbility,
    NavBarProvider,
    SlashLoadMoreHost,
    ISlashBodyEmptyResolver {

    /**
     * A required route argument, so the property is declared non-null; userId below is read the
     * same way.
     */
    private val poiId: String by RouteArgExtension.requiredArg(this, { null }, "poi_id", String::class.java)

    private val userId: String by RouteArgExtension.requiredArg(this, { null }, "user_id", String::class.java)

    private val poiSessionId: String? by RouteArgExtension.optionalArg(
        this, { null }, "poi_session_id", String::class.java,
    )

    private val dataVersion: String? by RouteArgExtension.optionalArg(
        this, { null }, "data_version", String::class.java,
    )

    private val enterFrom: String? by RouteArgExtension.optionalArg(
        this, { null }, "enter_from", String::class.java,
    )

    private val enterMethod: String? by RouteArgExtension.optionalArg(
        this, { null }, "enter_method", String::class.java,
    )

    /**
     * Read as a boxed Boolean so that an absent argument stays null. Every check compares with
     * true, so null behaves exactly like false (not hosted in a sheet).
     */
    private val hostedInSheet: Boolean? by RouteArgExtension.optionalArg(
        this, { null }, "hosted_in_sheet", Boolean::class.javaObjectType,
    )

    private val sheetTitle: String? by RouteArgExtension.optionalArg(
        this, { null }, "sheet_title", String::class.java,
    )

    /**
     * Built on first access from the route arguments. Empty dataVersion, enterFrom and enterMethod
     * are turned into null, so "" and a missing argument mean the same thing. For example,
     * enterFrom "" becomes null. poiSessionId is passed through unchanged, even when empty.
     */
    private val requestConfig: PoiUgcRequestConfig by lazy(LazyThreadSafetyMode.NONE) {
        PoiUgcRequestConfig(
            poiId,
            userId,
            poiSessionId,
            dataVersion?.takeIf { it.isNotEmpty() },
            enterFrom?.takeIf { it.isNotEmpty() },
            enterMethod?.takeIf { it.isNotEmpty() },
            "poi",
            "poi_ugc_user_history_content",
        )
    }

    /**
     * Lazy, so fragmentHost (declared below and set during construction) is already assigned by
     * the time this initializer first runs.
     */
    private val controller: PoiUgcHistoryController by lazy(LazyThreadSafetyMode.NONE) {
        PoiUgcHistoryController(fragmentHost)
    }

    private val adapterFactory: PoiUgcAdapterFactory by lazy(LazyThreadSafetyMode.NONE) {
        PoiUgcAdapterFactory()
    }

    /**
     * The value that getPageController returns; its page name repeats the service type used in
     * requestConfig.
     */
    private val pageConfig: PoiRequestConfig by lazy(LazyThreadSafetyMode.NONE) {
        PoiRequestConfig(
            "poi",
            "poi_ugc_user_history_content",
            "poi_ugc_user_history_content",
            PageDescriptor("poi_ugc_user_history_content", null),
        )
    }

    private val fragmentHost: PoiUgcFragmentHost = PoiUgcFragmentHost(this)

    override fun supportsSlide(): Boolean = false

    override fun getPageController(): PoiRequestConfig = pageConfig

    /**
     * Builds the first-page request. The third argument carries a serialized header JSON with
     * is_chunk and is_event both false, while loadPage puts the page URL in that slot. The query
     * map comes from the same PoiUgcRequestParams.build(config) call that loadPage uses.
     */
    override fun createRequestParam(): SlashRequestParam {
        val config = requestConfig
        val headerParams = JSONObject()
        headerParams.put("is_chunk", false)
        headerParams.put("is_event", false)
        return SlashRequestParam(
            config.scene,
            config.serviceType,
            JsonStrings.toJsonString(headerParams),
            PoiUgcRequestParams.build(config),
            null,
            null,
        )
    }

    /**
     * Refresh, load-more and loadPage all go through this one adapterFactory instance.
     */
    override fun createRefreshSource(): PoiAdapterFactory = adapterFactory

    override fun createLoadMoreSource(): PoiAdapterFactory = adapterFactory

    override fun prepareParam(param: SlashRequestParam): SlashRequestParam = param

    /**
     * Returns the result unchanged unless the page is hosted in a sheet, pageData is present and a
     * non-empty "header" container exists. In that case it returns a copy without that key. For
     * example, containers {header, list} become {list}. The map is copied with toMutableMap, so
     * the original result's containers are not modified.
     */
    override fun transformResponse(
        result: SlashPageResult,
        newPage: LoadTrigger,
    ): SlashPageResult {
        if (hostedInSheet != true) {
            return result
        }
        val pageData = result.pageData ?: return result
        val headers = pageData.containers["header"]
        if (headers == null || headers.isEmpty()) {
            return result
        }
        // The sheet shows its own title bar, so the page header section is dropped.
        val newData = pageData.containers.toMutableMap()
        newData.remove("header")
        return result.copy(pageData = pageData.copy(containers = newData))
    }

    /**
     * The four state assems for error, loading, empty and no-internet views are all fixed classes
     * specific to this page.
     */
    override fun getSomethingWrongAssem():
        KClass<out UIAssem> = PoiUgcUserHistoryContentSomethingWrongAssem::class

    override fun getLoadingAssem():
        KClass<out UIAssem> = PoiUgcUserHistoryContentLoadingAssem::class

    override fun getEmptyAssem(fragment: Fragment): KClass<*> =
        PoiUgcUserHistoryContentEmptyAssem::class

    override fun getNoInternetAssem():
        KClass<out UIAssem> = PoiUgcUserHistoryContentNoInternetAssem::class

    override fun shouldAddTopSpacer(): Boolean = true

    /**
     * Inside a sheet no default header is supplied, because provideNavBar builds the title there
     * instead.
     */
    override fun provideDefaultHeader(): SlashHeaderProvider? =
        if (hostedInSheet == true) {
            null
        } else {
            PoiUgcTitleBarComponent()
        }

    /**
     * Ignores both arguments and always reports NONE with no assem. resolveErrorType below
     * likewise always reports COMMON with no assem.
     */
    override fun resolveAssemType(
        result: SlashPageResult,
        networkConnected: Boolean,
    ): Pair<SlashStateType, KClass<out UIAssem>?> =
        SlashStateType.NONE to null

    override fun resolveErrorType(
        error: Throwable,
        networkConnected: Boolean,
    ): Pair<SlashStateType, KClass<out UIAssem>?> =
        SlashStateType.COMMON to null

    /**
     * False for a null result, because the safe call yields null and isNullOrEmpty treats that as
     * empty. Otherwise it is true only when at least one item is present.
     */
    override fun isRenderable(result: SlashPageResult?): Boolean =
        !result?.items().isNullOrEmpty()

    override fun isNetworkChecked(): Boolean = true

    /**
     * Each call wraps a new cache holder bound to the same requestConfig.
     */
    override fun createAdapter(): OptionalHolder<PoiUgcCacheHolderB> =
        OptionalHolder(PoiUgcCacheHolderB(requestConfig))

    override fun resetState() = Unit

    override fun titleOverride(): String? = null

    override fun createApiResponse(): SlashApiResponse? = null

    /**
     * A blank URL, or the literal text "null", ends paging by returning no observable.
     */
    override fun loadPage(
        cursor: String,
        url: String,
        headers: Map<String, String>,
    ): ApiObservable<SlashApiResponse>? {
        if (url.isEmpty() || url == "null") {
            return null
        }

        // The query is rebuilt from requestConfig on every call, so the cursor added below is the
        // only value that changes from page to page.
        val config = requestConfig
        val scene = config.scene
        val serviceType = config.serviceType
        val query = PoiUgcRequestParams.build(config)
        PoiUgcRequestParams.putParam("cursor", cursor, query)
        return adapterFactory.fetch(
            SlashRequestParam(
                scene,
                serviceType,
                url,
                query,
                null,
                null,
            ),
        )
    }

    /**
     * The same controller.pageConfig object that onViewCreated fills with the page tag, ability
     * scope and page finder.
     */
    override fun currentAbilityState(): AbilityState = controller.pageConfig

    override fun itemKey(item: PoiUgcItem): Int = controller.key(item)

    /**
     * Type 4 items and review items do nothing. Other items open their comment when they carry a
     * comment payload, and open the detail otherwise. A type 4 item with a comment payload still
     * does nothing, because the first branch wins.
     */
    override fun onItemAttached(item: PoiUgcItem) {
        val controller = this.controller
        when {
            item.type == 4 || item.reviewPayload != null -> Unit
            item.commentPayload == null -> controller.openDetail(item)
            else -> controller.openComment(item)
        }
    }

    override fun onItemVisible(item: PoiUgcItem) = Unit

    override fun onItemHidden(item: PoiUgcItem) = Unit

    /**
     * The host's mob params are merged into pageConfig before logging, so the like event carries
     * them.
     */
    override fun onItemLike(item: PoiUgcItem) {
        val controller = this.controller
        AbilityState.applyMobParams(controller.pageConfig, controller.host.mobParams())
        ItemKeys.mobItemLike(
            item,
            controller.key(item),
            controller.pageConfig,
        )
    }

    override fun onTagUpdate(
        item: PoiUgcItem,
        tagName: String?,
        extraData: Boolean,
    ) {
        val controller = this.controller
        ItemKeys.mobTagUpdate(
            item,
            controller.key(item),
            tagName,
            controller.pageConfig,
            extraData,
        )
    }

    override fun onItemAction(item: PoiUgcItem) {
        val controller = this.controller
        ItemKeys.mobItemAction(
            item,
            controller.key(item),
            controller.pageConfig,
        )
    }

    /**
     * Returns silently when the host has no context, the author's userId is null or empty, or no
     * FragmentManager is available. A missing page tag or item id is sent as an empty string.
     */
    override fun onUserClick(item: PoiUgcItem) {
        val controller = this.controller
        if (controller.host.contextOrNull() == null) {
            return
        }
        val userId = item.author?.userId
        if (!StringChecks.isNotNullOrEmpty(userId)) {
            return
        }
        val fragmentManager = controller.host.fragmentManager() ?: return
        // Any exception from creating or showing the user-level sheet is caught here and does not
        // propagate to the cell.
        val error = runCatching {
            PoiReviewsUserLevelSheetFragment.newInstance(
                userId,
                controller.host.pageTag().orEmpty(),
                item.id.orEmpty(),
            ).show(fragmentManager, "poi_ugc_user_history_user_level_sheet")
        }.exceptionOrNull()
        if (error != null) {
            "openUserLevelSheet failed: ${error.message}"
        }
    }

    /**
     * Unlike the like, tag-update and action events, the tag click is logged without the
     * controller's item key.
     */
    override fun onTagClick(item: PoiUgcItem, tagName: String?) {
        val controller = this.controller
        ItemKeys.mobTagClick(
            item,
            tagName,
            controller.pageConfig,
        )
    }

    /**
     * Checks the review payload first, then the comment payload, and otherwise opens the detail.
     * Item type is not looked at here, unlike onItemAttached.
     */
    override fun onUgcImageClick(
        item: PoiUgcItem,
        imageIndex: Int,
        clickedView: View?,
    ) {
        val controller = this.controller
        when {
            item.reviewPayload != null -> {
                val context = controller.host.contextOrNull()
                val pageTag = controller.host.pageTag()
                // collect_info is taken from pageConfig.extras and may be null.
                val mobData = PoiReviewsGalleryMobData(
                    "poi_detail",
                    "click_ugc_image",
                    controller.pageConfig.extras["collect_info"],
                    null,
                    null,
                    null,
                )
                // When the host has no context, or no activity is found for it, the scope is null.
                val activityScope = context
                    ?.let { ActivityLookup.findActivity(it) }
                    ?.let { AbilityScopes.ofActivity(it, null) }
                // If no common params come from the activity scope, the host's own ability scope
                // is tried as a fallback.
                val params = PoiCommonParamsProvider.fromScope(activityScope)
                PoiUgcMobLogger.openGallery(
                    context, item, imageIndex, clickedView,
                    pageTag,
                    mobData,
                    params ?: PoiCommonParamsProvider.fromScope(controller.host.abilityScope()),
                )
            }
            item.commentPayload != null -> controller.openComment(item)
            else -> controller.openDetail(item)
        }
    }

    override fun onFooterShown() = Unit

    /**
     * Fixed page parameters that do not depend on any route argument.
     */
    override fun getPageParams(): PoiUgcDetailParams = PoiUgcDetailParams(
        false,
        0.0f,
        false,
        false,
        "poi_ugc_user_history_content",
        "poi_ugc_page",
        true,
        false,
    )

    /**
     * When the switch is off, only PoiEnvChecker.check runs and no components are registered.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!PoiUgcSwitch.isEnabled()) {
            PoiEnvChecker.check()
            return
        }
        // The flag is set before registering, so only the first attach with the switch on does the
        // work. Later attaches skip this block.
        if (!PoiUgcComponentRegistration.registered) {
            PoiUgcComponentRegistration.registered = true
            PoiUgcComponentBootstrap()
            val titleBarKey = ComponentKey("poi_ugc_user_history_content_title_bar")
            val titleBar = PoiUgcTitleBarComponent()
            val components = SlashComponentRegistry.components
            // The title-bar component is always put under its key. The section component is added
            // only when the registry does not already hold it under some key.
            components[titleBarKey] = titleBar
            val sectionKey = ComponentKey("poi_ugc_slash_section")
            val section = PoiUgcSectionComponent()
            if (SlashComponentRegistry.findKey(section) == null) {
                components[sectionKey] = section
            }
            PoiUgcComponentBootstrap.register()
        }
    }

    /**
     * Sets the page SPM as soon as the fragment is created, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SpmTracker.setPageSpm(this, "a4257.b65442.c0.d0", null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Both abilities are registered before super.onViewCreated, so they are in place when the
        // base view setup runs.
        AbilityLocator.register(
            AbilityScopes.ofFragment(this, null),
            this,
            PoiUgcCellAbility::class.java,
            null,
            null,
        )
        AbilityLocator.register(
            AbilityScopes.ofFragment(this, null),
            this,
            ISlashBodyEmptyResolver::class.java,
            null,
            null,
        )
        val controller = this.controller
        val abilityScope = AbilityScopes.ofFragment(this, null)
        val pageFinder = PageFinder.via(view)
        // The page tag, ability scope and page finder are written into the shared pageConfig
        // before the base setup, so later logging can read them.
        controller.pageConfig.pageTag = controller.host.pageTag()
        val state = controller.pageConfig
        state.abilityScope = abilityScope
        state.pageFinder = pageFinder
        super.onViewCreated(view, savedInstanceState)
        // The background color is applied only when the theme attribute resolves. The same color
        // is set on the root view and on the body.
        val backgroundColor = AttrResolver.resolveColor(R.attr.a1z, view.context)
        if (backgroundColor != null) {
            view.setBackgroundColor(backgroundColor)
            bodyView()?.setBackgroundColor(backgroundColor)
        }
        // Outside a sheet, setup ends here.
        if (hostedInSheet != true) {
            "setup skip: hostedInSheet=$hostedInSheet"
            return
        }

        // In a sheet, a child-attach listener is added to the body; nothing is added if there is
        // no body.
        val body = bodyView()
        "setup body=${body?.javaClass?.simpleName} passThrough=${isPassThrough()} ${describeScrollState()}"
        body?.addOnChildAttachStateChangeListener(PoiUgcChildAttachListener(body, this))
    }

    override fun onExit(incoming: Fragment?) = Unit

    override fun onEnter(leaving: Fragment?) = Unit

    override fun onDestroyView() {
        // Each unregister runs in its own runCatching, so a failure in the first still lets the
        // second run and lets super.onDestroyView be reached.
        runCatching {
            AbilityLocator.unregister(
                AbilityScopes.ofFragment(this, null),
                PoiUgcCellAbility::class.java,
                null,
            )
        }
        runCatching {
            AbilityLocator.unregister(
                AbilityScopes.ofFragment(this, null),
                ISlashBodyEmptyResolver::class.java,
                null,
            )
        }
        super.onDestroyView()
    }

    /**
     * Returns no nav bar outside a sheet or when there is no context. Otherwise it builds a
     * centered, single-line heading from sheet_title and a back action.
     */
    override fun provideNavBar(): NavActionsBuilder? {
        if (hostedInSheet != true) {
            return null
        }
        val context = getContext() ?: return null
        val navBar = NavActionsBuilder()
        val titleBarConfig = NavTitleBarConfig()
        val title = sheetTitle ?: ""
        var userName = ""
        if (title.isNotEmpty()) {
            // The user name is cut out of the title by matching it against this template. The
            // template must contain either "{s_username}" or "%1$s", and the title must start with
            // the text before that placeholder and end with the text after it. For example,
            // template "Reviews by %1$s" and title "Reviews by user42" give the prefix "Reviews by
            // ", an empty suffix, and userName "user42". When nothing matches, userName stays
            // empty.
            val template = context.getString(2131859398)
            val placeholder = when {
                template.contains("{s_username}") -> "{s_username}"
                template.contains("%1\$s") -> "%1\$s"
                else -> null
            }
            if (placeholder != null) {
                // The placeholder is known to be in the template here, so the fallback value of
                // template is never used.
                val prefix = template.substringBefore(placeholder, template)
                val suffix = template.substringAfter(placeholder, template)
                if ((prefix.isEmpty() || title.startsWith(prefix)) &&
                    (suffix.isEmpty() || title.endsWith(suffix))
                ) {
                    userName = title.removePrefix(prefix).removeSuffix(suffix)
                    if (userName.isNotEmpty()) {
                        // Drop bidirectional formatting characters around the user name.
                        val builder = StringBuilder(userName.length)
                        for (ch in userName) {
                            if (!"\u200e\u200f\u202a\u202b\u202c\u202d\u202e\u2066\u2067\u2068\u2069".contains(ch)) {
                                builder.append(ch)
                            }
                        }
                        userName = builder.toString()
                    }
                }
            }
        }
        val titleView = PoiUgcTitleView(context)
        titleView.fullTitle = title
        titleView.userName = userName
        // -2 is WRAP_CONTENT and gravity 1 is CENTER_HORIZONTAL.
        val layoutParams = LinearLayout.LayoutParams(-2, -2)
        layoutParams.gravity = 1
        ViewDecorations.apply(titleView)
        titleView.layoutParams = layoutParams
        titleView.id = R.id.ps2
        titleView.gravity = 1
        titleView.setTuxFont(33)
        titleView.setTextColorRes(R.attr.a2a)
        // Long titles are limited to one line and cut with an ellipsis at the end. The full title
        // stays available as the content description.
        titleView.maxLines = 1
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.isFocusable = true
        titleView.text = title
        titleView.contentDescription = title
        ViewAccessibility.setHeading(titleView, true)
        titleBarConfig.titleView = titleView
        navBar.titleBarConfig = titleBarConfig
        val backAction = NavBackAction()
        // The back button goes back through the hosting activity, if there is one.
        backAction.setOnClick { activity?.onBackPressed() }
        navBar.setActions(arrayOf<NavAction>(backAction))
        return navBar
    }

    /**
     * Whether the page content can still scroll up, judged by the tallest nested RecyclerView
     * of the body, or by the body's registered inner scroll target when there is none.
     */
    fun canBodyScrollUp(): Boolean {
        // Collects every RecyclerView nested in the body but skips the body itself, then uses the
        // tallest one. maxByOrNull returns null when there are none.
        val body = bodyView()
        var scrollRecycler: RecyclerView? = null
        if (body != null) {
            val candidates = ArrayList<RecyclerView>()
            forEachRecyclerView(body) {
                if (it !== body) {
                    candidates.add(it)
                }
            }
            scrollRecycler = candidates.maxByOrNull { it.height }
        }
        if (scrollRecycler != null) {
            // Counts as scrollable up when the list reports it can scroll up, or when isAtTop
            // finds it is not at its top.
            return scrollRecycler.canScrollVertically(-1) || !isAtTop(scrollRecycler)
        }
        // Used only when no nested RecyclerView exists. It is false when the body is not a
        // NestedScrollBody.
        val fallbackBody = bodyView()
        return fallbackBody is NestedScrollBody &&
            NestedScrollBody.canInnerScrollUp(fallbackBody.innerScrollTarget)
    }

    /**
     * Builds a one-line diagnostic string: whether the body can scroll up, whether the registered
     * inner target can, and the state of every RecyclerView in the body. The registered value is
     * null when the body is not a NestedScrollBody.
     */
    fun describeScrollState(): String {
        val body: View? = bodyView()
        val registeredInnerUp = (body as? NestedScrollBody)
            ?.let { NestedScrollBody.canInnerScrollUp(it.innerScrollTarget) }
        val states = ArrayList<String>()
        if (body != null) {
            collectRecyclerViewStates(body, states)
        }
        return "judge=innerOnly bodyCanUp=${body?.canScrollVertically(-1)}" +
            " innerRegisteredCanUp=$registeredInnerUp rvs=[${states.joinToString("; ")}]"
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEmLyY5OiohICw/PSAhHELIOSMSYjJzs2JjFiGSA6HSIvHDw2Og0lOjs8OjwPJiEnLSs4Dz0yLygpJzs="

        @JvmStatic
        fun collectRecyclerViewStates(view: View, states: MutableList<String>) {
            if (view is RecyclerView) {
                states.add(describeRecyclerView(view))
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    collectRecyclerViewStates(view.getChildAt(i), states)
                }
            }
        }

        @JvmStatic
        fun describeRecyclerView(view: RecyclerView): String {
            val layoutManager = view.layoutManager
            val linearManager = layoutManager as? LinearLayoutManager
            val firstPos = linearManager?.findFirstVisibleItemPosition()
            val firstChild = linearManager?.findViewByPosition(0)
            val orientationManager = view.layoutManager
            // Counts as vertical when there is no LinearLayoutManager, including when there is no
            // layout manager at all, or when its orientation is 1 (VERTICAL).
            val vertical = orientationManager !is LinearLayoutManager || orientationManager.orientation == 1
            return "${view.javaClass.simpleName}@${view.hashCode().toString(16)}(vert=$vertical" +
                " canUp=${view.canScrollVertically(-1)} canDown=${view.canScrollVertically(1)}" +
                " atTop=${isAtTop(view)} firstPos=$firstPos firstTop=${firstChild?.top}" +
                " padTop=${view.paddingTop} items=${layoutManager?.itemCount} h=${view.height})"
        }

        @JvmStatic
        fun forEachRecyclerView(view: View, action: (RecyclerView) -> Unit) {
            if (view is RecyclerView) {
                action(view)
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    forEachRecyclerView(view.getChildAt(i), action)
                }
            }
        }

        @JvmStatic
        fun isAtTop(view: RecyclerView): Boolean {
            if (!view.isAttachedToWindow) {
                return true
            }
            val manager = view.layoutManager as? LinearLayoutManager
            if (manager != null && manager.orientation == 1) {
                if (manager.itemCount <= 0) {
                    return true
                }
                if (manager.findFirstVisibleItemPosition() > 0) {
                    return false
                }
                val firstChild = manager.findViewByPosition(0)
                // Allow a small tolerance below the top padding.
                return if (firstChild != null) {
                    // Allows up to 8 px of slack. With paddingTop 20, a first child at top 12 or
                    // more is at the top, while one at 11 is not.
                    firstChild.top >= view.paddingTop - 8
                } else {
                    // Position 0 has no laid-out view, so the result falls back to the list's own
                    // scroll check.
                    !view.canScrollVertically(-1)
                }
            }
            return !view.canScrollVertically(-1)
        }
    }
}
