/*
 * Runs the head carousel of the product detail page. onCreate builds the ability module, gives the
 * HeadManager item view its adapter and listener, subscribes to view-model properties and
 * page-state keys, and registers for events and configuration changes. onDestroy undoes most of
 * that work. On each bind, bindHeaderList picks a facade key, turns that facade's card entries and
 * footer into HeadListData, and chooses a start index from the cover index, the server default or
 * the selected property. Card selection and the close event send tracking and copy the current
 * card's property value back into the view model, while head visibility changes move the playing
 * video into or out of a floating mini window.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.godav1

import android.app.Activity
import android.content.res.Configuration
import android.os.SystemClock
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.AbilityBindable
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityOwnerResolver
import app.ui.CardFactory
import app.ui.CardNode
import app.ui.CloseHeadEvent
import app.ui.ConfigurationChangedListener
import app.ui.ContainerUtils
import app.ui.EventBusHelper
import app.ui.EventCenterSubscriber
import app.ui.HeadAbilityModule
import app.ui.HeadAdapter
import app.ui.HeadDataHolder
import app.ui.HeadListCallback
import app.ui.HeadListData
import app.ui.HeadManager
import app.ui.HeaderIndexEvent
import app.ui.HeaderListListener
import app.ui.HolderContextUtils
import app.ui.InjectConfig
import app.ui.JediSubscribeHelper
import app.ui.JsonConverter
import app.ui.MiniWindowAttacher
import app.ui.MiniWindowEvent
import app.ui.MiniWindowHost
import app.ui.MiniWindowMode
import app.ui.MiniWindowPolicy
import app.ui.MiniWindowSpec
import app.ui.MiniWindowTracker
import app.ui.MonsterPluginSwitch
import app.ui.PdpHeadWindowManager
import app.ui.PdpLogger
import app.ui.PdpViewInflater
import app.ui.ScopeChecker
import app.ui.ScopeNode
import app.ui.ScopedCell
import app.ui.ScreenshotEvent
import app.ui.ScrollSource
import app.ui.SeaBottomSheetSlideOffsetAccessor
import app.ui.SeaFullScreenProperty
import app.ui.SeaHeadFooterNode
import app.ui.SeaScrollOffsetAccessor
import app.ui.SelectedPropListener
import app.ui.ServiceLoadReporter
import app.ui.ServiceManager
import app.ui.StringBuilderPool
import app.ui.Subscribe
import app.ui.SubscribeConfig
import app.ui.SurfaceListener
import app.ui.TrackData
import app.ui.VideoMuteHolder
import app.ui.VideoPendant
import app.ui.ViewBooleanBinder
import app.ui.ViewHolderLifecycle
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.SeaHeadViewHolderScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.container.ISeaHeadContainerHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.image.ISeaHeadImageHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.pendant.ISeaPendantHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.ISeaTrackHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.image.SeaImageItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.video.VideoItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.commonutils.CommonUtilsDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonutils.ICommonUtilsDependencyService
import online.lihon.tiktok.R

/**
 * The item view is a HeadManager created from the parent's context. The holder is also its own
 * ability host: the five helper abilities are stored by bindAbility and returned by getAbility.
 */
