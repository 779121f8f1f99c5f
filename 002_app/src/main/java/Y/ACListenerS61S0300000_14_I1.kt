/*
 * Dispatches clicks for unrelated screens by caseId: a per-view click gate, effect category
 * selection, media-picker entry limits, live photo preview mode switching, a debounced popup
 * action, a prompt selection coroutine, and a photo-boost feedback banner that can open a web
 * route. Each case reads the three untyped slots as the types it needs, so first, second and third
 * must be set to match the caseId. Cases that hit a guard return early, and an unknown caseId does
 * nothing.
 */
package Y

import X.ActivityHelper
import X.BannerBuilder
import X.CameraSourceApi
import X.CategoryView
import X.ChooseMediaPageDelegate
import X.ClickRecordStore
import X.ClickTimeRef
import X.CoroutineLauncher
import X.EffectCategoryAdapter
import X.EffectCategoryViewHolder
import X.EntryClickDelegate
import X.EventParams3
import X.EventTracker2
import X.ExitPolicy
import X.FeedbackParamsMapper
import X.FeedbackPrefs
import X.HostActivity
import X.ImageChooseViewHolder
import X.LivePhotoLogTags
import X.LivePhotoUtils
import X.Logger11
import X.MediaTabFlags
import X.MediaType2
import X.PhotoModeFeedbackReport
import X.PhotoModeLogger
import X.PopupAction
import X.PopupController
import X.PromptEventSource
import X.PromptViewHolder
import X.SelectionCoroutine
import X.StringBuilderUtils
import X.ViewClickHolder
import X.ViewClickRunnable
import X.ViewUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.creative.model.album.AlbumOpenApiModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoModeBoostedFeedbackResponse

