/*
 * Routes values from flows into chat-input assems, sticker cells, the typing-recommendation view
 * model, the avatar-studio view models and a profile view model. Each companion handler takes the
 * emitter and one raw value, casts the value to the type it expects and casts the emitter's target
 * to one fixed receiver type. The handler then updates that receiver's state, calls one of its
 * methods or re-emits a derived value downstream. The only shared state is the target field, which
 * must hold the right receiver before a handler runs. A mismatched target, or a value of the wrong
 * type, throws a cast exception, except where a handler checks the type first.
 */
package Y

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.model.CertHolder
import app.ui.AiSuggestionState
import app.ui.AssemClass
import app.ui.AssemHost
import app.ui.BooleanWrapper2
import app.ui.BusinessConflictException
import app.ui.BusinessDomain
import app.ui.BusinessSnapshot
import app.ui.BusinessState2
import app.ui.ClassNameResolver
import app.ui.ContainerPosition
import app.ui.CoroutineLauncher
import app.ui.CountdownCoroutine
import app.ui.DelayKt
import app.ui.Dispatchers2
import app.ui.DropdownOption
import app.ui.ElementState
import app.ui.EmojiButtonState
import app.ui.EmojiNotAllowed
import app.ui.FlowCollector
import app.ui.GeneratingUiState
import app.ui.ImageLoader
import app.ui.ImageRequest2
import app.ui.InProgressTaskStatus
import app.ui.InputPanelState
import app.ui.InputState
import app.ui.LifecycleBinder
import app.ui.ListResult
import app.ui.ListUtils3
import app.ui.MutableStateFlow2
import app.ui.NoticeType
import app.ui.NotificationPermissionUtils
import app.ui.PowerListView
import app.ui.PushStatus
import app.ui.Reflection
import app.ui.ResultsState
import app.ui.ShowStateBundle
import app.ui.StickerPanelData
import app.ui.StickerRequestState
import app.ui.TypingConfigProvider
import app.ui.TypingPanelRefresh
import app.ui.TypingPanelUpdate
import app.ui.TypingTrigger
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.common.experiment.DMTypingRecommendationNewPositionConfig
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicStickerPanelAssem
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.InternalShareEmojiButtonAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageViewModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageViewModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.TextInputSheetFragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel
import com.ss.android.ugc.aweme.ui.StickerItemCell
import com.ss.android.ugc.aweme.viewmodel.TypingRecommendationVM
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileSchoolViewModel
import kotlin.math.ceil
import kotlin.math.max

// Handlers that forward flow values to the object held in [target]: an assem, a view model,
// a sticker cell or a downstream collector, and a delayed post to a list view.
public open class AssemEmitter() : FlowCollector<Any?> {
  /**
   * Set once by whoever builds the emitter; every handler casts it without checking, so a null or
   * wrong-typed target fails at the first use.
   */
  @JvmField
  public var target: Any? = null

