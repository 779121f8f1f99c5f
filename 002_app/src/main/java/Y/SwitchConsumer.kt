/*
 * Routes values from asynchronous callbacks into one of twenty handlers, chosen by an integer kind
 * fixed at construction, so one Consumer2 implementation can serve many call sites. Each instance
 * carries two untyped slots, primary and secondary. They hold the captured objects a handler
 * needs, such as a view model, a _03X3 continuation, a view or a callback, and each handler casts
 * them back to the types it expects. Handlers are static companion functions that take the
 * instance and the delivered value. Each wraps its work in a TraceLogger begin/end pair and then
 * updates state, resumes a continuation with a result, or shows feedback in the UI.
 */
package Y

import X.AbilityInvokeHandler
import X.AbilityLocator
import X.ActivityResolver2
import X.AppContext
import X.BlockLimitDialog
import X.BusinessLinksDuringLiveWidget
import X.CampusArgs
import X.Consumer2
import X.CursorResult
import X.EventBus4
import X.EventParams6
import X.EventTracker2
import X.Failure
import X.FeedStore
import X.FragmentFinder
import X.FragmentUtils
import X.HostActivity
import X.LoadStatus
import X.PageType12
import X.PlayListViewHolder
import X.PlaylistCreateRepo
import X.PlaylistCreatedEvent
import X.RtlUtils2
import X.SeriesRemoveShareItem
import X.ShareStateEvent
import X.SheetAnimation
import X.SheetStateFactory
import X.SuccessResult2
import X.ToastBuilder
import X.TraceLogger
import X.VideoEvent
import X.ViewUtils
import X._02rB
import X._03X3
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.detail.prefab.ability.DetailPageContentAbility
import com.ss.android.ugc.aweme.detail.prefab.ability.PageHeaderScrollAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSeriesSkyLightVM
import com.ss.android.ugc.aweme.mix.api.response.ManageResponse
import com.ss.android.ugc.aweme.mix.model.MixCandidateVideosResponse
import com.ss.android.ugc.aweme.mix.model.MixListResponse
import com.ss.android.ugc.aweme.mix.model.MixStruct
import com.ss.android.ugc.aweme.mix.pickcandidate.MultiVideoViewModel
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicHeaderBackgroundAssem
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.viewmodel.PaidSeriesAddSeriesToLiveViewModel
import com.ss.android.ugc.aweme.story.friends.detail.component.FriendsDetailViewerEntranceUIAssem
import com.ss.android.ugc.tiktok.tns.userrelation.block.api.UserBatchBlockResponse
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import java.lang.reflect.Proxy
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import org.greenrobot.eventbus.EventBus

/**
 * The class is open for subclassing, but accept is final, so the dispatch by kind cannot be
 * overridden.
 */
open class SwitchConsumer : Consumer2 {
    /**
     * Callers must place primary and secondary in the order the chosen kind's handler expects,
     * because every handler casts them without checking. A wrong pairing throws ClassCastException
     * when accept runs, not here.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Orders the two captured objects by kind. For kinds 1 to 3 (load-more success, load-more
     * failure, refresh success) the MultiVideoViewModel goes into primary and the continuation
     * into secondary. For any other kind, such as 4 for refresh failure, they swap, which is why
     * onRefreshFailure reads the continuation from primary.
     */
    constructor(lJFF: MultiVideoViewModel, lJI: _03X3<Any?>, i: Int) : this(
        if (i in 1..3) {
            lJFF
        } else {
            lJI
        },
        if (i in 1..3) {
            lJI
        } else {
            lJFF
        },
        i
    )

    /**
     * Selects the handler in accept; a value outside 0 to 19 matches no branch, so accept then
     * does nothing.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped slots read by the handlers; they are mutable public fields, so other code may
     * replace them between deliveries.
     */
    @JvmField
    var primary: Any?
    @JvmField
    var secondary: Any?

