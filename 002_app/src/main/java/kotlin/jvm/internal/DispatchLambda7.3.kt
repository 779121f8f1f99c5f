/*
 * Each instance carries two untyped captured values in `first` and `second`, and the companion
 * functions act as event callbacks that cast those slots and the incoming argument to the concrete
 * types they expect. One callback records analytics when a playlist detail page opens. Others
 * refresh a music list's status views, bind a loaded user into a music assem, build series list
 * items, or compare two views' text sizes. Each callback relies on the caller filling both slots
 * with the matching types first; any other type throws ClassCastException at the cast. All return
 * Unit except `hasLargerText`, which returns a Boolean.
 */
package kotlin.jvm.internal

import android.view.View
import android.widget.TextView
import app.ui.ActionButton
import app.ui.CollectionInfo
import app.ui.CollectionItem
import app.ui.CommerceAddSongRequest
import app.ui.EventTracker2
import app.ui.FlagState4
import app.ui.LambdaBase
import kotlin.jvm.internal.ListUtils
import app.ui.MixAnalytics
import app.ui.MixPageEvent
import app.ui.OriginMusicListState
import app.ui.PageTypeProvider
import app.ui.ParamBuilder
import app.ui.ValueHolder5
import app.ui.ViewVisibilityHelper
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PlayListInfo
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayDetailPageFragment
import com.ss.android.ugc.aweme.music.assem.MusicStatusAssem
import com.ss.android.ugc.aweme.music.ghost.ClaimStatusMusicAssem
import com.ss.android.ugc.aweme.music.ghost.GhostMusicAssem
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import kotlin.jvm.functions.Function1

