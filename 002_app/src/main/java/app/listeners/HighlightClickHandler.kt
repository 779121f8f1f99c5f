/*
 * Routes a view click to one of fifty-three static handlers, chosen by the integer fixed at
 * construction. Each handler casts the captured owner to the screen type it expects and calls into
 * it. The screens covered are highlight pages and cells, replay list cells and banners, photo
 * album and camera cells, a live countdown editor, clip and post previews, guide and help views,
 * and plain function forwards. Handlers share only the owner reference and the index. Every cast
 * is a plain `as`, so an index paired with the wrong owner type throws ClassCastException on
 * click.
 */
package app.listeners

import Y.ALAdapterS15S0100000_28_I1
import adapters.AcS503S0100000_28_I1
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.appcompat.widget.TintContextWrapper
import app.ui.AbilityLocator
import app.ui.ActionPanelView
import app.ui.ActivityCallbackHost
import app.ui.ActivityLauncher
import app.ui.ActivityResolver
import app.ui.ActivityResultCallbackWrapper
import app.ui.ActivityResultHandler
import app.ui.ActivityResultListenerHost
import app.ui.AlertDialogBuilder
import app.ui.AlphaView
import app.ui.BooleanUtils3
import app.ui.CameraResultHandler
import app.ui.CancelDispatcher
import app.ui.CaptionInfo2
import app.ui.ComposableLambda
import app.ui.ConfigRefresher
import app.ui.ContentType4
import app.ui.ContextWrappers
import app.ui.Controller2
import app.ui.CoroutineLauncher
import app.ui.DateChangedListener
import app.ui.DebouncedClickListener2
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogMonitor
import app.ui.DialogShower
import app.ui.DialogUtils
import app.ui.DiffableItem3
import app.ui.Dispatchers2
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventCallback
import app.ui.EventReporter
import app.ui.EventTracker2
import app.ui.FeatureFlags66
import app.ui.FetchJob
import app.ui.FragmentNavigator
import app.ui.FragmentUtils2
import app.ui.FragmentUtils4
import app.ui.GuideView
import app.ui.HelpCenterView
import app.ui.HighlightItem2
import app.ui.HighlightPageState
import app.ui.HighlightPostHelper
import app.ui.ListItem2
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.LiveCountDownEditView
import app.ui.LiveTitleEditDialog
import app.ui.MediaType
import app.ui.NavigationTarget
import app.ui.PermissionFlag
import app.ui.PhotoItem
import app.ui.PhotoPermissionState
import app.ui.PhotoRequestState
import app.ui.PickerConfig
import app.ui.PickerState
import app.ui.PlayerState
import app.ui.PlayerStateValue
import app.ui.PostStatus
import app.ui.ReplayAnalytics
import app.ui.ReplayKeyValue
import app.ui.ReplayListItem
import app.ui.ReplayTextFormatter
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.SheetBuilder
import app.ui.SideBarItem
import app.ui.StringUtils2
import app.ui.TimePickerView
import app.ui.TitleListener
import app.ui.ToastUtils
import app.ui.TooltipView
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayHighlightMixStyleSetting
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightGuideDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightIntroDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightGeneratingFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPostPreviewFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ui.LiveHighlightSideBarCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ui.LiveHighlightVideoCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.ui.LiveReplayCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.ui.LiveReplayCellFromBB
import com.ss.android.ugc.aweme.poi.commonalbum.ui.ITTLSPhotoAbility
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceAlbumHeaderAssem
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceHorizontalPhotoCell
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceRequestMediaAssem
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceTakePhotoCell
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.AwS26S0010000_28_I1
import kotlin.jvm.internal.AwS424S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1
import kotlin.jvm.internal.AwS623S0100000_28_I1
import alrelin.api.anchor.LiveFragmentDetail

/**
 * Click listener shared by many screens: [dispatchIndex] selects which handler runs,
 * and each handler acts on the captured [owner].
 */
