/*
 * Shows a bottom sheet of folded reviews for one place and reviewer, and reports an exit event
 * when the page is destroyed. Route arguments are read by delegates and copied into the sheet view
 * model in onViewCreated, which then starts loading and reflects the load state in the status
 * view. A successful load stores the response, and onDestroy later reads its collect info together
 * with the source review's fields. The page also builds its own nav bar, titled differently for
 * the current user's own reviews than for someone else's.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.ui

import common.AbilityRegistry
import common.AbilityScopes
import common.AccountServiceHolder
import common.ActivityHostBinder
import common.ActivityScope
import common.AssemVMHelper
import common.AssemViewModelFactory
import common.BtmPageParams
import common.BulletinRecyclerView
import common.CollectInfoParser
import app.ui.EventReporter
import common.FragmentScope
import common.FragmentUtils
import common.HostActivity
import common.NavAction
import common.NavBarConfig
import app.ui.NavBarProvider
import common.NavBarTitle
import app.ui.NavIconAction
import common.OwnerScope
import common.PagePresenter
import common.ParamAppender
import common.ReviewRefactorSwitch
import common.ScopedArgumentsProvider
import common.ScopedEnvProvider
import common.ScopedHolderProvider
import common.ScopedLifecycleProvider
import common.ScopedStoreOwnerProvider
import common.StatusView
import app.ui.TranslationState
import common.UserInfoProvider
import common.ViewModelLazyFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.BasePage
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsFoldedReviewCell
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsFoldedReviewsSheetState
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsFoldedReviewsSheetViewModel
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import online.lihon.tiktok.R

/**
 * 折叠评论底部面板页
 */