    // Dispatches to the handler selected by the kind given at construction.
    final override fun accept(value: Any?) {
        // Each branch passes this instance so the static handler can read primary and secondary.
        when (kind) {
            0 -> handleRefreshWhenSkylight(this, value)
            1 -> onLoadMoreSuccess(this, value)
            2 -> onLoadMoreFailure(this, value)
            3 -> onRefreshSuccess(this, value)
            4 -> onRefreshFailure(this, value)
            5 -> onItemActionClick(this, value)
            6 -> onItemActionClickResult(this, value)
            7 -> onItemSecondaryClick(this, value)
            8 -> onItemSecondaryClickResult(this, value)
            9 -> onClearInactiveAccountsSuccess(this, value)
            10 -> onClearInactiveAccountsFailure(this, value)
            11 -> onSearchScenarioLoadMore(this, value)
            12 -> onAvatarsUpdated(this, value)
            13 -> onPlaylistCreated(this, value)
            14 -> onMusicDescPageChanged(this, value)
            15 -> onMusicDescFullPage(this, value)
            16 -> applyMainColorBackground(this, value)
            17 -> onPlaylistEditCommitted(this, value)
            18 -> onSeriesRemoveExecuted(this, value)
            19 -> onToolTipShown(this, value)
        }
    }

    companion object {
        @JvmStatic
        fun handleRefreshWhenSkylight(i: SwitchConsumer, o: Any?) {
            // Every handler opens and closes a trace span with the same label, so a change to one
            // string must be mirrored in its matching end call.
            TraceLogger.begin("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight\$4")
            val baseSeriesSkyLightVM = i.primary as BaseSeriesSkyLightVM
            val stubsupport = o as SkylightBlocks
            // The new blocks are applied to the view model before the secondary callback runs, so
            // the callback sees the updated skylight state.
            baseSeriesSkyLightVM.updateSkylightBlocks(stubsupport)
            val function0 = i.secondary as Function0<Unit>
            function0.invoke()
            TraceLogger.end("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight\$4")
        }

        @JvmStatic
        fun onLoadMoreSuccess(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("MultiVideoViewModel@bf62.config\$2\$1\$onLoadMore\$result\$1")
            val response = o as MixCandidateVideosResponse
            (i.primary as MultiVideoViewModel).creationVmLazy = false
            val mixVideos = response.mixVideos
            // Raw videos go into featureEnabledCache and their mapped form into candidateItems. A
            // null list adds nothing to the cache but is still passed to toMixItems.
            if (mixVideos != null) {
                for (item in mixVideos) {
                    ((i.primary as MultiVideoViewModel).featureEnabledCache as ArrayList<Aweme>).add(item)
                }
            }
            val mixItems = (i.primary as MultiVideoViewModel).toMixItems(response.mixVideos)
            ((i.primary as MultiVideoViewModel).candidateItems as ArrayList<Any?>).addAll(mixItems)
            (i.primary as MultiVideoViewModel).editExitApi = response.hasMore
            // With more pages, the continuation gets a CursorResult that carries the response for
            // the next request. Without more pages it gets a SuccessResult2 holding only the
            // items. Both branches map the videos again with a second toMixItems call rather than
            // reusing mixItems.
            if (response.hasMore) {
                val continuation = i.secondary as _03X3<Any?>
                val list = (i.primary as MultiVideoViewModel).toMixItems(response.mixVideos)
                val q = CursorResult(null, response, list)
                _02rB.constructor_impl(q)
                continuation.resumeWith(q)
            } else {
                val continuation = i.secondary as _03X3<Any?>
                val list = (i.primary as MultiVideoViewModel).toMixItems(response.mixVideos)
                val q = SuccessResult2(list)
                _02rB.constructor_impl(q)
                continuation.resumeWith(q)
            }
            TraceLogger.end("MultiVideoViewModel@bf62.config\$2\$1\$onLoadMore\$result\$1")
        }

        @JvmStatic
        fun onLoadMoreFailure(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("MultiVideoViewModel@bf62.config\$2\$1\$onLoadMore\$result\$2")
            val ex = o as Throwable
            (i.primary as MultiVideoViewModel).creationVmLazy = false
            val continuation = i.secondary as _03X3<Any?>
            // Only the message of the throwable is carried into the new Exception, so the caller
            // sees neither its original type nor its stack trace.
            val f = Failure(Exception(ex.message))
            _02rB.constructor_impl(f)
            continuation.resumeWith(f)
            TraceLogger.end("MultiVideoViewModel@bf62.config\$2\$1\$onLoadMore\$result\$2")
        }

        @JvmStatic
        fun onRefreshSuccess(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("MultiVideoViewModel@bf62.config\$2\$1\$onRefresh\$result\$1")
            val response = o as MixCandidateVideosResponse
            // Refresh appends to featureEnabledCache and candidateItems just as load-more does;
            // nothing in this handler clears them first.
            val videos = response.mixVideos
            if (videos != null) {
                for (item in videos) {
                    ((i.primary as MultiVideoViewModel).featureEnabledCache as ArrayList<Aweme>).add(item)
                }
            }
            val mixItems = (i.primary as MultiVideoViewModel).toMixItems(response.mixVideos)
            ((i.primary as MultiVideoViewModel).candidateItems as ArrayList<Any?>).addAll(mixItems)
            (i.primary as MultiVideoViewModel).editExitApi = response.hasMore
            // Unlike load-more, refresh also posts a load status to editPreviewApi. It posts
            // SUCCESS when more pages exist; otherwise the status depends on whether this page had
            // any videos.
            if (response.hasMore) {
                (i.primary as MultiVideoViewModel).editPreviewApi.postValue(LoadStatus.SUCCESS.status)
                val c = i.secondary as _03X3<Any?>
                val cursorResult = CursorResult(null, response, mixItems)
                _02rB.constructor_impl(cursorResult)
                c.resumeWith(cursorResult)
            } else {
                val mixVideos = response.mixVideos
                // A null or empty list posts EMPTY. For example, hasMore false with 0 videos gives
                // EMPTY, and hasMore false with 3 videos gives SUCCESS.
                val status = if (mixVideos != null && !mixVideos.isEmpty()) {
                    LoadStatus.SUCCESS.status
                } else {
                    LoadStatus.EMPTY.status
                }
                (i.primary as MultiVideoViewModel).editPreviewApi.postValue(status)
                val c = i.secondary as _03X3<Any?>
                val q = SuccessResult2(mixItems)
                _02rB.constructor_impl(q)
                c.resumeWith(q)
            }
            TraceLogger.end("MultiVideoViewModel@bf62.config\$2\$1\$onRefresh\$result\$1")
        }

        @JvmStatic
        fun onRefreshFailure(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("MultiVideoViewModel@bf62.config\$2\$1\$onRefresh\$result\$2")
            val ex = o as Throwable
            // For this kind the continuation sits in primary, because the secondary constructor
            // swaps the slots outside kinds 1 to 3.
            val c = i.primary as _03X3<Any?>
            val f = Failure(Exception(ex.message))
            _02rB.constructor_impl(f)
            c.resumeWith(f)
            (i.secondary as MultiVideoViewModel).editPreviewApi.postValue(LoadStatus.ERROR.status)
            TraceLogger.end("MultiVideoViewModel@bf62.config\$2\$1\$onRefresh\$result\$2")
        }

        @JvmStatic
        fun onItemActionClick(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$1")
            (i.primary as PaidSeriesAddSeriesToLiveViewModel).setState(AwS558S0100000_24_I1(i.secondary as CollectionDetailModel, 291))
            TraceLogger.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$1")
        }

        @JvmStatic
        fun onItemActionClickResult(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$2")
            // A nonzero status_code leaves the state untouched and reports nothing.
            if ((o as BaseResponse).status_code == 0) {
                (i.primary as PaidSeriesAddSeriesToLiveViewModel).setState(AwS558S0100000_24_I1(i.secondary as CollectionDetailModel, 292))
            }
            TraceLogger.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$2")
        }

        @JvmStatic
        fun onItemSecondaryClick(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$1")
            (i.primary as PaidSeriesAddSeriesToLiveViewModel)
                .setState(AwS558S0100000_24_I1(i.secondary as CollectionDetailModel, 294))
            TraceLogger.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$1")
        }

        @JvmStatic
        fun onItemSecondaryClickResult(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$2")
            if ((o as BaseResponse).status_code == 0) {
                (i.primary as PaidSeriesAddSeriesToLiveViewModel)
                    .setState(AwS558S0100000_24_I1(i.secondary as CollectionDetailModel, 295))
            }
            TraceLogger.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$2")
        }

        @JvmStatic
        fun onClearInactiveAccountsSuccess(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("BlockLimitDialog@e498.clearInactiveAccounts\$2")
            val ex = o as UserBatchBlockResponse
            // The whole handler runs only for status_code 0. Any other code returns silently,
            // without the failure event that onClearInactiveAccountsFailure logs.
            if (ex.status_code == 0) {
                if (ex.clearCount > 0) {
                    (i.primary as BlockLimitDialog).keva.storeLong("block_limit_dialog_timestamp",
                        System.currentTimeMillis() / 1000)
                    val params = EventParams6()
                    params.add(ex.clearCount, "accounts_removed")
                    EventTracker2.logEvent("remove_inactive_account_success",
                        params.params)
                } else {
                    // A success response that cleared zero accounts is still logged under its own
                    // failure event.
                    EventTracker2.onEventV3("remove_inactive_account_failed_0")
                }
                val dialog = i.primary as BlockLimitDialog
                // Feedback goes to a toast when the dialog is not shown in a sheet, and to a new
                // sheet page otherwise; a null sheet shows nothing.
                if (!dialog.inSheet) {
                    val activity = i.secondary as HostActivity
                    val newsTimeUtils = ToastBuilder(activity)
                    val obj: String = if (ex.clearCount > 0) {
                        // clearCount both picks the plural form and fills the format argument, so
                        // 1 account and 5 accounts produce different wording.
                        activity.resources.getQuantityString(2131755132,
                            ex.clearCount,
                            ex.clearCount as Int)
                    } else {
                        activity.getString(2131827930)
                    }
                    newsTimeUtils.setText(obj)
                    newsTimeUtils.show()
                } else {
                    val sheet = dialog.sheet
                    // The page is built from the cleared count and the outcome label, and it
                    // slides in.
                    sheet?.showPage(
                        SheetStateFactory.create(ex.clearCount, "success"), false,
                        SheetAnimation.SLIDE
                    )
                }
            }
            TraceLogger.end("BlockLimitDialog@e498.clearInactiveAccounts\$2")
        }

        @JvmStatic
        fun onClearInactiveAccountsFailure(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("BlockLimitDialog@e498.clearInactiveAccounts\$3")
            // The failure is logged before any UI work. The sheet page gets a count of 0 and the
            // failed label, mirroring the success path.
            EventTracker2.onEventV3("remove_inactive_account_failed")
            val ex = i.primary as BlockLimitDialog
            if (!ex.inSheet) {
                val activity = i.secondary as HostActivity
                val newsTimeUtils = ToastBuilder(activity)
                newsTimeUtils.setTextRes(2131827929)
                newsTimeUtils.show()
            } else {
                val sheet = ex.sheet
                sheet?.showPage(SheetStateFactory.create(0, "failed"),
                    false,
                    SheetAnimation.SLIDE)
            }
            TraceLogger.end("BlockLimitDialog@e498.clearInactiveAccounts\$3")
        }

        @JvmStatic
        fun onSearchScenarioLoadMore(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("PlayListViewHolder@2393.searchScenarioLoadMore\$result\$1")
            // The response may be null, in which case nothing is appended. The continuation is
            // still resumed with a CursorResult holding null and whatever toItems returns for a
            // null list.
            val playlistResponse = o as MixListResponse?
            if (playlistResponse != null) {
                val mixList = playlistResponse.mixList
                if (mixList != null) {
                    val holder = i.secondary as PlayListViewHolder
                    holder.playlists.addAll(mixList)
                    // darkCardColors holds an earlier response whose list also receives the new
                    // playlists, but only when that list is an ArrayList; otherwise it is left
                    // unchanged.
                    val lastResponse = holder.darkCardColors
                    if (lastResponse?.mixList is ArrayList<*>) {
                        val currentResponse = holder.darkCardColors
                        (currentResponse?.mixList as ArrayList<MixStruct>).addAll(mixList)
                    }
                }
            }
            val c = i.primary as _03X3<Any?>
            val list = (i.secondary as PlayListViewHolder).toItems(playlistResponse?.mixList)
            val result = CursorResult(null, playlistResponse, list)
            _02rB.constructor_impl(result)
            c.resumeWith(result)
            (i.secondary as PlayListViewHolder).debugMatcherView.invalidateItemDecorations()
            TraceLogger.end("PlayListViewHolder@2393.searchScenarioLoadMore\$result\$1")
        }

        @JvmStatic
        fun onAvatarsUpdated(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("FriendsDetailViewerEntranceUIAssem@ec07.updateAvatars\$1")
            // The bitmap may be null. The avatar view is still made visible (0 matches
            // View.VISIBLE) and is given that bitmap.
            val bitmap = o as Bitmap?
            val avatarView = (i.primary as FriendsDetailViewerEntranceUIAssem).avatarView
            if (avatarView != null) {
                ViewUtils.applyVisibility(0, avatarView)
            }
            val smartImageView = (i.primary as FriendsDetailViewerEntranceUIAssem).avatarView
            smartImageView?.setImageBitmap(bitmap)
            // The optional callback runs before showViewerEntrance is called.
            val function0 = i.secondary as Function0<Unit>?
            function0?.invoke()
            (i.primary as FriendsDetailViewerEntranceUIAssem).showViewerEntrance()
            TraceLogger.end("FriendsDetailViewerEntranceUIAssem@ec07.updateAvatars\$1")
        }

        @JvmStatic
        fun onPlaylistCreated(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("PlaylistCreateRepo@1760.createPlaylist\$1")
            val response = o as ManageResponse
            // On status_code 0, the success callback runs first, then the stored creation count
            // grows by one, and then a PlaylistCreatedEvent with the new mixId is posted. For
            // example, a stored count of 4 becomes 5, and a missing value reads as 0 and becomes
            // 1.
            if (response.status_code == 0) {
                val onSuccess = i.primary as Function1<Any?, Unit>?
                onSuccess?.invoke(response)
                PlaylistCreateRepo.saveCreatedCount(Keva.getRepo("keva_mixlist_repo_name")
                    .getInt(PlaylistCreateRepo.createdCountKey(), 0) + 1)
                EventBus4.post(PlaylistCreatedEvent(response.mixId))
            } else {
                // Any other code passes the error callback an Exception holding only the server
                // message; the count update and the event are skipped.
                val onError = i.secondary as Function1<Any?, Unit>?
                onError?.invoke(Exception(response.message))
            }
            TraceLogger.end("PlaylistCreateRepo@1760.createPlaylist\$1")
        }

        @JvmStatic
        fun onMusicDescPageChanged(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("MusicDescAssem@1774.startUpMusicDesc\$4\$1")
            val shareStateEvent = o as ShareStateEvent
            // Once onMusicDescFullPage has set fullPageShown, page changes no longer touch the
            // icon, so it stays hidden.
            if (!(i.primary as MusicDescAssem).fullPageShown) {
                // The icon is hidden (8 matches View.GONE) once the position reaches the state's
                // limit and is shown otherwise. With a limit of 3, position 3 hides it and
                // position 2 shows it.
                if (shareStateEvent.position >= shareStateEvent.state.limit) {
                    ViewUtils.setViewVisibility(i.secondary as TuxIconView?, 8)
                } else {
                    ViewUtils.setViewVisibility(i.secondary as TuxIconView?, 0)
                }
            }
            TraceLogger.end("MusicDescAssem@1774.startUpMusicDesc\$4\$1")
        }

        @JvmStatic
        fun onMusicDescFullPage(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("MusicDescAssem@1774.startUpMusicDesc\$4\$2")
            // Only the FULL_PAGE type has any effect. Setting the flag, hiding the icon and
            // calling the default EventBus with fullPageEvent's value happen together, and nothing
            // here resets the flag.
            if ((o as CampusArgs).pageType == PageType12.FULL_PAGE) {
                (i.primary as MusicDescAssem).fullPageShown = true
                ViewUtils.setViewVisibility(i.secondary as TuxIconView?, 8)
                EventBus.getDefault().LJJI((i.primary as MusicDescAssem).fullPageEvent.value)
            }
            TraceLogger.end("MusicDescAssem@1774.startUpMusicDesc\$4\$2")
        }

        @JvmStatic
        fun applyMainColorBackground(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("MusicHeaderBackgroundAssem@a0fc.getMainColorAndSetBackground\$ignore\$2")
            // The main color arrives as an ARGB int and only its hue is kept; both gradient colors
            // use a fixed saturation of 0.45 and value of 0.9.
            val integer = o as Int
            val hsv = FloatArray(3)
            Color.colorToHSV(integer, hsv)
            val startHsv = FloatArray(3)
            // Adding 345 and taking the remainder by 360 moves the hue 15 degrees back with
            // wrap-around: a hue of 10 gives 355, and a hue of 100 gives 85.
            startHsv[0] = ((hsv[0].toInt() + 345) % 360).toFloat()
            startHsv[1] = 0.45f
            startHsv[2] = 0.9f
            val hSVToColor = Color.HSVToColor(startHsv)
            // Adding 375 moves the hue 15 degrees forward: a hue of 10 gives 25, and a hue of 350
            // gives 5.
            val hSVToColor2 = Color.HSVToColor(floatArrayOf(((hsv[0].toInt() + 375) % 360).toFloat(), 0.45f, 0.9f))
            val z = RtlUtils2.isRtl()
            val gradientDrawable = GradientDrawable()
            // Each gradient runs from its color to 0, which is fully transparent. Shape 0 and
            // gradientType 1 match GradientDrawable.RECTANGLE and RADIAL_GRADIENT.
            gradientDrawable.colors = intArrayOf(hSVToColor, 0)
            gradientDrawable.shape = 0
            gradientDrawable.gradientType = 1
            // An alpha of 128 out of 255 draws this layer at about half opacity; the other layer
            // uses 60.
            gradientDrawable.alpha = 128
            // The center x is mirrored for right-to-left layouts, so 0.26 becomes 0.74 and 0.9
            // becomes about 0.1. The first gradient's center sits above the top edge, at y -0.25.
            val c = if (z) 0.74f else 0.26f
            gradientDrawable.setGradientCenter(c, -0.25f)
            val view = i.primary as View
            // Radii scale with the measured width: on a view 1000 px wide they are 680 and 530 px.
            // A view not yet measured has width 0 and gets radii of 0.
            gradientDrawable.gradientRadius = view.measuredWidth * 0.68f
            val gradientDrawable2 = GradientDrawable()
            gradientDrawable2.colors = intArrayOf(hSVToColor2, 0)
            gradientDrawable2.shape = 0
            gradientDrawable2.alpha = 60
            gradientDrawable2.gradientType = 1
            val c2 = if (z) 0.100000024f else 0.9f
            gradientDrawable2.setGradientCenter(c2, 0.0f)
            val view2 = i.primary as View
            gradientDrawable2.gradientRadius = view2.measuredWidth * 0.53f
            // LayerDrawable draws its first element at the bottom, so the fainter forward-shifted
            // gradient lies under the half-opaque back-shifted one.
            val layerDrawable = LayerDrawable(arrayOf(gradientDrawable2, gradientDrawable))
            val view3 = i.primary as View
            view3.setBackgroundDrawable(layerDrawable)
            // Next, the header assem is attached as a receiver of PageHeaderScrollAbility on its
            // fragment's ability host; without a hosting fragment this step is skipped.
            val fi = FragmentFinder.findFragment(i.secondary as MusicHeaderBackgroundAssem)
            if (fi != null) {
                val abilityHost = FragmentUtils.abilityHostOf(fi, null)
                val that = i.secondary as MusicHeaderBackgroundAssem
                val abilityProx = AbilityLocator.find(abilityHost, PageHeaderScrollAbility::class.java, null)
                // When no ability is registered yet, the assem itself is registered.
                if (abilityProx == null) {
                    AbilityLocator.register(abilityHost, that,
                        PageHeaderScrollAbility::class.java, null, null)
                } else {
                    try {
                        // Proxy.getInvocationHandler throws IllegalArgumentException when the
                        // ability is not a proxy, and the check below throws the same exception
                        // for a proxy with another handler, so both cases reach the catch.
                        val abilityInvokeHandler = Proxy.getInvocationHandler(abilityProx)
                        if (abilityInvokeHandler !is AbilityInvokeHandler) {
                            throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                        }
                        // An existing AbilityInvokeHandler proxy simply gains this assem as one
                        // more receiver.
                        abilityInvokeHandler.receivers.add(that)
                    } catch (e: IllegalArgumentException) {
                        // Otherwise a new proxy is built whose receivers are this assem followed
                        // by the previously registered ability, and that proxy is registered under
                        // the same interface.
                        val handler = AbilityInvokeHandler()
                        handler.receivers.add(that)
                        handler.receivers.add(abilityProx)
                        val proxy = Proxy.newProxyInstance(PageHeaderScrollAbility::class.java.classLoader,
                            arrayOf<Class<*>>(PageHeaderScrollAbility::class.java),
                            handler)
                        AbilityLocator.register(abilityHost, proxy as PageHeaderScrollAbility,
                            PageHeaderScrollAbility::class.java, null,
                            null)
                    }
                }
            }
            val musicHeaderBackgroundAssem = i.secondary as MusicHeaderBackgroundAssem
            // On devices where isPad returns 1, the header content view's height is set to the
            // on-screen y of the page content view. For example, content starting at y 480 gives a
            // height of 480.
            if (AppContext.instance.services().deviceConfig().isPad() == 1) {
                val hostFragment = FragmentFinder.findFragment(musicHeaderBackgroundAssem)
                var contentView: View? = null
                if (hostFragment != null) {
                    val ability = AbilityLocator.find(FragmentUtils.abilityHostOf(hostFragment, null),
                        DetailPageContentAbility::class.java, null)
                    if (ability != null) {
                        contentView = ability.pageContentView()
                    }
                }
                val screenLocationXY = IntArray(2)
                if (contentView != null) {
                    contentView.getLocationOnScreen(screenLocationXY)
                }
                val screenLocationY = screenLocationXY[1]
                // A y of 0, which is also the value left when no content view is found, leaves the
                // layout unchanged.
                if (screenLocationY != 0) {
                    val layoutParams = musicHeaderBackgroundAssem.contentView.layoutParams
                    layoutParams.height = screenLocationY
                    ViewUtils.setLayoutParams(musicHeaderBackgroundAssem.contentView,
                        layoutParams)
                }
            }
            TraceLogger.end("MusicHeaderBackgroundAssem@a0fc.getMainColorAndSetBackground\$ignore\$2")
        }

        @JvmStatic
        fun onPlaylistEditCommitted(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("PlaylistEditCacheRepo@c1c4.commitPlaylistEdit\$5")
            (i.primary as FeedStore).committed = true
            val function1 = i.secondary as Function1<Any?, Unit>?
            function1?.invoke(o)
            TraceLogger.end("PlaylistEditCacheRepo@c1c4.commitPlaylistEdit\$5")
        }

        @JvmStatic
        fun onSeriesRemoveExecuted(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("SeriesRemoveAction@bca.execute\$2\$1\$1")
            // A zero status dispatches VideoEvent 91 with the item to the dismiss callback, if
            // there is one, and then shows a success toast. Any other status shows a different
            // toast and dispatches nothing.
            if ((o as BaseResponse).status_code == 0) {
                val context = i.primary as SeriesRemoveShareItem
                val callback = context.dismissCallback
                callback?.dispatch(VideoEvent(91, context.aweme))
                // The toast needs an activity resolved from the context in secondary; when none is
                // found, no message appears.
                val ss = ActivityResolver2.findActivity(i.secondary as Context)
                if (ss != null) {
                    val newsTimeUtils = ToastBuilder(ss)
                    newsTimeUtils.setTextRes(2131849082)
                    newsTimeUtils.show()
                }
            } else {
                val ss2 = ActivityResolver2.findActivity(i.secondary as Context)
                if (ss2 != null) {
                    val newsTimeUtils2 = ToastBuilder(ss2)
                    newsTimeUtils2.setTextRes(2131839086)
                    newsTimeUtils2.show()
                }
            }
            TraceLogger.end("SeriesRemoveAction@bca.execute\$2\$1\$1")
        }

        @JvmStatic
        fun onToolTipShown(i: SwitchConsumer, o: Any?) {
            TraceLogger.begin("BusinessLinksDuringLiveWidget@8475.showToolTip\$1\$1")
            // The tooltip duration is set on the slot view model before its text, and apply
            // returns that same view model.
            val slotViewModel = (i.primary as IIconSlot.SlotViewModel).apply {
                tooltipDuration = 10000L
            }
            val businessLinksSlot = slotViewModel.tooltipText
            val shown = i.secondary as BusinessLinksDuringLiveWidget
            // If the host, its context or its resources is null, the tooltip text is set to null
            // rather than left unchanged.
            val shownToToolTip =
                shown.slotHost?.context?.resources?.getString(2131821369)
            businessLinksSlot.setValue(shownToToolTip)
            TraceLogger.end("BusinessLinksDuringLiveWidget@8475.showToolTip\$1\$1")
        }
    }
}
