package kotlin.jvm.internal

import X.ActionBarRequest
import X.ActionButton
import X.ActionButtonState
import X.AlphaSpec
import X.AssemFragmentUtils
import X.BusinessChatServiceHolder
import X.ChatMessage
import X.ConfirmButtonStateProperty
import X.ConversationLabelItem
import X.DefaultActionBarStyle
import X.DimenUtils
import X.DpConverter
import X.HighlightTextItem
import X.InputSlotBinder
import X.InputSlotExperiment
import X.LambdaBase
import X.LazyValue
import X.LifecycleBinder
import X.LoadingView
import X.MessageDraft
import X.PageType
import X.RichTextHelper
import X.SelectorConfigHelper
import X.SelectorStatus
import X.SendButtonStateProperty
import X.SendClickEvent
import X.SingleChatSessionInfo
import X.SlotBindingException
import X.StringBuilderPool
import X.SubscribeHelper
import X.TextChecks
import X.UserSelection
import X.ValueHolder
import X.ViewUtils
import listeners.ConfirmWidgetClickListener
import runnables.AssemPostRunnable
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.actionbar.viewmodel.ActionBarViewModelImpl
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.RecallMessageReusedUISlotAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.suggestedreply.IMSuggestedReplyAssem
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.InternalShareEditTextAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorConfirmWidgetAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorContainerAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorContentPageContainerAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchBarAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorStatusAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContainerVM
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import online.lihon.tiktok.R

// Two-argument callbacks for chat input, reply, recall and contact selector UI.
// Each function receives this lambda (holding the captured [owner]), the receiver and the new value.
open class AwS586S0100000_21_I1 : LambdaBase, Function2<Any?, Any?, Any?> {
  @JvmField
  var owner: Any? = null