class PoiReviewsFoldedReviewsSheetFragment :
    BasePage(),
    NavBarProvider,
    PoiReviewsFoldedReviewCell.PoiReviewCellVAbility {

    /**
     * Both views are looked up in onViewCreated and stay null until then, so every use goes
     * through a safe call.
     */
    var recyclerView: BulletinRecyclerView? = null
    var statusView: StatusView? = null

    /**
     * Set only by the success callback of the folded reviews subscription, and read in onDestroy
     * for the exit event; it stays null if loading never succeeded.
     */
    var foldedResponse: PoiReviewsApi.PoiReviewsFoldedReviewsResponse? = null

    /**
     * The scope is fixed to FragmentScope, so the when picks the first branch whose condition that
     * value matches, and any other scope throws. Every branch keys the view model by its class
     * name and starts it from an empty PoiReviewsFoldedReviewsSheetState.
     */
    private val sheetVM: PoiReviewsFoldedReviewsSheetViewModel by run {
        val scope: Any = FragmentScope
        val vmClass = PoiReviewsFoldedReviewsSheetViewModel::class
        val keyFactory = { vmClass.java.name }
        val stateInitializer = { PoiReviewsFoldedReviewsSheetState() }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                AssemVMHelper.vmClassOf(this, vmClass), keyFactory, AssemViewModelFactory(),
                ScopedStoreOwnerProvider(this, true), ScopedHolderProvider(this, true), { this },
                stateInitializer, ScopedArgumentsProvider(this, true), ScopedLifecycleProvider(this, true),
                ScopedEnvProvider(this, true)
            )
            is OwnerScope -> ViewModelLazyFactory.create(
                this, scope, AssemVMHelper.vmClassOf(this, vmClass), keyFactory, { this },
                stateInitializer, null, null, null
            )
            // Uses the store and holder providers from AssemVMHelper, with argument, lifecycle and
            // environment providers built with false instead of the true used by the activity
            // branch.
            FragmentScope -> AssemVMLazy(
                AssemVMHelper.vmClassOf(this, vmClass), keyFactory, AssemViewModelFactory(),
                AssemVMHelper.storeOwnerProvider(this), AssemVMHelper.holderProvider(this), { this },
                stateInitializer, ScopedArgumentsProvider(this, false), ScopedLifecycleProvider(this, false),
                ScopedEnvProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Each route argument is optional and defaults to null when absent.
     */
    private val poiId: String? by RouteArgExtension.optionalArg(this, { null }, "reviews_poi_id", String::class.java)
    private val reviewId: String? by RouteArgExtension.optionalArg(this, { null }, "reviews_review_id", String::class.java)
    private val userId: String? by RouteArgExtension.optionalArg(this, { null }, "reviews_user_id", String::class.java)

    private val userName: String? by RouteArgExtension.optionalArg(this, { null }, "reviews_user_name", String::class.java)

    private val extraInfo: String? by RouteArgExtension.optionalArg(this, { null }, "reviews_extra_info", String::class.java)

    private val landingParams: String? by RouteArgExtension.optionalArg(this, { null }, "reviews_landing_params", String::class.java)

    private val operationEnterFrom: String? by RouteArgExtension.optionalArg(this, { null }, "reviews_operation_enter_from", String::class.java)

    private val logId: String? by RouteArgExtension.optionalArg(this, { null }, "reviews_log_id", String::class.java)

    private val fromGroupId: String? by RouteArgExtension.optionalArg(this, { null }, "reviews_from_group_id", String::class.java)

    /**
     * Read as the boxed Boolean type, so a missing argument stays null instead of becoming false.
     */
    private val isTop: Boolean? by RouteArgExtension.optionalArg(this, { null }, "is_top", Boolean::class.javaObjectType)

    private val fromReview: PoiReviewsApi.PoiReviewModel? by RouteArgExtension.optionalArg(this, { null }, "reviews_from_review", PoiReviewsApi.PoiReviewModel::class.java)

    /**
     * Only used as the order value in the exit event.
     */
    private val fromReviewOrder: Int? by RouteArgExtension.optionalArg(this, { null }, "reviews_from_review_order", Int::class.javaObjectType)

    /**
     * The page presenter is the same sheet view model instance that the rest of the page uses.
     */
    override fun getPresenter(): PagePresenter {
        return sheetVM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 预先读取 ViewModel 与路由参数
        sheetVM
        // Each bare expression runs that property's delegate getter and discards the result.
        poiId
        sheetVM
        reviewId
        sheetVM
        userId
        sheetVM
        userName
        sheetVM.extraInfo = extraInfo
        sheetVM.landingParams = landingParams
        sheetVM.operationEnterFrom = operationEnterFrom
        sheetVM.logId = logId
        sheetVM.fromGroupId = fromGroupId
        // A null or missing is_top argument is stored as false.
        sheetVM.isTop = isTop == true
        // Registers this page as the cell ability under the host fragment's ability scope; when no
        // host fragment is found, nothing is registered.
        val hostFragment = FragmentUtils.findHostFragment(this)
        if (hostFragment != null) {
            AbilityRegistry.register(
                AbilityScopes.of(hostFragment, null), this,
                PoiReviewsFoldedReviewCell.PoiReviewCellVAbility::class.java, null, null
            )
        }
        recyclerView = view.findViewById(R.id.ujn)
        statusView = view.findViewById(R.id.x73)
        recyclerView?.run {
            setLifecycleOwner(this@PoiReviewsFoldedReviewsSheetFragment)
            // The switch decides which cell class renders the list items, the refactored cell or
            // the folded review cell.
            if (ReviewRefactorSwitch.isEnabled(RefactorTTReviewCell::class.java)) {
                bind(RefactorTTReviewCell::class.java)
            } else {
                bind(PoiReviewsFoldedReviewCell::class.java)
            }
            setOrientation(1)
            // Clears the item animator, so the list runs no item animations.
            itemAnimator = null
        }
        // A missing id reaches the view model as the text "null", because toString on a null
        // String? yields that.
        sheetVM.loadReviews(poiId.toString(), userId.toString())
        // Error and loading switch the status view to those states; success keeps the response for
        // the exit event and resets the status view.
        sheetVM.asyncSubscribe(
            PoiReviewsFoldedReviewsSheetState::foldedReviews,
            this,
            onError = { statusView?.showError() },
            onLoading = { statusView?.showLoading() },
            onSuccess = {
                foldedResponse = it
                statusView?.reset()
            }
        )
        val viewModel = sheetVM
        // The list state is handed to the view model only when both the recycler view and its
        // state are non-null.
        recyclerView?.state?.let {
            viewModel.listState = it
        }
    }

    /**
     * Inflates without attaching to the container and registers the view lifecycle, view model
     * store and saved state owners on the root view for code in that view tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.edn, container, false) as? View
        // runCatching swallows any exception from the owner setup and host binding, so the
        // inflated view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    /**
     * Builds the exit event in a LinkedHashMap, so keys keep their insertion order. For example,
     * with no source review and no is_top argument the event carries is_top "0", source "0",
     * image_cnt "0", and "null" for rating, order, like_cnt and char_len.
     */
    override fun onDestroy() {
        super.onDestroy()
        val reviewIdValue = reviewId.toString()
        val authorId = userId.toString()
        val poiIdValue = poiId.toString()
        // Falls back to an empty string when the load never succeeded.
        val collectInfo = foldedResponse?.collectInfo ?: ""
        val rating = fromReview?.content?.rating
        // has_text is 1 only for non-empty review text; a null review or null text gives 0.
        val hasText = if (fromReview?.content?.text.isNullOrEmpty()) 0 else 1
        val order = fromReviewOrder
        val likeCount = fromReview?.statistics?.likeCount?.toInt()
        val imageCount = fromReview?.content?.images?.size ?: 0
        val top = if (isTop == true) 1 else 0
        val source = fromReview?.source ?: 0
        val charLen = fromReview?.content?.text?.length
        val abilityScope = AbilityScopes.of(this, null)
        val pageFinder = PageFinder.via(this)
        val params: HashMap<String, String> = LinkedHashMap()
        ParamAppender.append(params, abilityScope)
        params["enter_from"] = "poi_reviews"
        params["is_top"] = top.toString()
        params["review_id"] = reviewIdValue
        params["source"] = source.toString()
        params["author_id"] = authorId
        params["poi_id"] = poiIdValue
        // Entries the parser adds from collect info come after the fixed keys, and any of them
        // named like the keys set below would be replaced.
        CollectInfoParser.addTo(collectInfo, params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        params["exit_type"] = "click"
        EventReporter.report("ttls_reviews_folding_panel_exit", params, BtmPageParams(pageFinder))
    }

    /**
     * Always returns a TranslationState built with false.
     */
    override fun getMenuState(): TranslationState {
        return TranslationState(false)
    }

    override fun buildNavBarConfig(): NavBarConfig {
        val config = NavBarConfig()
        val navTitle = NavBarTitle()
        var text: String
        // Compares the current account's user id with the reviewer id from the route, so the
        // current user's own reviews get a different title from someone else's.
        if ((AccountServiceHolder.get() as UserInfoProvider).curUserId == userId) {
            text = context?.getString(R.string.mgb) ?: ""
        } else {
            text = context?.getString(R.string.mga) ?: ""
            // Formats the reviewer's name into the string resource; a missing context has already
            // produced an empty string here.
            text = text.format(userName)
        }
        navTitle.text = text
        config.title = navTitle
        config.hideDefaultMenu = true
        val closeAction = NavIconAction()
        closeAction.applyDefaults()
        closeAction.iconRes = R.raw.icon_x_mark_small
        // Closing uses the activity's back press; when the fragment has no activity the click does
        // nothing.
        closeAction.setOnClick {
            activity?.onBackPressed()
        }
        config.setLeftActions(arrayOf<NavAction>(closeAction))
        return config
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEhLTMlLDggZiktJys6HELIOSJiJiPCZ9GColGyolISA7Ogk8JCEpLR02PiwpPjwAICApPQkhKSIhLCEn"
    }
}