  public companion object {
    /**
     * JvmStatic exposes each handler as a static method, so a caller passes the emitter explicitly
     * instead of dispatching through an instance.
     */
    @JvmStatic
    public suspend fun emitTypingRecommendation(emitter: AssemEmitter, value: Any?) {
      val response: StickerRequestState = value as StickerRequestState
      // An empty sticker list returns before the footer trigger or any notice, so nothing reacts
      // to a request that found no stickers.
      if (response.stickers.isEmpty()) return
      ((emitter.target as SuggestedEmojiAssem).footerVMLazy.value as
          MessageListFooterViewModel).sendTrigger(TypingTrigger.TRIGGER_TYPING_RECOMMENDATION)
      // The footer trigger has already been sent; the sticker panel notice is sent only when the
      // bottom-container check returns something other than TYPING_RECOMMENDATION.
      if ((emitter.target as SuggestedEmojiAssem).chatNoticeVM.createNotice(ContainerPosition.BOTTOM) !=
          NoticeType.TYPING_RECOMMENDATION) {
        (emitter.target as SuggestedEmojiAssem).chatNoticeVM.sendNotice(StickerPanelData(response.sessionId,
            response.stickers, response.keyword, response.source, response.timestamp,
            response.requestId))
      }
    }

    @JvmStatic
    public suspend fun emitTypingPanelUpdate(emitter: AssemEmitter, value: Any?) {
      // The refresh handler below passes its event to the same drive method, which tells the two
      // event types apart.
      val event: TypingPanelUpdate = value as TypingPanelUpdate
      (emitter.target as TypingRecommendationPanelAssem).drive(event)
    }

    @JvmStatic
    public suspend fun emitTypingPanelRefresh(emitter: AssemEmitter, value: Any?) {
      val event: TypingPanelRefresh = value as TypingPanelRefresh
      (emitter.target as TypingRecommendationPanelAssem).drive(event)
    }

    /**
     * Emits true only for an EmojiNotAllowed instance; any other value, null included, emits
     * false.
     */
    @JvmStatic
    public suspend fun emitEmojiNotAllowed(emitter: AssemEmitter, value: Any?) {
      (emitter.target as FlowCollector<Boolean>).emit(value is EmojiNotAllowed)
    }

    @JvmStatic
    public suspend fun emitBoolean(emitter: AssemEmitter, value: Any?) {
      (emitter.target as FlowCollector<Boolean>).emit((value as BooleanWrapper2).value)
    }

    /**
     * Any state other than NORMAL, null included, emits true.
     */
    @JvmStatic
    public suspend fun emitInputPanelState(emitter: AssemEmitter, value: Any?) {
      (emitter.target as FlowCollector<Boolean>).emit(value != InputPanelState.NORMAL)
    }

    @JvmStatic
    public suspend fun emitSingleChatVisible(emitter: AssemEmitter, value: Any?) {
      (emitter.target as SingleChatroomInputAssem).singleChatInputVM.inputState.visibleFlow.value = value as
          Boolean
    }

    // Attaches the input assem's content view only when the emitted class is the assem's own class.
    @JvmStatic
    public suspend fun emitSingleChatAttach(emitter: AssemEmitter, value: Any?) {
      val attachClass: AssemClass? = value as AssemClass?
      val assem: SingleChatroomInputAssem = emitter.target as SingleChatroomInputAssem
      // A null class resolves to null, which never equals the assem's class, so a null value
      // returns early.
      val attachJavaClass: Class<*>? = attachClass?.let() { ClassNameResolver.resolve(it) }
      if (attachJavaClass != assem.javaClass) return
      val rootView: View? = assem.getRootView()
      // The content view is added only when the root is a ViewGroup, but lifecycle binding below
      // runs either way.
      if (rootView is ViewGroup) {
        val viewGroup: ViewGroup? = rootView
        viewGroup?.let() { ViewUtils.addToGroup(assem.getContentView(), it) }
      }
      // Fragment is checked before AssemHost; a parent that is neither gets no lifecycle binding
      // at all.
      val parent: LifecycleOwner? = assem.getParent()
      if (parent is Fragment) {
        LifecycleBinder.bindFragment(parent, Reflection.toAssemClass(assem.javaClass))
      } else {
        if (parent is AssemHost) LifecycleBinder.bindHost(parent, Reflection.toAssemClass(assem.javaClass), null)
      }
    }

    @JvmStatic
    public suspend fun emitInputEmpty(emitter: AssemEmitter, value: Any?) {
      val state: InputState = value as InputState
      val flow: MutableStateFlow2<Boolean> = (emitter.target as SingleChatInputViewModel).inputEmptyFlow
      val text: String? = state.text
      // Both null and whitespace-only text count as empty, so "  " sets the flow to true and " a"
      // sets it to false.
      val isEmpty: Boolean = text == null || text.isBlank()
      flow.value = isEmpty
    }

    @JvmStatic
    public suspend fun emitStickerPanelFlag(emitter: AssemEmitter, value: Any?) {
      // A false value leaves the flag untouched; this handler only ever raises needsRefresh and
      // never clears it.
      if (value as Boolean) (emitter.target as BasicStickerPanelAssem).needsRefresh = true
    }

    @JvmStatic
    public suspend fun emitEmojiButtonState(emitter: AssemEmitter, value: Any?) {
      val state: EmojiButtonState = value as EmojiButtonState
      (emitter.target as InternalShareEmojiButtonAssem).updateIcon(state)
    }

    // Reports a single error as soon as one watched domain is taken by a voice call.
    @JvmStatic
    public suspend fun emitBusinessConflict(emitter: AssemEmitter, value: Any?) {
      val snapshot: BusinessSnapshot = value as BusinessSnapshot
      // Domains are checked in the order conflictDomains yields them; a domain absent from the map
      // reads as null and does not match.
      for (domain in (emitter.target as BusinessState2).conflictDomains) {
        if (snapshot.domainMap[domain] == BusinessDomain.VOICE_CALL) {
          // The whole snapshot goes into the message so the report shows every domain's state, not
          // just the conflicting one.
          val exception: BusinessConflictException = BusinessConflictException("Business conflicts, current snapshot=${snapshot}")
          (emitter.target as BusinessState2).reporter.reportError(exception)
          return
        }
      }
    }

    @JvmStatic
    public suspend fun emitGeneratingElement(emitter: AssemEmitter, value: Any?) {
      // A null element leaves the current state unchanged rather than clearing elementState.
      val element: ElementState? = value as ElementState?
      element?.let() {
        (emitter.target as MixStudioGeneratingPageViewModel).setState { copy(elementState = it) }
      }
    }

    // Starts a countdown to the given uptime unless it is unset, already passed or one is running.
    @JvmStatic
    public suspend fun emitCountdown(emitter: AssemEmitter, value: Any?) {
      // Casting to Number accepts Int, Long or Double end times alike.
      val endTime: Double = (value as Number).toDouble()
      val currentTime: Double = SystemClock.uptimeMillis().toDouble()
      val forever: Double = Double.MAX_VALUE
      val skip: Boolean = (endTime == forever) || (endTime < currentTime) ||
          ((emitter.target as MixStudioGeneratingPageViewModel).state.progress != Int.MAX_VALUE)
      if (skip) return
      // Rounds partial seconds up: an end time 2500 ms ahead gives 2.5, which becomes 3 seconds.
      val remainingSeconds: Int = ceil(max(0.0, endTime - currentTime) / 1000.0).toInt()
      (emitter.target as MixStudioGeneratingPageViewModel).loadJob?.cancel()
      (emitter.target as MixStudioGeneratingPageViewModel).setState { copy(progress = remainingSeconds) }
      val viewModel: MixStudioGeneratingPageViewModel = emitter.target as MixStudioGeneratingPageViewModel
      // The new job is stored back in loadJob, so a later start can cancel it the same way.
      viewModel.loadJob = CoroutineLauncher.launch(viewModel.assemVMScope, Dispatchers2.defaultDispatcher, null,
          CountdownCoroutine(remainingSeconds, emitter.target as MixStudioGeneratingPageViewModel, null), 2)
    }

    @JvmStatic
    public suspend fun emitStickerCopyFlag(emitter: AssemEmitter, value: Any?) {
      val hasSticker: Boolean = value as Boolean
      (emitter.target as MixStudioHomePageViewModel).setState { copy(hasSticker = hasSticker) }
    }

    @JvmStatic
    public suspend fun emitUnit(emitter: AssemEmitter, value: Any?) {
      val collector: FlowCollector<Unit> = emitter.target as FlowCollector<Unit>
      // The value is only checked to be a Boolean, and a non-Boolean throws before anything is
      // emitted; any Boolean, true or false, emits Unit.
      value as Boolean
      collector.emit(Unit)
    }

    @JvmStatic
    public suspend fun emitDropdownImage(emitter: AssemEmitter, value: Any?) {
      val result: GeneratingUiState? = value as GeneratingUiState?
      if (result is ListResult) {
        // A result that is not a ListResult, or an empty list, loads nothing.
        if (result.list.isNotEmpty()) {
          // Only the first option's image is requested; later options are ignored here.
          val option: DropdownOption = ListUtils3.first(result.list) as DropdownOption
          val request: ImageRequest2 = ImageLoader.load(option.value)
          val width: Int = (emitter.target as TextInputSheetFragment).getDefaultSize()
          val height: Int = (emitter.target as TextInputSheetFragment).getDefaultSize()
          // Width and height both come from getDefaultSize, so the request is square.
          request.width = width
          request.height = height
          request.setPlaceholder((emitter.target as TextInputSheetFragment).hintRes)
          ViewUtils.submit(request)
        }
      }
    }

    @JvmStatic
    public suspend fun emitAfterDelay(emitter: AssemEmitter, value: Any?) {
      // Suspends for the whole delay, so the collecting flow does not take its next value until
      // the post is queued.
      emitter.postAfterDelay()
    }

    @JvmStatic
    public suspend fun emitResults(emitter: AssemEmitter, value: Any?) {
      // The cast admits null, and null falls into the else branch, which clears status.
      value as ResultsState?
      when (value) {
        is InProgressTaskStatus -> {
          (emitter.target as MixStudioResultsPageViewModel).setState { copy(status = value) }
        }
        else -> {
          (emitter.target as MixStudioResultsPageViewModel).setState { copy(status = null) }
        }
      }
    }

    @JvmStatic
    public suspend fun emitResultList(emitter: AssemEmitter, value: Any?) {
      val results: List<*> = value as List<*>
      // A single result turns retry on; with 0 or 2 results enableRetry keeps its old value.
      // Results are set afterwards in a second update.
      if (results.size == 1) {
        (emitter.target as MixStudioResultsPageViewModel).setState { copy(enableRetry = true) }
      }
      (emitter.target as MixStudioResultsPageViewModel).setState { copy(results = value) }
    }

    @JvmStatic
    public suspend fun emitResultFlag(emitter: AssemEmitter, value: Any?) {
      val hasSticker: Boolean = value as Boolean
      (emitter.target as MixStudioResultsPageViewModel).setState { copy(hasSticker = hasSticker) }
    }

    @JvmStatic
    public suspend fun emitAnimatable(emitter: AssemEmitter, value: Any?) {
      val cell: StickerItemCell = emitter.target as StickerItemCell
      // True stops the animation and false starts it; a cell without an animation ignores both.
      if (value as Boolean) {
        cell.animation?.stop()
      } else {
        cell.animation?.start()
      }
    }

    @JvmStatic
    public suspend fun emitStickerList(emitter: AssemEmitter, value: Any?) {
      val list: List<StickerItem> = value as List<StickerItem>
      val config: DMTypingRecommendationNewPositionConfig = TypingConfigProvider.get()
      val total: Int = list.size
      val maxTotal: Int = config.maxTotal
      // With maxTotal 8, a 5-item list goes through updateStickerList with the cap, while an
      // 8-item or longer list is written to panelFlow unchanged.
      if (total < maxTotal) {
        (emitter.target as TypingRecommendationVM).updateStickerList(maxTotal, list)
      } else {
        (emitter.target as TypingRecommendationVM).panelFlow.value = list
      }
    }

    @JvmStatic
    public suspend fun emitSchool(emitter: AssemEmitter, value: Any?) {
      // The cast throws on a wrong type before any state changes, and the same value is then
      // stored whole.
      value as ShowStateBundle
      (emitter.target as EditProfileSchoolViewModel).setState { copy(showStateBundle = value) }
    }

    @JvmStatic
    public suspend fun emitFlag(emitter: AssemEmitter, value: Any?) {
      val collector: FlowCollector<Any?> = emitter.target as FlowCollector<Any?>
      val item: CertHolder = value as CertHolder
      // Expired holders are dropped; unexpired ones are passed on as the original value, not a
      // copy.
      if (!item.expired) {
        collector.emit(value)
      }
    }

    @JvmStatic
    public suspend fun emitPushStatus(emitter: AssemEmitter, value: Any?) {
      // Any value that is not an AiSuggestionState, null included, is ignored instead of throwing.
      if (value !is AiSuggestionState) return
      val assem: CommonChatNoticeAssem = emitter.target as CommonChatNoticeAssem
      // The current notification permission is read at each emission, so the reported status
      // follows the latest system setting.
      val pushStatus: PushStatus = if (NotificationPermissionUtils.isEnabled(assem.context)) {
        PushStatus.PUSH_STATUS_ON
      } else {
        PushStatus.PUSH_STATUS_OFF
      }
      assem.noticeViewModel.reportEvent(pushStatus, assem.conversationId, assem.peerUid, 0L)
    }
  }

  /**
   * Waits 120 ms, then posts a runnable to the target's view queue; the target is cast only after
   * the wait, so a wrong type fails late.
   */
  public suspend fun postAfterDelay() {
    DelayKt.delay(120L)
    val view: PowerListView = target as PowerListView
    HandlerHook.viewPost(view, TargetRunnable(view, 89))
  }
}