  companion object {
    @JvmStatic
    fun onInputVisibilityChanged(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val booleanValue = value as Boolean
      val viewModel = (lambda.owner as IMSuggestedReplyAssem).actionBarVmLazy.value as ActionBarViewModel
      val request = ActionBarRequest(AlphaSpec(0), DefaultActionBarStyle)
      (viewModel as ActionBarViewModelImpl).updateVisibility(request, !booleanValue)
      return Unit
    }

    @JvmStatic
    fun handleUpdateDraft(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val draft = (value as ValueHolder<*>).value() as MessageDraft?
      if (draft != null) {
        val text = draft.text
        if (text != null) {
          val draftText = (lambda.owner as DetailFeedReplyMessageFragment).replyDraftText
          if (draftText != null && text.toString() == draftText) {
            (lambda.owner as DetailFeedReplyMessageFragment).replyDraftText = null
          } else {
            (lambda.owner as DetailFeedReplyMessageFragment).replyController?.applyText(null, text)
          }
        }
      }
      return Unit
    }

    @JvmStatic
    fun handleInputContentChanged(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val text = (value as ValueHolder<*>).value() as CharSequence?
      if (text != null) {
        ((lambda.owner as DetailFeedReplyMessageFragment).replyStateLazy as LazyValue<*>).value
          .let { it as AssemViewModel<*> }
          .setState(AwS555S0100000_21_I1(text, 513))
      }
      return Unit
    }

    @JvmStatic
    fun bindInputSlotView(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val assem = receiver as UIAssem
      val view = value as View
      InputSlotBinder.prepare(assem)
      val params = view.layoutParams as ViewGroup.MarginLayoutParams
      params.marginEnd = DimenUtils.roundToInt(DpConverter.toPx(4))
      ViewUtils.setLayoutParamsSafely(view, params)
      try {
        if (InputSlotExperiment.isEnabled()) {
          InputSlotBinder.bindWithExperiment(assem, view, (lambda.owner as SingleChatroomInputAssem).getSlotViewModel().getSlotConfig())
        } else {
          InputSlotBinder.bind(assem, view, (lambda.owner as SingleChatroomInputAssem).getSlotViewModel().getSlotConfig())
        }
      } catch (e: SlotBindingException) {
        // a failed slot binding is ignored
      }
      return Unit
    }

    @JvmStatic
    fun buildBracketLabelText(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val view = receiver as TuxTextView
      val intValue = (value as Number).toInt()
      val labelResId = (lambda.owner as ConversationLabelItem).labelResId
      if (labelResId != null) {
        val text = StringBuilderPool.release(
          StringBuilderPool.obtain().append('[')
            .append(view.context.getString(labelResId)).append(']')
        )
        return RichTextHelper.buildText(view, text, intValue, 0, emptyList<Any>(), 61)
      }
      return null
    }

    @JvmStatic
    fun handleSingleChatInputUserSelection(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val assem = receiver as UIAssem
      val selection = value as UserSelection?
      if (selection != null) {
        val info: SessionInfo? = (lambda.owner as SingleChatAssem).getSessionInfo()
        if (info is SingleChatSessionInfo) {
          val chatAssem = lambda.owner as SingleChatAssem
          if (!chatAssem.initialized) {
            val service = BusinessChatServiceHolder.service
            if (service != null) {
              val conf: ChatFeatureListConf? = service.resolveConversationConfWithNoChatInit(info, null, selection.toUid)
              if (conf != null && conf.isB2CChat) {
                val fragment = AssemFragmentUtils.findFragment(assem)
                if (fragment != null) {
                  (chatAssem.chatCommonVM.value as ChatCommonViewModel)
                    .removeAssem(SingleChatroomInputAssem::class)
                  chatAssem.initialized = true
                  LifecycleBinder.runWhenReady(assem, AwS100S0400000_21_I1(conf, fragment, info, chatAssem, 6))
                }
              }
            }
          }
        }
      }
      return Unit
    }

    @JvmStatic
    fun refreshRecalledMessage(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val assem = receiver as RecallMessageReusedUISlotAssem
      if ((value as Set<*>).contains((lambda.owner as ChatMessage).uuid)) {
        val boundMessage = assem.boundMessage
        if (boundMessage?.uuid == (lambda.owner as ChatMessage).uuid) {
          assem.bindRecallText(lambda.owner as ChatMessage, false, false)
        }
      }
      return Unit
    }

    @JvmStatic
    fun toggleDividerVisibility(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val assem = receiver as UIAssem
      val booleanValue = value as Boolean
      if (SelectorConfigHelper.isEnabled((lambda.owner as SelectorContentPageContainerAssem).getPageConfig())) {
        ViewUtils.setVisibility(if (booleanValue) 0 else 8, assem.getContainerView().findViewById<View>(R.id.vr3))
      }
      return Unit
    }

    @JvmStatic
    fun updatePanel(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val state = value as ActionButtonState
      val actionButton = (lambda.owner as SelectorConfirmWidgetAssem).confirmButtonLazy.value as ActionButton
      ViewUtils.setVisibility(if (state.visible) 0 else 8, actionButton)
      actionButton.setLoading(state.loading)
      actionButton.setEnabled(state.enabled)
      actionButton.setText(state.text)
      return Unit
    }

    @JvmStatic
    fun handleResetSelectionState(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      if ((value as ValueHolder<*>).value() != null) {
        val containerVm = (lambda.owner as SelectorContentPageContainerAssem).containerVmLazy.value as SelectorContainerVM
        containerVm.selectionController.reset()
        containerVm.searchController.clear()
      }
      return Unit
    }

    @JvmStatic
    fun handleSoftKeyboardHide(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val isHiding = value as Boolean
      val view: TextView? = (lambda.owner as SelectorSearchBarAssem).getSearchEditText()
      if (view != null) {
        view.isEnabled = !isHiding
      }
      return Unit
    }

    @JvmStatic
    fun handleSendButtonClick(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val containerVm = (lambda.owner as SelectorContainerAssem).getContainerVm()
      val event = SendClickEvent(Unit)
      containerVm.eventDispatcher?.send(event)
      return Unit
    }

    @JvmStatic
    fun checkStatus(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val state = value as ActionButtonState
      val actionButton = (lambda.owner as SelectorConfirmWidgetAssem).getSendButton()
      ViewUtils.setVisibility(if (state.visible) 0 else 8, actionButton)
      actionButton.setLoading(state.loading)
      actionButton.setEnabled(state.enabled)
      actionButton.setText(state.text)
      return Unit
    }

    @JvmStatic
    fun handleRefreshSelectionState(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      if ((value as ValueHolder<*>).value() != null) {
        ((lambda.owner as SelectorContentPageContainerAssem).containerVmLazy.value as SelectorContainerVM)
          .refreshSelectionState()
      }
      return Unit
    }

    @JvmStatic
    fun changePageByState(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val state = value as PageType
      when (state) {
        PageType.CONTENT_PAGE -> (lambda.owner as SelectorContainerAssem).showSearchPage(false)
        PageType.SEARCH_PAGE -> {
          (lambda.owner as SelectorContainerAssem).logEvent("enter_search_page")
          (lambda.owner as SelectorContainerAssem).showSearchPage(true)
        }
        else -> throw NoWhenBranchMatchedException()
      }
      return Unit
    }

    @JvmStatic
    fun handleChatInputKeyEvent(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val holder = value as ValueHolder<*>?
      if (holder != null) {
        val event = holder.value() as KeyEvent?
        if (event != null) {
          val view: View? = (lambda.owner as InternalShareEditTextAssem).getEditTextView()
          view?.dispatchKeyEvent(event)
        }
      }
      return Unit
    }

    @JvmStatic
    fun buildHighlightedText(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val view = receiver as TuxTextView
      val intValue = (value as Number).toInt()
      val pair: Pair<*, *> = (lambda.owner as HighlightTextItem).highlightRange ?: Pair(-1, -1)
      val start = (pair.first as Number).toInt()
      val end = (pair.second as Number).toInt()
      val list: List<Pair<Int, Int>> =
        if (start >= 0 && end > start && end <= (lambda.owner as HighlightTextItem).text.length) {
          listOf(Pair(start, end))
        } else {
          emptyList()
        }
      val text = (lambda.owner as HighlightTextItem).text
      return RichTextHelper.buildText(view, text, intValue, 0, list, 61)
    }

    @JvmStatic
    fun applyImmediateSearchBarState(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      (lambda.owner as SelectorContainerAssem).getSearchBarVM().setStateImmediate(AFwS187S0000000_21_I1.`get$arr$`(470))
      return Unit
    }

    @JvmStatic
    fun toggleConfirmClickable(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      if (value as Boolean) {
        val widget = lambda.owner as SelectorConfirmWidgetAssem
        (widget.confirmButtonLazy.value as View).isClickable = false
        widget.getSendButton().isClickable = false
      } else {
        val widget = lambda.owner as SelectorConfirmWidgetAssem
        (widget.confirmButtonLazy.value as View).isClickable = true
        widget.getSendButton().isClickable = true
      }
      return Unit
    }

    @JvmStatic
    fun handleForwardStart(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val forwardStart = (value as ValueHolder<*>).value() as Boolean?
      if (forwardStart != null) {
        (lambda.owner as SelectorContainerAssem).onForwardStart(forwardStart)
      }
      return Unit
    }

    @JvmStatic
    fun initConfirmWidget(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      if ((value as ValueHolder<*>).value() != null) {
        val widget = lambda.owner as SelectorConfirmWidgetAssem
        val view = widget.getContainerView()
        ViewUtils.setVisibility(if (widget.getWidgetConfig().shouldShow()) 0 else 8, view)
        val confirmButton = widget.confirmButtonLazy.value as View
        ViewUtils.setClickListener(ConfirmWidgetClickListener(widget, 34), confirmButton)
        val sendButton = widget.getSendButton()
        ViewUtils.setClickListener(ConfirmWidgetClickListener(widget, 35), sendButton)
        SubscribeHelper.selectSubscribe(widget, widget.getConfirmVm(), ConfirmButtonStateProperty.INSTANCE, null, AwS586S0100000_21_I1(widget, 193), 6)
        SubscribeHelper.selectSubscribe(widget, widget.getConfirmVm(), SendButtonStateProperty.INSTANCE, null, AwS586S0100000_21_I1(widget, 197), 6)
        widget.refreshSelectedCount()
        if (TextChecks.isNotEmpty(widget.getWidgetConfig().getTitle())) {
          (widget.titleViewLazy.value as TextView).text = widget.getWidgetConfig().getTitle()
        }
      }
      return Unit
    }

    @JvmStatic
    fun observerTabVmStateLiveData(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val assem = receiver as UIAssem
      val status = value as SelectorStatus?
      if (status != null) {
        (lambda.owner as SelectorStatusAssem).getStatusViewManager().switchState(status)
        when (status) {
          SelectorStatus.SUCCESS -> {
            val contentView = assem.getContainerView()
            if (contentView is ViewGroup) {
              ViewUtils.removeAllViewsSafely(contentView)
            }
            ViewUtils.setVisibility(8, assem.getContainerView())
          }
          SelectorStatus.EMPTY -> {
            val statusAssem = lambda.owner as SelectorStatusAssem
            statusAssem.showExceptionPage(statusAssem.getStatusViewManager().getEmptyMessage())
          }
          SelectorStatus.ERROR -> {
            val statusAssem = lambda.owner as SelectorStatusAssem
            statusAssem.showExceptionPage(statusAssem.getStatusViewManager().getErrorMessage())
          }
          SelectorStatus.LOADING -> {
            val statusAssem = lambda.owner as SelectorStatusAssem
            if (statusAssem.getStatusViewManager().isTabSwitch()) {
              val context: Context = statusAssem.getContainerView().context
              val loadingView = LoadingView(context, null, 6)
              val loadingViewSize = DimenUtils.roundToInt(DpConverter.toPx(36))
              val layoutParams = FrameLayout.LayoutParams(loadingViewSize, loadingViewSize)
              layoutParams.gravity = 17
              ViewUtils.setFrameLayoutParams(loadingView, layoutParams)
              loadingView.setTag("content_tab_loading_view")
              val contentView = statusAssem.getContainerView()
              if (contentView is ViewGroup) {
                ViewUtils.removeAllViewsSafely(contentView)
                contentView.addView(loadingView)
              }
              loadingView.startLoading()
              ViewUtils.setVisibility(0, statusAssem.getContainerView())
            }
          }
          else -> {}
        }
      }
      return Unit
    }

    @JvmStatic
    fun postOnContainerView(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val assem = receiver as UIAssem
      val holder = value as ValueHolder<*>?
      if (holder != null && holder.value() != null) {
        HandlerHook.viewPost(
          assem.getContainerView(),
          AssemPostRunnable(assem, lambda.owner as SelectorContainerAssem, 19)
        )
      }
      return Unit
    }

    @JvmStatic
    fun notifyStatus(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val holder = value as ValueHolder<*>
      val containerVm = (lambda.owner as SelectorContainerAssem).getContainerVm()
      val booleanValue = holder.content as Boolean
      containerVm.setState(AwS19S0010000_21_I1(booleanValue, 59))
      return Unit
    }

    @JvmStatic
    fun syncLoadingFromConfirmState(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val loading = (value as ActionButtonState).loading
      (lambda.owner as SelectorContainerAssem).getContainerVm().setState(AwS19S0010000_21_I1(loading, 59))
      return Unit
    }

    @JvmStatic
    fun onShareInputFocusChanged(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      if ((value as ValueHolder<*>).value() != null) {
        val view = lambda.owner as SelectorSearchBarAssem
        view.isReadyToShow = true
        if (view.pendingShowKeyboard) {
          view.pendingShowKeyboard = false
          view.showKeyboardIfReady()
        }
      }
      return Unit
    }

    @JvmStatic
    fun syncLoadingFromSendState(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val loading = (value as ActionButtonState).loading
      (lambda.owner as SelectorContainerAssem).getContainerVm().setState(AwS19S0010000_21_I1(loading, 59))
      return Unit
    }

    @JvmStatic
    fun buildNameText(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val view = receiver as TuxTextView
      val intValue = (value as Number).toInt()
      val coreInfo = (lambda.owner as ConversationLabelItem).conversation.getCoreInfo()
      val name = coreInfo?.name ?: ""
      return RichTextHelper.buildText(view, name, intValue, 0, emptyList<Any>(), 42)
    }

    @JvmStatic
    fun onPageTypeChanged(lambda: AwS586S0100000_21_I1, receiver: Any?, value: Any?): Any? {
      val pageType = value as PageType
      val cancelView = (lambda.owner as SelectorSearchBarAssem).cancelViewLazy.value as View
      ViewUtils.setVisibility(
        if ((lambda.owner as SelectorSearchBarAssem).isCancelEnabled() && pageType == PageType.SEARCH_PAGE) 0 else 8,
        cancelView
      )
      when (pageType) {
        PageType.SEARCH_PAGE -> {
          val searchBar = lambda.owner as SelectorSearchBarAssem
          val searchEditText: View? = searchBar.getSearchEditText()
          if (searchEditText == null || !searchEditText.hasFocus()) {
            searchBar.requestSearchFocus()
          }
        }
        else -> {}
      }
      return Unit
    }
  }
}
