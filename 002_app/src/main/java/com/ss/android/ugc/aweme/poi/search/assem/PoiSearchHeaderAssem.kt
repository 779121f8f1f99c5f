package com.ss.android.ugc.aweme.poi.search.assem

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.ActivityResultLauncher
import app.ui.AllianceService
import app.ui.AppContextHolder
import app.ui.AssemAbilities
import app.ui.AssemArgsBinder
import app.ui.AssemHost
import app.ui.AssemLazyValue
import app.ui.AssemTaskRunner
import app.ui.AssemUtils
import app.ui.AssemVMConfig
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.ColorResolver
import app.ui.CommonUtils
import app.ui.ContextUtils
import app.ui.CreatorSearchKeys
import app.ui.DialogBuilder2
import app.ui.DialogButtons
import app.ui.DialogPresenter
import app.ui.DimensionUtils
import app.ui.EncodedText
import app.ui.ErrorCategory
import app.ui.ErrorReporter
import app.ui.EventParams3
import app.ui.FeatureGate13
import app.ui.JsonUtils
import app.ui.LifecycleBinder
import app.ui.LocationStatus
import app.ui.PoiCreatorFlags
import app.ui.PoiSearchBannerHolder
import app.ui.PoiSearchCallback
import app.ui.PoiSearchItem
import app.ui.PoiSearchTracker
import app.ui.PoiShareUtils
import app.ui.PopupTag
import app.ui.RetagCallbacks
import app.ui.RetagPopupContent
import app.ui.SearchEditorActionListener
import app.ui.SearchHierarchyData
import app.ui.SearchKeys
import app.ui.SearchStateKeys
import app.ui.SearchTextWatcher
import app.ui.SparkLauncher
import app.ui.StateProviderFactory
import app.ui.StringUtils
import app.ui.SubscribeHelper
import app.ui.ViewModelLazy
import app.ui.ViewModelOwnerProvider
import app.ui.ViewVisibility
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiAllianceTag
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorVM
import com.ss.android.ugc.aweme.poi.creator.vm.PoiSearchCreatorVM
import com.ss.android.ugc.aweme.poi.search.IPoiSearchAbility
import com.ss.android.ugc.aweme.poi.search.PoiSearchVM
import com.ss.android.ugc.aweme.poi_api.experiment.PoiPublishRetagOptimizationExperiment
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS247S0300000_25_I1
import kotlin.jvm.internal.AwS4S2400000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import lambdas.ClickListenerLambda
import lambdas.PostRunnableLambda
import online.lihon.tiktok.R
import org.json.JSONObject
import poilist.PoiListHolder
import searchtype.BaseDelegate

class PoiSearchHeaderAssem : UIContentAssem(), PoiSearchCallback {

    lateinit var clearView: View
    lateinit var searchEditText: EditText
    lateinit var titleView: TuxTextView
    lateinit var closeIconView: TuxIconView
    lateinit var searchIconView: TuxIconView
    lateinit var headerLayout: ConstraintLayout
    var bannerView: View? = null
    var contentView: View? = null
    var isAbilityEnabled = false

    val hierarchyData: SearchHierarchyData by AssemLazyValue(
        checkSupervisorPrepared(),
        StateProviderFactory(this, SearchHierarchyData::class.java, "PoiSearchHierarchyData")
    )

    val searchVM: PoiSearchVM by ViewModelLazy(
        PoiSearchVM::class,
        AFwS147S0000000_25_I1.`get$arr$`(417),
        AssemVMConfig(),
        ViewModelOwnerProvider.ownerOf(this),
        AssemHost.of(this),
        AFwS194S0000000_25_I1.`get$arr$`(445),
        AwS528S0100000_25_I1(this, 1402),
        AssemArgsBinder(this, true, true),
        LifecycleBinder(this)
    )

