/*
 * Shows the detail page for one creative tool anchor and loads its aweme list through
 * CreativeToolDetailViewModel. onCreateView builds a plain view tree, and onViewCreated turns the
 * route arguments into a BusinessInfo that sets the view model's detail id and type. It then
 * registers the fragment as page-name and refresh ability, subscribes to load errors and starts
 * the first load. Both the first load and refresh() reset awemes to Preparing before launching
 * DetailLoadBlock in the view model scope. reportLoad sends each outcome, with costs measured from
 * startTime, createTime or lastRefreshTime.
 */
package com.ss.android.ugc.aweme.creativedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AbilityRegistry
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AlbumPageMarker
import app.ui.AwemeListController
import app.ui.BusinessInfo
import app.ui.DetailLoadBlock
import app.ui.EventLogger
import app.ui.EventParamsBuilder
import app.ui.PageLogger
import app.ui.ResultWrapper
import app.ui.ToolIdUtils
import app.ui.ViewUtils
import app.ui.addRefreshAbilityToRoot
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.router.arg.RouteArgExtension.requiredArg
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailState
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailViewModel
import com.ss.android.ugc.aweme.detail.base.DetailBaseFragment
import com.ss.android.ugc.aweme.detail.prefab.ability.DetailPageNameAbility
import com.ss.android.ugc.aweme.prefab.ability.RefreshAbility
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * 工具详情页
 */
