/*
 * Implements the sticker store service for the messaging UI: it builds one shared sticker
 * repository on first use and keeps it. Favourite and added-set refreshes and lookups go through
 * that repository or through StickerStoreHelper's repository. Network fetches, variant switches
 * and visibility updates go through StickerApiProvider. Each show method assembles a sheet with
 * SheetBuilder, sizes it from the screen height, attaches a panel fragment whose arguments travel
 * in a Bundle, sets a dismiss listener and shows it on the activity's supportFragmentManager.
 * launchLoad only warms the repository on Dispatchers.IO, so later calls to getStickersRepository
 * return without building it.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.ability.SuppressPanelAutoSwitchAbility
import com.ss.android.ugc.aweme.im.common.model.StickerImage
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerSubType
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.common.model.SwitchStickerVariantItem
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.common.view.IgnoreRecyclerAndPagerBottomSheetBehaviour
import com.ss.android.ugc.aweme.im.common.view.TuxIgnoreRecyclerAndPagerSheetBehaviour
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerInternalApi
import com.ss.android.ugc.aweme.im.sticker.api.analytics.IStickerVideoCreationAnalytics
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerParam
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.SwitchStickerVariantRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.UpdateVisibilityRequest
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.search.StickerSearchFragment
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.container.fragment.StickerStorePanelFragment
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.StickerStoreHelper
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.fragment.StickerSetContentFragment
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.fragment.VideoStickerContentFragment
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment
import com.ss.android.ugc.aweme.im.sticker.df.ui.views.gifpanel.StickerSearchViewModel
import com.ss.android.ugc.aweme.model.IMPersonalizedRecommendationParams
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 表情包页管理类
 *
 */
class StickerPanelManager : StickerStoreService {

    /**
     * Holds the repository once getStickersRepository has built it, and stays null until then; it
     * is Volatile so the unlocked first read in getStickersRepository sees a value written inside
     * the lock by another thread.
     */
    @JvmField
    @Volatile
    var stickersRepository: IMStickerRepository? = null

    @JvmField
    @Volatile
    var userScopedGiphyCache: TypingRecommendationStickerCache? = null

