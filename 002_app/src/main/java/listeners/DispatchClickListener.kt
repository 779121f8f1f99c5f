/*
 * Routes clicks from the AI wallpaper dialogs and fragments, and from a go-live panel, to static
 * companion handlers. Each listener keeps the object it acts on in target, and each handler takes
 * the listener and the clicked view and casts target to the screen type it expects. Handlers close
 * dialogs through RoomIdProvider.closeDialog and report actions through AigcEventReporter. Two of
 * them open confirm dialogs built with AlertDialogBuilder, whose positive buttons are new
 * DialogClickListener instances with their own numbers. A target of the wrong type makes the
 * unchecked casts throw ClassCastException.
 */
package listeners

import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.ui.ActionButton3
import app.ui.AgreeCheckBox
import app.ui.AigcEventReporter
import app.ui.AlertDialogBuilder
import app.ui.AudioSettings
import app.ui.BooleanUtils3
import app.ui.CancelNoopListener
import app.ui.GiftConfig2
import app.ui.GoLivePanel
import app.ui.GridLayoutCancelListener
import app.ui.LayoutModeProvider
import app.ui.LazyValue
import app.ui.LinkSession
import app.ui.RoomIdProvider
import app.ui.ServiceLocator18
import app.ui.ServiceRegistry
import app.ui.SettingsProvider3
import app.ui.ViewHolderBinder
import app.ui.ViewUtils
import app.ui.ZoomService
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperAnchorCreateDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperAnchorGuideDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperManageDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperGuestCreateDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorResultFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import com.bytedance.android.live.liveinteract.platform.common.datachannel.AnchorTurnOnMultiGuestEvent
import kotlin.jvm.internal.AwS521S0100000_18_I1
import online.lihon.tiktok.R
import alrelin.linkmic.common.PosIdentity

/**
 * The fragment argument becomes target and option becomes dispatchIndex; anchorInfo is not kept.
 */
class DispatchClickListener(fragment: MultiGuestCreateAvatarFragment, anchorInfo: ActionButton3, option: Int) : View.OnClickListener {

    /**
     * Fixed for the listener's life, since it is a val copied from option.
     */
    @JvmField
    val dispatchIndex: Int = option

    /**
     * Typed Any? so that one listener class can serve several screens, which is why every handler
     * casts it. A null target makes the non-null casts throw.
     */
    @JvmField
    var target: Any? = fragment