    private val creatorVM: PoiCreatorVM by ViewModelLazy(
        PoiCreatorVM::class,
        AFwS147S0000000_25_I1.`get$arr$`(415),
        AssemVMConfig(),
        ViewModelOwnerProvider.ownerOf(this),
        AssemHost.of(this),
        AFwS194S0000000_25_I1.`get$arr$`(446),
        AwS528S0100000_25_I1(this, 1403),
        AssemArgsBinder(this, true, true),
        LifecycleBinder(this)
    )

    private val creatorSearchVM: PoiSearchCreatorVM by ViewModelLazy(
        PoiSearchCreatorVM::class,
        AFwS147S0000000_25_I1.`get$arr$`(416),
        AssemVMConfig(),
        ViewModelOwnerProvider.ownerOf(this),
        AssemHost.of(this),
        AFwS194S0000000_25_I1.`get$arr$`(447),
        AwS528S0100000_25_I1(this, 1404),
        AssemArgsBinder(this, true, true),
        LifecycleBinder(this)
    )

    var pendingKeyword = ""

    private fun observeSearchState() {
        SubscribeHelper.subscribe(this, searchVM, SearchKeys.INSTANCE, null, AwS590S0100000_25_I1(this, 141), 6)
    }

    override fun closePage() {
        val context = AppContextHolder.topContext()
        val activity = if (context != null) ContextUtils.findActivity(context) else null
        if (activity is SparkActivity) {
            activity.finish()
            return
        }
        val currentContext = AppContextHolder.topContext()
        val activityName = (if (currentContext != null) ContextUtils.findActivity(currentContext) else null).toString()
        ErrorReporter.report(
            ErrorCategory.POI_CREATOR_STRENGTH_FEAT,
            "close_lynx_page",
            mapOf("activity" to activityName),
            Throwable()
        )
    }

    override fun onViewCreated(view: View) {
        val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java)
        val context = context
        LocationStatus.setLocationEnabled(
            if (context != null && locationService != null) locationService.isLocationEnabled(context) else null
        )
        val hostContext = this.context
        if (hostContext != null) {
            PoiShareUtils.clearWidgetSetting(hostContext)
        }

        headerLayout = LJJIZ().findViewById(R.id.e78)
        bannerView = LJJIZ().findViewById(R.id.e76)
        contentView = LJJIZ().findViewById(R.id.sab)

        val activity = AssemUtils.activityOf(this)
        val abilityEnabled = if (activity != null) {
            AbilityLocator.find(AbilityScope.of(activity, null), IPoiSearchAbility::class.java, null)?.isAvailable() ?: false
        } else {
            false
        }
        isAbilityEnabled = abilityEnabled

        if (abilityEnabled) {
            val layout = LJJIZ().findViewById<ConstraintLayout>(R.id.e7q)
            if (layout != null) {
                CommonUtils.applyVisibility(8, layout)
            }
            SubscribeHelper.subscribe(this, creatorVM, SearchStateKeys.INSTANCE, null, AwS590S0100000_25_I1(this, 143), 6)
        }

        val header = headerLayout
        val backgroundBuilder = BackgroundBuilder()
        backgroundBuilder.strokeWidth = DimensionUtils.dpToPx(10)
        backgroundBuilder.color = AttrResolver.resolveColor(R.attr.br, view.context)
            ?: ColorResolver.getColor(R.attr.br, view.context)
        header.background = backgroundBuilder.build(LJJIZ().context)

        val title = view.findViewById<TuxTextView>(R.id.tv_poi_title)
        val titleVM = searchVM
        val titleResources = title.resources
        title.text = when (titleVM.type) {
            BaseDelegate.POI_EDIT_POST -> titleResources.getString(2131839819)
            else -> titleResources.getString(2131830381)
        }
        titleView = title

        closeIconView = view.findViewById(R.id.lxb)
        CommonUtils.setOnClickListener(closeIconView, ClickListenerLambda(this, 95))

        clearView = view.findViewById(R.id.iji)
        CommonUtils.bindClickListener(ClickListenerLambda(this, 96), clearView)

