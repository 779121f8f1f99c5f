/*
 * Hosts the prompt editing screen: it inflates the layout, adds a rounded stroke to the card
 * background, subscribes twelve state observers, wires click, focus, text and back handlers, and
 * opens the keyboard. Views and the panel height controller are resolved lazily on first access. A
 * flag read at construction decides whether the controller comes from a lazy factory or is built
 * here around the prompt input.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import app.callbacks.EditClickListener
import app.callbacks.PanelRunnable
import app.callbacks.ShowKeyboardRunnable
import app.click.TrackedClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import dnh.ClickGuardWrapper
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R
import u4.AppConfig

public class EditTextFragment : BaseEditFragment<EditTextState, EditTextActions>() {
  /**
   * Stays null when buildFlag is negative, since the lazy supplies the controller in that mode.
   */
  var cachedPanelController: PanelHeightController? = null
  /**
   * Null until the first insets pass; ImeInsetsListener stores the last seen IME visibility here
   * to detect the keyboard closing.
   */
  var imeWasVisible: Boolean? = null
  var keyboardShown = false
  var panelRunnable: PanelRunnable? = null
  /**
   * The show-keyboard post still pending, if any, so it can be cancelled before a new one is
   * queued.
   */
  var keyboardRunnable: ShowKeyboardRunnable? = null
  val buildFlag = FeatureFlags.value

  /**
   * Each view below is fetched once through a shared helper keyed by an integer selector, then
   * cached by the lazy.
   */
  val promptInput by lazy {
    AwS539S0100000_36_I1(this, 912).invoke() as PromptEditText
  }
  val rootLayout by lazy {
    AwS539S0100000_36_I1(this, 909).invoke() as LinearLayout
  }
  val leftActions by lazy {
    AwS539S0100000_36_I1(this, 910).invoke() as LinearLayout
  }
  val rightActions by lazy {
    AwS539S0100000_36_I1(this, 914).invoke() as LinearLayout
  }
  val panelRoot by lazy(AwS539S0100000_36_I1(this, 916))
  val keyboardToggle by lazy(AwS539S0100000_36_I1(this, 911))
  val cancelButton by lazy(AwS539S0100000_36_I1(this, 918))
  val albumButton by lazy(AwS539S0100000_36_I1(this, 919))
  val configureButton by lazy(AwS539S0100000_36_I1(this, 920))
  val cardView by lazy {
    AwS539S0100000_36_I1(this, 913).invoke() as View
  }
  /**
   * Built only for a negative flag; panelController tests the same flag before its !!, so the null
   * case is never dereferenced.
   */
  val lazyPanelController = if (buildFlag < 0) {
    lazy { AwS539S0100000_36_I1(this, 915).invoke() as PanelHeightController }
  } else {
    null
  }

  // With a negative flag the controller comes from the lazy, otherwise it is created once and cached.
  val panelController: PanelHeightController
    get() {
      if (buildFlag < 0) {
        return lazyPanelController!!.value
      }
      var controller = cachedPanelController
      if (controller == null) {
        controller = PanelHeightController(promptInput)
        cachedPanelController = controller
      }
      return controller
    }

  public override fun onCreateView_2(
    inflater: LayoutInflater,
    container: ViewGroup?,
    bundle: Bundle?
  ): ViewGroup {
    setTheme(R.style.y1)
    return ViewUtils.inflate(inflater, R.layout.c3m, container, false) as ViewGroup
  }

  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)
    // mutate gives this view its own drawable state, so layering it does not alter other views
    // sharing the same background.
    val baseDrawable = cardView.background?.mutate()
    val strokeWidth = DensityUtils.toPx(DimensionUtils.dimenRes(1)).toFloat()
    val cornerRadius = DensityUtils.toPx(DimensionUtils.dimenRes(26)).toFloat()
    // The radius shrinks by half the stroke so the centred stroke stays inside the card edge; a 3
    // px stroke and 78 px radius give 76.5, and maxOf keeps it from going negative.
    val strokeDrawable: Drawable = RoundedStrokeDrawable(
      strokeWidth,
      maxOf(0.0f, cornerRadius - strokeWidth / 2.0f),
    )
    cardView.background = if (baseDrawable != null) {
      LayerDrawable(arrayOf(baseDrawable, strokeDrawable))
    } else {
      strokeDrawable
    }

    // Twelve slices of flowState are each paired with their own callback, all passing
    // Lifecycle.State.STARTED as the threshold.
    observeState(flowState, TitleObserver.INSTANCE, Lifecycle.State.STARTED, AwS567S0100000_33_I1(this, 364))
    observeState(flowState, ModeObserver.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 598))
    observeState(flowState, TextObserver.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 599))
    observeState(flowState, KeyboardObserver.INSTANCE, Lifecycle.State.STARTED, AwS566S0100000_32_I1(this, 310))
    observeState(flowState, ImageObserver.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 600))
    observeState(flowState, ToolbarObserver.INSTANCE, Lifecycle.State.STARTED, AwS566S0100000_32_I1(this, 311))
    observeState(flowState, PanelObserver.INSTANCE, Lifecycle.State.STARTED, AwS567S0100000_33_I1(this, 365))
    observeState(flowState, SearchObserver.INSTANCE, Lifecycle.State.STARTED, AwS566S0100000_32_I1(this, 312))
    observeState(flowState, InputObserver.INSTANCE, Lifecycle.State.STARTED, AwS566S0100000_32_I1(this, 313))
    observeState(flowState, SubmitObserver.INSTANCE, Lifecycle.State.STARTED, AwS566S0100000_32_I1(this, 308))
    observeState(flowState, SizeObserver.INSTANCE, Lifecycle.State.STARTED, AwS567S0100000_33_I1(this, 363))
    observeState(flowState, ResultObserver.INSTANCE, Lifecycle.State.STARTED, AwS566S0100000_32_I1(this, 309))

    ViewUtils.setClickListeners(rootLayout, EditClickListener(this, 105))
    ViewUtils.setClickListeners(leftActions, EditClickListener(this, 106))
    ViewUtils.setClickListeners(rightActions, EditClickListener(this, 107))
    promptInput.onFocusChangeListener = FocusChangeDispatcher(this, 3)
    val inputView: View = promptInput
    val listener: View.OnClickListener = EditClickListener(this, 108)
    // The click listener is wrapped in ClickGuardWrapper only when DebugFlags is enabled, and
    // TrackedClickListener wraps whichever results.
    val clickGuard: View.OnClickListener = if (DebugFlags.enabled) ClickGuardWrapper(listener) else listener
    val trackedListener = TrackedClickListener(clickGuard)
    if (ClickHookState.current.isOffline()) {
      ViewListenerInjector.instance.injectViewListener(inputView)
    }
    inputView.setOnClickListener(trackedListener)
    panelController.let { controller ->
      if (!controller.initialized) {
        controller.initialized = true
        val persistent = controller.animatedView as View?
        if (persistent != null) {
          // The resting translationY is captured only the first time, so applyTranslation measures
          // from that position rather than an already shifted one.
          if (controller.translationYOrigin == null) {
            controller.translationYOrigin = persistent.translationY
          }
          InsetsCompat.setOnApplyWindowInsetsListener(controller.hostView, PanelInsetsListener(controller))
          val layoutListener = PanelLayoutListener(controller)
          AppConfig.addLayoutListener(controller.hostView, layoutListener)
          ViewAttachHelper.requestAttach(controller.hostView)
        }
      }
    }
    InsetsCompat.setOnApplyWindowInsetsListener(mView, ImeInsetsListener(this))
    ViewAttachHelper.requestAttach(mView)
    promptInput.addTextChangedListener(SwitchingTextWatcher(this, 13))
    promptInput.setOnBackPressedPreIme(AwS539S0100000_36_I1(this, 917))
  }

  override fun onShow() {
    if (flowState.value.showKeyboard) {
      showKeyboard()
    }
  }

  fun removeShowKeyboardCallback() {
    val view = mView ?: return
    val runnable = keyboardRunnable ?: return
    HandlerHook.viewRemoveCallbacks(view, runnable)
    keyboardRunnable = null
  }

  fun showKeyboard() {
    val view = mView ?: return
    val context = this.sceneContext ?: return
    val imm = ViewUtils.getSystemService(context, "input_method") as? InputMethodManager ?: return
    // Cancelling any earlier post first keeps at most one show-keyboard runnable queued.
    removeShowKeyboardCallback()
    // Focusability is enabled before requestFocus, which has no effect on a view that cannot take
    // focus.
    promptInput.isFocusable = true
    promptInput.isFocusableInTouchMode = true
    promptInput.requestFocus()
    val editText = promptInput
    // The runnable is posted rather than run now, and kept in keyboardRunnable so
    // removeShowKeyboardCallback can cancel it.
    ShowKeyboardRunnable(view, imm, editText, 0).also {
      keyboardRunnable = it
      HandlerHook.viewPost(view, it)
    }
  }
}