open class DispatchLambda7 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured value. Depending on the callback it is cast to a playlist fragment, a music
     * view model, a music assem or a series view model, or it is compared by identity against a
     * view.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second captured value. It is cast to a List<Aweme>, MusicStatusAssem, View, Map<String,
     * CollectionInfo> or TextView, depending on which callback runs.
     */
    @JvmField
    var second: Any? = null

    companion object {
        @JvmStatic
        fun trackPlaylistEnter(fragment: DispatchLambda7, loadStartEvent: Any?): Any {
            val mixPageEvent = loadStartEvent as MixPageEvent
            val mixStruct = mixPageEvent.mixStruct
            // This is null when mixStruct or its statis is null, and putInt then receives null.
            val playlistItemCount: Int? = mixStruct?.statis?.total
            val mixVideoPlayDetailPageFragment = fragment.first as MixVideoPlayDetailPageFragment
            val userProfileAvatarView = mixVideoPlayDetailPageFragment.avatarView
            // Only an explicit true counts here; a null anywhere in the chain leaves isPaid false.
            var isPaid = userProfileAvatarView?.getCurrentAweme()?.contentModel?.standardBusinessModel?.subOnlyVideo?.shouldShowPaywall == true
            if (!isPaid) {
                val userProfileAvatarView2 = mixVideoPlayDetailPageFragment.avatarView
                // The photo-mode check runs only when the paywall check did not already mark the
                // group as paid.
                if (userProfileAvatarView2?.getCurrentAweme()?.isPhotoMode() == true) {
                    val userProfileAvatarView3 = mixVideoPlayDetailPageFragment.avatarView
                    val imageList = userProfileAvatarView3?.getCurrentAweme()?.photoModeImageInfo?.imageList
                    if (imageList != null && !imageList.isEmpty()) {
                        // Any image that is not a preview marks the group as subscriber-only
                        for (photoModeImageUrlModel in imageList) {
                            // A null subscriptionInfo or a null isPreview does not mark the group
                            // as paid.
                            if (photoModeImageUrlModel.subscriptionInfo?.isPreview == false) {
                                isPaid = true
                                break
                            }
                        }
                    }
                }
            }
            // The event's mixStruct takes priority, so if it is present with mixLabel 2 the result
            // is 0 even when the fragment's mixEventInfo says 1.
            val MIX_LABEL = if (mixPageEvent.mixStruct != null) {
                if (mixPageEvent.mixStruct?.mixLabel == 1) {
                    1
                } else {
                    0
                }
            } else {
                val mixEventInfo = mixVideoPlayDetailPageFragment.mixEventInfo
                val mixLabel = mixEventInfo?.mixInfo?.mixLabel
                if (mixLabel == 1) {
                    1
                } else {
                    0
                }
            }
            // The aweme is resolved in order: the fragment's current aweme, then the avatar view's
            // aweme, then an entry of `second` matching mAid, or its first entry when mAid is null
            // or empty.
            var aweme = mixVideoPlayDetailPageFragment.currentAweme
            var playlistInfo: PlayListInfo? = null
            if (aweme == null) {
                val userProfileAvatarView4 = mixVideoPlayDetailPageFragment.avatarView
                aweme = userProfileAvatarView4?.getCurrentAweme()
                if (aweme == null) {
                    val list = fragment.second as List<Aweme>
                    val mixId = mixVideoPlayDetailPageFragment.mixEventInfo?.mAid
                    if (mixId != null && mixId.isNotEmpty()) {
                        // If no entry matches, `find` returns null, so the aweme stays null and
                        // group_id and item_index may be null.
                        aweme = list.find { it.aid == mixId }
                    } else {
                        aweme = ListUtils.firstOrNull(list)
                    }
                }
            }
            // playlistInfo stays null when the aweme or its playlist_info is null.
            if (aweme?.playlist_info != null) playlistInfo = aweme?.playlist_info
            val playlistInfo2 = playlistInfo
            val mixId = mixVideoPlayDetailPageFragment.mixEventInfo
            var enterGroupId = mixId?.enterGroupId
            // When the event carries no enter group id, the resolved aweme's aid is used instead.
            if (enterGroupId == null || enterGroupId.isEmpty()) enterGroupId = aweme?.aid

            val eventType = mixVideoPlayDetailPageFragment.mixEventInfo?.mEventType
            val enterMethod = mixVideoPlayDetailPageFragment.mixEventInfo?.enterMethod
            val previousPage = mixVideoPlayDetailPageFragment.editPreviewApi.playlistPreviousPage
            val playlistId = mixVideoPlayDetailPageFragment.playlistId
            val debugMatchByView = mixVideoPlayDetailPageFragment.mixVideosVm.debugMatchByView
            val playlistSessionId = mixVideoPlayDetailPageFragment.editPreviewApi.extra["playlist_session_id"] as String?

            val paramBuilder = ParamBuilder()
            paramBuilder.put("enter_method", enterMethod)
            paramBuilder.put("enter_from", eventType)
            paramBuilder.put("playlist_previous_page", previousPage)
            paramBuilder.put("author_id", debugMatchByView)
            paramBuilder.put("group_id", enterGroupId)
            paramBuilder.put("playlist_id", playlistId)
            // putInt takes the value first and the key second, the reverse of put.
            paramBuilder.putInt(playlistItemCount, "playlist_item_cnt")
            paramBuilder.putInt(playlistInfo2?.index, "item_index")
            paramBuilder.put("playlist_session_id", playlistSessionId)
            paramBuilder.putInt(if (isPaid) 1 else 0, "is_sub_only_group")
            // MIX_LABEL is already 0 or 1, so this maps it to itself.
            paramBuilder.putInt(if (MIX_LABEL == 1) 1 else 0, "is_sub_only_playlist")
            EventTracker2.logEvent("enter_playlist_detail_flow", paramBuilder.map)

            // hasPlaylistShare limits the show event to one per fragment. The event also needs
            // clean mode off (a null mixEventInfo counts as off), mNeedShowDialog set, and a
            // non-empty list.
            if (!mixVideoPlayDetailPageFragment.hasPlaylistShare) {
                val mixEventInfo2 = mixVideoPlayDetailPageFragment.mixEventInfo
                if (mixEventInfo2 == null || !mixEventInfo2.mEnterCleanMode) {
                    val mixEventInfo3 = mixVideoPlayDetailPageFragment.mixEventInfo
                    if (mixEventInfo3 != null && mixEventInfo3.mNeedShowDialog) {
                        val list = fragment.second as List<Aweme>
                        if (list.isNotEmpty()) {
                            val aidFromEvent = mixVideoPlayDetailPageFragment.mixEventInfo?.mAid
                            val preloadAweme = if (aidFromEvent != null && aidFromEvent.isNotEmpty()) {
                                // An unmatched aid falls back to the first entry; the list was
                                // checked non-empty just above.
                                list.find { it.aid == aidFromEvent } ?: ListUtils.first(list)
                            } else {
                                ListUtils.first(list)
                            }
                            val mixId2 = mixVideoPlayDetailPageFragment.playlistId
                            val eventInfo1 = mixVideoPlayDetailPageFragment.mixEventInfo
                            val searchParams = eventInfo1?.searchParam
                            val eventInfo2 = mixVideoPlayDetailPageFragment.mixEventInfo
                            val enterMethodStr = eventInfo2?.enterMethod
                            val eventInfo3 = mixVideoPlayDetailPageFragment.mixEventInfo
                            val previousPageStr = eventInfo3?.previousPage
                            val extra = mixVideoPlayDetailPageFragment.editPreviewApi.extra["playlist_session_id"]

                            MixAnalytics.logPlaylistShow(preloadAweme, mixId2, "playlist", searchParams, enterMethodStr, previousPageStr, extra as String?)
                            // The flag is set only after the show is logged, so a call that fails
                            // the conditions leaves later calls free to log it.
                            mixVideoPlayDetailPageFragment.hasPlaylistShare = true
                        }
                    }
                }
            }

            // pageType is null when the hosting activity is not a PageTypeProvider. This visit is
            // recorded whether or not the show event fired.
            ServiceManager.get().getService(ICommerceService::class.java).getPageTrackingService().trackPageEvent(
                CommerceAddSongRequest(
                    pageType = (mixVideoPlayDetailPageFragment.activity as? PageTypeProvider)?.pageType,
                    pageSource = "playlist_page",
                    action = "page_visit",
                    extra = null
                )
            )
            return Unit
        }

        @JvmStatic
        fun refreshMusicStatus(fragment: DispatchLambda7, any: Any?): Any {
            val state = ((fragment.first as OriginMusicListViewModel).state as OriginMusicListState).listState.list
            val musicStatusAssem = fragment.second as MusicStatusAssem
            // A null or empty list shows the status view; otherwise the empty view is hidden.
            if (state.isNullOrEmpty()) {
                musicStatusAssem.updateStatusView()
            } else {
                ViewVisibilityHelper.hide(musicStatusAssem.emptyView())
            }
            // Loading and requesting flags are cleared and load-more is re-enabled in both
            // branches, so the next page request is not blocked.
            musicStatusAssem.isLoading = false
            ViewVisibilityHelper.hide(musicStatusAssem.loadingView())
            musicStatusAssem.isRequesting = false
            musicStatusAssem.listView().setLoadMoreEnabled(true)
            return Unit
        }

        @JvmStatic
        fun bindClaimUser(fragment: DispatchLambda7, eo: Any?): Any {
            val loadSuccessEvent = eo as ValueHolder5?
            if (loadSuccessEvent != null) {
                val user = loadSuccessEvent.value as User?
                if (user != null) {
                    val claimStatusMusicAssem = fragment.first as ClaimStatusMusicAssem
                    val view = fragment.second as View
                    claimStatusMusicAssem.user = user
                    claimStatusMusicAssem.bindUser(view)
                }
            }
            return Unit
        }

        @JvmStatic
        fun bindGhostUser(fragment: DispatchLambda7, eo: Any?): Any {
            val loadSuccessEvent = eo as ValueHolder5?
            if (loadSuccessEvent != null) {
                val user = loadSuccessEvent.value as User?
                if (user != null) {
                    val ghostMusicAssem = fragment.first as GhostMusicAssem
                    val view = fragment.second as View
                    ghostMusicAssem.user = user
                    ghostMusicAssem.bindUser(view)
                }
            }
            return Unit
        }

        @JvmStatic
        fun buildSeriesItems(lambda: DispatchLambda7, o: Any?): Any {
            val S = o as FlagState4
            val items: MutableList<CollectionItem> = mutableListOf()
            val entries = S.listState.list
            if (entries != null) {
                val map = lambda.second as Map<String, CollectionInfo>
                for (list in entries) {
                    // A missing map entry gives null info, and each field below then falls back to
                    // an empty string or false.
                    val info = map[list.detail.collectionId]
                    val list2 = list.detail
                    val str = list.extraInfo
                    // For example, an entry whose collectionId is not in the map becomes
                    // CollectionItem(detail, "", "", "", extraInfo, false).
                    items.add(CollectionItem(list2, info?.title ?: "", info?.subtitle ?: "", info?.label ?: "", str, info?.highlighted == true))
                }
            }
            (lambda.first as SeriesListAssemViewModel).listSetItems(items)
            return Unit
        }

        @JvmStatic
        fun hasLargerText(fragment: DispatchLambda7, it: Any?): Any {
            val view = it as View?
            val z = if (view is ActionButton) {
                val actionButton = fragment.first
                // With sizes 16 and 14 the result is true, while equal sizes give false; a null
                // view fails the `is` check and yields false.
                if (view != actionButton && view.textSize > (fragment.second as TextView).textSize) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
            return z
        }
    }
}
