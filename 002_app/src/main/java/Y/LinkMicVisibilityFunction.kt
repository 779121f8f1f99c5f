/*
 * Serves many reactive pipelines through one Mapper: caseIndex picks the branch, and target is
 * cast to whatever object that branch drives. Most branches take combined stream values (pairs,
 * Tuple3, Tuple4, booleans) and apply them to guest tiles of a multi-guest link-mic layout. This
 * covers binding nicknames, hiding a tile that shows the local link-mic user, and showing a
 * placeholder with avatar and background until the first video frame arrives. The payment branches
 * pair results with an order id, and cases 8 and 10 create a new instance of this class with case
 * 7 or 9 to do that pairing over live data. Case 11 maps scroll state to visibility.
 */
package Y

import X.StringBuilderUtils
import X.Observable2
import X.Mapper
import X.ListUtils3
import X.ResourceUtils
import X.ViewVisibility
import X.Logger13
import X.Tuple3
import X.Tuple4
import X.RoomIdProvider
import X.ViewUtils4
import X.ImageLoader3
import X.ServiceLocator18
import X.LinkMicManager
import X.AdjustablePlayer
import X.ResponseChecker
import X.ChainBuilder
import X.FeatureGate
import X.LiveDataHolder
import X.GuestNicknameView
import X.BaseLayoutElement
import X.BaseElement
import X.GuestAvatarState
import X.BlurState
import X.CollapsibleView
import X.VisibilityToggleView
import X.GaussianBlurHelper
import X.ElementConfig
import X.BoolFlowSource
import X.BoolFlowSubscriber
import X.ImageLoadCallbacks
import X.ImageLoader13
import X.GuestListItem2

import com.bytedance.android.live.liveinteract.multiguestv3.StatusBarVisibilityEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSupportNewLayoutInFeedSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarEncodeOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestGaussOptSetting
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting
import com.ss.android.ugc.aweme.model.PaidCollectionPaymentResponse
import com.ss.android.ugc.aweme.payment.MarketplaceCreateOrderResponse
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl

import kotlin.Pair
import kotlin.Unit

import alrelin.linkmic.common.PosIdentity

/**
 * The target is mutable and cast per case, so each caseIndex only works with the target kind its
 * branch expects; any other index maps to null.
 */
class LinkMicVisibilityFunction(var target: Any?, private val caseIndex: Int) : Mapper {

