/*
 * Turns view clicks into actions on many different screen objects through one shared listener
 * type. The listener holds a single untyped target, and each static onClick$N routine receives the
 * listener and the clicked view, casts the target to the one type it expects and runs that
 * button's action on it. The target field is the only state, so it must hold the matching object
 * before a routine runs, or the cast throws. The actions include permission prompt choices,
 * collage confirm and cancel, dialog buttons, countdown presets, tab selection and closing
 * screens.
 */
package Y

import X.AiCoverCollageFragment
import X.AiRewriteTracker
import X.AlbumHolder
import X.CancelPresenter
import X.Capability
import X.CapabilityProvider
import X.CapabilityUtils
import X.ChildClickHandler
import X.ChildClickTarget
import X.ClickDebouncer2
import X.ClickOwner
import X.ClickTracker13
import X.CollageResult
import X.CollageTracker
import X.CollageViewModel
import X.CountdownScene
import X.DialogBuilder3
import X.DialogHelper3
import X.DialogPresenterA
import X.DialogPresenterB
import X.DialogShower
import X.EditTextHost
import X.EventParams3
import X.EventTracker2
import X.FragmentNavigator
import X.FragmentUtils3
import X.ImageCollageFragment
import X.ImageEditScene
import X.LoadMoreHost
import X.NavigationSceneFinder
import X.NullableActionHost
import X.PermissionConfirmCallback
import X.PermissionRemindCallback
import X.PermissionRemindLaterCallback
import X.PermissionSource2
import X.PermissionToastHelper
import X.PhotoBarActions
import X.PhotoBarTracker
import X.PhotoEditDescriptionActions
import X.PhotoEditDescriptionFragment
import X.PostPermission
import X.PreviewController6
import X.RetakeScene
import X.SecretRepliesStickerContainer
import X.TabLayoutHost
import X.TabSelectionListener4
import X.ToastHelper10
import X.ViewUtils

import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam
import com.ss.android.ugc.aweme.live.liveevent.sticker.sheet.base.SingleOptionSelectionSheet
import com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationContentAssem
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule
import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.api.IVoiceInputController
import com.ss.android.ugc.aweme.shortvideo.mentionvideo.MentionUserVideoActivity
import com.ss.android.ugc.aweme.shortvideo.mentionvideo.MentionVideoActivity
import com.ss.android.ugc.aweme.shortvideo.mentionvideo.MentionVideoFragment
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.PublishDefaultPermissionFragment
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import android.view.View.OnClickListener

/**
 * Concrete subclasses supply onClick; the routines in the companion only read target and never
 * change it.
 */
abstract class ACListenerS163S0100000_36_I1 : OnClickListener {
  /**
   * Untyped, so nothing checks at assignment time that the object suits the routine it is used
   * with; a wrong or null value fails only at the cast inside the routine.
   */
  @JvmField
  var target: Any? = null

  companion object {
    @JvmStatic
    fun `onClick$293`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: PaPromptFragment = listener.target as PaPromptFragment
      // postValue hands the value to the main thread later, so the choice is not yet stored when
      // this call returns.
      fragment.getViewModel().permissionLiveData.postValue(PostPermission.PUBLIC)
    }