class SeaPdpHeadGodaV1ViewHolder(group: ViewGroup, fragment: ECBaseFragment) :
    AbsFullSpanVH(HeadManager(group.context)),
    EventCenterSubscriber,
    HeadListCallback,
    ConfigurationChangedListener,
    ScopedCell,
    AbilityHost,
    AbilityBindable {

    /**
     * The cached* slots are used only when injectMode is zero or above. Each getter fills its slot
     * on first lookup. A null result is stored as null, so the next call looks the value up again.
     */
    var cachedHeadAdapter: HeadAdapter? = null
    var cachedPageStateContext: PageStateContext? = null
    var cachedTrackHelper: ISeaTrackHelper? = null
    var cachedListHelper: ISeaListHelper? = null
    /**
     * This is the fallback store that viewModelStoreOwnerLazy creates and then reuses when
     * viewModelStoreLazy is absent.
     */
    var holderViewModelStore: ViewModelStore? = null
    var cachedAbilityModule: HeadAbilityModule? = null
    /**
     * Holds the last list built by bindHeaderList. It is not cleared when the current key has no
     * facade entry, so a rebind then reuses the previous cards.
     */
    var headListData: HeadListData? = null
    /**
     * getFacadeKey checks this key before headerListKey.
     */
    var currentFacadeKey: String? = null
    /**
     * bindHeaderList resolves this only while it is null. Once it holds a value, later binds keep
     * it even if page state changes.
     */
    var headerListKey: String? = null
    /**
     * This is the position passed to headManager.bind. It comes from the cover index or the server
     * default, and a matching index-property value overrides both.
     */
    var initialIndex: Int = 0
    /**
     * Holds the key returned when onCreate observes "selected_prop". onDestroy needs it to remove
     * that observer.
     */
    var selectedPropObserverKey: String? = null
    /**
     * While true, syncSelectedProp returns at once and never writes to the view model.
     */
    var skipPropSync: Boolean = false
    /**
     * The five ability fields are written by bindAbility, nulled by unbindAbility and read by
     * getAbility.
     */
    var containerHelperAbility: ISeaHeadContainerHelper? = null
    var imageHelperAbility: ISeaHeadImageHelper? = null
    var listHelperAbility: ISeaListHelper? = null
    var pendantHelperAbility: ISeaPendantHelper? = null
    var trackHelperAbility: ISeaTrackHelper? = null

    // Below zero the cached dependencies are resolved through the lazies instead of the plain fields.
    val injectMode: Int = InjectConfig.mode
    val hostFragment: Fragment = fragment
    /**
     * This is a safe cast, so every use below tolerates null.
     */
    val headManager: HeadManager? = itemView as? HeadManager
    /**
     * The store lazy exists only below zero. Otherwise the owner falls back to
     * holderViewModelStore.
     */
    val viewModelStoreLazy: Lazy<ViewModelStore>? =
        if (injectMode < 0) lazy { ViewModelStore() } else null
    /**
     * The owner returns the lazy store when there is one. Otherwise it creates
     * holderViewModelStore once and keeps returning it.
     */
    val viewModelStoreOwnerLazy: Lazy<ViewModelStoreOwner> = lazy {
        object : ViewModelStoreOwner {
            override fun getViewModelStore(): ViewModelStore =
                viewModelStoreLazy?.value
                    ?: holderViewModelStore
                    ?: ViewModelStore().also { holderViewModelStore = it }
        }
    }
    /**
     * The provider is keyed on the host fragment, so this holder shares the page's SeaPdpViewModel
     * instance rather than owning one.
     */
    val viewModelLazy: Lazy<SeaPdpViewModel> = lazy {
        ViewModelProvider(hostFragment).get(SeaPdpViewModel::class.java)
    }
    /**
     * The holder's lifecycle must be a LifecycleRegistry, or the cast throws on first access.
     */
    val abilityModuleLazy: Lazy<HeadAbilityModule>? = if (injectMode < 0) lazy {
        HeadAbilityModule(this, hostFragment, AbilityOwnerResolver.resolve(this), lifecycle as LifecycleRegistry)
    } else null
    val headAdapterLazy: Lazy<HeadAdapter>? = if (injectMode < 0) lazy {
        HeadAdapter(headManager?.getRecyclerView(), AbilityOwnerResolver.resolve(this), hostFragment)
    } else null
    /**
     * Unlike the cached-field path, a lazy keeps a null result for good, so a helper that is
     * missing on first access is never looked up again.
     */
    val listHelperLazy: Lazy<ISeaListHelper?>? = if (injectMode < 0) lazy {
        ScopeChecker.findScope(AbilityOwnerResolver.resolve(this), SeaHeadViewHolderScope::class.java)
            ?.getAbility(ISeaListHelper::class.java) as? ISeaListHelper
    } else null
    /**
     * The page state is found from the page scope of the item view, under the fragment scope, not
     * under the holder's own scope.
     */
    val pageStateContextLazy: Lazy<PageStateContext?>? = if (injectMode < 0) lazy {
        ScopeChecker.findScope(getPageScope(), SeaPdpFragmentScope::class.java)
            ?.getAbility(PageStateContext::class.java) as? PageStateContext
    } else null
    val trackHelperLazy: Lazy<ISeaTrackHelper?>? = if (injectMode < 0) lazy {
        ScopeChecker.findScope(AbilityOwnerResolver.resolve(this), SeaHeadViewHolderScope::class.java)
            ?.getAbility(ISeaTrackHelper::class.java) as? ISeaTrackHelper
    } else null
    /**
     * Both listeners keep a reference to this holder. onCreate registers them under the
     * "header_list_key" and "selected_prop" state keys.
     */
    val headerListKeyListener: HeaderListListener = HeaderListListener(this)
    val selectedPropListener: SelectedPropListener = SelectedPropListener(this)

    companion object {
        @JvmStatic
        fun buildComponentId(index: Int, cardStyle: String?, photoType: String?): String {
            if (cardStyle == "video_style") {
                return StringBuilderPool.release(StringBuilderPool.acquire().append("c54417.d93546_i").append(index))
            }
            if (photoType == "spu_image") {
                return StringBuilderPool.release(StringBuilderPool.acquire().append("c54417.d11256_i").append(index))
            }
            if (photoType == "size_guide") {
                return StringBuilderPool.release(StringBuilderPool.acquire().append("c54417.d8413_i").append(index))
            }
            return ""
        }
    }

    /**
     * Below zero the lazy decides. Otherwise a non-null helper is cached, and a null one is looked
     * up again on the next call.
     */
    fun getTrackHelper(): ISeaTrackHelper? {
        if (injectMode < 0) {
            return trackHelperLazy!!.value
        }
        var helper = cachedTrackHelper
        if (helper == null) {
            val scope = ScopeChecker.findScope(AbilityOwnerResolver.resolve(this), SeaHeadViewHolderScope::class.java)
            val ability = scope?.getAbility(ISeaTrackHelper::class.java)
            helper = ability as? ISeaTrackHelper
            cachedTrackHelper = helper
        }
        return helper
    }

    fun getViewModel(): SeaPdpViewModel {
        return viewModelLazy.value
    }

    /**
     * The binding runs in this order: resolve headerListKey once, rebuild headListData from that
     * key's facade, pick initialIndex, then hand both to the HeadManager.
     */
    fun bindHeaderList() {
        // Priority is a saved "header_list_key", then the non-blank selected value for the
        // config's facadePropId, then the config's defaultHeaderKey.
        if (headerListKey == null) {
            val pageState = getPageStateContext()
            val savedListKey = (if (pageState != null) PageStateContext.getState(pageState, "header_list_key") else null) as? String
            val pageState1 = getPageStateContext()
            val selectedValueId: String? = if (pageState1 != null) {
                val selectedProp = PageStateContext.getState(pageState1, "selected_prop")
                if (selectedProp != null) {
                    // A non-map "selected_prop" is treated as empty, so no selected value is
                    // found.
                    val propMap = selectedProp as? Map<*, *> ?: emptyMap<Any?, Any?>()
                    // A missing facadePropId becomes "", which is then used as a map key.
                    val facadePropId = (item as HeadDataHolder).headVO.config?.facadePropId ?: ""
                    propMap[facadePropId] as? String
                } else {
                    null
                }
            } else {
                null
            }
            if (savedListKey != null) {
                headerListKey = savedListKey
            } else if (selectedValueId != null && !selectedValueId.isBlank()) {
                headerListKey = selectedValueId
            } else {
                headerListKey = (item as HeadDataHolder).headVO.config?.defaultHeaderKey
            }
        }
        // Without any key, nothing is bound and initialIndex stays unchanged.
        val facadeKey = getFacadeKey() ?: return
        // If the key has no facade entry, headListData keeps its earlier value, which may be null.
        val headFacade = (item as HeadDataHolder).headVO.facade?.get(facadeKey)
        if (headFacade != null) {
            val holder = item as HeadDataHolder
            val headVO = holder.headVO
            val cardContext = holder.cardContext
            val commonTrackParams = getViewModel().godaManager?.godaContext?.trackInfo?.commonTrackParams
            // The common track params, when present, are wrapped as a one-element list and shared
            // by every card, pendant and the footer.
            val trackParamsList = if (commonTrackParams != null) listOf(commonTrackParams) else null
            val facadeConfig = headFacade.config
            val cardFacades = headFacade.list
            val cards = ArrayList<CardNode>()
            if (cardFacades != null) {
                for (cardFacade in cardFacades) {
                    // Card entries without an id are skipped. An id with no data entry still
                    // yields a card whose data-derived fields are null.
                    val id = cardFacade.id ?: continue
                    val data = headVO.data?.get(id)
                    val trackData = TrackData(data?.trackData)
                    val cardStyle = CardFactory.createCardStyle(headVO, data?.features?.type)
                    val pendants = CardFactory.createPendants(headVO, cardFacade.pendants, cardContext, trackParamsList)
                    cards.add(
                        CardNode(
                            id, trackData, data?.trackTemplate, trackParamsList, data?.itemData, data?.actionData,
                            cardContext, cardStyle, data?.features, pendants, data?.style, data?.halfStyle
                        )
                    )
                }
            }
            // Head-level pendants come from the facade itself, not from any card.
            val headPendants = CardFactory.createPendants(headVO, headFacade.pendants, cardContext, trackParamsList)
            val footerId = headFacade.footer
            // The footer is built like a card but without pendants or styles. A null footer id
            // leaves the footer node null.
            val footerNode = if (footerId != null) {
                val data = headVO.data?.get(footerId)
                val trackData = TrackData(data?.trackData)
                val cardStyle = CardFactory.createCardStyle(headVO, data?.features?.type)
                SeaHeadFooterNode(
                    footerId, trackData, data?.trackTemplate, trackParamsList, data?.itemData, data?.actionData,
                    cardContext, cardStyle, data?.features
                )
            } else {
                null
            }
            headListData = HeadListData(facadeConfig, cards, headPendants, footerNode, cardContext)
        }
        // The cover index is counted in image groups, not in list positions.
        val coverIndex = getViewModel().coverIndex
        var listIndex: Int? = null
        val currentCards = headListData?.cards
        // The cover index only applies when the facade being shown is the resolved header list.
        if (facadeKey == headerListKey && coverIndex != null && currentCards != null) {
            var coverListIndex: Int? = null
            // Map the cover index (counted in image groups) to a list position, skipping ignored cards.
            runCatching {
                // For example, take tags [image_group], [ignore_by_cover_index], [image_group],
                // [image_group] with coverIndex 1. The group count reaches 2 at index 2 with one
                // card ignored, so the result is 2 + 1 = 3. If the groups never exceed coverIndex,
                // the result stays null.
                var imageGroupCount = 0
                var ignoredCount = 0
                currentCards.forEachIndexed { index, card ->
                    if (card.features?.tags?.contains("image_group") == true) {
                        imageGroupCount++
                    }
                    if (card.features?.tags?.contains("ignore_by_cover_index") == true) {
                        ignoredCount++
                    }
                    if (imageGroupCount > coverIndex) {
                        coverListIndex = index + ignoredCount
                        // This leaves the runCatching block at the first match. Any exception
                        // thrown while scanning is swallowed and leaves coverListIndex as it was.
                        return@runCatching
                    }
                }
            }
            listIndex = coverListIndex
        }
        // The fallback runs from cover position, to the server default, to 0. With no match and no
        // default, the carousel starts at 0.
        initialIndex = listIndex ?: headListData?.config?.defaultListIndexFromServer ?: 0
        val indexPropId = (item as HeadDataHolder).headVO.config?.indexPropId
        // A non-blank index property overrides the cover-based index with the first card whose
        // propValueId equals the selected value. A missing id counts as "".
        if (indexPropId != null && !indexPropId.isBlank()) {
            val pageState = getPageStateContext()
            val selectedProp = (if (pageState != null) PageStateContext.getState(pageState, "selected_prop") else null) as? Map<*, *>
            if (selectedProp != null) {
                val selectedValueId = selectedProp[indexPropId] as? String ?: ""
                if (selectedValueId.length != 0) {
                    val cardFacades = (item as HeadDataHolder).headVO.facade?.get(facadeKey)?.list
                    if (cardFacades != null) {
                        val matchIndex = cardFacades.indexOfFirst { (it.propValueId ?: "") == selectedValueId }
                        if (matchIndex >= 0) {
                            initialIndex = matchIndex
                            val manager = headManager
                            if (manager != null) {
                                // Once a property match decides the index, the manager is told not
                                // to apply the cover index.
                                manager.useCoverIndex = false
                            }
                        }
                    }
                }
            }
        }
        val listData = headListData
        // The manager is bound only once list data has been built, on this bind or an earlier one.
        if (listData != null) {
            headManager?.bind(listData, initialIndex)
        }
    }

    /**
     * This is the reverse of the index-property lookup in bindHeaderList. The card at index has
     * its propValueId written into the view model's selected property.
     */
    fun syncSelectedProp(index: Int, source: ScrollSource) {
        if (skipPropSync) {
            return
        }
        // Only ScrollSource.NONE syncs. Other sources, including BLACK_PAGE from onCardSelected,
        // return here.
        if (source != ScrollSource.NONE) {
            return
        }
        val indexPropId = (item as HeadDataHolder).headVO.config?.indexPropId ?: return
        if (indexPropId.isBlank()) {
            return
        }
        val facadeKey = getFacadeKey()
        val headFacade = (if (facadeKey != null) (item as HeadDataHolder).headVO.facade?.get(facadeKey) else null) ?: return
        val cardFacade = headFacade.list?.getOrNull(index) ?: return
        val propValueId = cardFacade.propValueId ?: ""
        val viewModel = getViewModel()
        // If the view model has no property for indexPropId, nothing is selected.
        val propIndex = viewModel.findPropIndex(indexPropId) ?: return
        val pageState = getPageStateContext()
        val selectedProp = (if (pageState != null) PageStateContext.getState(pageState, "selected_prop") else null) as? Map<*, *>
        val selectedValueId = selectedProp?.get(indexPropId) as? String ?: ""
        // When the selection already equals the card's value, no write happens. This also covers
        // an empty selection meeting an empty value.
        if (selectedValueId == propValueId) {
            return
        }
        // A non-empty value is selected only if it exists among that property's values. An unknown
        // value changes nothing.
        if (propValueId.length > 0) {
            val valueIndex = viewModel.findPropValueIndex(propIndex, propValueId)
            if (valueIndex != null) {
                viewModel.selectProp(propIndex, valueIndex, propValueId, null, null)
                return
            }
            return
        }
        // A card without a value clears the selection, using index -1 and an empty id.
        viewModel.selectProp(propIndex, -1, "", null, null)
    }

    /**
     * BLACK_PAGE selections send two events. The selected-image update and the property sync below
     * run for every source.
     */
    override fun onCardSelected(index: Int, source: ScrollSource) {
        val node = headListData?.cards?.getOrNull(index)
        if (source == ScrollSource.BLACK_PAGE && node != null) {
            var photoType: String? = null
            var photoId: String? = null
            var videoId: String? = null
            if (node.cardStyle?.style == "image_style") {
                val imageItem = node.getItemVO(SeaImageItemVO::class.java) as? SeaImageItemVO
                if (imageItem != null) {
                    photoType = imageItem.type
                    photoId = imageItem.image?.uri
                }
            } else if (node.cardStyle?.style == "video_style") {
                val videoItem = node.getItemVO(VideoItemVO::class.java) as? VideoItemVO
                if (videoItem != null) {
                    // Only the first id of a comma list is reported, so "v1,v2" gives "v1".
                    videoId = videoItem.recommendData?.vids?.split(",")?.firstOrNull()
                    photoType = videoItem.type
                }
            }
            // The two events share photo fields. The show event also carries a component id, the
            // viewer show type and an is_video flag.
            val helper = getTrackHelper()
            if (helper != null) {
                val params = LinkedHashMap<String, Any>()
                if (photoType != null) {
                    params["photo_type"] = photoType
                }
                if (photoId != null) {
                    params["photo_id"] = photoId
                }
                if (videoId != null) {
                    params["video_id"] = videoId
                }
                helper.trackCardSelected(node, index, source, params)
            }
            val helper1 = getTrackHelper()
            if (helper1 != null) {
                val componentId = buildComponentId(index, node.cardStyle?.style, photoType)
                val params = LinkedHashMap<String, Any>()
                if (photoType != null) {
                    params["photo_type"] = photoType
                }
                if (photoId != null) {
                    params["photo_id"] = photoId
                }
                if (videoId != null) {
                    params["video_id"] = videoId
                }
                params["photo_show_type"] = "viewer"
                params["is_video"] = if (node.cardStyle?.style == "video_style") "1" else "0"
                helper1.trackCardShow(node, componentId, params)
            }
        }
        val cardStyle = node?.cardStyle?.style
        // Only image cards update selectedImage. Selecting a video card leaves the previous image
        // in place.
        if (cardStyle == "image_style") {
            val imageItem = node?.getItemVO(SeaImageItemVO::class.java) as? SeaImageItemVO
            getViewModel().selectedImage = imageItem?.image
        }
        syncSelectedProp(index, source)
    }

    override fun getPageScope(): ScopeNode? {
        return ContainerUtils.findScopeNode(itemView, null)
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return viewModelStoreOwnerLazy.value
    }

    /**
     * Visible video pendants (visibility 0 is View.VISIBLE) are told the holder is visible. If a
     * SeaPdpFragment's mini window is showing, it is then dismissed and its mute state is copied
     * back to the inline video.
     */
    override fun onHeadVisible() {
        super.onHeadVisible()
        val manager = headManager
        var isMuted = true
        if (manager != null) {
            for (pendant in manager.pendantContainer.getCurrentPendantMap().values) {
                if (pendant is VideoPendant && pendant.pendantView.visibility == 0) {
                    pendant.onHolderVisible()
                }
            }
        }
        val currentFragment = hostFragment
        if (currentFragment is SeaPdpFragment) {
            val windowManager = currentFragment.headWindowManagerLazy.value as PdpHeadWindowManager?
            if (windowManager != null && windowManager.isShowing) {
                val player = windowManager.getPlayer()
                // isMuted stays true only when a player exists and reports muted. A missing player
                // counts as unmuted.
                if (player == null || !player.isMute()) {
                    isMuted = false
                }
                val miniWindow = windowManager.miniWindow
                if (miniWindow != null) {
                    miniWindow.dismiss()
                    // The hide exposure is tracked with the window's play duration and params
                    // taken before the manager state is reset.
                    MiniWindowTracker.track(
                        MiniWindowEvent.EXPOSURE_HIDE,
                        miniWindow.getPlayDuration(),
                        miniWindow.getWindowTrackParams(),
                        miniWindow.getCommonParamsContext()?.commonParams
                    )
                }
                // Resetting these marks no window as showing, which onHeadInvisible sets again
                // when it shows one.
                windowManager.isShowing = false
                windowManager.attachedHolder = null
                val videoHolder = headManager?.getCurrentAttachedVideoHolder()
                if (videoHolder != null) {
                    val content = videoHolder.videoContent
                    if (content is VideoMuteHolder) {
                        // The inline video takes over the window's mute state, and its icon is
                        // switched to match.
                        content.setMuted(isMuted)
                        if (isMuted) {
                            content.muteIcon?.setIconRes(R.raw.icon_speaker_x_mark_fill_ltr)
                        } else {
                            content.muteIcon?.setIconRes(R.raw.icon_speaker_2_fill_ltr)
                        }
                    }
                }
            }
        }
    }

    /**
     * Classes other than the five helpers are not stored locally but are still forwarded to
     * AbilityBinder.
     */
    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        if (clazz == ISeaHeadContainerHelper::class.java) {
            containerHelperAbility = ability as ISeaHeadContainerHelper?
        } else if (clazz == ISeaHeadImageHelper::class.java) {
            imageHelperAbility = ability as ISeaHeadImageHelper?
        } else if (clazz == ISeaListHelper::class.java) {
            listHelperAbility = ability as ISeaListHelper?
        } else if (clazz == ISeaPendantHelper::class.java) {
            pendantHelperAbility = ability as ISeaPendantHelper?
        } else if (clazz == ISeaTrackHelper::class.java) {
            trackHelperAbility = ability as ISeaTrackHelper?
        }
        AbilityBinder.bindAbility(this, ability, clazz)
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(SeaPdpFragmentScope::class.java, SeaHeadViewHolderScope::class.java))
    }

    /**
     * Visible video pendants are paused from the holder's view. The attached head video then moves
     * into a mini window, but only if the policy allows it, the holder's fragment is a
     * SeaPdpFragment with a window manager, and the player is playing.
     */
    override fun onHeadInvisible() {
        super.onHeadInvisible()
        val manager = headManager
        if (manager != null) {
            for (pendant in manager.pendantContainer.getCurrentPendantMap().values) {
                if (pendant is VideoPendant && pendant.pendantView.visibility == 0) {
                    pendant.onHolderInvisible()
                }
            }
        }
        val videoHolder = headManager?.getCurrentAttachedVideoHolder() ?: return
        if (!MiniWindowPolicy.shouldShow(videoHolder.getWindowData().miniWindowConfig, getViewModel())) {
            return
        }
        val holderFragment = videoHolder.fragment
        if (holderFragment !is SeaPdpFragment) {
            return
        }
        val windowManager = holderFragment.headWindowManagerLazy.value as PdpHeadWindowManager? ?: return
        // The holder and window data are recorded before the playing check, so the manager
        // remembers them even when no window is shown.
        windowManager.attachedHolder = videoHolder
        windowManager.windowData = videoHolder.getWindowData()
        val player = windowManager.getPlayer()
        if (player == null || !player.isPlaying()) {
            return
        }
        // A null container skips creating and attaching the window, but the mute sync, surface and
        // show steps below still run on any existing window.
        val container = windowManager.containerProvider.invoke()
        if (container != null) {
            val existingWindow = windowManager.miniWindow
            if (existingWindow != null) {
                // An existing window is attached again only if it has no parent, so it is never
                // added twice.
                if (existingWindow.getParent() == null) {
                    MiniWindowAttacher.attach(container, existingWindow)
                }
            } else {
                val lifecycle = windowManager.lifecycleOwner.lifecycle
                if (windowManager.miniWindow == null) {
                    // The texture view fills its parent (-1 is MATCH_PARENT), and its surface
                    // callbacks go to the window manager through SurfaceListener.
                    val textureView = TextureView(windowManager.context)
                    textureView.setId(R.id.ete)
                    ViewUtils.applyLayoutParams(textureView, FrameLayout.LayoutParams(-1, -1))
                    textureView.setSurfaceTextureListener(SurfaceListener(windowManager))
                    val spec = MiniWindowSpec("head_video_mini_window", MiniWindowMode.MINI, 1098, true)
                    val miniWindowHost = MiniWindowHost(
                        windowManager.context, windowManager.scopeNode, spec, windowManager.windowCallback,
                        textureView, lifecycle, false
                    )
                    val windowData = windowManager.windowData
                    if (windowData != null) {
                        val trackParams = windowData.trackParams
                        // If daInfo cannot be parsed into a map, the result is null and is
                        // replaced by an empty map.
                        val daInfo = runCatching {
                            val windowConfig = windowData.miniWindowConfig
                            JsonConverter.fromJson(windowConfig?.daInfo, Map::class.java) as Map<*, *>?
                        }.getOrNull()
                        miniWindowHost.setTrackParams(trackParams, daInfo ?: emptyMap<Any?, Any?>())
                        val windowConfig = windowData.miniWindowConfig
                        if (windowConfig != null) {
                            val title = windowConfig.title
                            if (title != null) {
                                // A title view is inflated only when the config has a title, and
                                // it is used only if it inflates as a TuxTextView.
                                val titleView = PdpViewInflater.inflate(R.layout.awv, miniWindowHost.getContext(), miniWindowHost, false, false)
                                if (titleView is TuxTextView) {
                                    titleView.setText(title)
                                    miniWindowHost.setTitleView(titleView)
                                }
                            }
                        }
                    }
                    // The window is stored before it is attached, so later calls take the
                    // existing-window branch.
                    windowManager.miniWindow = miniWindowHost
                }
                val createdWindow = windowManager.miniWindow
                if (createdWindow != null) {
                    MiniWindowAttacher.attach(container, createdWindow)
                    val windowData = windowManager.windowData
                    if (windowData != null) {
                        val video = windowData.video
                        if (video != null) {
                            // Video size and the configured initial position are applied only when
                            // the window data has a video.
                            createdWindow.setVideoSize(video.getWidth(), video.getHeight())
                            val positionConfig = windowData.miniWindowConfig?.config
                            createdWindow.setInitialAbsolutePosition { positionConfig }
                        }
                    }
                }
            }
        }
        // The window copies the player's mute state, gets the manager's surface if one exists, and
        // is shown expanded. isShowing is then set for onHeadVisible to undo.
        windowManager.miniWindow?.syncMute(player.isMute())
        val surface = windowManager.surface
        if (surface != null) {
            player.setSurface(surface)
        }
        val shownWindow = windowManager.miniWindow
        if (shownWindow != null) {
            shownWindow.setCollapsed(false)
            shownWindow.show()
        }
        windowManager.isShowing = true
    }

    /**
     * Returns the value stored by bindAbility for the five helper classes, and null for any other
     * class.
     */
    override fun getAbility(clazz: Class<*>?): Any? {
        if (clazz == ISeaHeadContainerHelper::class.java) {
            return containerHelperAbility
        }
        if (clazz == ISeaHeadImageHelper::class.java) {
            return imageHelperAbility
        }
        if (clazz == ISeaListHelper::class.java) {
            return listHelperAbility
        }
        if (clazz == ISeaPendantHelper::class.java) {
            return pendantHelperAbility
        }
        if (clazz == ISeaTrackHelper::class.java) {
            return trackHelperAbility
        }
        return null
    }

    /**
     * The parent scopes are the fragment scope and this holder's scope. getScopes below offers
     * only the holder scope.
     */
    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(SeaPdpFragmentScope::class.java)
        scopes.add(SeaHeadViewHolderScope::class.java)
        return scopes
    }

    override fun getScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(SeaHeadViewHolderScope::class.java)
        return scopes
    }

    /**
     * The list is bound on every call. Head show tracking runs only while the view model's
     * isHeadShowReported is false.
     */
    override fun onBind(data: Any?) {
        bindHeaderList()
        if (getViewModel().isHeadShowReported) {
            return
        }
        val bannerLabels = getViewModel().productPack?.productBannerLabel
        var rightsContent = ""
        if (bannerLabels != null) {
            // Label names are joined with commas and no trailing comma, so "a", "b", "c" gives
            // "a,b,c".
            bannerLabels.forEachIndexed { index, label ->
                rightsContent = StringBuilderPool.release(StringBuilderPool.acquire().append(rightsContent).append(label.eventTrackingName))
                if (index < bannerLabels.size - 1) {
                    rightsContent = StringBuilderPool.release(StringBuilderPool.acquire().append(rightsContent).append(','))
                }
            }
        }
        val cards = headListData?.cards
        // has_video is "1" when at least one card carries the "video_group" tag.
        val videoGroupCount = if (cards != null) {
            cards.filter { it.features?.tags?.contains("video_group") == true }.size
        } else {
            0
        }
        val currentStyle = headManager?.getCurrentCardNode()?.cardStyle?.style
        val isVideoShowing = currentStyle == "video_style"
        val tracker = getViewModel().tracker
        if (tracker != null) {
            val params = LinkedHashMap<String, Any?>()
            // Null values from the base params are dropped before they are copied.
            val baseParams = getViewModel().trackParamsProvider.getParams("c54417.d0")
            val nonNullParams = LinkedHashMap<String, Any?>()
            for (entry in baseParams.entries) {
                if (entry.value != null) {
                    nonNullParams[entry.key] = entry.value
                }
            }
            params.putAll(nonNullParams)
            val images = getViewModel().productPack?.baseInfo?.images
            // is_algo_cut is 1 when any base image reports source type 1.
            val algoCutImage = images?.firstOrNull { it.getSourceType() == 1 }
            params["is_algo_cut"] = if (algoCutImage != null) 1 else 0
            params.putAll(
                mapOf(
                    Pair("rights_cnt", bannerLabels?.size ?: 0),
                    Pair("rights_content", rightsContent),
                    Pair("has_video", if (videoGroupCount > 0) "1" else "0")
                )
            )
            val config = (item as HeadDataHolder).headVO.config
            if (config != null) {
                val daInfo = config.daInfo
                // The config's daInfo is applied after the rights and video keys, so it can
                // overwrite them. video_is_showing is written last and always keeps its own value.
                if (daInfo != null) {
                    params.putAll(daInfo)
                }
            }
            params["video_is_showing"] = if (isVideoShowing) "1" else "0"
            tracker.trackComponentShow("head_pic", false, null, null, params, null, null, null)
        }
    }

    @Subscribe
    fun onChangeHeaderViewIndexEvent(event: HeaderIndexEvent) {
        // Events for other products are ignored. A matching event scrolls the list as a BLACK_PAGE
        // source, so syncSelectedProp skips it.
        if (event.productId != getViewModel().getProductId()) {
            return
        }
        getListHelper()?.scrollToIndex(event.index, ScrollSource.BLACK_PAGE)
    }

    @Subscribe
    fun onCloseHeadViewEvent(event: CloseHeadEvent) {
        // Without a manager the current index is taken as 0.
        val currentListIndex = headManager?.getCurrentListIndex() ?: 0
        val node = headListData?.cards?.getOrNull(currentListIndex)
        if (node != null) {
            var photoType: String? = null
            var photoId: String? = null
            var videoId: String? = null
            if (node.cardStyle?.style == "image_style") {
                val imageItem = node.getItemVO(SeaImageItemVO::class.java) as? SeaImageItemVO
                if (imageItem != null) {
                    photoType = imageItem.type
                    photoId = imageItem.image?.uri
                }
            } else if (node.cardStyle?.style == "video_style") {
                val videoItem = node.getItemVO(VideoItemVO::class.java) as? VideoItemVO
                if (videoItem != null) {
                    videoId = videoItem.recommendData?.vids?.split(",")?.firstOrNull()
                    photoType = videoItem.type
                }
            }
            // The exit click is tracked before the product check below, so it is sent for any
            // product's close event.
            val helper = getTrackHelper()
            if (helper != null) {
                val componentId = buildComponentId(currentListIndex, node.cardStyle?.style, photoType)
                val params = LinkedHashMap<String, Any>()
                if (photoType != null) {
                    params["photo_type"] = photoType
                }
                if (photoId != null) {
                    params["photo_id"] = photoId
                }
                if (videoId != null) {
                    params["video_id"] = videoId
                }
                params["photo_show_type"] = "viewer"
                params["photo_click_type"] = "exit_viewer"
                helper.trackCardClick(node, componentId, params)
            }
        }
        // This compares against pageProductId, not the getProductId used by the header index
        // event. On a match the property sync runs with source NONE.
        if (event.productId != getViewModel().pageProductId) {
            return
        }
        val listHelper = getListHelper()
        syncSelectedProp(listHelper?.getCurrentIndex() ?: 0, ScrollSource.NONE)
    }

    /**
     * Called through the configuration-changed manager that onCreate registers with.
     */
    override fun onConfigurationChanged(activity: Activity?, configuration: Configuration?) {
        headManager?.refreshLayout()
    }

    /**
     * The owner tag is put on the item view and the ability module is registered before
     * super.onCreate runs.
     */
    override fun onCreate() {
        itemView.setTag(R.id.erb, AbilityOwnerResolver.resolve(this))
        val abilityModule = getAbilityModule()
        ScopeChecker.register(abilityModule)
        super.onCreate()
        EventBusHelper.register(this)
        ViewBooleanBinder.apply(itemView, false)
        headManager?.refreshLayout()
        val manager1 = headManager
        if (manager1 != null) {
            val enterParam = getViewModel().enterParam
            // Full-screen mode starts from the enter param and then follows the
            // SeaFullScreenProperty subscription below.
            manager1.setFullScreenMode(enterParam != null && enterParam.fullScreen)
        }
        headManager?.setListener(this)
        val manager3 = headManager
        if (manager3 != null) {
            // Below zero the lazy adapter is used. Otherwise one adapter is created on first
            // create and cached for reuse.
            var adapter: HeadAdapter?
            if (injectMode < 0) {
                adapter = headAdapterLazy!!.value
            } else {
                adapter = cachedHeadAdapter
                if (adapter == null) {
                    adapter = HeadAdapter(headManager?.getRecyclerView(), AbilityOwnerResolver.resolve(this), hostFragment)
                    cachedHeadAdapter = adapter
                }
            }
            manager3.setAdapter(adapter)
        }
        val manager4 = headManager
        if (manager4 != null) {
            for (pendant in manager4.pendantContainer.getCurrentPendantMap().values) {
                if (pendant is VideoPendant && pendant.pendantView.visibility == 0) {
                    pendant.onCreate()
                }
            }
        }
        getViewModel().subscribeProperty({ fullScreen: Boolean ->
            headManager?.setFullScreenMode(fullScreen)
        }, SeaFullScreenProperty.INSTANCE)
        val subscribeConfig = SubscribeConfig<Any?>()
        // uniqueOnly is set on the bottom-sheet offset subscription.
        subscribeConfig.uniqueOnly = true
        JediSubscribeHelper.selectSubscribe(this, getViewModel(), SeaBottomSheetSlideOffsetAccessor.INSTANCE, subscribeConfig) { offset ->
            headManager?.onBottomSheetSlide(offset)
        }
        val pageState = getPageStateContext()
        if (pageState != null) {
            PageStateContext.observe(pageState, "header_list_key", headerListKeyListener, false, 12)
        }
        val pageState1 = getPageStateContext()
        if (pageState1 != null) {
            // Only the "selected_prop" observer key is kept, for removal in onDestroy.
            val observerKey = PageStateContext.observe(pageState1, "selected_prop", selectedPropListener, false, 12)
            if (observerKey != null) {
                selectedPropObserverKey = observerKey
            }
        }
        getViewModel().subscribeProperty({ offset: Int ->
            headManager?.onPageScrolled(offset)
        }, SeaScrollOffsetAccessor.INSTANCE)
        // The common-utils service is taken from the plugin factory, with a load report, when
        // MonsterPluginSwitch is on. Otherwise it comes from the service registry. The cast below
        // throws if neither returns the service.
        val service: Any?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceManager.initializer.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = CommonUtilsDependencyService.createICommonUtilsDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, ICommonUtilsDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceManager.initializer.ensureInitialized()
            service = ServiceManager.registry.getService(ICommonUtilsDependencyService::class.java)
        }
        (service as ICommonUtilsDependencyService).getConfigurationChangedManager().register(HolderContextUtils.getContext(this), this)
    }

    override fun onDestroy() {
        // This call creates the ability module if it does not exist yet, before the destroy is
        // dispatched.
        getAbilityModule()
        ViewHolderLifecycle.dispatchDestroy(this)
        EventBusHelper.unregister(this)
        // The observer key is cleared even if no page state was found to remove it from.
        val observerKey = selectedPropObserverKey
        if (observerKey != null) {
            val pageState = getPageStateContext()
            if (pageState != null) {
                PageStateContext.removeObserver(pageState, "selected_prop", observerKey)
            }
        }
        selectedPropObserverKey = null
        // The service is looked up the same way as in onCreate so that this holder can be
        // unregistered.
        val service: Any?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceManager.initializer.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = CommonUtilsDependencyService.createICommonUtilsDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, ICommonUtilsDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceManager.initializer.ensureInitialized()
            service = ServiceManager.registry.getService(ICommonUtilsDependencyService::class.java)
        }
        (service as ICommonUtilsDependencyService).getConfigurationChangedManager().unregister(this)
        val manager = headManager
        if (manager != null) {
            // Any running scroll animation is cancelled and dropped before the pendants are
            // destroyed.
            val animator = manager.scrollAnimator
            if (animator != null) {
                animator.cancel()
            }
            manager.scrollAnimator = null
            for (pendant in manager.pendantContainer.getCurrentPendantMap().values) {
                if (pendant is VideoPendant && pendant.pendantView.visibility == 0) {
                    pendant.onDestroy()
                }
            }
        }
    }

    /**
     * Like onResume, onStop and onDestroy, this forwards only to video pendants that are currently
     * visible.
     */
    override fun onPause() {
        val manager = headManager
        if (manager != null) {
            for (pendant in manager.pendantContainer.getCurrentPendantMap().values) {
                if (pendant is VideoPendant && pendant.pendantView.visibility == 0) {
                    pendant.onPause()
                }
            }
        }
    }

    override fun onResume() {
        val manager = headManager
        if (manager != null) {
            for (pendant in manager.pendantContainer.getCurrentPendantMap().values) {
                if (pendant is VideoPendant && pendant.pendantView.visibility == 0) {
                    pendant.onResume()
                }
            }
        }
    }

    @Subscribe
    fun onScreenshotCaptureEvent(event: ScreenshotEvent) {
        val params = LinkedHashMap<String, Any>()
        params["page_name"] = "picture_detail"
        params["previous_page"] = "product_detail"
        getViewModel().tracker?.trackScreenshot("", params)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onStop() {
        // Holder state is cleared before the visible video pendants are stopped.
        clearState(null)
        val manager = headManager
        if (manager != null) {
            for (pendant in manager.pendantContainer.getCurrentPendantMap().values) {
                if (pendant is VideoPendant && pendant.pendantView.visibility == 0) {
                    pendant.onStop()
                }
            }
        }
    }

    override fun onViewAttachedToWindow() {
    }

    override fun onViewDetachedFromWindow() {
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    /**
     * Below zero the lazy module is used. Otherwise the first call creates the module and caches
     * it, so onCreate and onDestroy share one instance.
     */
    fun getAbilityModule(): HeadAbilityModule {
        if (injectMode < 0) {
            return abilityModuleLazy!!.value
        }
        var module = cachedAbilityModule
        if (module == null) {
            module = HeadAbilityModule(this, hostFragment, AbilityOwnerResolver.resolve(this), lifecycle as LifecycleRegistry)
            cachedAbilityModule = module
        }
        return module
    }

    /**
     * Clears only the matching local slot. Every call is still forwarded to AbilityBinder.
     */
    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        if (clazz == ISeaHeadContainerHelper::class.java) {
            containerHelperAbility = null
        } else if (clazz == ISeaHeadImageHelper::class.java) {
            imageHelperAbility = null
        } else if (clazz == ISeaListHelper::class.java) {
            listHelperAbility = null
        } else if (clazz == ISeaPendantHelper::class.java) {
            pendantHelperAbility = null
        } else if (clazz == ISeaTrackHelper::class.java) {
            trackHelperAbility = null
        }
        AbilityBinder.unbindAbility(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    /**
     * Has the same two-path resolution as getTrackHelper, looking up ISeaListHelper in the holder
     * scope.
     */
    fun getListHelper(): ISeaListHelper? {
        if (injectMode < 0) {
            return listHelperLazy!!.value
        }
        var helper = cachedListHelper
        if (helper == null) {
            val scope = ScopeChecker.findScope(AbilityOwnerResolver.resolve(this), SeaHeadViewHolderScope::class.java)
            val ability = scope?.getAbility(ISeaListHelper::class.java)
            helper = ability as? ISeaListHelper
            cachedListHelper = helper
        }
        return helper
    }

    /**
     * The priority is currentFacadeKey, then headerListKey, then, after an error is logged, the
     * first facade key in map order. The result is null only when there is no facade map or it is
     * empty.
     */
    fun getFacadeKey(): String? {
        val facadeKey = currentFacadeKey
        if (facadeKey != null) {
            return facadeKey
        }
        val listKey = headerListKey
        if (listKey != null) {
            return listKey
        }
        PdpLogger.error("get facade key error")
        val facade = (item as HeadDataHolder).headVO.facade
        if (facade != null) {
            return facade.keys.firstOrNull()
        }
        return null
    }

    /**
     * Has the same two-path caching as the helper getters, but resolves through the page scope
     * under SeaPdpFragmentScope.
     */
    fun getPageStateContext(): PageStateContext? {
        if (injectMode < 0) {
            return pageStateContextLazy!!.value
        }
        var context = cachedPageStateContext
        if (context == null) {
            val scope = ScopeChecker.findScope(getPageScope(), SeaPdpFragmentScope::class.java)
            val ability = scope?.getAbility(PageStateContext::class.java)
            context = ability as? PageStateContext
            cachedPageStateContext = context
        }
        return context
    }
}