    /**
     * Builds the repository on Dispatchers.IO, so the factory work stays off the caller's thread;
     * the coroutine belongs to the given lifecycle scope and is cancelled with it, and its only
     * effect is that stickersRepository gets set.
     */
    fun launchLoad(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            getStickersRepository()
        }
    }

    fun cleanExpiredRecommendationCache() {
        // Goes through getStickersRepository, so if launchLoad has not finished, the repository is
        // built right here on the calling thread.
        getStickersRepository().cleanExpiredTypingRecommendationCache()
    }

    override fun refreshAddedStickerSets(
        businessScene: String?,
        isFolder: Boolean
    ) {
        // Passes a fixed false as the force flag, so added sets are never force-refreshed from
        // here, unlike refreshFavouriteStickers which forwards isForce; the repository takes the
        // scene last.
        getStickersRepository().refreshAddedStickerSets(isFolder, false, businessScene)
    }

    override fun refreshFavouriteStickers(
        businessScene: String?,
        isFolder: Boolean,
        isForce: Boolean
    ) {
        getStickersRepository().refreshFavouriteStickers(isFolder, isForce, businessScene)
    }

    /**
     * Checks StickerStoreHelper's repository first, which needs no network, and otherwise fetches
     * the single sticker by id. Inside let and run, return exits the whole function. On the
     * fallback path favoriteTime above zero means favourite: null becomes 0 and gives false. A
     * failed fetch makes fetchStickersById return null, which also gives false.
     */
    override suspend fun isFavouriteSticker(
        conversationType: Int,
        id: Long
    ): Boolean {
        return StickerStoreHelper.stickersRepository.getFavouriteSticker(id.toString())?.let {
            // If we have it in local repository cache, then it's favourite.
            return true
        } ?: run {
            // If we don't have it in local repository cache, we need another way to determine it.
            return fetchStickersById(
                conversationType = conversationType,
                stickerIds = listOf(id),
                onLoadFailedListener = null
            )?.firstOrNull()?.let {
                (it.favoriteTime ?: 0L) > 0L
            } ?: false
        }
    }

    override suspend fun switchStickerVariant(
        conversationType: Int,
        stickerId: Long,
        @StickerVariant variant: Int,
        stickerImage: StickerImage
    ) {
        // Sends a one-item request; nothing here catches, so any exception from the call or from
        // checkValid reaches the suspending caller.
        StickerApiProvider.get().switchStickerVariant(
            SwitchStickerVariantRequest(
                listOf(
                    SwitchStickerVariantItem(
                        conversationType,
                        stickerId,
                        stickerImage,
                        variant,
                    )
                )
            )
        ).checkValid()
    }

    override suspend fun getPersonalizedStickers(
        scene: Int,
        replyCount: Long?,
        currentStickerSetId: String?,
        currentStickerId: String?,
        videoId: String?
    ): List<StickerItem> {
        return PersonalizedStickerRepo.fetchStickers(scene, replyCount, currentStickerSetId, currentStickerId, videoId)
    }

    suspend fun fetchPersonalizedSetInfo(
        scene: Int,
        replyCount: Long?,
        currentStickerSetId: String?,
        currentStickerId: String?,
        videoId: String?
    ) = PersonalizedStickerRepo.fetchSetInfo(scene, replyCount, currentStickerSetId, currentStickerId, videoId)

    fun clear() {}

    override suspend fun updateVisibility(
        conversationType: Int,
        stickerSetId: Long?,
        visibility: Boolean
    ) {
        // Maps the flag to a numeric code (2 for visible, 1 for hidden); the response is not
        // passed through checkValid, unlike in switchStickerVariant.
        StickerApiProvider.get().updateVisibility(
            UpdateVisibilityRequest(conversationType, if (visibility) 2 else 1, stickerSetId)
        )
    }

    fun addFavouriteSticker(item: StickerItem) {
        // Writes to the same repository that isFavouriteSticker reads first.
        StickerStoreHelper.stickersRepository.addFavouriteSticker(item)
    }

    fun createVideoStickerSetFragment(
        position: Int,
        text: String,
        tabShowChecker: String,
    ): Fragment {
        // requireNotNull throws IllegalArgumentException when ActivityItemHolder holds no
        // activity, so this may only be called while an activity is registered.
        val currentActivity = ActivityItemHolder.getData()?.activity
        requireNotNull(currentActivity)

        // The factory takes tabShowChecker before text; this variant differs from
        // createStickerSetFragment only in the VIDEO_STICKER content type and in having no perf
        // tracking.
        return VideoStickerSetFragmentFactory.create(
            FragmentState.SET_PROFILE.type,
            StickerContentType.VIDEO_STICKER.type,
            position,
            tabShowChecker,
            text,
            null,
            null,
            null
        )
    }

    fun createStickerSetFragment(position: Int, text: String, tabShowChecker: String): Fragment {
        val currentActivity = ActivityItemHolder.getData()?.activity
        requireNotNull(currentActivity)
        // Starts duration tracking before the fragment is created.
        DurationPerfMon.track(PerfTracker(), true)
        return VideoStickerSetFragmentFactory.create(
            FragmentState.SET_PROFILE.type,
            StickerContentType.STICKER_SET.type,
            position,
            tabShowChecker,
            text,
            null,
            null,
            null
        )
    }

    fun fetchStickers(
        request: GetStickerRequest
    ): List<StickerItem> {
        // Any Exception, or a null sticker list, yields an empty list, so callers cannot tell a
        // failure from an empty result; the response is not checked with checkValid here.
        return try {
            StickerApiProvider.get().getStickers(request, null).stickers ?: emptyList()
        } catch (exception: Exception) {
            emptyList()
        }
    }

    /**
     * Builds one GetStickerParam per id, in input order, and records current network availability
     * in the request. The success path returns the response's sticker list, which may hold null
     * entries; any failure returns null after the listener is invoked. An empty id list still
     * sends a request.
     */
    override suspend fun fetchStickersById(
        conversationType: Int,
        stickerIds: List<Long>,
        onLoadFailedListener: ((Exception) -> Unit)?
    ): List<StickerItem?>? {
        return try {
            val params = stickerIds.map { GetStickerParam(conversationType, it, null) }
            val request = GetStickerRequest(
                params,
                NetworkAvailability.isAvailable()
            )
            StickerApiProvider.get().getStickers(request, null).run {
                // checkValid sits inside the try, so anything it throws is turned into the
                // listener call and a null result rather than propagating.
                checkValid()
                stickers
            }
        } catch (exception: Exception) {
            onLoadFailedListener?.invoke(exception)
            null
        }
    }

    /**
     * Calls go through IMStickerApi's store service rather than this instance; setId fills the
     * first string argument. Favourites are always refreshed, while added sets are refreshed only
     * when StickerFeatureFlag is enabled.
     */
    fun prefetchStickerSet(setId: String) {
        val imStickerApi = IMStickerApi.get()
        imStickerApi.imStickerStoreService.refreshFavouriteStickers(setId, true, false)
        if (StickerFeatureFlag.get().enable) {
            imStickerApi.imStickerStoreService.refreshAddedStickerSets(setId, true)
        }
    }

    fun setUserOnFragment(
        fragment: Fragment,
        user: User
    ) {
        // Only these two fragment types receive the user, and both get the same handling: set it
        // on the view model, then trigger a manual list refresh. Any other fragment is ignored
        // silently, and exceptions are swallowed, so the user may silently not be applied.
        if ((fragment is StickerSetContentFragment)) {
            try {
                val viewModel = fragment.viewModel
                viewModel.user = user
                fragment.viewModel.manualListRefresh()
            } catch (e: Exception) {
                // Ignored.
            }
        } else if (fragment is VideoStickerContentFragment) {
            try {
                val viewModel = fragment.viewModel
                viewModel.user = user
                fragment.viewModel.manualListRefresh()
            } catch (e: Exception) {
                // Ignored.
            }
        }
    }

    override fun isAddedStickerSet(setId: Long): Boolean {
        // Reads only the flow's current value and triggers no refresh; a null flow, value or set
        // list gives false. Sets with a null setId are dropped, e.g. ids [10, null, 42] queried
        // for 42 give true.
        val result = getStickersRepository().addedStickerSetsFlow?.value ?: return false
        val stickerSets = result.stickerSets
        return stickerSets?.mapNotNull {
            it.setId
        }?.toSet()?.contains(setId) ?: false
    }

    override fun isDefaultOrCustomizedSticker(stickerUri: String): Boolean {
        // DEFAULT stickers count regardless of the feature; CUSTOMIZED counts only when
        // LiveFeature is present and isEnabled returns true.
        val type = StickerSubTypeParser.parse(stickerUri)
        val feature = LiveFeature.get()
        return (feature != null && feature.isEnabled() == true && type == StickerSubType.CUSTOMIZED)
                || type == StickerSubType.DEFAULT
    }

    override fun isCustomizedSticker(stickerUri: String): Boolean {
        // Same CUSTOMIZED test as the first half of isDefaultOrCustomizedSticker, without the
        // DEFAULT case.
        val type = StickerSubTypeParser.parse(stickerUri)
        val feature = LiveFeature.get()
        return feature != null && feature.isEnabled() == true && type == StickerSubType.CUSTOMIZED
    }

    override fun showVideoStickerEducationSheet(
        action: Int,
        context: Context,
        conversationId: String,
        callback: (action: Int) -> Unit
    ) {
        // When the context does not resolve to a FragmentActivity, nothing at all happens: no
        // sheet, no hooks, no analytics, and the callback is never invoked.
        val activity = ContextUtils.findActivity(context)
        val supportFragmentManager = activity?.supportFragmentManager
        if (supportFragmentManager != null) {
            val educationSheetCallback = EducationSheetCallback(action, context, callback)
            val sheetBuilder = SheetBuilder(true)
            val dismissCallback = SheetDismissCallback(context, action, callback)
            val sheet = sheetBuilder.sheet
            // The sheet gets both a sheet callback and a dismiss listener; the listener wraps the
            // education callback together with conversationId.
            sheet.sheetCallback = dismissCallback
            sheet.onDismissListener = EducationSheetDismissListener(educationSheetCallback, conversationId)
            sheet.show(supportFragmentManager, "VideoStickerUserEducationSheet")
            // These hooks fire as soon as the sheet is shown, not on user interaction; other
            // action values fire no hook, but show analytics is tracked for every sheet shown.
            when (action) {
                EducationAction.EDUCATION_SHEET_GOT_IT.value -> {
                    IMStickerInternalApi.get()?.onGotIt()
                }
                EducationAction.EDUCATION_SHEET_CREATE_AND_NOT_NOW.value -> {
                    IMStickerInternalApi.get()?.onCreateAndNotNow()
                }
            }
            IStickerVideoCreationAnalytics.get()?.trackShow(conversationId)
        }
    }

    fun getLayoutId(): Int {
        return 2130774817
    }

    override fun setInterceptEducationSheet(value: Boolean) {
        // The key is the fixed prefix followed by the current user id, so the flag is per user;
        // with no user id, the bare prefix is the key.
        val currentUserId = AccountService.get().getCurUserId()
        KevaProvider.keva().storeBoolean(
            StringBuilder().append("key_intercept_education_sheet").append(currentUserId ?: "").toString(),
            value
        )
    }

    override fun isInterceptEducationSheet(): Boolean {
        val currentUserId = AccountService.get().getCurUserId()
        // Must build exactly the same key as setInterceptEducationSheet; it defaults to false when
        // nothing has been stored.
        return KevaProvider.keva().getBoolean(
            StringBuilder().append("key_intercept_education_sheet").append(currentUserId ?: "").toString(),
            false
        )
    }

    fun getStickersRepository(): IMStickerRepository {
        // Double-checked locking: the unlocked read is the fast path, and the second read inside
        // synchronized(this) ensures that threads racing here create only one repository. The cast
        // throws ClassCastException if the factory returns another type.
        return stickersRepository ?: synchronized(this) {
            stickersRepository ?: (AiMojiSyncFactory.create() as IMStickerRepository).also {
                stickersRepository = it
            }
        }
    }

    override fun newStickerModel(): BaseStickerModel {
        // Returns a new instance on every call.
        return PerfTracker()
    }

    override fun showStickerStorePanel(
        activity: FragmentActivity,
        conversationId: String?,
        conversationType: String?,
        panelArgs: Bundle?,
        defVisibleHeight: Int?
    ) {
        StickerPanelPreparer.prepare(activity)
        val contentTypeList = listOf(StickerContentType.STICKER_SET.type)
        // This flag is stored under a fixed key with no user suffix, unlike the education-sheet
        // flag.
        KevaProvider.keva()
            .storeBoolean("has_enter_sticker_store", true)
        val vm = conversationType ?: ""
        val screenHeight = ScreenUtils.getScreenHeight(activity)
        // Typed as Number because it is either the caller's Int or a Float fraction of the screen;
        // toInt later truncates it.
        val visibleHeight: Number = defVisibleHeight ?: (screenHeight * 0.73f)
        val maxHeight = 0.95f * screenHeight
        // Offset is the gap between the visible and maximum height fractions. For example, screen
        // 2000 with the default gives 0.73 − 0.95, so 0.22; defVisibleHeight 1000 gives 0.5 −
        // 0.95, so 0.45. It is a static on the fragment, so each opening overwrites it.
        StickerStorePanelFragment.offsetRatio =
            abs(visibleHeight.toFloat() / screenHeight - maxHeight / screenHeight)
        IMStickerApi.get().imStickerAnalytics.onPanelOpened(activity.hashCode().toString())
        val sheetBuilder = SheetBuilder(false)
        sheetBuilder.setSheetMode(2)
        sheetBuilder.setSheetHeight(visibleHeight.toInt(), maxHeight.toInt())
        val sheet = sheetBuilder.sheet
        sheet.hideControl = false
        sheet.canceledOnTouchOutside = true
        val panelFragment = StickerStorePanelFragment()
        // A caller-supplied Bundle is filled in place, so the caller's Bundle ends up holding
        // these keys; conversation_id is added only when non-null.
        val bundle = panelArgs ?: Bundle()
        bundle.putIntArray("tab_type_list", contentTypeList.toIntArray())
        if (conversationId != null) {
            bundle.putString("conversation_id", conversationId)
        }
        bundle.putString("vm", vm)
        panelFragment.arguments = bundle
        sheetBuilder.sheet.sheetFragment = panelFragment
        // Resolves the colour from a theme attribute against this activity, so it follows the
        // activity's theme.
        val backgroundColor = AttrResolver.resolve(2131100640, activity)
        val panelSheet = sheetBuilder.sheet
        panelSheet.backgroundColor = backgroundColor
        panelSheet.onDismissListener = StickerStoreDismissListener(activity)
        panelSheet.show(activity.supportFragmentManager, "sticker_store_panel")
    }

    override fun showStickerSetDetail(
        activity: FragmentActivity,
        setId: Long,
        stickerId: Int,
        creatorId: String,
        eventPage: String?,
        prevEventPage: String?,
        vm: String,
        canGiveSticker: Boolean,
        hasStickersInSet: String?,
        panelArgs: Map<String, String>?,
        defVisibleHeight: Int?,
        onDismiss: (() -> Unit)?
    ) {
        StickerPanelPreparer.prepare(activity)
        val realEventPage = prevEventPage ?: ""
        DurationPerfMon.track(DetailTracker(), true)
        val screenHeight = ScreenUtils.getScreenHeight(activity)
        // Sizing matches showStickerStorePanel (default 73%, maximum 95% of the screen), but the
        // result goes to detailOffsetRatio so the store panel's ratio is left as it was.
        val visibleHeight: Number = defVisibleHeight ?: (screenHeight * 0.73f)
        val maxHeight = 0.95f * screenHeight
        StickerStorePanelFragment.detailOffsetRatio =
            abs(visibleHeight.toFloat() / screenHeight - maxHeight / screenHeight)
        IMStickerApi.get().imStickerAnalytics.onPanelOpened(activity.hashCode().toString())
        val sheetBuilder = SheetBuilder(false)
        sheetBuilder.setSheetMode(2)
        sheetBuilder.setSheetHeight(visibleHeight.toInt(), maxHeight.toInt())
        val sheet = sheetBuilder.sheet
        sheet.hideControl = false
        sheet.canceledOnTouchOutside = true
        val backgroundColor = AttrResolver.resolve(2131100640, activity)
        sheetBuilder.sheet.backgroundColor = backgroundColor
        // onDismiss != null tells the fragment whether a dismiss callback exists; the callback
        // itself is handed to StickerSetDetailDismissListener below.
        val detailFragment = StickerSetDetailFragment.create(
            setId,
            stickerId,
            creatorId,
            eventPage,
            realEventPage,
            vm,
            hasStickersInSet,
            canGiveSticker,
            onDismiss != null,
            panelArgs,
        )
        val detailSheet = sheetBuilder.sheet
        detailSheet.sheetFragment = detailFragment
        detailSheet.onDismissListener = StickerSetDetailDismissListener(activity, onDismiss)
        // Uses the same fragment tag as the store panel.
        detailSheet.show(activity.supportFragmentManager, "sticker_store_panel")
    }

    override suspend fun sendStickerToConversation(
        conversationId: String?,
        conversationType: String?,
        previewView: View,
        emojiIdSeq: Long,
        trackInfo: String,
        emotionId: Int,
        usage: String,
        linkId: Int?,
        onSendResult: (Int) -> Unit,
        errorTip: Boolean,
        sticketType: Int,
        productType: Int?,
        searchHandler: String?,
        sendExtra: StickerSendExtra?,
        isPrivate: Boolean
    ) {
        // Wraps onSendResult in SearchCallbackWrapper; the fixed null and false arguments fill
        // helper parameters that this service does not expose.
        StickerStoreHelper.sendStickerContent(
            conversationId,
            conversationType,
            previewView,
            emojiIdSeq,
            trackInfo,
            emotionId,
            usage,
            linkId,
            SearchCallbackWrapper(onSendResult),
            null,
            errorTip,
            sticketType,
            productType,
            false,
            searchHandler,
            sendExtra,
            null,
            null,
            isPrivate,
        )
    }

    override fun onDestroy() {}

    fun toStickerDisplayType(selectedStickerType: Int?): StickerSpace {
        // Only the listed types map to STATIC_STICKER; any other value, including null, falls to
        // ANIMATED_STICKER.
        return when (selectedStickerType) {
            StickerType.STATIC.type,
            StickerType.VIDEO_STICKER_STATIC.type,
            StickerType.PHOTO_STICKER.type,
            StickerType.AISELF_STICKER.type,
            StickerType.AIMOJI_STICKER_STATIC.type,
            StickerType.PHOTO_COMMENT_STICKER.type -> StickerSpace.STATIC_STICKER
            else -> StickerSpace.ANIMATED_STICKER
        }
    }

    override fun showStickerSearch(
        fragment: Fragment,
        searchKeyword: String,
        conversationId: String?,
        conversationType: String?,
        preViewing: IMPersonalizedRecommendationParams?,
        allowedStickerTypes: List<Int>?,
        onResult: (result: Boolean) -> Unit,
        showSimpleToastInSearchPanel: Boolean,
        scene: String?,
        videoId: Long?
    ) {
        // Prepares even when the fragment has no activity; in that case nothing below runs and
        // onResult is never called.
        StickerPanelPreparer.prepare(fragment.activity)
        val searchInput = EmojiIdMapper.mapEmojiIds(searchKeyword)
        fragment.activity?.let { activity ->
            onResult(true)
            val args = Bundle().also { args ->
                searchInput?.let { args.putString("sticker_search_input", it) }
                conversationId?.let { args.putString("conversation_id", it) }
                conversationType?.let { args.putString("vm", it) }
                args.putString("enter_method", "dm_sticker_panel")
                args.putSerializable("personalized_params", preViewing)
                allowedStickerTypes?.also { types ->
                    args.putIntArray("allowed_sticker_types", types.toIntArray())
                }
                args.putBoolean("show_simple_toast_in_search_panel", showSimpleToastInSearchPanel)
                scene?.let { sc -> args.putString("scene", sc) }
                videoId?.let { id -> args.putLong("video_id", id) }
            }
            val panelFragment = StickerSearchFragment().also {
                it.arguments = args
            }
            // 80% of screen height, used below as both visible and maximum height so the sheet
            // does not expand; e.g. screen 2000 gives 1600.
            val height =
                (ScreenUtils.getScreenHeight(activity) * 0.8f).toInt()
            val suppressPanelAutoSwitchAbility =
                AbilityLocator.locate(
                    AbilityOwners.of(fragment, null),
                    SuppressPanelAutoSwitchAbility::class.java,
                    null
                )
            // Suppresses panel auto-switching, but only if the fragment's owners provide that
            // ability; otherwise nothing happens.
            suppressPanelAutoSwitchAbility?.setAutoSwitchSuppressed(true)
            val sheetBuilder = SheetBuilder(false)
            sheetBuilder.setSheetMode(2)
            sheetBuilder.setSheetHeight(height, height)
            val sheet = sheetBuilder.sheet
            sheet.canceledOnTouchOutside = true
            sheet.hideControl = false
            sheetBuilder.setSheetGravity(Gravity.TOP)
            val searchSheet = sheetBuilder.sheet
            searchSheet.sheetFragment = panelFragment
            searchSheet.onDismissListener = StickerSearchDismissListener(fragment, onResult)
            // Exactly one behaviour is set: the Tux behaviour when ShrinkFeatureGate is on, the
            // plain bottom-sheet behaviour otherwise.
            if (ShrinkFeatureGate.isEnabled()) {
                sheetBuilder.sheet.tuxBehaviour = TuxIgnoreRecyclerAndPagerSheetBehaviour()
            } else {
                sheetBuilder.sheet.behavior = IgnoreRecyclerAndPagerBottomSheetBehaviour()
            }
            sheetBuilder.sheet.show(activity.supportFragmentManager, "StickerSearchFragment")
        }
    }

    fun createTypingPersonalizedPanelView(
        context: Context,
        viewProxy: SearchParams3,
        clickListener: (StickerItem) -> Unit,
        onItemClickListener: (StickerItem) -> Unit,
        onControllerInterceptListener: () -> Boolean
    ): View {
        requireNotNull(context)
        return AiMojiPanelView(context).apply {
            // attachToRoot is true, so the layout is inflated into the panel view, and the views
            // found below belong to it.
            LayoutInflater.from(context).inflate(2080702602, this, true).let { rootView ->
                val marginView = rootView.findViewById<View>(2131371011)
                val layoutParams = marginView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = DimenUtils.toPx(DpConverter.toPx(55))
                marginView.layoutParams = layoutParams
                rootView.findViewById<TextView>(2131393581).setText("")
                // The binder connects the search view model, built over SearchDataSource and
                // viewProxy, to the panel, which serves as both protocol view and search listener;
                // clicks reach clickListener through StickerItemSelectHandler.
                StickerSearchFragmentBinder(
                    protocolView = this,
                    itemSelectHandlerEntry = StickerSearchViewModel(SearchDataSource(viewProxy), lifecycleScope),
                    onSearchProtocolListener = this,
                    adapterEntry = ListAdapterFactory(StickerItemSelectHandler(context, clickListener)),
                    onItemLongClickListener = onItemLongClick
                )
                // Both listeners are assigned after the binder is created, onto the panel view
                // itself.
                this.onItemClickListener = onItemClickListener
                this.onControllerInterceptListener = onControllerInterceptListener
            }
        }
    }
}