class ACListenerS61S0300000_14_I1(@JvmField var first: Any?, @JvmField var second: Any?, @JvmField var third: Any?, @JvmField val caseId: Int) : View.OnClickListener {
    override public fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                // The gate is keyed by the view's hashCode, so it applies per view instance. The
                // entry is set to true before the real listener runs, and the runnable is posted
                // on that view's own handler with the same key after 800 ms.
                val hash: Int = (first as View).hashCode()
                val map = ClickRecordStore.clickedViews
                // Let a view click through only once until the delayed reset runs
                if (map.get(hash) == null || map.get(hash) == false) {
                    map.put(hash, true)
                    ViewUtils.postDelayed(800L, (first as View).handler, ViewClickRunnable(hash))
                    (second as ViewClickHolder).listener.onClick(third as View)
                }
            }
            1 -> {
                val holder = first as EffectCategoryViewHolder
                // adapterPosition is negative when the holder is not bound to a position; the
                // click is then ignored rather than reading the wrong item.
                if (holder.adapterPosition >= 0) {
                    val effectCategoryModel = (second as EffectCategoryAdapter).getItem(holder.adapterPosition) as EffectCategoryModel
                    val categoryView = third as CategoryView
                    categoryView.setCategory(effectCategoryModel)
                    // The category view is updated at once and a runnable is posted to it 250 ms
                    // later; the adapter then records the selected name and refreshes every row so
                    // each can redraw against it.
                    HandlerHook.viewPostDelay(categoryView, ARunnableS110S0100000_14_I1(categoryView, 277), 250L)
                    (second as EffectCategoryAdapter).selectedCategoryName = effectCategoryModel.name
                    (second as EffectCategoryAdapter).notifyDataSetChanged()
                }
            }
            2 -> {
                val scene = first as MvChoosePhotoScene
                val list = scene.videoImageMixedController?.getSelectedMedia() ?: emptyList()
                // Each selected item is cast to MediaModel; any item that is not a photo counts as
                // a video.
                val photoCount: Int = list.count { (it as MediaModel).isPhoto() }
                val videoCount: Int = list.size - photoCount
                var supportFlags: Int = scene.supportFlags
                val type: MediaType2 = MediaType2.Photo
                // A type's bit is cleared only when it is set and that type has reached its limit,
                // and xor on a set bit clears it. Example: with both bits set, 9 photos selected
                // and maxPhotoSelectCount 9, the photo bit is removed and only videos stay
                // selectable.
                if (MediaTabFlags.flagOf(type) and supportFlags != 0 && photoCount >= scene.maxPhotoSelectCount) {
                    supportFlags = supportFlags xor MediaTabFlags.flagOf(type)
                }
                val type2: MediaType2 = MediaType2.Video
                if (MediaTabFlags.flagOf(type2) and supportFlags != 0 && videoCount >= scene.maxVideoSelectCount) {
                    supportFlags = supportFlags xor MediaTabFlags.flagOf(type2)
                }
                // If neither bit is left, every allowed type is full, so the click does nothing
                // and the entry listener is not called.
                if (supportFlags and (MediaTabFlags.flagOf(type2) or MediaTabFlags.flagOf(type)) == 0) {
                    return
                }
                (second as AlbumOpenApiModel).setSupportFlags(supportFlags)
                // The narrowed flags are written to the album model before the entry listener
                // fires, and the camera source is told only when the scene has a DI container.
                val container = ActivityHelper.getDiContainer(scene)
                if (container != null) {
                    (container.getService(null, CameraSourceApi::class.java) as CameraSourceApi?)?.onEntryClick()
                }
                (third as EntryClickDelegate).clickListener.onClick(v)
            }
            3 -> {
                val delegate = first as ChooseMediaPageDelegate
                val holder = second as ImageChooseViewHolder
                val data = third as TikTokMediaModel
                val info = delegate.getLivePhotoInfo(data) ?: return
                val currentMode: String? = info.getLivePhotoPreviewMode()
                // Example: current STATIC gives old STATIC and new LIVE_PHOTO; current LOOP gives
                // old LOOP and new STATIC; any other value, null included, gives old LIVE_PHOTO
                // and new STATIC.
                var newMode: LivePhotoPreviewMode = LivePhotoPreviewMode.STATIC
                val oldMode: LivePhotoPreviewMode
                if (newMode.name == currentMode) {
                    oldMode = newMode
                    newMode = LivePhotoPreviewMode.LIVE_PHOTO
                } else if (newMode.name == currentMode) {
                    oldMode = newMode
                } else {
                    oldMode = if (LivePhotoPreviewMode.LOOP.name == currentMode) LivePhotoPreviewMode.LOOP else LivePhotoPreviewMode.LIVE_PHOTO
                }
                // The new mode and the user-clicked mark are written to the info before the
                // delegate is notified and the switch is logged.
                info.setLivePhotoPreviewMode(newMode.name)
                info.setHasUserClickedIcon(true)
                delegate.onLivePhotoModeChanged(data.id)
                val pageParams = delegate.mediaConfig.logParams
                PhotoModeLogger.logModeSwitch("upload_page", oldMode, newMode, pageParams.creationId, pageParams.shootWay, "upload", if (delegate.isFromComment()) "comment" else null)
                LivePhotoUtils.updateMedia(data, delegate.mediaList)
                val position: Int = holder.bindingAdapterPosition
                // A position of -1 means the holder is not bound to an adapter position, so no row
                // is refreshed.
                if (position != -1) {
                    delegate.notifyItemChanged(position)
                }
                // Without a sync manager the changes above are kept; only the notifyModeChanged
                // call is skipped, after a log line.
                if (delegate.livePhotoSyncManager == null) {
                    Logger11.log(LivePhotoLogTags.channel, "livephoto",
                        "[LivePhotoSync] handleLivePhotoIconClick: SyncManager is null, skip sync")
                    return
                }
                Logger11.log(LivePhotoLogTags.channel, "livephoto",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("[LivePhotoSync] handleLivePhotoIconClick: notify via SyncManager, mediaId=")
                        .append(data.id).append(", mode=").append(newMode.name)))
                delegate.livePhotoSyncManager?.notifyModeChanged(data, delegate)
            }
            4 -> {
                val now: Long = System.currentTimeMillis()
                val lastClick = first as ClickTimeRef
                // Ignore clicks within 500 ms of the previous one
                if (now - lastClick.element <= 500L) {
                    return
                }
                // The callback gets the action key before the action itself runs; actionClicked is
                // set after both, and the popup is dismissed only when dismissOnClick is set.
                lastClick.element = System.currentTimeMillis()
                (second as PopupController).callback?.onActionClick((third as PopupAction).actionKey)
                (third as PopupAction).action.invoke()
                val controller = second as PopupController
                controller.actionClicked = true
                if (controller.dismissOnClick) {
                    controller.popup?.dismiss()
                }
            }
            5 -> {
                val holder = first as PromptViewHolder
                val promptData = holder.promptData
                // Nothing is launched without prompt data; the coroutine runs in the given
                // Lifecycle's coroutineScope and is cancelled when that lifecycle is destroyed.
                if (promptData != null) {
                    CoroutineLauncher.launch(
                        (second as Lifecycle).coroutineScope,
                        block = SelectionCoroutine(third as PromptEventSource, promptData, holder, null)
                    )
                }
            }
            6 -> {
                val prefs = ExitPolicy.prefs
                // Both global counters are reset to zero on every click, before the event is
                // reported or any route is opened.
                prefs.storage().storeInt(FeedbackPrefs.buildKey("pb_uid_no_click_count", "global"), 0)
                prefs.storage().storeLong(FeedbackPrefs.buildKey("pb_uid_exit_until", "global"), 0L)
                // first is read as nullable here, so the tracking event goes out with null item
                // fields when there is no response.
                val response = first as PhotoModeBoostedFeedbackResponse?
                val rp = EventParams3()
                PhotoModeFeedbackReport.fillEventParams(
                    rp, "personal_video_cover_page", response?.itemId, response?.hotRequestCount,
                    response?.photoQueueHotRequestCnt, "click", "click_more",
                    if (response != null) FeedbackParamsMapper.toMobParams(response) else null
                )
                EventTracker2.onEventV3("info_photo_boosted_banner", rp.params)
                val context = second as HostActivity
                val feedback = first as PhotoModeBoostedFeedbackResponse
                val link: String? = feedback.link
                // The banner is hidden whether or not a link exists; when there is no link, no
                // route is opened.
                if (link != null) {
                    val feedbackParams = StringBuilder(link)
                    // Example: a link of "a?x=1" becomes
                    // "a?x=1&enter_from=personal_video_cover_page", and a link of "a" becomes
                    // "a?enter_from=personal_video_cover_page"; item_id is appended only when
                    // non-empty.
                    feedbackParams.append(if (link.contains("?", false)) "&" else "?")
                    feedbackParams.append("enter_from=personal_video_cover_page")
                    val itemId: String? = feedback.itemId
                    if (itemId != null && itemId.length != 0) {
                        feedbackParams.append("&item_id=")
                        feedbackParams.append(itemId)
                    }
                    // The response's mob parameters are appended to the built URL before routing,
                    // and the route gets its fixed display parameters before open is called.
                    val route: SmartRoute = SmartRouter.buildRoute(context, PhotoModeFeedbackReport.appendMobParams(feedbackParams.toString(), FeedbackParamsMapper.toMobParams(feedback)))
                    route.withParam("use_spark", 1)
                    route.withParam("loading_bgcolor", "000000")
                    route.withParam("container_bg_color", "000000")
                    route.withParam("status_bar_color", "000000")
                    route.withParam("nav_bar_color", "000000")
                    route.withParam("navigation_bar_bg_color", "000000")
                    route.withParam("status_font_dark", 0)
                    route.withParam("hide_nav_bar", 1)
                    route.withParam("disable_bounces", 1)
                    route.withParam("disable_swipe", 1)
                    route.open()
                }
                (third as BannerBuilder).hide()
            }
            else -> {
            }
        }
    }
}