    companion object {

        /**
         * Reports the proceed click and then, depending on the multi-guest session, the zoom
         * positions, a feature check and the layout mode, either shows a grid-layout confirm,
         * posts AnchorTurnOnMultiGuestEvent through the dialog's data channel, or marks
         * cancelReported and refreshes the anchor widget. Every branch that does not show the
         * confirm closes the guide dialog.
         */
        @JvmStatic
        fun onGuideProceedClick(listener: DispatchClickListener, view: View) {
            // Read once, before any branching; every later layout check compares against this
            // value.
            val gridLayoutType: GiftConfig2 = LayoutModeProvider.getCurrentLayoutMode()
            AigcEventReporter.report(
                (listener.target as AigcWallpaperAnchorGuideDialog).sourceId,
                "click",
                "proceed")
            // With no current session, the safe call passes null to BooleanUtils3.isTrue.
            val session: LinkSession? = ServiceLocator18.getServices().currentLinkSession
            if (BooleanUtils3.isTrue(session?.isMultiGuestEnabled())) {
                val registry = ServiceRegistry.INSTANCE
                val zoomService = registry.getService("ZOOM_SERVICE") as ZoomService?
                val posIdentities: List<PosIdentity>? = zoomService?.getPosIdentities()
                // With exactly two position identities, the widget is refreshed without posting
                // the event, and control falls through to the close at the end.
                if (posIdentities != null && posIdentities.size == 2) {
                    (listener.target as AigcWallpaperAnchorGuideDialog).cancelReported = true
                    (listener.target as AigcWallpaperAnchorGuideDialog).anchorWidget?.refresh()
                } else if (RoomIdProvider.isFeatureEnabled()) {
                    // Grid layouts go on without confirmation, unless a fixed grid runs in normal mode
                    var needConfirm =
                        !(gridLayoutType == GiftConfig2.GRID || gridLayoutType == GiftConfig2.GRID_FIX)
                    // GRID_FIX starts with needConfirm false and becomes true only when the audio
                    // mode is NORMAL. GRID stays false, and every other mode starts true.
                    if (gridLayoutType == GiftConfig2.GRID_FIX) {
                        val lazyInstance: LazyValue<AudioSettings> = AudioSettings.instanceLazy
                        SettingsProvider3.get()
                        if (AudioSettings.getMode() == GiftConfig2.NORMAL) {
                            needConfirm = true
                        }
                    }
                    // The guide dialog is left open under the confirm and the handler returns, so
                    // the close at the end is skipped.
                    if (needConfirm) {
                        val fragment: Fragment = listener.target as AigcWallpaperAnchorGuideDialog
                        ViewUtils.showDialog(AlertDialogBuilder(fragment.context).run {
                            // The confirm belongs to the guide dialog's parent fragment rather
                            // than to the dialog itself.
                            owner = fragment.parentFragment
                            setTitle(2131843800)
                            setMessage(2131843798)
                            setPositiveButton(
                                2131843799,
                                DialogClickListener(fragment, 45))
                            setNegativeButton(
                                2131843797,
                                GridLayoutCancelListener.INSTANCE)
                            // Both flags force the user to pick a button; the positive one builds
                            // DialogClickListener on the guide dialog with 45.
                            cancelable = false
                            canceledOnTouchOutside = false
                            create()
                        })
                        // The show event is reported only on this path, right after the confirm is
                        // displayed.
                        AigcEventReporter.reportEvent("switch_grid_layout", "show", null)
                        return
                    }
                    if (gridLayoutType == GiftConfig2.GRID) {
                        val tempAnchorInfo: LinkSession? = ServiceLocator18.getServices().currentLinkSession
                        // guestCount - 1 < 1 means at most one participant. For example,
                        // guestCount 1 gives 0 < 1, and a missing session counts the same way.
                        if (tempAnchorInfo == null || tempAnchorInfo.guestCount - 1 < 1) {
                            val service = registry.findService("ZOOM_SERVICE")
                            // The !is check also covers a null lookup result. The event is posted
                            // and the dialog closed only when not already in a link; otherwise
                            // control goes on to the shared refresh path.
                            if (service !is ZoomService || !service.isInLink()) {
                                (listener.target as AigcWallpaperAnchorGuideDialog).dataChannel?.y53(AnchorTurnOnMultiGuestEvent::class.java)
                                RoomIdProvider.closeDialog(listener.target as AigcWallpaperAnchorGuideDialog)
                                return
                            }
                        }
                    }
                    if (gridLayoutType == GiftConfig2.FLOATING) {
                        val tempAnchorInfo: LinkSession? = ServiceLocator18.getServices().currentLinkSession
                        if (tempAnchorInfo == null || tempAnchorInfo.guestCount - 1 < 1) {
                            (listener.target as AigcWallpaperAnchorGuideDialog).dataChannel?.y53(AnchorTurnOnMultiGuestEvent::class.java)
                            RoomIdProvider.closeDialog(listener.target as AigcWallpaperAnchorGuideDialog)
                            return
                        }
                    }
                    (listener.target as AigcWallpaperAnchorGuideDialog).cancelReported = true
                    (listener.target as AigcWallpaperAnchorGuideDialog).anchorWidget?.refresh()
                    // Reached by GRID with more than one guest or an active link, and by GRID_FIX
                    // when the audio mode is not NORMAL. cancelReported is set and the widget
                    // refreshed before closing.
                    RoomIdProvider.closeDialog(listener.target as AigcWallpaperAnchorGuideDialog)
                    return
                } else {
                    (listener.target as AigcWallpaperAnchorGuideDialog).dataChannel?.y53(AnchorTurnOnMultiGuestEvent::class.java)
                }
            } else {
                (listener.target as AigcWallpaperAnchorGuideDialog).dataChannel?.y53(AnchorTurnOnMultiGuestEvent::class.java)
            }
            // Shared close for the two-position case, the disabled-feature case and the
            // non-multi-guest case.
            RoomIdProvider.closeDialog(listener.target as AigcWallpaperAnchorGuideDialog)
        }

        @JvmStatic
        fun onManageEndClick(listener: DispatchClickListener, view: View) {
            val dialog = listener.target as AigcWallpaperManageDialog
            // Inflated with a null parent, because the view is handed to the dialog builder as its
            // content.
            val contentView: View? = ViewUtils.inflate(R.layout.hl1, ViewUtils.inflater(dialog.context), null)
            val checkBox: AgreeCheckBox?
            if (contentView != null) {
                checkBox = contentView.findViewById<AgreeCheckBox>(R.id.au8)
                if (checkBox != null) {
                    // Binding is skipped when the checkbox is absent, so a layout without it still
                    // produces a dialog.
                    ViewUtils.bindView(checkBox, ViewHolderBinder.INSTANCE)
                }
            } else {
                checkBox = null
            }
            // Set before the confirm is shown; it is null when inflation or the checkbox lookup
            // yields nothing.
            dialog.dataLoader = checkBox
            ViewUtils.showDialog(AlertDialogBuilder(dialog.context).run {
                owner = dialog
                setTitle(2131843793)
                setContentView(contentView)
                // The positive button builds DialogClickListener on the manage dialog with 46;
                // canceledOnTouchOutside is false, but back-cancel is not disabled here.
                setPositiveButton(
                    2131843790,
                    DialogClickListener(dialog, 46))
                setNegativeButton(
                    2131843770,
                    CancelNoopListener.INSTANCE)
                canceledOnTouchOutside = false
                create()
            })
            AigcEventReporter.reportEvent("anchor_end_game", "show", null)
            // Uses the dialog's pageNumber and pageSize as the first two report arguments.
            AigcEventReporter.reportClick(
                dialog.pageNumber,
                dialog.pageSize,
                "click")
        }

        /**
         * This handler and the next two do the same thing; the nullable cast lets a null target
         * reach closeDialog as null.
         */
        @JvmStatic
        fun onManageCloseClick(listener: DispatchClickListener, view: View) {
            RoomIdProvider.closeDialog(listener.target as AigcWallpaperManageDialog?)
        }

        @JvmStatic
        fun onManageCancelClick(listener: DispatchClickListener, view: View) {
            RoomIdProvider.closeDialog(listener.target as AigcWallpaperManageDialog?)
        }

        @JvmStatic
        fun onManageDismissClick(listener: DispatchClickListener, view: View) {
            RoomIdProvider.closeDialog(listener.target as AigcWallpaperManageDialog?)
        }

        @JvmStatic
        fun onEditCloseClick(listener: DispatchClickListener, view: View) {
            // The edit fragment closes its owning create dialog only when that reference is
            // present; the cancel and dismiss handlers below do the same.
            val dialog: AigcWallpaperAnchorCreateDialog? = (listener.target as AigcWallpaperAnchorEditFragment).createDialog
            if (dialog != null) {
                RoomIdProvider.closeDialog(dialog)
            }
        }

        @JvmStatic
        fun onLinkMicMatchCancelClick(listener: DispatchClickListener, view: View) {
            // Cancels a pending match request if one exists, then refreshes the base fragment's
            // state either way.
            val requestLinkMicMatch2 = (listener.target as GoLivePanel).requestLinkMicMatch2
            requestLinkMicMatch2?.cancel()
            (listener.target as GoLivePanel).baseFragment.refreshState()
        }

        @JvmStatic
        fun onEditHideKeyboardClick(listener: DispatchClickListener, view: View) {
            // Without an attached activity nothing happens. Without a root view, the hide call
            // gets a null token.
            val activity = (listener.target as AigcWallpaperAnchorEditFragment).activity
            val binder: IBinder? = null
            if (activity != null) {
                // "input_method" is the standard input-method service name, so the result can be
                // cast to InputMethodManager.
                val service = ViewUtils.getSystemService(activity, "input_method")
                if (service != null) {
                    val manager = service as InputMethodManager
                    val rootView = (listener.target as AigcWallpaperAnchorEditFragment).view
                    // Flag 0 asks for no special hide behaviour.
                    manager.hideSoftInputFromWindow(if (rootView != null) rootView.windowToken else binder, 0)
                }
            }
        }

        @JvmStatic
        fun onEditCancelClick(listener: DispatchClickListener, view: View) {
            val dialog: AigcWallpaperAnchorCreateDialog? = (listener.target as AigcWallpaperAnchorEditFragment).createDialog
            if (dialog != null) {
                RoomIdProvider.closeDialog(dialog)
            }
        }

        @JvmStatic
        fun onEditDismissClick(listener: DispatchClickListener, view: View) {
            val dialog: AigcWallpaperAnchorCreateDialog? = (listener.target as AigcWallpaperAnchorEditFragment).createDialog
            if (dialog != null) {
                RoomIdProvider.closeDialog(dialog)
            }
        }

        @JvmStatic
        fun onResultBackClick(listener: DispatchClickListener, view: View) {
            (listener.target as AigcWallpaperAnchorResultFragment).navigateBack()
        }

        @JvmStatic
        fun onResultApplyClick(listener: DispatchClickListener, view: View) {
            // isConfirmed is set before the create dialog closes.
            val dialog: AigcWallpaperAnchorCreateDialog? = (listener.target as AigcWallpaperAnchorResultFragment).createDialog
            if (dialog != null) {
                dialog.isConfirmed = true
                RoomIdProvider.closeDialog(dialog)
            }
            val fragment = listener.target as AigcWallpaperAnchorResultFragment
            val model: AigcWallpaperAnchorViewModel? = fragment.viewModel
            // Generation runs only when the fragment has a view model, using the fragment's page
            // source, scene, wallpaper id, edited prompt and the value 1.
            model?.generate(
                fragment.pageSource,
                fragment.sceneId,
                fragment.wallpaperId,
                fragment.editPrompt,
                1,
                callback = AwS521S0100000_18_I1(fragment, 289))
            (listener.target as AigcWallpaperAnchorResultFragment).viewModel?.let {
                // Null wallpaperId or promptText are sent as empty strings. With no view model,
                // the report uses -1 and empty strings.
                AigcEventReporter.reportResult(it.statusCode, "apply", it.wallpaperId ?: "", it.promptText ?: "")
            } ?: AigcEventReporter.reportResult(-1, "apply", "", "")
        }

        /**
         * Unlike the quit, close and dismiss handlers below, this one also reports a cancel result
         * after showing the quit dialog.
         */
        @JvmStatic
        fun onResultCancelClick(listener: DispatchClickListener, view: View) {
            (listener.target as AigcWallpaperAnchorResultFragment).showQuitDialog()
            (listener.target as AigcWallpaperAnchorResultFragment).viewModel?.let {
                // Uses the same fallbacks as the apply report: empty strings for null fields, and
                // -1 when there is no view model.
                AigcEventReporter.reportResult(it.statusCode, "cancel", it.wallpaperId ?: "", it.promptText ?: "")
            } ?: AigcEventReporter.reportResult(-1, "cancel", "", "")
        }

        /**
         * This handler and the next two only show the quit dialog, with no reporting.
         */
        @JvmStatic
        fun onResultQuitClick(listener: DispatchClickListener, view: View) {
            (listener.target as AigcWallpaperAnchorResultFragment).showQuitDialog()
        }

        @JvmStatic
        fun onResultCloseClick(listener: DispatchClickListener, view: View) {
            (listener.target as AigcWallpaperAnchorResultFragment).showQuitDialog()
        }

        @JvmStatic
        fun onResultDismissClick(listener: DispatchClickListener, view: View) {
            (listener.target as AigcWallpaperAnchorResultFragment).showQuitDialog()
        }

        @JvmStatic
        fun onGuestEditCloseClick(listener: DispatchClickListener, view: View) {
            // The guest-side counterpart of the anchor edit close: it closes the guest create
            // dialog only when it is present.
            val dialog: AigcWallpaperGuestCreateDialog? = (listener.target as AigcWallpaperGuestEditFragment).createDialog
            if (dialog != null) {
                RoomIdProvider.closeDialog(dialog)
            }
        }
    }
}