@AlbumPageMarker
class CreativeToolDetailFragment :
    DetailBaseFragment(),
        RefreshAbility,
        AwemeListController{
    /**
     * Route arguments, each read through requiredArg under its quoted key; onViewCreated uses all
     * of them to build BusinessInfo.
     */
    private val enterFrom by requiredArg<String>("enterFrom")
    private val fromGroupId by requiredArg<String>("fromGroupId")
    private val detailPageId by requiredArg<String>("detailPageId")
    private val anchorType by requiredArg<Int>("anchorType")
    private val resourceId by requiredArg<String>("resourceId")
    private val extra by requiredArg<String>("extra")
    private val startTime by requiredArg<Long>("startTime")

    /**
     * Stays null until onViewCreated assigns it.
     */
    private var businessInfo: BusinessInfo? = null

    /**
     * Its awemes state is reset, loaded and observed by this fragment.
     */
    private val templateDetailVM by assemViewModel(CreativeToolDetailViewModel::class)

    /**
     * Set when the fragment object is built; the first-load success report measures its cost from
     * here.
     */
    private val createTime = System.currentTimeMillis()

    /**
     * Start time of the latest load; refresh() and onViewCreated update it, and error reports
     * measure cost from it.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    /**
     * Maps anchorType to a tool code and then to a label; onCreate logs the same name.
     */
    override fun getPageName(): String {
        return ToolIdUtils.toLabel(ToolIdUtils.toCode(anchorType))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPageResume() {
    }

    override fun onPageDestroy() {
    }

    override fun refresh() {
        // The timestamp is taken first, so an error from this load is costed from its own start.
        lastRefreshTime = System.currentTimeMillis()
        val model = templateDetailVM
        // The state goes to Preparing before the launch, so observers see this load rather than
        // the previous result.
        model.setState { copy(awemes = ResultWrapper.Preparing) }
        model.viewModelScope.launch(block = DetailLoadBlock(model, isRefresh = true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page is logged before super.onCreate runs.
        PageLogger.logPage(getPageName())
        super.onCreate(savedInstanceState)
    }
    //<editor-fold defaultstate="collapsed" desc="Reporter">

    /**
     * 上报【工具】详情页打开
     */
    fun reportLoad(costType: String,
                   errorStage: String?,
                   errorMsg: String?,
                   totalStartTime: Long,
                   loadStartTime: Long,
                   logId: String?) {
        // Any exception from building or logging the event is swallowed, so reporting cannot break
        // the page.
        runCatching {
            val params = EventParamsBuilder()
            params.putString(
                "scene",
                anchorType.toString()
            )
            params.putString("third_id", detailPageId)
            // For example, if loadStartTime is 1000 ms ago and totalStartTime is 3000 ms ago, cost
            // is 1000 and total_cost is 3000.
            params.putLong(System.currentTimeMillis() - loadStartTime, "cost")
            params.putLong(System.currentTimeMillis() - totalStartTime, "total_cost")
            params.putString("cost_type", costType)
            // This fragment always reports 0 here.
            params.putInt(0, "is_list_first_load")
            // A success report passes null for error_stage, error_msg and log_id.
            params.putString("error_stage", errorStage)
            params.putString("error_msg", errorMsg)
            params.putString("log_id", logId)

            EventLogger.logEvent(
                "creative_tool_anchor_detail_page",
                params.values
            )
        }
    }

    //</editor-fold>

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val info = BusinessInfo(
            enterFrom = enterFrom,
            fromGroupId = fromGroupId,
            creativeToolId = ToolIdUtils.toCode(anchorType),
            detailPageId = detailPageId,
            creativeToolIdType = anchorType,
            startTime = startTime,
            resourceId = resourceId,
            extra = extra)

        // Detail id and type must be set before DetailLoadBlock receives the model further down.
        templateDetailVM.detailId = info.id
        templateDetailVM.detailType = info.type
        businessInfo = info

        // Register this fragment as DetailPageNameAbility, merging with an existing one through a proxy
        val pageNameScope = AbilityLocator.getScope(this, null)
        // Looks for a page-name ability already in this fragment's scope; if none exists, the
        // fragment registers itself directly.
        val pageNameAbility = AbilityRegistry.find(pageNameScope, DetailPageNameAbility::class.java, null)
        if (pageNameAbility == null) {
            AbilityRegistry.register(pageNameScope, this, DetailPageNameAbility::class.java, null, null)
        } else {
            try {
                // This throws IllegalArgumentException when the found ability is not a proxy, and
                // the check below throws the same for a proxy with another handler, so both cases
                // reach the catch block.
                val invocationHandler = Proxy.getInvocationHandler(pageNameAbility)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (invocationHandler as AbilityInvokeHandler<Any>).targets.add(this)
            } catch (e: IllegalArgumentException) {
                // Wraps the fragment and the earlier ability together in a new proxy, with the
                // fragment added first, and registers that proxy in their place.
                val handler = AbilityInvokeHandler<Any>()
                handler.targets.add(this)
                handler.targets.add(pageNameAbility)
                val proxy = Proxy.newProxyInstance(
                    DetailPageNameAbility::class.java.classLoader,
                    arrayOf<Class<*>>(DetailPageNameAbility::class.java),
                    handler
                ) as DetailPageNameAbility
                AbilityRegistry.register(pageNameScope, proxy, DetailPageNameAbility::class.java, null, null)
            }
        }

        // Register this fragment as RefreshAbility, merging with an existing one through a proxy
        val refreshScope = AbilityLocator.getScope(this, null)
        // Same merge as for the page-name ability, applied here to RefreshAbility.
        val refreshAbility = AbilityRegistry.find(refreshScope, RefreshAbility::class.java, null)
        if (refreshAbility == null) {
            AbilityRegistry.register(refreshScope, this, RefreshAbility::class.java, null, null)
        } else {
            try {
                val invocationHandler = Proxy.getInvocationHandler(refreshAbility)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (invocationHandler as AbilityInvokeHandler<Any>).targets.add(this)
            } catch (e: IllegalArgumentException) {
                val handler = AbilityInvokeHandler<Any>()
                handler.targets.add(this)
                handler.targets.add(refreshAbility)
                val proxy = Proxy.newProxyInstance(
                    RefreshAbility::class.java.classLoader,
                    arrayOf<Class<*>>(RefreshAbility::class.java),
                    handler
                ) as RefreshAbility
                AbilityRegistry.register(refreshScope, proxy, RefreshAbility::class.java, null, null)
            }
        }

        // A refresh triggered from the root goes through refresh(), so it follows the same
        // timestamp and Preparing sequence.
        addRefreshAbilityToRoot {
            this@CreativeToolDetailFragment.refresh()
        }

        // Only the error branch reports; its cost uses lastRefreshTime as it stands when the error
        // arrives.
        templateDetailVM.asyncSubscribe(
            CreativeToolDetailState::awemes,
            this,
            onError = {
                reportLoad(
                    "Page",
                    "Page",
                    it.message,
                    startTime,
                    lastRefreshTime,
                    null
                )
            },
            onLoading = {},
            onSuccess = {}
        )

        // The first load is timed from here.
        lastRefreshTime = System.currentTimeMillis()

        val model = templateDetailVM
        model.setState { copy(awemes = ResultWrapper.Preparing) }
        model.viewModelScope.launch(block = DetailLoadBlock(model, isRefresh = false))
        // The load is already launched before this check and the report is sent right away. If
        // anchorType is 0 or detailPageId is empty, the report carries the error text; otherwise
        // it is a success costed from createTime.
        if (anchorType == 0 || detailPageId.isEmpty()) {
            // invalid
            reportLoad(
                "Page",
                "Page",
                "creativeToolIdType or creativeToolId is empty",
                startTime,
                lastRefreshTime,
                null)
        } else {
            // success
            reportLoad(
                "Page",
                null, null,
                startTime,
                createTime,
                null
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root does not fit system windows, while the content frame does, so only the content
        // is inset.
        val root = FrameLayout(requireContext())
        root.fitsSystemWindows = false

        val header = FrameLayout(requireContext())
        ViewUtils.setLayoutParams(
            header,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // The header is added to the root before the column, so the column is drawn over it.
        header.id = R.id.f5z
        root.addView(header)

        val column = LinearLayout(requireContext())
        column.orientation = LinearLayout.VERTICAL

        // The spacer sits above the content in the vertical column and is reachable by its id.
        val space = Space(requireContext())
        space.id = R.id.x5o
        column.addView(space)

        val content = FrameLayout(requireContext())
        content.fitsSystemWindows = true
        content.id = R.id.f7f
        column.addView(content)

        root.addView(column)

        // Failures while attaching owners to the view tree are ignored, and the root is still
        // returned.
        runCatching {
            root.setViewTreeLifecycleOwner(this@CreativeToolDetailFragment.viewLifecycleOwner)
            root.setViewTreeViewModelStoreOwner(this@CreativeToolDetailFragment)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this@CreativeToolDetailFragment)
            // The cast gives null when the hosting activity is not an ActivityHost.
            ActivityHostBinder.bind(activity as? ActivityHost)
        }
        return root
    }

    /**
     * Holds this page's fixed page id string.
     */
    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiY+LC4nITMpHELIOSLSonKSwgZwwhLSQ4IDk2HCojJQs2PCQlJQkhKSIhLCEn"
    }
}