        searchEditText = view.findViewById(R.id.hsz)
        val hintVM = searchVM
        val hintResources = searchEditText.resources
        searchEditText.hint = when (hintVM.type) {
            BaseDelegate.ADD_LOCATION, BaseDelegate.LOCATION_STICKER, BaseDelegate.DATE_LOCATION -> hintResources.getString(2131830392)
            BaseDelegate.POI_EDIT_POST -> hintResources.getString(2131839817)
            BaseDelegate.ACTIVITY_RETAG, BaseDelegate.POI_RE_TAG -> hintResources.getString(2131846178)
        }

        searchIconView = view.findViewById(R.id.mhr)
        CommonUtils.setOnClickListener(searchIconView, ClickListenerLambda(this, 97))

        searchEditText.addTextChangedListener(SearchTextWatcher(this))
        searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))

        val isFeatureAvailable = FeatureGate13.isEnabled()
        val skipCreatorSearch = !PoiCreatorFlags.isEnabled()
        if (isFeatureAvailable && skipCreatorSearch) {
            SubscribeHelper.subscribe(this, creatorSearchVM, CreatorSearchKeys.INSTANCE, null, AwS590S0100000_25_I1(this, 142), 6)
        } else {
            showBanner()
        }

        if (isFeatureAvailable) {
            observeSearchState()
        }
    }

    fun refreshSearchUi(keyword: String, searchManually: Boolean) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        (AssemAbilities.find(this, AllianceService::class, null) as AllianceService).onKeywordChanged(
            (AssemAbilities.find(this, AllianceService::class, null) as AllianceService).currentKeyword(),
            keyword
        )
        (AssemAbilities.find(this, AllianceService::class, null) as AllianceService).updateKeyword(keyword)
        (AssemAbilities.find(this, AllianceService::class, null) as AllianceService).search(keyword, searchManually)

        // The clear view is visible only while the keyword is not empty
        if (StringUtils.isNotEmpty(keyword)) {
            CommonUtils.setVisibility(0, clearView)
            return
        }
        CommonUtils.setVisibility(8, clearView)
    }

    fun showBanner() {
        val resourceUrl = PoiSearchBannerHolder.current?.banner?.resource

        if (StringUtils.isNotEmpty(resourceUrl) && hierarchyData.bannerVisible == true) {
            ViewVisibility.show(bannerView)

            val fragment = AssemUtils.fragmentOf(this)
            val params = EventParams3()
            params.appendParam("enter_from", "poi_search_page_banner")
            PoiSearchTracker.appendCommonParams(params)
            params.appendParam("campaign_name", "my_year_campaign")
            PoiSearchTracker.logEvent(fragment, "ttls_poi_search_banner_show", params.params)

            AssemTaskRunner.post(this, AwS559S0100000_25_I1(this, 447))
        }
    }

    override fun extraInfo(): String? {
        return null
    }

    override fun focusSearchInput() {
        searchEditText.requestFocus()
        val service = CommonUtils.getSystemService(searchEditText.context, "input_method")
        if (service is InputMethodManager) {
            if (!service.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)) {
                // Retry once the view had a chance to attach
                HandlerHook.viewPostDelay(searchEditText, PostRunnableLambda(service, this, 21), 100L)
            }
        }
    }

    override fun onAllianceTagClick(tag: PoiAllianceTag, searchParams: JSONObject) {
        val clickUrl = tag.clickUrl ?: return
        val sparkContext = SparkContext()
        sparkContext.LJJLIIJ(clickUrl)
        sparkContext.LJJJZ("roma_enable_with_param", "1")
        sparkContext.LJJJZ("enter_from", "poi_search_page")
        sparkContext.LJJJZ("poi_search_params", CommonUtils.jsonToString(searchParams))
        val hostContext = context
        if (hostContext != null) {
            SparkLauncher(hostContext, sparkContext).open()
        }
    }

    override fun onPoiSelected(poiData: PoiData?, item: PoiSearchItem?) {
        val vm = searchVM
        val activity = AssemUtils.activityOf(this)

        if (activity != null) {
            vm.selectedPoi = poiData
            vm.selectedItem = item

            when (vm.type) {
                BaseDelegate.ADD_LOCATION, BaseDelegate.LOCATION_STICKER, BaseDelegate.DATE_LOCATION, BaseDelegate.POI_EDIT_POST -> {
                    vm.trackClick("click")

                    val resultIntent = Intent()
                    resultIntent.putExtra("poi", poiData)
                    resultIntent.putExtra("poi_data", poiData)
                    resultIntent.putExtra("keyword", (vm.state as PoiListHolder).keyword)
                    resultIntent.putExtra("log_id", poiData?.logId)
                    resultIntent.putExtra("search_id", poiData?.mobParam?.searchId)
                    ActivityResultLauncher.setResult(
                        -1,
                        resultIntent,
                        activity,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqnatHd2TPdrALVaog2iLZLmRYpFtrZyQQaWCgxbtquvlTXEGC7csFkl9rAWjA9zTnrBhtJsV9lZXswe+QWBEDPBBEzhAvUFa0KGOOU9khYjWahBDb+mNT/aENoB/tGhuY8/Yr7bElu9/0WKZ9HFzrjIOyTDhSFyHP7", null)
                    )
                    activity.finish()
                }

                BaseDelegate.ACTIVITY_RETAG, BaseDelegate.POI_RE_TAG -> {
                    val retagType = vm.type
                    if (vm.isRetag) {
                        val metadata = JSONObject()
                        JsonUtils.put(metadata, "retag_enter_method", vm.retagEnterMethod)
                        if (vm.retagEnterMethod == "video" || vm.retagEnterMethod == "edit_post" || vm.retagEnterMethod == "inbox") {
                            JsonUtils.put(metadata, "after_post_days", vm.afterPostDays)
                        }
                        val callbacks = RetagCallbacks(activity)
                        PopupManager.LJIJ(
                            RetagPopupContent(poiData?.name, metadata, callbacks, activity, AwS247S0300000_25_I1(vm, activity, poiData, 2)),
                            PopupTag("ls_poi_search")
                        )
                    } else {
                        val isEditPostEnabled = PoiPublishRetagOptimizationExperiment.config.editPostPromptChange ?: false
                        val titleText = activity.getString(2131846174)
                        val messageText: String?
                        val confirmText: String
                        val cancelText: String
                        if (isEditPostEnabled) {
                            messageText = activity.getString(2131846094, poiData?.name)
                            confirmText = activity.getString(2131846093)
                            cancelText = activity.getString(2131846092)
                        } else {
                            messageText = poiData?.name
                            confirmText = activity.getString(2131846175)
                            cancelText = activity.getString(2131846176)
                        }
                        val dialogBuilder = DialogBuilder2(activity)
                        if (!isEditPostEnabled) {
                            dialogBuilder.setTitle(titleText)
                        }
                        dialogBuilder.setMessage(messageText)
                        DialogButtons.setButtons(
                            dialogBuilder,
                            AwS4S2400000_25_I1(confirmText, cancelText, vm, activity, poiData, retagType, 0)
                        )
                        dialogBuilder.setOnDismiss(AwS559S0100000_25_I1(vm, 19))
                        dialogBuilder.cancelable = false
                        DialogPresenter(dialogBuilder).show()
                    }
                }
            }
        }

        val hostActivity = AssemUtils.activityOf(this)
        if (hostActivity != null) {
            AbilityLocator.find(AbilityScope.of(hostActivity, null), IPoiSearchAbility::class.java, null)?.track("choose_poi")
        }
    }

    fun clearSearchInput() {
        searchEditText.setText("")
        searchEditText.requestFocus()
        searchEditText.isCursorVisible = true
        searchEditText.setSelection(0)
        KeyboardUtils.showKeyboard(searchEditText)
        CommonUtils.setVisibility(8, clearView)
    }

    companion object
}