    @JvmStatic
    fun `onClick$294`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: PaPromptFragment = listener.target as PaPromptFragment
      fragment.getViewModel().permissionLiveData.postValue(PostPermission.PRIVATE)
    }

    @JvmStatic
    fun `onClick$295`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: PaPromptFragment = listener.target as PaPromptFragment
      // Ask for confirmation first on the later steps
      if (fragment.currentStep() >= 3 && !fragment.canRemindLater || fragment.currentStep() == 8) {
        // A null LiveData value falls back to PRIVATE, so the dialog always receives a concrete
        // permission.
        fragment.showPermissionDialog(view.context, PermissionConfirmCallback(fragment), fragment.getViewModel().permissionLiveData.value ?: PostPermission.PRIVATE)
        return
      }
      fragment.refreshPanel()
    }

    @JvmStatic
    fun `onClick$296`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: PaPromptFragment = listener.target as PaPromptFragment
      // Step 8 is checked first and shows the dialog with the current permission and the remind
      // callback rather than the remind-later one.
      if (fragment.currentStep() == 8) {
        fragment.showPermissionDialog(view.context, PermissionRemindCallback(fragment), fragment.getViewModel().permissionLiveData.value ?: PostPermission.PRIVATE)
        return
      }
      // Steps 3 to 7 without remind-later permission ask through a dialog fixed on REMIND_LATER;
      // steps below 3, for example step 2, call remindLater directly.
      if (fragment.currentStep() >= 3 && !fragment.canRemindLater || fragment.currentStep() == 8) {
        fragment.showPermissionDialog(view.context, PermissionRemindLaterCallback(fragment), PostPermission.REMIND_LATER)
        return
      }
      fragment.remindLater()
    }

    @JvmStatic
    fun `onClick$297`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: PaPromptFragment = listener.target as PaPromptFragment
      // setValue stores synchronously and must run on the main thread, so the new choice is
      // already in place when refreshPanel runs next.
      fragment.getViewModel().permissionLiveData.setValue(PostPermission.PUBLIC)
      fragment.refreshPanel()
    }

    @JvmStatic
    fun `onClick$298`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: PaPromptFragment = listener.target as PaPromptFragment
      fragment.getViewModel().permissionLiveData.setValue(PostPermission.PRIVATE)
      fragment.refreshPanel()
    }

    @JvmStatic
    fun `onClick$299`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val container: SecretRepliesStickerContainer = listener.target as SecretRepliesStickerContainer
      container.completeEditAndReport()
    }

    @JvmStatic
    fun `onClick$3`(listener: ACListenerS163S0100000_36_I1, view: View) {
      // The presenter is notified first, then the optional listener, and the config is reset last,
      // after both have run.
      val presenter: CancelPresenter = listener.target as CancelPresenter
      presenter.onCancelTapped()
      presenter.listener?.onCancelClicked()
      presenter.config.reset()
    }

    @JvmStatic
    fun `onClick$30`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val scene: RetakeScene = listener.target as RetakeScene
      // !! throws a NullPointerException if no mode controller is set.
      scene.cameraState.modeController!!.switchMode("normal")
    }

    @JvmStatic
    fun `onClick$300`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val module: AIRewriteModule = listener.target as AIRewriteModule
      // Read before resetState so the event reports the length the text had before the reset; both
      // length keys get this same value.
      val oldTextLength: Int = module.textLength()
      module.resetState()
      val rp: EventParams3 = AiRewriteTracker.createParams(module.publishModel)
      rp.put(oldTextLength, "text_length")
      rp.put(oldTextLength, "cur_text_length")
      rp.put("ai_write_trigger_type", module.triggerType)
      EventTracker2.track("click_cancel_ai_rewrite", rp.params)
    }

    @JvmStatic
    fun `onClick$301`(listener: ACListenerS163S0100000_36_I1, view: View) {
      // Generic type arguments are erased, so this cast checks only that the target is a
      // Function0.
      val action: Function0<Unit> = listener.target as Function0<Unit>
      action.invoke()
    }

    @JvmStatic
    fun `onClick$302`(listener: ACListenerS163S0100000_36_I1, view: View) {
      // A click the debouncer treats as too fast is dropped before the action is cast or run.
      if (ClickDebouncer2.isFastClick(view)) return
      val action: Function0<Unit> = listener.target as Function0<Unit>
      action.invoke()
    }

    @JvmStatic
    fun `onClick$303`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val host: LoadMoreHost = listener.target as LoadMoreHost
      host.loadMoreWrapper.callback?.loadMore()
      // The flag is cleared right after requesting more, and only when state is non-null.
      host.state?.isLoading = false
    }

    @JvmStatic
    fun `onClick$31`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val scene: RetakeScene = listener.target as RetakeScene
      // Builds a message dialog from a string resource, binds an action object created with the
      // scene, and shows it.
      val builder: DialogBuilder3 = DialogBuilder3(scene.sceneContext)
      builder.setMessage(scene.resources.getString(2131831198))
      DialogHelper3.bind(builder, AwS570S0100000_36_I1(scene, 110))
      DialogShower(builder).show()
    }

    @JvmStatic
    fun `onClick$32`(listener: ACListenerS163S0100000_36_I1, view: View) {
      // Back handling goes through the navigation scene found for this edit scene rather than the
      // scene itself.
      NavigationSceneFinder.find(listener.target as ImageEditScene).onBackPressed()
    }

    @JvmStatic
    fun `onClick$33`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val collage: ImageCollageFragment = listener.target as ImageCollageFragment
      // Return directly while the editor is busy
      if (collage.getCollageEditor().isBusy) return
      // The third argument is 1 here and 0 in the cancel routine; with no collage param the cell
      // count is 0 and the id is empty.
      CollageTracker.track(
          collage.getPublishModel(),
          collage.collageParam?.cells?.size ?: 0,
          1,
          collage.collageParam?.collageId ?: "",
          "collage",
          null,
          null
        )
      val param: CollageIntParam? = collage.collageParam
      // toList copies the cells before mapping, so the result holds a snapshot of each cellInfo
      // taken at confirm time.
      val cellImages =
        collage.getLayoutState().cells.toList().map { it.cellInfo }
      (collage.getCollageViewModel() as CollageViewModel).onConfirm(
        CollageResult(param, cellImages)
      )

      collage.exitEditMode()
      // -1 marks no cell as pending once edit mode has ended.
      collage.getCollageEditor().pendingIndex = -1

      // Run the transition animation
      collage.layoutController?.animateTo(
        AwS539S0100000_36_I1(collage, 248),
        AwS539S0100000_36_I1(collage, 249)
      )
    }

    @JvmStatic
    fun `onClick$34`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val collage: ImageCollageFragment = listener.target as ImageCollageFragment
      // Return directly while the editor is busy
      if (collage.getCollageEditor().isBusy) return
      CollageTracker.track(
          collage.getPublishModel(),
          collage.collageParam?.cells?.size ?: 0,
          0,
          collage.collageParam?.collageId ?: "",
          "collage",
          null,
          null
        )
      (collage.getCollageViewModel() as CollageViewModel).onCancel()

      collage.exitEditMode()
      collage.getCollageEditor().pendingIndex = -1
      // Same exit steps as confirm, except the view model gets onCancel and no result is built.
      collage.layoutController?.animateTo(AwS539S0100000_36_I1(collage, 241), AwS539S0100000_36_I1(collage, 242))
    }

    @JvmStatic
    fun `onClick$35`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: PhotoEditDescriptionFragment = listener.target as PhotoEditDescriptionFragment
      (fragment.actions as PhotoEditDescriptionActions).onDotIndicatorClick()
    }

    @JvmStatic
    fun `onClick$36`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val controller: PreviewController6 = listener.target as PreviewController6
      // Both preview routines call switchTo, this one with 3 and the next with 0.
      controller.switchTo(3)
    }

    @JvmStatic
    fun `onClick$37`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val controller: PreviewController6 = listener.target as PreviewController6
      controller.switchTo(0)
    }

    @JvmStatic
    fun `onClick$38`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val presenter: DialogPresenterB = listener.target as DialogPresenterB
      // The dialog is dismissed before the listener runs, so the callback always sees it closed; a
      // null listener only dismisses.
      presenter.dismiss()
      presenter.listener?.onSecondaryClicked()
    }

    @JvmStatic
    fun `onClick$39`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val presenter: DialogPresenterB = listener.target as DialogPresenterB
      presenter.dismiss()
      presenter.listener?.onCancelClicked()
    }

    @JvmStatic
    fun `onClick$4`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val presenter: DialogPresenterA = listener.target as DialogPresenterA
      presenter.dismiss()
      presenter.listener?.onPrimaryClicked()
    }

    @JvmStatic
    fun `onClick$40`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: AiCoverCollageFragment = listener.target as AiCoverCollageFragment
      // The discard is confirmed with an action object built on the fragment, and then the
      // optional secondary dialog is closed.
      fragment.confirmDiscard(AwS570S0100000_36_I1(fragment, 135))
      fragment.secondaryDialog?.dismiss()
    }

    @JvmStatic
    fun `onClick$41`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: AiCoverCollageFragment = listener.target as AiCoverCollageFragment
      (fragment.getAdapter() as PhotoBarActions).onShowThumbnail(true)
      // Shows the thumbnails and logs click_manage_photo with to_status photo_bar; the next
      // routine hides them and logs hidden.
      EventTracker2.track("click_manage_photo", PhotoBarTracker.createParams(
          (fragment.getCoverState().holder as AlbumHolder).publishModel,
          "video_edit_page"
        ).apply {
          this.put("to_status", "photo_bar")
        }.params)
    }

    @JvmStatic
    fun `onClick$42`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: AiCoverCollageFragment = listener.target as AiCoverCollageFragment
      (fragment.getAdapter() as PhotoBarActions).onShowThumbnail(false)
      EventTracker2.track("click_manage_photo", PhotoBarTracker.createParams(
          (fragment.getCoverState().holder as AlbumHolder).publishModel,
          "video_edit_page"
        ).apply {
          this.put("to_status", "hidden")
        }.params)
    }

    @JvmStatic
    fun `onClick$43`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: AiCoverCollageFragment = listener.target as AiCoverCollageFragment
      // Applies the change_style style change first, then closes the secondary dialog if one is
      // open.
      fragment.onStyleChange("change_style")
      fragment.secondaryDialog?.dismiss()
    }

    @JvmStatic
    fun `onClick$44`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val sheet: SingleOptionSelectionSheet = listener.target as SingleOptionSelectionSheet
      // Passes the sheet and its current selectedIndex; nothing happens when no primary callback
      // is set.
      sheet.onPrimaryClick?.invoke(sheet, sheet.selectedIndex)
    }

    @JvmStatic
    fun `onClick$45`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val sheet: SingleOptionSelectionSheet = listener.target as SingleOptionSelectionSheet
      sheet.onSecondaryClick?.invoke(sheet, sheet.selectedIndex)
    }

    @JvmStatic
    fun `onClick$46`(listener: ACListenerS163S0100000_36_I1, view: View) {
      // finish runs only when an activity is found, but the click is tracked in either case
      // because also is not null-safe.
      FragmentUtils3.findActivity(listener.target as LiveNotificationContentAssem)?.finish()
        .also { ClickTracker13.track("click") }
    }

    @JvmStatic
    fun `onClick$47`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val host: TabLayoutHost = listener.target as TabLayoutHost
      // These positions are recorded on every click, even when the tab does not change.
      host.downX = host.indicator.getX()
      host.downY = view.getX()
      val index: Int = host.container.indexOfChild(view)
      // Tapping the already selected tab changes nothing further.
      if (index != host.selectedIndex) {
        val selectionListener: TabSelectionListener4? = host.listener
        // With no listener every index can be selected; otherwise canSelect decides.
        if (selectionListener == null || selectionListener.canSelect(index)) {
          // The old tab is recolored before selectedIndex moves. For example, tapping child 2
          // while 0 is selected resets child 0, stores 2, notifies onSelected(2) and starts the
          // indicator animation.
          host.applyTextColor(host.itemTextNormalColor, host.container.getChildAt(host.selectedIndex))
          host.selectedIndex = index
          host.listener?.onSelected(index)
          host.indicatorAnimator.start()
        }
      }
    }

    @JvmStatic
    fun `onClick$48`(listener: ACListenerS163S0100000_36_I1, view: View) {
      (listener.target as ClickOwner).callback?.onClick()
    }

    @JvmStatic
    fun `onClick$49`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val scene: CountdownScene = listener.target as CountdownScene
      // Both the countdown length and the mode selection get the same value, 3 here and 10 in the
      // next routine.
      scene.setCountdownSeconds(3)
      scene.updateModeSelection(3)
    }

    @JvmStatic
    fun `onClick$5`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val presenter: DialogPresenterA = listener.target as DialogPresenterA
      presenter.dismiss()
      presenter.listener?.onSecondaryClicked()
    }

    @JvmStatic
    fun `onClick$50`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val scene: CountdownScene = listener.target as CountdownScene
      scene.setCountdownSeconds(10)
      scene.updateModeSelection(10)
    }

    @JvmStatic
    fun `onClick$51`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val scene: CountdownScene = listener.target as CountdownScene
      // This state action runs before the capability check, whatever its outcome.
      scene.withState(scene.viewModel, AwS570S0100000_36_I1(scene, 267))
      // Microphone and audio focus are both required by the countdown
      val required: Set<Capability> = setOf(Capability.MICROPHONE, Capability.AUDIO_FOCUS)
      // With the capabilities present a toast is shown from a string resource; without them the
      // permission toast and a second state action run only when imeManager is non-null, and
      // otherwise nothing more happens.
      if (CapabilityUtils.hasCapability(CapabilityProvider.get(), required)) {
        ToastHelper10.show(
          scene.mActivity,
          3092,
          CreativeToastBuilder().apply {
            messageRes(2131833033)
            isTuxToast(true)
          }
        )
      } else if (scene.imeManager != null) {
        PermissionToastHelper.show()
        scene.withState(scene.viewModel, AwS570S0100000_36_I1(scene, 268))
        return
      }
    }

    @JvmStatic
    fun `onClick$52`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val scene: CountdownScene = listener.target as CountdownScene
      // Does nothing when no dismiss callback is set.
      scene.dismissCallback?.close()
    }

    @JvmStatic
    fun `onClick$53`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val handler: ChildClickHandler = listener.target as ChildClickHandler
      // Does nothing when no trailing listener is set; otherwise it must be a ChildClickTarget or
      // the cast throws.
      val clickListener = handler.trailingClickListener
      if (clickListener != null) {
        val pos: Int = handler.selectedPosition
        val clickTarget: ChildClickTarget = clickListener as ChildClickTarget
        val attached: View? = clickTarget.attachedView
        // The attached view is detached from its parent and the reference cleared, so a later
        // click does not detach it again.
        if (attached != null) {
          ViewUtils.detach(attached, clickTarget.attachParent)
          clickTarget.attachedView = null
        }
        // Runs after the detach, with the handler's selectedPosition as the item.
        clickTarget.delegate.onItemClick(pos)
      }
    }

    @JvmStatic
    fun `onClick$54`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val controller: IVoiceInputController = listener.target as IVoiceInputController
      controller.onVoiceIconClicked()
    }

    @JvmStatic
    fun `onClick$55`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val host: NullableActionHost = listener.target as NullableActionHost
      // !! throws a NullPointerException if no primary action is set.
      host.actions.primary!!.invoke()
    }

    @JvmStatic
    fun `onClick$56`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val host: NullableActionHost = listener.target as NullableActionHost
      // The secondary action receives the host's current value; !! throws if it is absent.
      host.actions.secondary!!.invoke(host.value)
    }

    @JvmStatic
    fun `onClick$57`(listener: ACListenerS163S0100000_36_I1, view: View) {
      (listener.target as MentionUserVideoActivity).finish()
    }

    @JvmStatic
    fun `onClick$58`(listener: ACListenerS163S0100000_36_I1, view: View) {
      (listener.target as MentionVideoActivity).finish()
    }

    @JvmStatic
    fun `onClick$59`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: MentionVideoFragment = listener.target as MentionVideoFragment
      // Fragment.getActivity is null once the fragment is detached, so then nothing finishes.
      fragment.activity?.let {
        it.finish()
      }
    }

    @JvmStatic
    fun `onClick$6`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val host: EditTextHost = listener.target as EditTextHost
      // !! throws if the input view is missing, so it must exist before this button can be
      // clicked.
      host.focusEditText(host.inputView!!.getContentEditText())
    }

    @JvmStatic
    fun `onClick$60`(listener: ACListenerS163S0100000_36_I1, view: View) {
      val fragment: PublishDefaultPermissionFragment = listener.target as PublishDefaultPermissionFragment
      // The optional dismiss callback runs before navigation, with DEFAULT as the permission
      // source.
      fragment.onDismiss?.invoke()
      val pageId: String = TuxSheet._pnsPageId
      FragmentNavigator.navigate(fragment, PermissionSource2.DEFAULT)
    }
  }
}