    override fun apply(obj: Any?): Any? = when (caseIndex) {
        0 -> {
            val info = obj as Pair<*, *>
            val nicknameView = this.target as GuestNicknameView
            // The pair's first element is taken as the user list and the second as a number
            // narrowed to Int for the nickname text size.
            nicknameView.bindUsers(info.first as List<Nothing>)
            (this.target as GuestNicknameView).updateNicknameTextSize((info.second as Number).toInt())
            Unit
        }
        1 -> {
            val tuple3 = obj as Tuple3<*, *, *>
            val isShow = tuple3.first as Boolean
            val dataList = tuple3.second as List<*>
            val shouldShow = tuple3.third as Boolean
            
            // The tile is hidden as soon as the third flag is false or the list is empty, before
            // any identity lookup is done.
            if (!shouldShow || dataList.isEmpty()) {
                ChainBuilder.logInfo((this.target as VisibilityToggleView).getRealTag(), "setVisibilityGone")
                (this.target as VisibilityToggleView).setVisibilityOpt(false)
            } else {
                val view = this.target as VisibilityToggleView
                val posIdentity: PosIdentity? = view.getWindow_2().getPosIdentity()
                // Only a position identity of type 1 yields an id to compare; any other type, or
                // no identity, gives null.
                val curDataId = if (posIdentity != null && posIdentity.type == 1) posIdentity.value else null
                
                var dependency = ServiceLocator18.getInstance().getLinkSession()
                val rtcUserInfo: RtcUserInfo? = dependency?.getRtcUserInfo()
                val linkMicId = rtcUserInfo?.linkMicId
                
                // If both ids are null they compare equal, so a non-type-1 window with no link
                // session or RTC info is also hidden.
                if (curDataId == linkMicId) {
                    val view2 = this.target as VisibilityToggleView
                    ChainBuilder.logInfo(view2.getRealTag(), "setVisibilityGone")
                    (this.target as VisibilityToggleView).setVisibilityOpt(false)
                } else {
                    // The status-bar event is published only for windows that affect the status
                    // bar, and only when RoomIdProvider.isEnabled() returns true.
                    if ((this.target as VisibilityToggleView).getWindow_2().affectsStatusBar) {
                        val dataChannelHolder = this.target as BaseLayoutElement
                        if (RoomIdProvider.isEnabled()) {
                            val dataChannel = dataChannelHolder.getDataChannel()
                            dataChannel.put(StatusBarVisibilityEvent::class.java, isShow)
                        }
                    }
                    
                    var videoView = this.target as VisibilityToggleView
                    // Only the first data item is bound, and the flag passed is the inverse of
                    // isShow.
                    videoView.bindGuest(ListUtils3.first(dataList) as GuestListItem2, !isShow, "media_state")
                }
            }
            Unit
        }
        2 -> {
            val targetObj = this.target as BlurState
            val tuple4 = obj as Tuple4<*, *, *, *>
            val firstFrameArrived = tuple4.first as Boolean
            val guestList = tuple4.second as List<*>
            val prepareGuestList = tuple4.third as List<*>
            val allGuestMuted = tuple4.fourth as List<*>
            
            var allMuted = false
            // allMuted is true only when both lists are non-empty and both first values are false;
            // for example, prepare [false] with muted [false] gives true, while prepare [true]
            // gives false whatever the muted list holds.
            if (prepareGuestList.isNotEmpty() && !(ListUtils3.first(prepareGuestList) as Boolean)) {
                if (allGuestMuted.isNotEmpty() && !(ListUtils3.first(allGuestMuted) as Boolean)) {
                    allMuted = true
                }
            }
            
            val logTag = targetObj.getRealTag()
            val sb = StringBuilderUtils.acquire()
            sb.append("firstFrameArrived: ").append(firstFrameArrived)
            sb.append(", user: ")
            sb.append(guestList)
            sb.append(", allMuted: ")
            sb.append(allMuted)
            
            ChainBuilder.logInfo(logTag, StringBuilderUtils.release(sb))
            
            // The placeholder is shown only before the first frame, with at least one guest, and
            // when not all guests are muted; every other combination hides it.
            if (!firstFrameArrived && guestList.isNotEmpty() && !allMuted) {
                targetObj.setVisibilityOpt(true)
                
                var guestItem = ListUtils3.first(guestList) as GuestListItem2
                var avatarThumb = guestItem.getAvatarThumb()
                
                // Without an avatar thumb the element stays visible but nothing is bound, and this
                // branch yields null instead of Unit.
                if (avatarThumb != null) {
                    val prepareContainer = targetObj.getPrepareContainer()
                    if (prepareContainer != null) {
                        ViewVisibility.setVisibility(0, prepareContainer)
                    }
                    targetObj.bindUserId((ListUtils3.first(guestList) as GuestListItem2).getId())
                    targetObj.loadAvatar(avatarThumb)
                    // The background gets the first guest's cover image, the avatar thumb and the
                    // target's prepare-avatar background view.
                    targetObj.showBackground((ListUtils3.first(guestList) as GuestListItem2).coverImage, avatarThumb, targetObj.getPrepareAvatarBackground())
                    Unit
                } else {
                    null
                }
            } else {
                targetObj.setVisibilityOpt(false)
                Unit
            }
        }
        3 -> {
            if (obj as Boolean) {
                val boolSource = this.target as BoolFlowSource
                // A true value maps to an observable created over the bool source, and false maps
                // to a single false emission.
                Observable2.create(BoolFlowSubscriber<Boolean>(boolSource))
            } else {
                Observable2.just(false)
            }
        }
        4 -> {
            val targetObj = this.target as GuestAvatarState
            val tuple4 = obj as Tuple4<*, *, *, *>
            val firstFrameArrived = tuple4.first as Boolean
            val guestList = tuple4.second as List<*>
            val prepareGuestList = tuple4.third as List<*>
            val allGuestMuted = tuple4.fourth as List<*>
            
            var allMuted = false
            if (prepareGuestList.isNotEmpty() && !(ListUtils3.first(prepareGuestList) as Boolean)) {
                if (allGuestMuted.isNotEmpty() && !(ListUtils3.first(allGuestMuted) as Boolean)) {
                    allMuted = true
                }
            }
            
            val logTag = targetObj.getLogTag()
            val sb = StringBuilderUtils.acquire()
            sb.append("firstFrameArrived: ").append(firstFrameArrived)
            sb.append(", user: ")
            sb.append(guestList)
            sb.append(", allMuted: ")
            sb.append(allMuted)
            
            ChainBuilder.logInfo(logTag, StringBuilderUtils.release(sb))
            
            // The gate and the log line are the same as in case 2, but here they drive a
            // GuestAvatarState through setElementVisible.
            if (!firstFrameArrived && guestList.isNotEmpty() && !allMuted) {
                targetObj.setElementVisible(true)
                
                var guestItem = ListUtils3.first(guestList) as GuestListItem2
                var avatarThumb = guestItem.getAvatarThumb()
                
                if (avatarThumb != null) {
                    var constraintLayout = targetObj.avatarContainer
                    if (constraintLayout != null) {
                        ViewVisibility.setVisibility(0, constraintLayout)
                    }
                    
                    var userId = (ListUtils3.first(guestList) as GuestListItem2).getId()
                    val dataSource = LinkMicManager.getInstance().getDataSource()
                    var elements = dataSource.getLayoutElements()
                    
                    // Find the layout element with the smallest area
                    var smallestConfig: ElementConfig? = null
                    // This is a single-pass minimum by rect area; the strict comparison keeps the
                    // earlier element on ties, so areas 100, 50, 50 select the second element.
                    val iterator = elements.iterator()
                    if (iterator.hasNext()) {
                        val current = iterator.next()
                        smallestConfig = current
                        if (iterator.hasNext()) {
                            var smallestArea = current.getShapeDescriptor().rect.width() * current.getShapeDescriptor().rect.height()
                            do {
                                val currentItem = iterator.next()
                                val area = currentItem.getShapeDescriptor().rect.width() * currentItem.getShapeDescriptor().rect.height()
                                if (smallestArea > area) {
                                    smallestConfig = currentItem
                                    smallestArea = area
                                }
                            } while (iterator.hasNext())
                        }
                    }
                    
                    var config = smallestConfig
                    // The preload runs only when the data source returned at least one layout
                    // element.
                    if (config != null) {
                        val rgbCacheHelper = ResponseChecker.instance
                        val layoutKey = targetObj.dataChannel
                        val width = config.getShapeDescriptor().rect.width()
                        val height = config.getShapeDescriptor().rect.height()
                        val providerWidth = targetObj.avatarView
                        val forceUpdate = false
                        // The preload is sized by the smallest element's rect and also gets the
                        // target's data channel and avatar view, with forceUpdate false.
                        ResponseChecker.preloadAvatar(rgbCacheHelper, userId, layoutKey, width, height, providerWidth, forceUpdate, null, 224)
                    }
                    
                    var avatarView = targetObj.avatarView
                    // The avatar is loaded only when the view is missing or shows no image, and
                    // avatarLoaded is set before the load, so this state object makes at most one
                    // attempt, even if that load fails.
                    if (avatarView == null || ViewUtils4.isImageEmpty(avatarView)) {
                        var avatarState = targetObj
                        if (!avatarState.avatarLoaded) {
                            avatarState.avatarLoaded = true
                            if (LiveImageLoaderModuleSetting.useImageModule()) {
                                var builder = ImageLoader3.getInstance().load(avatarThumb)
                                builder.placeholderResId = online.lihon.tiktok.R.drawable.eqa
                                builder.encodeOpt = MultiGuestAvatarEncodeOptSetting.INSTANCE.enable()
                                
                                // When avatarView is null the builder gets a 0 by 0 size, and into
                                // receives null.
                                var avatarWidth = avatarState.avatarView?.width ?: 0
                                var avatarHeight = avatarState.avatarView?.height ?: 0
                                builder.width = avatarWidth
                                builder.height = avatarHeight
                                
                                builder.resizeEnabled = true
                                
                                var callbacks = avatarState.avatarLoadCallbacks.value as ImageLoadCallbacks
                                builder.callbacks = callbacks
                                
                                builder.into(avatarState.avatarView)
                            } else {
                                // This path needs a non-null image view; without one nothing is
                                // loaded, but avatarLoaded stays true.
                                val imageView = avatarState.avatarView
                                if (imageView != null) {
                                    var avatarWidth = imageView.width
                                    var avatarHeight = avatarState.avatarView?.height ?: 0
                                    
                                    var callbacks = avatarState.avatarLoadCallbacks.value as ImageLoadCallbacks
                                    ImageLoader13.loadImage(imageView, avatarThumb, avatarWidth, avatarHeight, online.lihon.tiktok.R.drawable.eqa, callbacks)
                                }
                            }
                        }
                    }
                    
                    // The cover image picked here only feeds the blur path; the feature-gated path
                    // ignores it.
                    val model = (ListUtils3.first(guestList) as GuestListItem2).coverImage
                    var adjustableImageView = targetObj.backgroundView
                    
                    if (FeatureGate.isEnabled()) {
                        // The drawable choice falls to fa1 whenever no player can be found or the
                        // player is active; f_z is chosen only for an AdjustablePlayer that is
                        // found but not active.
                        var resId = run {
                            var response: AdjustablePlayer? = null
                            // The target's own player is used only when the new-layout setting is
                            // on and that player is non-null; otherwise the link session's layout
                            // is used, and anything that isn't an AdjustablePlayer ends the block
                            // with fa1.
                            if (!LinkMicSupportNewLayoutInFeedSetting.INSTANCE.value || targetObj.player.also { response = it } == null) {
                                // Fallback to ServiceLocator18
                                var serviceLocator = ServiceLocator18.getInstance()
                                var player = serviceLocator.getLinkSession()?.getLayout()
                                if (player is AdjustablePlayer) {
                                    response = player as AdjustablePlayer
                                } else {
                                    return@run online.lihon.tiktok.R.drawable.fa1
                                }
                            }
                            
                            val nonNullResponse = response ?: return@run online.lihon.tiktok.R.drawable.fa1
                            if (nonNullResponse.isActive()) {
                                online.lihon.tiktok.R.drawable.fa1
                            } else {
                                online.lihon.tiktok.R.drawable.f_z
                            }
                        }
                        
                        // The view's tag stores the last applied resource id, so a repeated
                        // emission with the same id skips clearing the request, the background and
                        // the foreground.
                        if (adjustableImageView != null && adjustableImageView.tag != resId) {
                            adjustableImageView.setImageRequest(null)
                            val drawable = ResourceUtils.getDrawable(resId)
                            adjustableImageView.setBackground(drawable)
                            adjustableImageView.setForeground(null)
                            adjustableImageView.tag = resId
                        }
                    } else {
                        // When the blur option is off, or the cover model is not valid, the
                        // background is loaded from the avatar thumb instead of a blurred cover.
                        if (!MultiGuestGaussOptSetting.INSTANCE.enable()) {
                            targetObj.loadBackground(avatarThumb, adjustableImageView)
                        } else {
                            if (!ImageLoader3.isValidModel(model)) {
                                targetObj.loadBackground(avatarThumb, adjustableImageView)
                            } else {
                                var settingsEnabled = MultiGuestGaussOptSetting.INSTANCE
                                if (settingsEnabled.enable()) {
                                    var shouldShow = targetObj.blurShown
                                    // The blurred cover is requested only when no blur is shown
                                    // yet and the background view is null or empty; showBlur then
                                    // receives targetObj.backgroundView, which may be null.
                                    if (!shouldShow) {
                                        var alreadyShown = adjustableImageView
                                        if (alreadyShown == null || ViewUtils4.isImageEmpty(alreadyShown)) {
                                            Logger13.log("VideoOffBizViewElement", StringBuilderUtils.release(StringBuilderUtils.acquire().append("showGaussianBlurBg, imageModel=").append(model)))
                                            var callbacks = targetObj.blurLoadCallbacks.value as ImageLoadCallbacks
                                            GaussianBlurHelper.showBlur(model, targetObj.backgroundView, callbacks)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Unit
                } else {
                    null
                }
            } else {
                targetObj.setElementVisible(false)
                Unit
            }
        }
        5 -> {
            val tuple3 = obj as Tuple3<*, *, *>
            val isShow = tuple3.first as Boolean
            val dataList = tuple3.second as List<*>
            val shouldShow = tuple3.third as Boolean
            
            // This mirrors case 1 for a CollapsibleView, with debug-level logs and updateGuest in
            // place of bindGuest.
            if (!shouldShow || dataList.isEmpty()) {
                ChainBuilder.logDebug((this.target as CollapsibleView).getLogTag(), "setVisibilityGone")
                (this.target as CollapsibleView).setElementVisible(false)
            } else {
                val view = this.target as CollapsibleView
                val posIdentity: PosIdentity? = view.linkWindow.getPosIdentity()
                val curDataId = if (posIdentity != null && posIdentity.type == 1) posIdentity.value else null
                
                var dependency = ServiceLocator18.getInstance().getLinkSession()
                val linkMicId = dependency?.getRtcUserInfo()?.linkMicId
                
                // If both ids are null they compare equal, so the tile is hidden here too.
                if (curDataId == linkMicId) {
                    ChainBuilder.logDebug((this.target as CollapsibleView).getLogTag(), "setVisibilityGone")
                    (this.target as CollapsibleView).setElementVisible(false)
                } else {
                    val element: BaseElement = this.target as CollapsibleView
                    if (element.linkWindow.affectsStatusBar) {
                        if (RoomIdProvider.isEnabled()) {
                            element.dataChannel.put(StatusBarVisibilityEvent::class.java, isShow)
                        }
                    }
                    
                    var videoView = this.target as CollapsibleView
                    // Only the first list item is passed, with the inverse of isShow as the flag.
                    videoView.updateGuest(ListUtils3.first(dataList) as GuestListItem2, !isShow, "media_state")
                }
            }
            Unit
        }
        6 -> {
            val orderId = (this.target as MarketplaceCreateOrderResponse).orderId
            // The order id comes from the order response captured as target, so each emitted value
            // becomes (value, orderId).
            Pair(obj, orderId)
        }
        7 -> {
            val orderId = (this.target as MarketplaceCreateOrderResponse).orderId
            // This is identical to case 6; case 8 builds its per-order mapper with this index.
            Pair(obj, orderId)
        }
        8 -> {
            val response = obj as MarketplaceCreateOrderResponse
            val targetObj = this.target as SeriesPaymentServiceImpl
            val resultLiveData = targetObj.resultLiveData
            
            // A fresh mapper holds this order response as its target, so every value from
            // resultLiveData is paired with this order's id.
            var callback = LinkMicVisibilityFunction(response, 7)
            resultLiveData.map(callback)
        }
        9 -> {
            val paidContentOrderId = (this.target as PaidCollectionPaymentResponse).paidContentOrderId
            // The paid-content order id comes from the response held as target.
            Pair(obj, paidContentOrderId)
        }
        10 -> {
            val response = obj as PaidCollectionPaymentResponse
            val targetObj = this.target as SeriesPaymentServiceImpl
            val resultLiveData = targetObj.resultLiveData
            
            var callback = LinkMicVisibilityFunction(response, 9)
            // This works like case 8 for paid collections: a case-9 mapper pairs each result with
            // paidContentOrderId.
            resultLiveData.map(callback)
        }
        11 -> {
            val pair = obj as Pair<*, *>
            val isScrollIdle = pair.first as Boolean
            val scrollInfo = pair.second as List<*>
            // The element is hidden only while scrolling is not idle and the list is non-empty;
            // for example, (false, [x]) hides it, while (true, [x]) or (false, []) shows it.
            if (!isScrollIdle && scrollInfo.isNotEmpty()) {
                (this.target as LiveDataHolder).updateVisibility(false)
            } else {
                (this.target as LiveDataHolder).updateVisibility(true)
            }
            Unit
        }
        else -> null
    }
}