open class HighlightClickHandler(
    @JvmField var owner: Any?,
    @JvmField val dispatchIndex: Int,
) : DebouncedClickListener2() {

    /**
     * Indices 0 through 52 each select one handler, and any other value falls through to the
     * superclass onClick. Because this override is final, a subclass cannot reroute clicks. It can
     * only choose which owner and index it passes in. Each branch passes this listener, so the
     * static handler can read owner from it.
     */
    final override fun onClick(v: View) {
        when (dispatchIndex) {
            0 -> showHighlightIntroSheet(this, v)
            1 -> openHighlightEditor(this, v)
            2 -> reloadHighlightPage(this, v)
            3 -> handleHighlightAction(this, v)
            4 -> onGuideCancelClick(this, v)
            5 -> onGuideConfirmClick(this, v)
            6 -> onIntroCancelClick(this, v)
            7 -> onGeneratingClick(this, v)
            8 -> onSideBarCellClick(this, v)
            9 -> onVideoCellClick(this, v)
            10 -> onReplayHighlightsClick(this, v)
            11 -> onReplayPostMixesClick(this, v)
            12 -> openReplayHighlightPage(this, v)
            13 -> invokeFirstCallback(this, v)
            14 -> invokeSecondCallback(this, v)
            15 -> sendMediaToAbility(this, v)
            16 -> openTakePhoto(this, v)
            17 -> onSheetSecondaryClick(this, v)
            18 -> onSheetPrimaryClick(this, v)
            19 -> onSheetDismissClick(this, v)
            20 -> closePreviewClip(this, v)
            21 -> cancelPreviewClip(this, v)
            22 -> showDeleteClipDialog(this, v)
            23 -> confirmPreviewClip(this, v)
            24 -> toggleClipAnimation(this, v)
            25 -> showDeletePostDialog(this, v)
            26 -> onPostPreviewClose(this, v)
            27 -> togglePlayback(this, v)
            28 -> submitQuickPost(this, v)
            29 -> toggleExpandCollapse(this, v)
            30 -> openAlbumFromRequest(this, v)
            31 -> openAlbumAbility(this, v)
            32 -> onPhotoRequestRetry(this, v)
            33 -> toggleAlbumSelection(this, v)
            34 -> performTitleClick(this, v)
            35 -> confirmLiveCountDownEdit(this, v)
            36 -> saveLiveCountDown(this, v)
            37 -> showLiveCountDownDialog(this, v)
            38 -> openLiveAnalyticsSchema(this, v)
            39 -> onReplayListBackClick(this, v)
            40 -> subscribeInboxOn(this, v)
            41 -> closeInboxAndRecordClick(this, v)
            42 -> invokeGuideCallbackA(this, v)
            43 -> invokeGuideCallbackB(this, v)
            44 -> invokeGuideCallbackC(this, v)
            45 -> invokeHelpCallbackA(this, v)
            46 -> invokeHelpCallbackB(this, v)
            47 -> invokeHelpCallbackC(this, v)
            48 -> onConfigRefreshClickA(this, v)
            49 -> onConfigRefreshClickB(this, v)
            50 -> invokeFunctionA(this, v)
            51 -> invokeFunctionB(this, v)
            52 -> invokeFunctionC(this, v)
            else -> super.onClick(v)
        }
    }

    /**
     * Handlers are static and receive the listener as self, so one body serves every listener
     * built with the same index. self.owner is read and cast again at each use rather than once,
     * so every access sees the current value of the mutable owner field.
     */
    companion object {

        // ─── Highlight tab ─────────────────────────────────────────────────

        @JvmStatic
        fun showHighlightIntroSheet(self: HighlightClickHandler, controller: View) {
            // The intro fragment is built with the "highlight_page" source string and becomes the
            // sheet's content below.
            val fragment = ViewerHighLightIntroDialogFragment("highlight_page")
            // Sheet height is three quarters of the screen height, truncated toward zero. For a
            // screen height of 2400, 2400 * 0.75 = 1800. The same value is passed as both setSize
            // arguments.
            val sheetHeight =
                (ViewVisibility.getScreenHeight((self.owner as LiveHighLightPageFragment).context) * 0.75)
                    .toInt()
            val sheetBuilder = SheetBuilder(false)
            val sheet = sheetBuilder.sheet
            sheet.content = fragment
            sheet.cancelable = true
            sheetBuilder.setStyle(2)
            sheetBuilder.setSize(sheetHeight, sheetHeight)
            // The sheet is fetched from the builder again after setStyle and setSize, and the
            // draggable flag and cancel listener are applied to the object it returns at that
            // point.
            val sheet2 = sheetBuilder.sheet
            sheet2.draggable = false
            sheet2.cancelListener = CancelDispatcher(fragment, 0)
            // The sheet is shown through the page fragment's parentFragmentManager under the tag
            // "user_highlight_faq".
            sheet2.show((self.owner as LiveHighLightPageFragment).parentFragmentManager, "user_highlight_faq")
        }

        @JvmStatic
        fun openHighlightEditor(self: HighlightClickHandler, controller: View) {
            // Track parameters come from the page's buildTrackParams with a null second argument,
            // 0L, true and 3. Only its params map is sent.
            val trackParams =
                LiveHighLightPageFragment.buildTrackParams(self.owner as LiveHighLightPageFragment, null, 0L, true, 3)
                    .params
            // The edit-click event is recorded before openEditor is called, so it is logged
            // whatever the editor call then does.
            EventTracker2.trackEvent("livesdk_anchor_highlight_edit_click", trackParams)
            (self.owner as LiveHighLightPageFragment).openEditor()
        }

        /**
         * Re-runs the page's refresh with no tracking or state checks.
         */
        @JvmStatic
        fun reloadHighlightPage(self: HighlightClickHandler, controller: View) {
            (self.owner as LiveHighLightPageFragment).refresh()
        }

        @JvmStatic
        fun handleHighlightAction(self: HighlightClickHandler, controller: View) {
            // Non-anchor users on the non-V2 mix style skip every check below and open the editor
            // directly. Anchors, and everyone when the V2 style is on, go through the status
            // checks that follow.
            if (!(self.owner as LiveHighLightPageFragment).isAnchor && !LiveReplayHighlightMixStyleSetting.INSTANCE.isV2()) {
                (self.owner as LiveHighLightPageFragment).openEditor()
                return
            }
            val fragment = self.owner as LiveHighLightPageFragment
            val state = (fragment.getPageViewModel().state_2 as HighlightPageState).currentHighlight.get()
            // A current highlight whose postStatus equals the processing value ignores the click
            // entirely, in both edit and view mode.
            if (state != null && state.postStatus == PostStatus.POST_STATUS_PROCESSING.value) return
            // The current highlight is read a second time. state2 may be null, and both branches
            // below tolerate that.
            val state2 = (fragment.getPageViewModel().state_2 as HighlightPageState).currentHighlight.get()
            // Outside edit mode the click only ever shows a toast, and only for a viewer looking
            // at a highlight-type item. One message is shown while it is still generating and
            // another otherwise. Every other combination does nothing.
            if (!fragment.isEditMode()) {
                if (state2 != null && state2.contentType == ContentType4.HIGHLIGHT.value && fragment.isViewer()) {
                    if (LiveHighLightPageFragment.isGenerating(state2.generateStatus)) {
                        ToastUtils.showToast(2131845285)
                        return
                    }
                    ToastUtils.showToast(2131843440)
                    return
                }
            } else {
                // In edit mode a pending confirmation comes first. showConfirm gets type 1 and a
                // callback object built from the fragment, state2 and 13, and nothing is published
                // here. Without one, a non-null highlight is published at once, and a null one
                // leaves the click without effect.
                if (fragment.needsConfirm()) {
                    fragment.showConfirm(1, AwS424S0200000_28_I1(fragment, state2, 13))
                    return
                }
                if (state2 != null) {
                    fragment.openPublish(state2)
                    return
                }
            }
        }

        @JvmStatic
        fun onGuideCancelClick(self: HighlightClickHandler, controller: View) {
            // The guide dialog is dismissed before the cancel event is recorded.
            FragmentNavigator.dismiss(self.owner as ViewerHighLightGuideDialogFragment, NavigationTarget.INSTANCE)
            (self.owner as ViewerHighLightGuideDialogFragment).trackEvent("click", "cancel")
        }

        @JvmStatic
        fun onGuideConfirmClick(self: HighlightClickHandler, controller: View) {
            // Order is dismiss, then the onConfirm callback, then tracking. onConfirm is invoked
            // only after the dismiss call has returned.
            val fragment = self.owner as ViewerHighLightGuideDialogFragment
            FragmentNavigator.dismiss(fragment, NavigationTarget.INSTANCE)
            (self.owner as ViewerHighLightGuideDialogFragment).onConfirm.invoke()
            (self.owner as ViewerHighLightGuideDialogFragment).trackEvent("click", "confirm")
        }

        @JvmStatic
        fun onIntroCancelClick(self: HighlightClickHandler, controller: View) {
            // Same order as the guide cancel: the intro dialog is dismissed, then "click"/"cancel"
            // is tracked.
            FragmentNavigator.dismiss(self.owner as ViewerHighLightIntroDialogFragment, NavigationTarget.INSTANCE)
            (self.owner as ViewerHighLightIntroDialogFragment).trackEvent("click", "cancel")
        }

        /**
         * Closes the generating page first and then records a close with the reason "click".
         */
        @JvmStatic
        fun onGeneratingClick(self: HighlightClickHandler, controller: View) {
            (self.owner as HighlightGeneratingFragment).closePage()
            (self.owner as HighlightGeneratingFragment).trackClose("click")
        }

        @JvmStatic
        fun onSideBarCellClick(self: HighlightClickHandler, controller: View) {
            // A side bar click does two independent things. It reports a state label through
            // onTrackClick, then routes to the selected or unselected callback. With no item, the
            // report is skipped, and every item access in the routing below is null-safe.
            val sideBarItem = (self.owner as LiveHighlightSideBarCell).item as SideBarItem?
            if (sideBarItem != null) {
                val sideBar = sideBarItem.onTrackClick
                if (sideBar != null) {
                    val cell = self.owner as LiveHighlightSideBarCell
                    // Label order: a disabled content view reports "disabled" whatever the state.
                    // Otherwise LOADING and SPINNER_LOADING give "loading", PROCESSED gives
                    // "succeed" and NORMAL gives "normal". Any other state, including a null item
                    // on the re-read, gives an empty string.
                    val str = when {
                        !cell.getContentView().isEnabled -> "disabled"
                        else -> when ((cell.item as SideBarItem?)?.state) {
                            CaptionInfo2.LOADING, CaptionInfo2.SPINNER_LOADING -> "loading"
                            CaptionInfo2.PROCESSED -> "succeed"
                            CaptionInfo2.NORMAL    -> "normal"
                            else                     -> ""
                        }
                    }
                    sideBar.invoke(str)
                }
            }
            // A selected item in LOADING state does nothing, and one in SPINNER_LOADING state
            // shows the cell's loading toast when one is set. Any other selected state calls
            // onSelectedClick with the position. An item that is not selected calls
            // onUnselectedClick instead.
            val sideBar2 = (self.owner as LiveHighlightSideBarCell).item as SideBarItem?
            if (BooleanUtils3.isTrue(sideBar2?.isSelected)) {
                val cell = (self.owner as LiveHighlightSideBarCell).item as SideBarItem?
                if (cell?.state != CaptionInfo2.LOADING) {
                    val cell2 = (self.owner as LiveHighlightSideBarCell).item as SideBarItem?
                    if (cell2?.state == CaptionInfo2.SPINNER_LOADING) {
                        // loadingToastRes is nullable, and a missing value makes the spinner case
                        // silent.
                        val i = (self.owner as LiveHighlightSideBarCell).loadingToastRes
                        if (i != null) ToastUtils.showToast(i)
                    } else {
                        val cell3 = (self.owner as LiveHighlightSideBarCell).item as SideBarItem?
                        val click = cell3?.onSelectedClick
                        // bindingAdapterPosition is read at click time, so the callback receives
                        // the cell's position when the click happens, not when it was bound.
                        click?.invoke((self.owner as LiveHighlightSideBarCell).bindingAdapterPosition)
                    }
                }
            } else {
                val sideBar3 = (self.owner as LiveHighlightSideBarCell).item as SideBarItem?
                val click = sideBar3?.onUnselectedClick
                if (click != null) {
                    click.invoke((self.owner as LiveHighlightSideBarCell).bindingAdapterPosition)
                }
            }
        }

        @JvmStatic
        fun onVideoCellClick(self: HighlightClickHandler, controller: View) {
            // A bound item is selected on the cell's view model with the second argument true. A
            // cell with no item ignores the click.
            val item = self.owner as LiveHighlightVideoCell
            val videoItem = item.item as HighlightItem2?
            if (videoItem != null) {
                (self.owner as LiveHighlightVideoCell).getViewModel()
                    .selectItem(videoItem, true)
            }
        }

        // ─── Replay list ───────────────────────────────────────────────────

        @JvmStatic
        fun onReplayHighlightsClick(self: HighlightClickHandler, controller: View) {
            (self.owner as LiveReplayCell).openHighlights(0, "highlights_and_clips")
        }

        /**
         * Both replay cell entries pass 0 as the first argument. Highlights pass one source
         * string, while mixes pass "post_mixes" for both string arguments.
         */
        @JvmStatic
        fun onReplayPostMixesClick(self: HighlightClickHandler, controller: View) {
            (self.owner as LiveReplayCell).openMixes(0, "post_mixes", "post_mixes")
        }

        @JvmStatic
        fun openReplayHighlightPage(self: HighlightClickHandler, controller: View) {
            // The route opens only when the cell has an item whose fragment list has an element at
            // index 0. Otherwise the click does nothing, and no entrance analytics are sent.
            val item = self.owner as LiveReplayCellFromBB
            val replayHighlight = item.item as ReplayListItem?
            if (replayHighlight != null) {
                val highlight = replayHighlight.fragments
                if (highlight != null) {
                    val highlight2 = ListUtils3.getOrNull(0, highlight) as LiveFragmentDetail?
                    if (highlight2 != null) {
                        // The route is built from the cell's itemView context and filled with
                        // named parameters before open() is called.
                        val route = SmartRouter.buildRoute(item.itemView.context, "//webcast_highlight_page")
                        route.withParam("fragment_id", highlight2.fragmentId.toString())
                        // Kotlin's nullable toString turns a missing replay or id into the text
                        // "null", so the parameter is always added.
                        route.withParam("replay_room_id", ((item.item as ReplayListItem?)?.replay?.id).toString())
                        route.withParam("tab_id", ContentType4.HIGHLIGHT.value)
                        route.withParam("click_position", "view_all")
                        route.withParam("last_page", "live_replay")
                        route.withParam("enter_from_page", "viewer_live_replay_page")
                        route.withParam("enter_from", "viewer_live_replay_page")
                        route.withParam("support_bb_download", (item.item as ReplayListItem?)?.replay?.supportBbDownload)
                        // "5" for fans, "6" whenever the subscriber flag is set, otherwise "0".
                        var userType = if ((item.item as ReplayListItem?)?.isBbFans == true) "5" else "0"
                        route.withParam("is_bb_fans", (item.item as ReplayListItem?)?.isBbFans == true)
                        // A null item or null flag counts as false in both flag checks, since each
                        // compares with true.
                        if ((item.item as ReplayListItem?)?.isSubscriber == true) userType = "6"
                        route.withParam("user_type", userType)
                        // anchor_id is taken again from the first fragment through firstOrNull.
                        // When no first fragment exists, the null ownerUserId chain becomes the
                        // text "null".
                        val item4 = item.item as ReplayListItem?
                        route.withParam(
                            "anchor_id",
                            (
                                    item4?.fragments?.let { ListUtils3.firstOrNull(it) }
                                            as LiveFragmentDetail?
                                    )
                                ?.ownerUserId.toString(),
                        )
                        // Entrance analytics are recorded only after open() returns.
                        route.open()
                        // isBBEntrance is true only when isBbFans is exactly false. A null item or
                        // null flag gives false, because null compared with false is false.
                        val isBBEntrance = (item.item as ReplayListItem?)?.isBbFans == false
                        ReplayAnalytics.trackEntranceClick(item.pageSource, "highlight_clips", isBBEntrance)
                    }
                }
            }
        }

        // ─── Callback forwarding ───────────────────────────────────────────

        @JvmStatic
        fun invokeFirstCallback(self: HighlightClickHandler, controller: View) {
            (self.owner as DiffableItem3)
                .action
                .invoke()
        }

        @JvmStatic
        fun invokeSecondCallback(self: HighlightClickHandler, controller: View) {
            (self.owner as TooltipView)
                .action
                .invoke()
        }

        @JvmStatic
        fun onSheetSecondaryClick(self: HighlightClickHandler, controller: View) {
            // Both panel buttons go through the panel's controller. A null panel or a null
            // actionListener makes the click a no-op. The secondary button maps to onDismiss.
            val panel = (self.owner as ActionPanelView).panel
            if (panel != null) {
                panel.controller.actionListener?.onDismiss()
            }
        }

        @JvmStatic
        fun onSheetPrimaryClick(self: HighlightClickHandler, controller: View) {
            // The primary button maps to onConfirm, with the same null handling as the secondary
            // button.
            val panel = (self.owner as ActionPanelView).panel
            if (panel != null) {
                panel.controller.actionListener?.onConfirm()
            }
        }

        @JvmStatic
        fun onSheetDismissClick(self: HighlightClickHandler, controller: View) {
            // Here the owner is the controller itself rather than a panel holding one, so only the
            // listener is null-checked.
            val item = self.owner as Controller2
            item.actionListener?.onDismiss()
        }

        // ─── Photo permission / album ──────────────────────────────────────

        @JvmStatic
        fun sendMediaToAbility(self: HighlightClickHandler, controller: View) {
            // The photo reaches the ability only when all four steps succeed. The cell must have
            // an item, the item a media model, the cell a findable fragment, and that fragment's
            // host a registered ITTLSPhotoAbility. A failure at any step drops the click silently.
            val cell = self.owner as LocalServiceHorizontalPhotoCell
            val item = cell.item as PhotoItem?
            if (item != null) {
                val model = item.mediaModel
                if (model != null) {
                    val fragment = FragmentUtils4.findFragment(self.owner as LocalServiceHorizontalPhotoCell)
                    if (fragment != null) {
                        val ability = AbilityLocator.findAbility(
                            FragmentUtils2.getAbilityHost(fragment, null),
                            ITTLSPhotoAbility::class.java,
                            null,
                        )
                        ability?.addPhoto(model)
                    }
                }
            }
        }

        @JvmStatic
        fun openTakePhoto(self: HighlightClickHandler, controller: View) {
            // Three album view model readings are taken first and reported with the shoot-click
            // event. Reporting happens before any camera setup, so the event is sent even when no
            // host activity is found later.
            val numRemained = (self.owner as LocalServiceTakePhotoCell).getAlbumViewModel().getEligibleImageCount()
            val canCamera = (self.owner as LocalServiceTakePhotoCell).getAlbumViewModel().isCameraAvailable()
            val permState = (self.owner as LocalServiceTakePhotoCell).getAlbumViewModel().getAlbumAvailableType()
            val pageId = PageFinder.via(FragmentUtils4.findFragment(self.owner as LocalServiceTakePhotoCell))
            val photoParams = (self.owner as LocalServiceTakePhotoCell).getAlbumViewModel().albumConfig?.trackParams
            val baseParams = photoParams?.generalMobParams
            // The LinkedHashMap keeps insertion order. Non-empty general mob params are copied
            // first, and the three click fields are added after them.
            val extra = LinkedHashMap<String, String>()
            if (baseParams != null && baseParams.isNotEmpty()) {
                extra.putAll(baseParams)
            }
            FragmentUtils4.putParam("eligible_post_image_cnt", numRemained.toString(), extra)
            // Camera availability is sent as the string "1" or "0".
            FragmentUtils4.putParam("is_camera_available", if (canCamera) "1" else "0", extra)
            FragmentUtils4.putParam("album_available_type", permState, extra)
            EventReporter.report("ttls_album_shoot_click", extra, EventCallback(pageId))

            val albumConfig = (self.owner as LocalServiceTakePhotoCell).getAlbumViewModel().albumConfig

            // The host activity is resolved from the cell's itemView context. If itemView or its
            // context is null, or no activity is found, host is null and everything after the
            // analytics is skipped.
            val host = (self.owner as LocalServiceTakePhotoCell).itemView?.context?.let(
                ActivityResolver::findHostActivity,
            )
            val mediaTypes = ListUtils.listOf(arrayOf("image"))
            val configuredPosition = albumConfig?.cameraPosition
            // When StringUtils2.isNotEmpty rejects the configured position, or it is null, the
            // camera falls back to "back". Any other value, such as "front", is passed through
            // unchanged.
            val cameraPosition =
                if (!StringUtils2.isNotEmpty(configuredPosition) || configuredPosition == null) "back" else configuredPosition
            // The config asks for the "image" media type from the "camera" source with the chosen
            // position. The remaining numbers and flags are passed positionally to PickerConfig as
            // they stand.
            val v10Cfg = PickerConfig(
                mediaTypes, "camera", 1, true, false, cameraPosition, 216, 384, 0,
                false, 0, 0, false, 0, 0, false, false,
            )

            // One PickerState is shared by both callbacks given to ActivityResultHandler, so they
            // act on the same picker state.
            val cameraPs = PickerState()
            val postVM = (self.owner as LocalServiceTakePhotoCell).getAlbumViewModel()
            val receiver = AwS531S0100000_28_I1(self.owner as LocalServiceTakePhotoCell, 771)

            if (host != null) {
                // The result handler gets a WeakReference to the host, so it does not itself keep
                // the activity reachable.
                val hostRef = WeakReference(host)
                val snapshot = ActivityResultHandler(
                    hostRef,
                    AwS562S0100000_28_I1(cameraPs, 640),
                    AwS593S0100000_28_I1(cameraPs, 106),
                )
                val wrapper = ContextWrappers.toContextWrapper(hostRef.get() as Context?)
                // viewModel and listener are set on the handler before it is registered with any
                // host.
                snapshot.viewModel = postVM
                snapshot.listener = receiver
                // Unwrap appcompat's tint wrapper to reach the hosting activity.
                val baseContext: Context? = if (wrapper is TintContextWrapper) wrapper.baseContext else wrapper
                // Registration prefers a context implementing ActivityResultListenerHost.
                // Otherwise an ActivityCallbackHost gets the handler wrapped in
                // ActivityResultCallbackWrapper. Any other context reports error 1 and returns
                // before launching anything.
                if (baseContext is ActivityResultListenerHost) {
                    baseContext.setActivityResultListener(snapshot)
                } else {
                    if (baseContext !is ActivityCallbackHost) {
                        snapshot.onError(1, "Failed to find proper activity")
                        return
                    }
                    baseContext.addActivityResultCallback(ActivityResultCallbackWrapper(snapshot))
                }
                // selfRef weakly references the context wrapper, not the activity, and is what the
                // camera handler receives.
                val selfRef = WeakReference(wrapper)
                val mediaTypeStr = v10Cfg.mediaTypes?.let { ListUtils3.getOrNull(0, it) as String? }
                val sourceTypeStr = v10Cfg.sourceType
                // The first media type and the source type are compared case-insensitively using
                // Locale.ROOT, so "IMAGE" with "Camera" gives TAKE_PHOTO. A null on either side,
                // or any unknown pair, gives UNSUPPORTED.
                val resolvedType: MediaType =
                    when {
                        mediaTypeStr == null || sourceTypeStr == null -> MediaType.UNSUPPORTED
                        mediaTypeStr.lowercase(Locale.ROOT) == "image" &&
                                sourceTypeStr.lowercase(Locale.ROOT) == "camera" -> MediaType.TAKE_PHOTO
                        mediaTypeStr.lowercase(Locale.ROOT) == "image" &&
                                sourceTypeStr.lowercase(Locale.ROOT) == "album" -> MediaType.PICK_PHOTO_FROM_ALBUM
                        mediaTypeStr.lowercase(Locale.ROOT) == "video" &&
                                sourceTypeStr.lowercase(Locale.ROOT) == "camera" -> MediaType.TAKE_VIDEO
                        mediaTypeStr.lowercase(Locale.ROOT) == "video" &&
                                sourceTypeStr.lowercase(Locale.ROOT) == "album" -> MediaType.PICK_VIDEO_FROM_ALBUM
                        else -> MediaType.UNSUPPORTED
                    }
                // UNSUPPORTED reports error 5. The album and video types resolve, but nothing is
                // launched for them in this handler.
                if (
                    resolvedType == MediaType.UNSUPPORTED
                ) {
                    snapshot.onError(5, "Invalid fileType and sourceType in params")
                } else if (resolvedType == MediaType.TAKE_PHOTO) {
                    // Only taking a photo is handled from this cell.
                    val cameraHandler = CameraResultHandler(selfRef, snapshot)
                    // The camera handler is attached to the result handler before launch is called
                    // with the config and view model.
                    snapshot.cameraHandler = cameraHandler
                    cameraHandler.launch(v10Cfg, postVM)
                    return
                }
            }
        }

        @JvmStatic
        fun openAlbumFromRequest(self: HighlightClickHandler, controller: View) {
            // The ability's selection is confirmed first when an ability is found. The album
            // analytics below are reported whether or not an ability exists.
            val ability = AbilityLocator.findAbility(
                AbilityLocator.abilityHostOf(self.owner as LocalServiceRequestMediaAssem),
                ITTLSPhotoAbility::class.java,
                null,
            )
            ability?.confirmSelection()
            val eligibleCount = (self.owner as LocalServiceRequestMediaAssem).getAlbumViewModel().getEligibleImageCount()
            val canCamera = (self.owner as LocalServiceRequestMediaAssem).getAlbumViewModel().isCameraAvailable()
            val availableType = (self.owner as LocalServiceRequestMediaAssem).getAlbumViewModel().getAlbumAvailableType()
            val pageFinder = PageFinder.via(
                (self.owner as LocalServiceRequestMediaAssem).getHostFragment(),
            )
            val generalMobParams = (self.owner as LocalServiceRequestMediaAssem).getAlbumViewModel().albumConfig?.trackParams
                ?.generalMobParams
            // The report gets the same three album fields as the shoot click, plus the page and
            // the general mob params, which may be null.
            PhotoRequestState.report(
                eligibleCount,
                canCamera,
                availableType,
                pageFinder,
                generalMobParams,
            )
        }

        @JvmStatic
        fun openAlbumAbility(self: HighlightClickHandler, controller: View) {
            val ability = AbilityLocator.findAbility(
                AbilityLocator.abilityHostOf(self.owner as LocalServiceAlbumHeaderAssem),
                ITTLSPhotoAbility::class.java,
                null,
            )
            // The album header click clears the ability's photos when one is registered, and sends
            // no analytics.
            ability?.clearPhotos()
        }

        @JvmStatic
        fun onPhotoRequestRetry(self: HighlightClickHandler, controller: View) {
            (self.owner as LocalServiceRequestMediaAssem).hideStatusViews()
            // The shared permission flag is set after the status views are hidden. Nothing in
            // these handlers resets it.
            PermissionFlag.hasRequested = true
        }

        @JvmStatic
        fun toggleAlbumSelection(self: HighlightClickHandler, controller: View) {
            // An empty album list ignores the click, so neither the expanded state nor the
            // analytics change.
            if ((self.owner as LocalServiceAlbumHeaderAssem).getAlbumViewModel().albumList.isEmpty()) return
            // The expanded flag is flipped through setState with an update object carrying the new
            // value and 5. A null flag counts as collapsed, so the list expands.
            if (((self.owner as LocalServiceAlbumHeaderAssem).getAlbumViewModel()
                    .state_2 as PhotoPermissionState).albumListExpanded == true
            ) {
                (self.owner as LocalServiceAlbumHeaderAssem).getAlbumViewModel().setState(AwS26S0010000_28_I1(false, 5))
            } else {
                (self.owner as LocalServiceAlbumHeaderAssem).getAlbumViewModel().setState(AwS26S0010000_28_I1(true, 5))
            }
            // Analytics use the same three fields as the shoot click, sent under
            // "ttls_album_click" after the state change.
            val canSelect = (self.owner as LocalServiceAlbumHeaderAssem).getAlbumViewModel().getEligibleImageCount()
            val canCamera = (self.owner as LocalServiceAlbumHeaderAssem).getAlbumViewModel().isCameraAvailable()
            val permState = (self.owner as LocalServiceAlbumHeaderAssem).getAlbumViewModel().getAlbumAvailableType()
            val pageId = PageFinder.via((self.owner as LocalServiceAlbumHeaderAssem).getHostFragment())
            val generalMobParams = (self.owner as LocalServiceAlbumHeaderAssem).getAlbumViewModel().albumConfig?.trackParams
                ?.generalMobParams
            val track = LinkedHashMap<String, String>().apply {
                if (generalMobParams != null && generalMobParams.isNotEmpty()) putAll(generalMobParams)
            }
            FragmentUtils4.putParam("eligible_post_image_cnt", canSelect.toString(), track)
            FragmentUtils4.putParam("is_camera_available", if (canCamera) "1" else "0", track)
            FragmentUtils4.putParam("album_available_type", permState, track)
            EventReporter.report("ttls_album_click", track, EventCallback(pageId))
        }

        // ─── Live countdown edit ───────────────────────────────────────────

        @JvmStatic
        fun performTitleClick(self: HighlightClickHandler, controller: View) {
            (self.owner as LiveCountDownEditView).completeButton?.performClick()
        }

        @JvmStatic
        fun confirmLiveCountDownEdit(self: HighlightClickHandler, controller: View) {
            // The keyboard is hidden before the title is read. The title is read through
            // EditTextUtils with an EncodedText argument passed as it stands.
            val editView = self.owner as LiveCountDownEditView
            editView.hideKeyboard(editView.liveCountDownStickerView)
            val editText = editView.liveCountDownStickerView.edLiveTitle
            val text = if (editText != null) {
                EditTextUtils.getText(
                    editText,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUTCht9H4lAYPe+C+y1xhFJ1VDSby5gWRL060TeXVI2LSscvfhJiERWE+gzHQWNhxfqA84=", null),
                )
            } else {
                null
            }
            // Outcomes: a blank title with no time set gives hint 2. A title with no time gives
            // hint 3. A time with a blank title on the second read gives hint 4. A title with a
            // time completes the edit. The second text read decides between completion and hint 4.
            if (text != null && !text.isBlank() || editView.isTimeSet()) {
                val editText2 = editView.liveCountDownStickerView.edLiveTitle
                if (editText2 != null) {
                    val text2 = EditTextUtils.getText(
                        editText2,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUTCht9H4lAYPe+C+y1xhFJ1VDSby5gWRL060TeXVI2LSscvfhJiERWE+gzHQWNhxfqA84=", null),
                    )
                    if (text2 != null && !text2.isBlank()) {
                        if (!editView.isTimeSet()) {
                            editView.updateHint(3)
                            return
                        }
                        // The hint-shown key is stored as true only on a successful completion.
                        editView.storage.keva.storeBoolean("has_live_cd_edit_hint_show", true)
                        val mobService = editView.mobService
                        if (mobService != null) {
                            // The end time is read from the state container, whose state must be a
                            // LiveCountDownStickerModel, or the cast throws.
                            mobService.trackComplete(
                                (editView.stateContainer.state as LiveCountDownStickerModel).endTime,
                                editView.enterFrom,
                            )
                        }
                        // Editing ends before the dialog is dismissed. When titleCallback is null
                        // the edit still completes, with no dialog to close.
                        editView.setEditing(false)
                        val dialog = (self.owner as LiveCountDownEditView).titleCallback
                        if (dialog != null) {
                            dialog.dismiss()
                            // DialogUtils is told of the dismissal right after dismiss(), pairing
                            // with the onDialogShown call in showLiveCountDownDialog.
                            DialogUtils.onDialogDismissed(dialog)
                            return
                        }
                        return
                    }
                }
                editView.updateHint(4)
                return
            }
            editView.updateHint(2)
        }

        @JvmStatic
        fun saveLiveCountDown(self: HighlightClickHandler, controller: View) {
            // The current title is applied before deciding which dialog to show.
            val editText = (self.owner as LiveCountDownEditView)
                .liveCountDownStickerView.edLiveTitle
            if (editText != null) {
                (self.owner as LiveCountDownEditView).applyTitle(editText)
            }
            // The DialogBuilder3 dialog is used when the feature flag is off or no activity is
            // reachable from the context. Otherwise a ComposableLambda is shown through
            // ActivityLauncher. Cancel-click tracking runs after either path.
            if (!FeatureFlags66.isEnabled() ||
                ActivityResolver.findActivity((self.owner as LiveCountDownEditView).context) == null
            ) {
                val dialogBuilder = DialogBuilder3((self.owner as LiveCountDownEditView).context)
                dialogBuilder.setTitle(2131829936)
                dialogBuilder.setMessage(2131829933)
                DialogHelper3.addButtons(
                    dialogBuilder,
                    AwS562S0100000_28_I1(self.owner as LiveCountDownEditView, 653),
                )
                DialogShower(dialogBuilder).show()
            } else {
                val context = (self.owner as LiveCountDownEditView).context
                ActivityLauncher.show(
                    context,
                    ComposableLambda(
                        true,
                        1380738909,
                        AwS623S0100000_28_I1(self.owner as LiveCountDownEditView, 12),
                    ),
                )
            }
            val mobService = (self.owner as LiveCountDownEditView).mobService
            if (mobService != null) {
                mobService.trackCancelClick()
            }
        }

        @JvmStatic
        fun showLiveCountDownDialog(self: HighlightClickHandler, controller: View) {
            (self.owner as LiveCountDownEditView).hideKeyboard(
                (self.owner as LiveCountDownEditView).liveCountDownStickerView,
            )
            (self.owner as LiveCountDownEditView).updateHint(1)
            // Hint 1 is set, the current title is applied and focus is cleared, all before the
            // picker dialog opens.
            val editText1 = (self.owner as LiveCountDownEditView)
                .liveCountDownStickerView.edLiveTitle
            if (editText1 != null) {
                (self.owner as LiveCountDownEditView).applyTitle(editText1)
            }
            val editText2 = (self.owner as LiveCountDownEditView)
                .liveCountDownStickerView.edLiveTitle
            editText2?.clearFocus()
            val context = (self.owner as LiveCountDownEditView).context
            val currentTimeMillis = System.currentTimeMillis()
            // The dialog starts from the current wall-clock time in milliseconds. It is stored in
            // titleCallback before its confirm listener is set, so confirmLiveCountDownEdit can
            // later dismiss this same dialog.
            val dialog2 = LiveTitleEditDialog(currentTimeMillis, context)
            (self.owner as LiveCountDownEditView).titleCallback = dialog2
            dialog2.onConfirmListener = TitleListener(self.owner as LiveCountDownEditView, dialog2)
            dialog2.show()
            // After show(), the dialog is reported to three monitors. The dismissal path in
            // confirmLiveCountDownEdit reports only to DialogUtils.
            DialogUtils.onDialogShown(dialog2)
            PopupMonitorServiceImpl.monitorShow(dialog2)
            DialogMonitor.track(dialog2)
            // titleCallback is read back instead of using dialog2, so the date listener attaches
            // to whatever the field holds at this point. A null picker value attaches no listener.
            val callback = (self.owner as LiveCountDownEditView).titleCallback
            if (callback != null) {
                val listener = DateChangedListener(self.owner as LiveCountDownEditView)
                (callback.timePicker.value as TimePickerView?)
                    ?.setDateChangedListener(listener)
            }
            val owner = self.owner as LiveCountDownEditView
            // Hints 2, 3 and 4, the ones confirmLiveCountDownEdit sets, are cleared with -1 once
            // the picker is open. Any other value is left as it is.
            val mode = owner.hintType
            if (mode == 2 || mode == 3 || mode == 4) {
                owner.updateHint(-1)
            }
        }

        // ─── Live analytics schema ─────────────────────────────────────────

        @JvmStatic
        fun openLiveAnalyticsSchema(self: HighlightClickHandler, controller: View) {
            val fragment = self.owner as LiveReplayVideoPlayerDialogFragment
            // The click is tracked before the schema is built.
            fragment.trackClick("livesdk_live_replay_click", "live_analytics")
            // buildSchema gets a key and a schema string. room_id, filter_type=date and
            // request_from=video_page are then appended as query parameters before the result is
            // turned into a string.
            val url = ReplayTextFormatter.buildSchema(
                "live_analytics_detail_schema",
                "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fgecko-source%2Ffe%2Flive%2Flive_analytics%2Fpages%2Fdetails%2Ftemplate.js%3Fenable_canvas%3D1%26hide_loading%3D1&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&enable_canvas=1&hide_loading=1&trans_status_bar=1&bdhm_bid=live_analytics&bdhm_pid=details",
            )
                .appendQueryParameter("room_id", fragment.roomId)
                .appendQueryParameter("filter_type", "date")
                .appendQueryParameter("request_from", "video_page")
                .build()
                .toString()
            // The finished string is handed, with the fragment's context, to the
            // IActionHandlerService obtained from ServiceLocator7.
            ServiceLocator7.getService(IActionHandlerService::class.java)
                .handle(fragment.context, url)
        }

        // ─── Replay list banners / inbox ───────────────────────────────────

        @JvmStatic
        fun onReplayListBackClick(self: HighlightClickHandler, controller: View) {
            val activity = self.owner as LiveReplayListActivity
            // Removes the replay tip item. A null adapter makes the click a no-op.
            activity.listAdapter?.removeItem(activity.replayTipItem)
        }

        @JvmStatic
        fun subscribeInboxOn(self: HighlightClickHandler, controller: View) {
            val activity = self.owner as LiveReplayListActivity
            // The inbox tip is removed before the fetch starts.
            activity.listAdapter?.removeItem(activity.inboxTipItem)
            val viewModel = (self.owner as LiveReplayListActivity).getListViewModel()
            // The FetchJob is launched in the view model's scope on the background dispatcher. The
            // turn-on event is recorded after the launch call returns.
            CoroutineLauncher.launch(
                viewModel.assemVMScope,
                Dispatchers2.background,
                null,
                FetchJob(viewModel, null),
                2,
            )
            ReplayAnalytics.trackInboxEvent("subscribe_inbox_turnon", "", "")
        }

        @JvmStatic
        fun closeInboxAndRecordClick(self: HighlightClickHandler, controller: View) {
            val kv = ReplayKeyValue.keva
            // Click counter: the stored count goes from n to n + 1, for example 2 to 3, with 0
            // used when the key is absent. Both keys go through scopedKey.
            val prevCount = kv.getInt(ReplayKeyValue.scopedKey("live_reply_high_lights_click_count"), 0)
            kv.storeInt(ReplayKeyValue.scopedKey("live_reply_high_lights_click_count"), prevCount + 1)
            // The last click time is stored as wall-clock milliseconds.
            kv.storeLong(
                ReplayKeyValue.scopedKey("live_reply_high_lights_click_time"),
                System.currentTimeMillis(),
            )
            // The inbox tip is removed and the close event tracked only after both storage writes.
            val activity = self.owner as LiveReplayListActivity
            activity.listAdapter?.removeItem(activity.inboxTipItem)
            ReplayAnalytics.trackInboxEvent("subscribe_inbox_close", "", "")
        }

        // ─── Guide and help center ─────────────────────────────────────────

        @JvmStatic
        fun invokeGuideCallbackA(self: HighlightClickHandler, controller: View) {
            (self.owner as GuideView).guideConfig.onPrimaryClick.invoke()
        }

        /**
         * Guide callbacks are non-null typed and invoked directly, so guideConfig and each
         * callback must be present.
         */
        @JvmStatic
        fun invokeGuideCallbackB(self: HighlightClickHandler, controller: View) {
            (self.owner as GuideView).guideConfig.onSecondaryClick.invoke()
        }

        @JvmStatic
        fun invokeGuideCallbackC(self: HighlightClickHandler, controller: View) {
            (self.owner as GuideView).guideConfig.onCloseClick.invoke()
        }

        @JvmStatic
        fun invokeHelpCallbackA(self: HighlightClickHandler, controller: View) {
            // The help config and each of its callbacks are nullable, and a missing one makes the
            // click a no-op.
            val guide = (self.owner as HelpCenterView).helpCenterConfig?.onHelpClick
            guide?.invoke()
        }

        @JvmStatic
        fun invokeHelpCallbackB(self: HighlightClickHandler, controller: View) {
            val guide = (self.owner as HelpCenterView).helpCenterConfig?.onTitleClick
            guide?.invoke()
        }

        @JvmStatic
        fun invokeHelpCallbackC(self: HighlightClickHandler, controller: View) {
            val guide = (self.owner as HelpCenterView).helpCenterConfig?.onCloseClick
            guide?.invoke()
        }

        // ─── Plain forwards ────────────────────────────────────────────────

        @JvmStatic
        fun onConfigRefreshClickA(self: HighlightClickHandler, controller: View) {
            (self.owner as AlphaView).refresh()
        }

        @JvmStatic
        fun onConfigRefreshClickB(self: HighlightClickHandler, controller: View) {
            (self.owner as ConfigRefresher).refresh()
        }

        /**
         * Indices 50, 51 and 52 behave the same way. The owner must itself be a no-argument
         * function, which is invoked and its result discarded.
         */
        @JvmStatic
        fun invokeFunctionA(self: HighlightClickHandler, controller: View) {
            (self.owner as Function0<*>).invoke()
        }

        @JvmStatic
        fun invokeFunctionB(self: HighlightClickHandler, controller: View) {
            (self.owner as Function0<*>).invoke()
        }

        @JvmStatic
        fun invokeFunctionC(self: HighlightClickHandler, controller: View) {
            (self.owner as Function0<*>).invoke()
        }

        // ─── Preview clip ──────────────────────────────────────────────────

        @JvmStatic
        fun closePreviewClip(self: HighlightClickHandler, controller: View) {
            (self.owner as HighlightPreviewClipFragment).pausePlayer()
            (self.owner as HighlightPreviewClipFragment).trackClick("close")
        }

        @JvmStatic
        fun cancelPreviewClip(self: HighlightClickHandler, controller: View) {
            // The position in milliseconds is the progress percentage times durationMs. With no
            // progress provider the percentage is 0. Example: 0.5 of a 20000 ms clip is 10000 ms.
            val provider = (self.owner as HighlightPreviewClipFragment).progressProvider
            val percentage = if (provider != null) (provider.currentPercentage.invoke() as Number).toFloat() else 0f
            val current = self.owner as HighlightPreviewClipFragment
            val ms = percentage * current.durationMs
            // The seek check runs only in clip mode with a stored range. exitClipMode(true) and
            // the cancel event follow in every case.
            if (current.isClipMode) {
                val range = current.clipRange
                if (range != null) {
                    val previewStart = (range.first as Number).toInt()
                    // A missing range end becomes 0. Every position is then at or past the end, so
                    // the player always seeks to the start.
                    val previewEnd = (self.owner as HighlightPreviewClipFragment).clipRange?.second?.toInt() ?: 0
                    val previewStartF = previewStart.toFloat()
                    // Outside the selected range: seek back to its start.
                    if (ms <= previewStartF || ms >= previewEnd) {
                        val fragment = self.owner as HighlightPreviewClipFragment
                        // The seek target is a fraction of the duration. Example: range 3000..8000
                        // of 20000 ms at position 10000 lies past the end, so it seeks to 3000 /
                        // 20000 = 0.15.
                        fragment.player?.seekToPercent(previewStartF / fragment.durationMs)
                    }
                }
            }
            (self.owner as HighlightPreviewClipFragment).exitClipMode(true)
            (self.owner as HighlightPreviewClipFragment).trackClick("cancel")
        }

        @JvmStatic
        fun showDeleteClipDialog(self: HighlightClickHandler, controller: View) {
            // The dialog's message is a quantity string resolved with 3 and 3. Its buttons carry
            // callback objects built from the fragment with 14 and 15.
            val fragment = self.owner as HighlightPreviewClipFragment
            val dialogBuilder =
                AlertDialogBuilder(fragment.context)
            dialogBuilder.setTitle(2131854214)
            dialogBuilder.setMessage(
                ResourceUtils.getQuantityString(
                    2131755897,
                    3,
                    3,
                ),
            )
            dialogBuilder.setNegativeButton(2131854212, AcS503S0100000_28_I1(fragment, 14))
            dialogBuilder.setPositiveButton(2131854213, AcS503S0100000_28_I1(fragment, 15))
            val dialog = dialogBuilder.create()
            // The created dialog is stored on the fragment before it is shown, and the "delete"
            // event is tracked afterwards.
            fragment.deleteDialog = dialog
            ViewUtils.showDialog(dialog)
            (self.owner as HighlightPreviewClipFragment).trackClick("delete")
        }

        @JvmStatic
        fun confirmPreviewClip(self: HighlightClickHandler, controller: View) {
            // Nothing is published without fragmentDetail, but the "next" event is tracked either
            // way. The player is paused before publishing.
            val clipDetail = (self.owner as HighlightPreviewClipFragment).fragmentDetail
            if (clipDetail != null) {
                (self.owner as HighlightPreviewClipFragment).pausePlayer()
                // clipRange is null outside clip mode and the stored range in clip mode. When clip
                // mode has no stored range it is 0..durationMs, so a 20000 ms clip gives (0,
                // 20000).
                var clipRange: Pair<Int, Int>? = null
                if ((self.owner as HighlightPreviewClipFragment).isClipMode) {
                    val range2 = (self.owner as HighlightPreviewClipFragment).clipRange
                    clipRange = range2 ?: Pair(0, (self.owner as HighlightPreviewClipFragment).durationMs)
                }
                // Missing tracking values become empty strings, so every key is always present.
                // publisher_identity is "view_fans" here, while submitQuickPost sends "anchor".
                val paramsMap = LinkedHashMap<String, String>()
                paramsMap.put("fragment_id", clipDetail.fragmentIdStr)
                paramsMap.put("fragment_type", clipDetail.fragmentTypeNew.toString())
                paramsMap.put("enter_from", (self.owner as HighlightPreviewClipFragment).trackParams?.get("enter_from") ?: "")
                paramsMap.put("enter_from_page", (self.owner as HighlightPreviewClipFragment).trackParams?.get("enter_from_page") ?: "")
                paramsMap.put("enter_method", (self.owner as HighlightPreviewClipFragment).trackParams?.get("enter_method") ?: "")
                paramsMap.put("publisher_identity", "view_fans")
                paramsMap.put("shoot_way", "live_highlights_quickpost")
                paramsMap.put("anchor_id", (self.owner as HighlightPreviewClipFragment).trackParams?.get("anchor_id") ?: "")
                paramsMap.put("room_id", clipDetail.roomId.toString())
                // The last argument is true here. submitQuickPost passes false, together with a
                // null range.
                HighlightPostHelper.openPublish(
                    clipDetail,
                    paramsMap,
                    clipRange,
                    (self.owner as HighlightPreviewClipFragment).roomId,
                    null,
                    true,
                )
            }
            (self.owner as HighlightPreviewClipFragment).trackClick("next")
        }

        @JvmStatic
        fun toggleClipAnimation(self: HighlightClickHandler, controller: View) {
            val current = self.owner as HighlightPreviewClipFragment
            // A click during an animation only records the "clip" event. Otherwise any earlier
            // animator set is cancelled, clip mode is prepared, and a new set is built, started
            // and stored.
            if (!current.isAnimating) {
                current.animatorSet?.cancel()
                current.prepareClipMode()
                // Only the four control buttons that are non-null and visible fade from alpha 1 to
                // 0. Each fade uses the fragment's duration and fade interpolator.
                val animViews = mutableListOf<View>()
                val effectView = current.closeButton
                if (effectView != null && ViewUtils4.isVisible(effectView)) animViews.add(effectView)
                val iconBtnView = current.deleteButton
                if (iconBtnView != null && ViewUtils4.isVisible(iconBtnView)) animViews.add(iconBtnView)
                val efxIconView = current.nextButton
                if (efxIconView != null && ViewUtils4.isVisible(efxIconView)) animViews.add(efxIconView)
                val textLabelView = current.clipButton
                if (textLabelView != null && ViewUtils4.isVisible(textLabelView)) animViews.add(textLabelView)
                val animatorList = animViews.map { target ->
                    ObjectAnimator.ofFloat(target, View.ALPHA, 1.0f, 0.0f).apply {
                        duration = current.animDuration
                        interpolator = current.fadeInterpolator
                    }
                }
                val iconView = current.clipPanel
                // A hidden clip panel is first made visible at alpha 0, offset by clipPanelOffset,
                // so its fade and slide start from those values. An already visible panel animates
                // from its current alpha and translation to 1 and 0.
                if (iconView != null && iconView.visibility != View.VISIBLE) {
                    ViewUtils.setVisibility(0, iconView)
                    ViewUtils.setAlpha(iconView, 0.0f)
                    ViewUtils.setTranslationY(iconView, current.clipPanelOffset)
                }
                val iconAlphaAnim = iconView?.let {
                    ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, 1.0f).apply {
                        duration = current.animDuration
                        interpolator = current.panelInterpolator
                    }
                }
                val iconTranslateAnim = iconView?.let {
                    ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, it.translationY, 0.0f).apply {
                        duration = current.animDuration
                        interpolator = current.panelInterpolator
                    }
                }
                // The scale animator gets 0.7889 and the resize animator gets the clip height
                // twice. Either may be null and is then left out of the set.
                val parallaxAnim = current.createScaleAnimator(0.7889f)
                val scrimAnim = current.createResizeAnimator(current.getClipHeight(), current.getClipHeight())
                val playTogether = mutableListOf<Animator>()
                playTogether.addAll(animatorList)
                iconAlphaAnim?.let { playTogether.add(it) }
                iconTranslateAnim?.let { playTogether.add(it) }
                parallaxAnim?.let { playTogether.add(it) }
                scrimAnim?.let { playTogether.add(it) }
                val animatorSet = AnimatorSet()
                // All collected animators start together and share one listener. The set is stored
                // on the fragment so the next click can cancel it.
                animatorSet.playTogether(playTogether)
                animatorSet.addListener(ALAdapterS15S0100000_28_I1(current, 31))
                animatorSet.start()
                current.animatorSet = animatorSet
            }
            (self.owner as HighlightPreviewClipFragment).trackClick("clip")
        }

        // ─── Post preview ──────────────────────────────────────────────────

        @JvmStatic
        fun showDeletePostDialog(self: HighlightClickHandler, controller: View) {
            // The delete click is tracked before any dialog. The confirm-show event at the end is
            // tracked even when context is null and no dialog appears.
            val analyticsMap = (self.owner as HighlightPostPreviewFragment).buildTrackParams()
            analyticsMap["click_position"] = "delete"
            EventTracker2.trackEvent("livesdk_creator_highlight_panel_click", analyticsMap)
            val current = self.owner as HighlightPostPreviewFragment
            val context = current.context
            if (context != null) {
                // Same choice as saveLiveCountDown: DialogBuilder3 when the flag is off or no
                // activity is found, otherwise a ComposableLambda. Only that first path stores the
                // shower in deleteDialog.
                if (!FeatureFlags66.isEnabled() ||
                    ActivityResolver.findActivity(context) == null
                ) {
                    val dialogBuilder = DialogBuilder3(context)
                    dialogBuilder.setMessage(2131853087)
                    DialogHelper3.addButtons(
                        dialogBuilder,
                        AwS562S0100000_28_I1(current, 479),
                    )
                    val shower = DialogShower(dialogBuilder)
                    current.deleteDialog = shower
                    shower.show()
                } else {
                    val capture = AwS623S0100000_28_I1(current, 3)
                    ActivityLauncher.show(context, ComposableLambda(true, 367339768, capture))
                }
            }
            val deleteAnalytics = current.buildTrackParams()
            deleteAnalytics["action_type"] = "show"
            EventTracker2.trackEvent("livesdk_creator_highlight_delete_confirm", deleteAnalytics)
        }

        @JvmStatic
        fun onPostPreviewClose(self: HighlightClickHandler, controller: View) {
            (self.owner as HighlightPostPreviewFragment).close(false)
        }

        @JvmStatic
        fun togglePlayback(self: HighlightClickHandler, controller: View) {
            val fragment = self.owner as HighlightPostPreviewFragment
            // Play or pause is decided from the global PlayerState.current, not from this
            // fragment's player. Only PLAYER_PAUSE resumes, and any other state pauses.
            if (PlayerState.current == PlayerStateValue.PLAYER_PAUSE) {
                fragment.userStarted = true
                // A completed clip clears isCompleted and plays again from position 0. Otherwise a
                // player with a video view clears pausedByUser, plays and calls onPlay.
                // userStarted and the play button update even when no player exists.
                if (fragment.isCompleted) {
                    fragment.isCompleted = false
                    fragment.player?.playFrom(0.0f, false)
                } else {
                    val player = fragment.player
                    if (player != null) {
                        val videoView = player.videoView
                        if (videoView != null) {
                            player.pausedByUser = false
                            videoView.play()
                            player.onPlay()
                        }
                    }
                }
                fragment.updatePlayButton(true)
            } else {
                fragment.player?.pause()
                fragment.updatePlayButton(false)
            }
            // The play-click event is sent whichever way the toggle went.
            val analyticsMap = (self.owner as HighlightPostPreviewFragment).buildTrackParams()
            EventTracker2.trackEvent("livesdk_anchor_highlight_play_click", analyticsMap)
        }

        @JvmStatic
        fun submitQuickPost(self: HighlightClickHandler, controller: View) {
            // The quick-post click is tracked even when there is no fragmentDetail to publish.
            val overflowMap = (self.owner as HighlightPostPreviewFragment).buildTrackParams()
            overflowMap["post_type"] = "quick_post"
            overflowMap["event_page"] = "highlight_page"
            EventTracker2.trackEvent("livesdk_anchor_highlight_post_click", overflowMap)
            val clipDetail = (self.owner as HighlightPostPreviewFragment).fragmentDetail
            if (clipDetail != null) {
                // Entry values come from the fragment arguments, with missing ones as empty
                // strings. anchorId and roomId are read straight from the fragment.
                val params = LinkedHashMap<String, String>()
                params.put("fragment_id", clipDetail.fragmentIdStr)
                params.put("fragment_type", clipDetail.fragmentTypeNew.toString())
                params.put("enter_from", (self.owner as HighlightPostPreviewFragment).arguments?.getString("enter_from") ?: "")
                params.put("enter_from_page", (self.owner as HighlightPostPreviewFragment).arguments?.getString("enter_from_page") ?: "")
                params.put("enter_method", (self.owner as HighlightPostPreviewFragment).arguments?.getString("enter_method").orEmpty())
                params.put("publisher_identity", "anchor")
                params.put("shoot_way", "live_highlights_quickpost")
                params.put("anchor_id", (self.owner as HighlightPostPreviewFragment).anchorId)
                params.put("room_id", (self.owner as HighlightPostPreviewFragment).roomId)
                // A null range publishes the whole fragment. publishSource is passed through, and
                // the last flag is false.
                HighlightPostHelper.openPublish(
                    clipDetail,
                    params,
                    null,
                    (self.owner as HighlightPostPreviewFragment).roomId,
                    (self.owner as HighlightPostPreviewFragment).publishSource,
                    false,
                )
            }
        }

        // ─── Expandable view ───────────────────────────────────────────────

        @JvmStatic
        fun toggleExpandCollapse(self: HighlightClickHandler, controller: View) {
            val expandable = self.owner as ListItem2
            // A click during an ongoing height animation is ignored. Otherwise the flag flips and
            // the content and arrow update before measuring, so the new measurement reflects the
            // new state.
            when {
                expandable.isAnimating -> {}
                !expandable.isExpanded -> {
                    val prevHeight = expandable.measuredHeight
                    expandable.isExpanded = true
                    expandable.updateContent()
                    expandable.updateArrow()
                    // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED. Width stays fixed
                    // while height is left free, so the view reports its natural height. Example:
                    // a 120 px collapsed view expanding to 360 px animates from 120 to 360.
                    expandable.measure(
                        View.MeasureSpec.makeMeasureSpec(expandable.measuredWidth, 1073741824),
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                    )
                    expandable.animateHeight(prevHeight, expandable.measuredHeight)
                }
                else -> {
                    // Collapsing mirrors expanding. The height is taken before the flag flips and
                    // animates down to the newly measured collapsed height.
                    val prevHeight = expandable.measuredHeight
                    expandable.isExpanded = false
                    expandable.updateContent()
                    expandable.updateArrow()
                    expandable.measure(
                        View.MeasureSpec.makeMeasureSpec(expandable.measuredWidth, 1073741824),
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                    )
                    expandable.animateHeight(prevHeight, expandable.measuredHeight)
                }
            }
        }
    }
}
