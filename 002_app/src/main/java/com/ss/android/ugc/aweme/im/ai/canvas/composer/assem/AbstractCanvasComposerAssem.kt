/*
 * Builds the canvas chat input bar when the view is created. It finds the input, mention list,
 * action bar and pinned group, and wires the prompt input, mention panel and tracker into an
 * editor binder. It then lays out the configured actions and applies the optional prefill. The
 * keyboard follower is created only after those parts, so lambdas captured earlier read it late
 * through a shared local. The editor binder, action bar and follower are bundled into a
 * ChatListBinder kept in composerBinding, which receives view model state and is forwarded pause
 * and resume.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.composer.assem

import app.ArrayUtils
import app.AssemVmLazyFactory
import app.AttrResolver
import app.CanvasLogger
import app.ui.ChatListBinder
import app.ui.ChatListTarget2
import app.ui.ChildViewSwitcher
import app.ComposerActionScope
import app.ComposerEditorBinder
import app.ui.ComposerStateAccessor
import app.ComposerTextHandler
import app.ComposerViews
import app.ui.ContextUtils
import app.ui.CustomSpanPresenceTracker
import app.DefaultVmArgs
import app.DefaultVmScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditTextUtils
import app.EncodedText
import app.FollowerDetachListener
import app.FollowerInstallListener
import app.FollowerKeyboardListener
import app.ImeAnimationCallback
import app.ImeAnimationCompat
import app.ui.ImeFollowCallbackHolder
import app.ui.ImeFollower
import app.ImeFollowerConfig
import app.ImeInsetsListener
import app.InitialShowAttachListener
import app.ui.InputTextWatcher
import app.KeyboardHeightWatcher
import app.KeyboardWatcherAttachListener
import app.ui.MentionPanelHost
import app.ui.MentionTracker
import app.ui.PowerListView
import app.PrefilledHintEditText
import app.ui.PromptInputController
import app.ui.SceneParamReader
import app.ScrollFadeScrollListener
import app.ScrollFadeTextWatcher
import app.ui.SubscribeHelper
import app.TextActionEditText
import app.ui.ViewInsetsHelper
import app.ViewUtils
import app.WindowInsetsRequester

import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.ai.canvas.composer.AiComposerVM
import com.ss.android.ugc.aweme.im.ai.canvas.composer.mention.SocialAvatarFriendCell
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerAiApi

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import u4.AppConfig

/**
 * 画布 Composer 的共用 Assem 基类。
 *
 * 负责装配输入栏：键盘跟随、action 栏、mention 面板与 prefill。
 */
internal abstract class AbstractCanvasComposerAssem : UIContentAssem() {

  /**
   * The key lambda uses the view model class name, and the state mapper returns the state
   * unchanged.
   */
  val vm: AiComposerVM by run {
    val vmClass = AiComposerVM::class
    AssemVmLazyFactory.create(
      this,
      AssemVmLazyFactory.storeOwner(this, vmClass),
      DefaultVmScope,
      DefaultVmArgs,
      { vmClass.java.name },
      { state -> state },
      null,
      true,
    )
  }

  /**
   * Stays null until onViewCreated finishes wiring, including when it returned early on a missing
   * view; onPause and onResume use safe calls, so they do nothing then.
   */
  var composerBinding: ChatListBinder? = null

  /**
   * Called once per onViewCreated, before any view lookups, to supply the actions, follower
   * factory, prefill and focus flags and the span owner.
   */
  abstract fun createBindingConfig(view: View): ImeFollowerConfig

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)

    val config = createBindingConfig(view)
    // If any of these four required views is missing, setup stops here and composerBinding stays
    // null; only the extra container may be absent.
    val inputEdit = view.findViewById<EditText>(R.id.composer_input) ?: return
    val mentionList = view.findViewById<PowerListView>(R.id.composer_mention_list) ?: return
    val actionLayout = view.findViewById<LinearLayout>(R.id.composer_action_bar) ?: return
    val pinnedGroup = view.findViewById<ViewGroup>(R.id.composer_pinned_actions) ?: return
    val views = ComposerViews(
      inputEdit,
      mentionList,
      actionLayout,
      pinnedGroup,
      view.findViewById<ViewGroup>(R.id.composer_extra_container),
    )
    // hint 使用当前文字颜色，透明度固定为 0x33
    views.editText.setHintTextColor((views.editText.currentTextColor and 0xffffff) or 0x33000000)

    // 1. 先创建 Follower 的透明容器，稍后会填入
    var imeFollower: ImeFollower? = null

    // 2. 初始化所有子组件
    val spanTracker = CustomSpanPresenceTracker(config.owner)
    // These lambdas capture the imeFollower variable rather than its value, so they do nothing
    // until the follower is assigned further down.
    val showPanel: () -> Unit = { imeFollower?.requestShowPanel() }
    val showKeyboard: () -> Unit = { imeFollower?.requestShowKeyboard() }
    val input = PromptInputController(views.editText)
    val mentionPanel = MentionPanelHost(input, vm, views.mentionList)
    val mentionTracker = MentionTracker(input, vm, showPanel, showKeyboard)
    // The editor binder holds the shared input, mention panel, tracker and span tracker; the
    // prefill and text-change handling below reach them through it.
    val editorBinder = ComposerEditorBinder(input, mentionPanel, mentionTracker, vm, spanTracker)
    val editText = views.editText
    (editText as? TextActionEditText)?.onTextActionClick = { vm.onTextActionClick() }

    val extraSwitcher = views.extraGroup?.let { ChildViewSwitcher(it) }
    val callbackHolder = ImeFollowCallbackHolder()
    val textHandler = ComposerTextHandler(view, vm)
    val actionBar = ChatListTarget2(views.actionLayout, views.pinnedGroup, textHandler, extraSwitcher)
    val refreshActions = { actionBar.refreshActions() }
    // The holder is passed to the view model's inset callbacks below, which is how they can reach
    // actionBar.onImeVisibilityChanged.
    callbackHolder.callback = { actionBar.onImeVisibilityChanged() }

    // 3. 按 order 排序后创建 action 视图
    val composerActions = config.actions(ComposerActionScope(input, mentionPanel, mentionTracker))
    // Clearing both layouts and the action collections first makes this loop the only source of
    // action views, so the bar is rebuilt rather than appended to.
    ViewUtils.removeAllViewsOf(views.actionLayout)
    ViewUtils.removeAllChildren(views.pinnedGroup)
    actionBar.actionViews.clear()
    actionBar.actions.clear()
    val context = views.actionLayout.context
    var index = 0
    // Example: orders 1, 10000 and 5 are visited as 1, 5, 10000; 1 gets no margin, 5 gets
    // actionSpacing, and 10000 goes to the pinned group without advancing index.
    for (action in composerActions.sortedBy { it.order }) {
      // If createView throws, the failure is logged and that action is skipped, so it never
      // appears in actionViews or actions.
      val actionView = runCatching { action.createView(context, actionBar.actionHandler) }
        .onFailure {
          CanvasLogger.warn(
            "ComposerActionBar",
            "ComposerAction.createView failed: ${action.javaClass.name}, ${it.message}",
          )
        }
        .getOrNull() ?: continue
      actionBar.actionViews[action] = actionView
      actionBar.actions.add(action)
      // order 为 10000 的 action 放入固定区域
      if (action.order == 10000) {
        actionBar.pinnedGroup.addView(actionView)
        continue
      }
      // Views without LinearLayout params get a 40dp square. The first non-pinned view has no
      // start margin, and each later one is spaced by actionSpacing.
      val params = actionView.layoutParams as? LinearLayout.LayoutParams
        ?: LinearLayout.LayoutParams(
          DimenUtils.round(DpConverter.dp(40)),
          DimenUtils.round(DpConverter.dp(40)),
        )
      params.marginStart = if (index == 0) 0 else actionBar.actionSpacing
      actionBar.actionLayout.addView(actionView, params)
      index++
    }

    // Prefill needs the PrefilledHintEditText subclass; any other EditText only logs a warning and
    // setup continues without prefill.
    if (config.prefill) {
      val prefillEdit = editorBinder.input.editText as? PrefilledHintEditText
      if (prefillEdit != null) {
        val applier = editorBinder.contentApplier
        val inputs = editorBinder.state.canvasInputs()
        val prefillText = editorBinder.state.prefillText()
        val hintMode = editorBinder.state.usesHintPrefill()
        val attachmentCount = editorBinder.state.attachmentCount()
        // In hint mode with existing canvas inputs or attachments, the prefill text becomes the
        // hint and the editor content is rebuilt from the inputs. Otherwise the prefill text is
        // set as real text inside an editor update.
        if (hintMode && (applier.hasContent(inputs) || attachmentCount > 0)) {
          prefillEdit.prefillHint = prefillText
          prefillEdit.prefillSuffix = ""
          prefillEdit.prefillLayout = null
          prefillEdit.invalidate()
          applier.editor.setContent(applier.buildContent(prefillEdit, inputs))
        } else {
          applier.editor.update(true) { prefillEdit.setText(prefillText) }
        }
        val state = editorBinder.state
        // Writes the current canvas inputs back through updateCanvasInputs, then refreshes the
        // applier so it reflects the prefilled content.
        state.updateCanvasInputs(state.canvasInputs())
        editorBinder.contentApplier.refresh()
        val tracker = editorBinder.spanTracker
        val editable = EditTextUtils.applyPattern(
          prefillEdit,
          EncodedText(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2L99DwoegTDE8JP47NDJo64sXoxk4F9GpddcQ+fCgHAtJrKsJ9OO2GRDdk=",
            null,
          ),
        )
        // Seeds each observer's presence flag from the spans in the resulting text. An observer is
        // marked present when any of its span keys occurs there, and absent otherwise.
        if (tracker.observers().isNotEmpty()) {
          val presentKeys = CustomSpanPresenceTracker.collectSpanKeys(editable)
          for (observer in tracker.observers()) {
            tracker.presence[observer] = presentKeys.any { observer.spanKeys().contains(it) }
          }
        }
      } else {
        CanvasLogger.warn(
          "ComposerEditorBinder",
          "setInitialPrefill: Input box is not PrefilledHintEditText, skip prefill (check layout)",
        )
      }
    }

    input.editText.setOnTouchListener { _, event -> input.onTouch(event) }
    val onTextChanged = { editorBinder.onInputChanged(vm, mentionPanel, input) }
    val filterTarget = input.editText
    // The input's extra filters are merged with the view's existing filters, and the length filter
    // is appended last.
    val combinedFilters = ArrayUtils.combine(input.extraFilters, filterTarget.filters)
    @Suppress("UNCHECKED_CAST")
    filterTarget.filters = (combinedFilters + input.lengthFilter) as Array<InputFilter>
    input.editText.addTextChangedListener(InputTextWatcher(input, onTextChanged))
    mentionPanel.mentionList.setOrientation(0)
    mentionPanel.mentionList.registerCell(SocialAvatarFriendCell::class.java)
    mentionPanel.mentionList.setItemAnimator(null)
    // Insets of both the input and the root view are forwarded to the view model together with the
    // callback holder.
    ViewInsetsHelper.listen(editText) { vm.onInputInsetsChanged(callbackHolder, editText) }
    ViewInsetsHelper.listen(view) { vm.onRootInsetsChanged(callbackHolder) }

    // 4. 最后，创建 Follower 并装配，构成闭环
    var lastImeHeight = 0
    // The height callback records the latest IME height in lastImeHeight and asks the input to lay
    // out again.
    val follower = config.followerFactory.create(
      view,
      editText,
      { height: Int ->
        lastImeHeight = height
        editText.requestLayout()
      },
      config.heightSource,
      config.paddingSource,
    )
    imeFollower = follower
    // Records the padding target's current bottom padding as the base value before any IME
    // adjustment.
    if (follower.adjustsPadding) {
      follower.basePaddingBottom = follower.paddingTarget().paddingBottom
    }
    // With restore enabled and a positive saved height, the follower starts with IME and panel
    // marked shown and flagged as restored.
    if (follower.restoreImeState && follower.savedImeHeight > 0) {
      follower.imeShown = true
      follower.panelShown = true
      follower.restoredFromSaved = true
    }
    val installHost = follower.hostView
    // Binding insets and applying state need an attached host; otherwise FollowerInstallListener
    // is registered to do this on attach.
    if (installHost.isAttachedToWindow) {
      follower.bindInsets()
      follower.applyState()
      follower.trace("install/onAttach", "hostAttached=${follower.hostView.isAttachedToWindow}")
    } else {
      installHost.addOnAttachStateChangeListener(FollowerInstallListener(installHost, follower))
    }
    AppConfig.setWindowInsetsListener(follower.hostView, ImeInsetsListener(follower))
    ImeAnimationCompat.setCallback(follower.hostView, ImeAnimationCallback(follower))
    WindowInsetsRequester.request(follower.hostView)
    // The keyboard height watcher needs an Activity. Without one, keyboardWatcher is not set here,
    // and the resume below goes through a safe call.
    val activity = ContextUtils.findActivity(follower.hostView.context)
    if (activity != null) {
      val watcher = KeyboardHeightWatcher(activity) { follower.onKeyboardHeightChanged() }
      watcher.setListener(FollowerKeyboardListener(follower))
      follower.keyboardWatcher = watcher
    }
    val watcherHost = follower.hostView
    if (watcherHost.isAttachedToWindow) {
      follower.keyboardWatcher?.onResume()
    } else {
      watcherHost.addOnAttachStateChangeListener(KeyboardWatcherAttachListener(watcherHost, follower))
    }
    follower.hostView.viewTreeObserver.addOnWindowFocusChangeListener(follower.windowFocusListener)
    follower.hostView.addOnAttachStateChangeListener(FollowerDetachListener(follower, 0))
    // Records when the request was made, asks for focus and posts showImeRunnable to the input.
    // Removing the runnable first leaves a single pending post. If the host is detached,
    // InitialShowAttachListener is registered instead.
    if (config.focusOnOpen) {
      follower.initialShowRequestTime = SystemClock.uptimeMillis()
      follower.trace(
        "requestInitialShow",
        "focused=${follower.editText.isFocused} hostAttached=${follower.hostView.isAttachedToWindow}",
      )
      follower.editText.requestFocus()
      val showHost = follower.hostView
      if (showHost.isAttachedToWindow) {
        follower.initialShowDone = false
        HandlerHook.viewRemoveCallbacks(follower.editText, follower.showImeRunnable)
        HandlerHook.viewPost(follower.editText, follower.showImeRunnable)
      } else {
        showHost.addOnAttachStateChangeListener(InitialShowAttachListener(showHost, follower))
      }
    }

    // Stored before onComposerReady and the subscriptions, so pause and resume can reach the
    // follower from now on.
    val binding = ChatListBinder(editorBinder, actionBar, follower)
    composerBinding = binding

    // 输入框还能向下滚动时显示底部渐变遮罩
    view.findViewById<View>(R.id.composer_scroll_fade)?.let { fadeView ->
      val fadeColor = AttrResolver.resolveColor(R.attr.composer_background, view.context) ?: -1
      fadeView.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, fadeColor))
      view.findViewById<EditText>(R.id.composer_input)?.let { scrollEdit ->
        scrollEdit.setOnScrollChangeListener(ScrollFadeScrollListener(fadeView, scrollEdit))
        scrollEdit.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateScrollFade(fadeView, scrollEdit) }
        scrollEdit.addTextChangedListener(ScrollFadeTextWatcher(fadeView, scrollEdit))
        // Posted so the first fade state is computed after the input has been laid out.
        HandlerHook.viewPost(scrollEdit, Runnable { updateScrollFade(fadeView, scrollEdit) })
      }
    }

    // 场景变化时重新拉取 mention 候选
    val mentionDelegate = vm.sessionDelegate.mentionDelegate
    val sceneId = mentionDelegate.host.context.sceneParams.sceneId
    val conversationId = mentionDelegate.host.context.conversationId
    // Fetches only with non-empty scene and conversation ids and a scene different from the last
    // one. lastSceneId is set before the launch, so a repeat call for the same scene does not
    // fetch again.
    if (sceneId.isNotEmpty() && conversationId.isNotEmpty() && sceneId != mentionDelegate.lastSceneId) {
      mentionDelegate.lastSceneId = sceneId
      mentionDelegate.suggestedIds = emptyList()
      // The story author id from the scene params becomes a one-item list; when it is absent, the
      // list is empty.
      val authorIds = SceneParamReader.read(
        mentionDelegate.host.context.sceneParams,
        "canvas_original_story_author_id",
      )?.let { listOf(it) } ?: emptyList()
      mentionDelegate.host.coroutineScope().launch {
        mentionDelegate.fetchMentions(conversationId, authorIds, sceneId)
      }
    }

    // 自身状态只刷新一次
    val selfStatusDelegate = vm.sessionDelegate.mentionDelegate
    // The flag lives on the mention delegate, so the self-status load and SA refresh run once per
    // delegate rather than per view. A failing refresh is only logged.
    if (!selfStatusDelegate.selfStatusRequested) {
      selfStatusDelegate.selfStatusRequested = true
      selfStatusDelegate.host.coroutineScope().launch { selfStatusDelegate.loadSelfStatus() }
      runCatching { IMStickerAiApi.get().refreshSelfSaStatus() }
        .onFailure {
          CanvasLogger.warn("MentionDelegate", "refresh self SA status failed: ${it.message}")
        }
    }

    // Called after composerBinding is set and before state subscription and update collection
    // start.
    onComposerReady(binding)

    // 5. 订阅输入状态变化来更新 Composer UI
    SubscribeHelper.subscribe(
      owner = this,
      state = vm,
      keySelector = ComposerStateAccessor,
      deliveryMode = null,
      action = { binding.onStateChanged(it) },
    )

    // Collection runs in the lifecycle scope and ends when that scope is cancelled.
    lifecycleScope.launch { binding.collectUpdates(this@AbstractCanvasComposerAssem) }
  }

  /**
   * Does nothing by default; subclasses override it to act once the binding exists.
   */
  open fun onComposerReady(binding: ChatListBinder) {}

  /**
   * Final, so subclasses cannot skip forwarding pause and resume to the follower.
   */
  final override fun onPause() {
    super.onPause()
    composerBinding?.follower?.onHostPause()
  }

  final override fun onResume() {
    super.onResume()
    composerBinding?.follower?.onHostResume()
  }

  companion object {
    @JvmStatic
    fun updateScrollFade(view: View, text: EditText) {
      // Shows the fade fully while the text can still scroll down, and hides it at the bottom or
      // when there is nothing to scroll.
      ViewUtils.applyAlpha(view, if (text.canScrollVertically(1)) 1.0f else 0.0f)
    }
  }
}
