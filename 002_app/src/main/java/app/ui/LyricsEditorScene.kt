/*
 * Edits lyrics either as a list of lines or as free script text, with a slider for font size,
 * shown as a Scene over the current activity. onCreateView inflates the layout; onViewCreated
 * stops the window from resizing, wires insets and keyboard padding, the buttons, the list, the
 * slider and the starting mode, then calls applyTheme. The fields mode, text, lyricLines and
 * fontSize are shared state: applyTheme and updateFontSize push them into the views, loadLines
 * copies the views back into them, and refreshSaveState recomputes the save button and emptyView
 * from the current content. onDestroyView undoes the window and listener setup that onViewCreated
 * made.
 */
package app.ui

import Y.ACListenerS163S0100000_36_I1
import Y.ARunnableS129S0100000_33_I1
import Y.ARunnableS66S0200000_15_I1

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener

import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.text.b0

import online.lihon.tiktok.R

class LyricsEditorScene(
  inputArgs: LyricsEditorInput,
  startFontSize: Int,
  sizeListener: FontSizeCallback,
  textListener: EditResultCallback,
  cancelListener: AwS539S0100000_36_I1,
) : Scene() {
  @JvmField val args: LyricsEditorInput = inputArgs
  @JvmField val onSizeChanged: (Int) -> Unit = sizeListener
  @JvmField val onTextChanged: (LyricsEditorResult) -> Unit = textListener
  @JvmField val onCancel: () -> Unit = cancelListener

  @JvmField var mode: EditMode = inputArgs.mode
  @JvmField var lyricLines: List<LyricLine> = inputArgs.lines
  @JvmField var text: String = inputArgs.text
  /**
   * The starting size is clamped to 16..40, so 50 becomes 40 and 10 becomes 16; later changes to
   * fontSize are not clamped here.
   */
  @JvmField var fontSize: Int = MathUtils.coerceIn(startFontSize, 16, 40)

  /**
   * Each typed getter below casts .value with as, so a value of another type throws
   * ClassCastException on first read.
   */
  @JvmField val titleViewLazy: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 1632))
  @JvmField val switchViewLazy: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 1639))
  @JvmField val recyclerViewLazy: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 1631))
  @JvmField val editTextLazy: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 1635))
  @JvmField val placeholderViewLazy: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 1637))
  @JvmField val saveIconLazy: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 1634))
  @JvmField val progressBarLazy: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 1620))
  @JvmField val emptyViewLazy: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 1621))
  @JvmField var rootView: View? = null
  @JvmField var keyboardListener: SoftKeyBoardListener? = null
  /**
   * Null means no soft input mode was captured; onDestroyView restores the saved mode only when it
   * is non-null, then clears it.
   */
  @JvmField var savedSoftInputMode: Int? = null

  @JvmField val adapterLazy: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 1629))
  /**
   * Set to true only while applyTheme writes the text, selection and filters into editText, then
   * reset to false.
   */
  @JvmField var isUpdatingText = false

  val lyricsAdapter: SearchFeedAdapter
    get() = adapterLazy.value as SearchFeedAdapter

  val titleView: TuxTextView
    get() = titleViewLazy.value as TuxTextView

  val editText: LyricsEditText
    get() = editTextLazy.value as LyricsEditText

  private val switchView: TuxTextView
    get() = switchViewLazy.value as TuxTextView

  private val recyclerView: RecyclerView
    get() = recyclerViewLazy.value as RecyclerView

  private val placeholderView: View
    get() = placeholderViewLazy.value as View

  private val saveIcon: TuxIconView
    get() = saveIconLazy.value as TuxIconView

  private val progressBar: ProgressBar
    get() = progressBarLazy.value as ProgressBar

  private val emptyView: View
    get() = emptyViewLazy.value as View

  /**
   * Pushes fontSize to the editor in dip and to the list adapter, and moves the slider to match.
   */
  fun updateFontSize() {
    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
    TextSizeUtils.applyTextSize(fontSize, editText)
    val adapter = lyricsAdapter
    // The adapter always gets a size inside 16..40, even if fontSize was set outside that range.
    val clampedSize = MathUtils.coerceIn(fontSize, 16, 40)
    if (adapter.textSize != clampedSize) {
      adapter.textSize = clampedSize
      val refresh = AwS536S0100000_33_I1(adapter, 1498)
      val attachedView = adapter.recyclerView
      // Defer the refresh while the RecyclerView is in a layout pass.
      if (attachedView != null && attachedView.isComputingLayout) {
        HandlerHook.viewPost(attachedView, ARunnableS129S0100000_33_I1(refresh, 180))
      } else {
        refresh.invoke()
      }
    }
    // Slider position is the offset from 16, so 28 gives 12 and 40 gives 24, the slider maximum;
    // the division by 1 leaves the value unchanged.
    val progress = (fontSize - 16) / 1
    if (progressBar.progress != progress) {
      progressBar.progress = progress
    }
  }

  /**
   * The active tab gets the d59 background and the aic colour, the other tab gets no background
   * and the aif colour; the list shows only in LYRICS mode, and the placeholder view only in the
   * other mode.
   */
  fun applyTheme() {
    val showLyrics = mode == EditMode.LYRICS
    titleView.background = if (showLyrics) titleView.context.getDrawable(R.drawable.d59) else null
    switchView.background = if (showLyrics) null else switchView.context.getDrawable(R.drawable.d59)

    // When an attribute does not resolve, the view's current text colour is used, so both tabs may
    // end up the same colour.
    val onColor = AttrResolver.resolveColor(R.attr.aic, titleView.context) ?: titleView.currentTextColor
    val offColor = AttrResolver.resolveColor(R.attr.aif, titleView.context) ?: titleView.currentTextColor

    titleView.setTextColor(if (showLyrics) onColor else offColor)
    switchView.setTextColor(if (showLyrics) offColor else onColor)
    // The title is dimmed to 0.4 alpha when the input had no lines.
    ViewUtils.setTextAlpha(titleView, if (args.lines.isEmpty()) 0.4f else 1f)
    ViewUtils.setTextAlpha(switchView, 1f)

    ViewUtils.setRecyclerVisibility(recyclerView, if (showLyrics) View.VISIBLE else View.GONE)
    ViewUtils.applyVisibility(if (showLyrics) View.GONE else View.VISIBLE, placeholderView)
    if (!showLyrics) {
      isUpdatingText = true
      editText.setText(text)
      // Puts the cursor at the end of the text, or at 0 when the read returns null.
      editText.setSelection(
        TextReadHook.getText(
          editText,
          ApiCertificate(
            "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6S6ZpzBzjZpGDlAv6dajNjGczAmO2ufvpxySTaywCWyf+ErglO3YYAXjyL8O83u05nMEcTT5nSn6qaENyhYfW+GYSQowcbmHInJlSZRgGLR",
            null,
          ),
        )?.length ?: 0
      )
      editText.filters = arrayOf(CharSequenceDecorator(AwS539S0100000_36_I1(this, 1619)))
      isUpdatingText = false
      val input = editText
      // Posted, so it runs after the current message rather than inside applyTheme.
      HandlerHook.viewPost(input, ARunnableS66S0200000_15_I1(this, input, 65))
    }
    // Runs in both modes, so the save state and emptyView always match the mode just applied.
    refreshSaveState()
  }

  /**
   * Copies editor state back into the fields; only SCRIPT mode overwrites text, with null read as
   * "", while lyricLines is always replaced by a copy of the adapter items.
   */
  fun loadLines() {
    if (mode == EditMode.SCRIPT) {
      text = TextReadHook.getText(
        editText,
        ApiCertificate(
          "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6S6ZpzBzjZpGDlAv6dajNjGczAmO2ufvpxySTaywCWyf+ErglO3YYAXjyL8O83u05nMEcTT5nSn6qaENixAfEmBQDMhytHWEjKQsUiCBhM=",
          null,
        ),
      )?.toString() ?: ""
    }
    lyricLines = ListUtils2.toList(lyricsAdapter.items)
  }

  fun refreshSaveState() {
    val currentText = TextReadHook.getText(
      editText,
      ApiCertificate(
        "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6S6ZpzBzjZpGDlAv6dajNjGczAmO2ufvpxySTaywCWyf+ErglO3YYAXjyL8O83u05nMEcTT5nSn6qaEMD1SeH6RZCAozcHzM5WwQZ2uSCQ=",
        null,
      ),
    )?.toString() ?: ""
    // Counts code points, not chars, so an emoji stored as a surrogate pair counts once; the 3000
    // limit is on code points.
    val textLength = currentText.codePointCount(0, currentText.length)
    // In LYRICS mode saving needs at least one item, blank or not; in SCRIPT mode any text up to
    // 3000 code points, including empty text, can be saved.
    val canSave = if (mode == EditMode.LYRICS) {
      lyricsAdapter.items.isNotEmpty()
    } else {
      textLength <= 3000
    }
    saveIcon.isEnabled = canSave
    ViewUtils.setIconAlpha(saveIcon, if (canSave) 1f else 0.4f)

    // Shown only while there is non-blank content in the current mode.
    val hasContent = when (mode) {
      EditMode.LYRICS -> ListUtils2.toList(lyricsAdapter.items).any { !b0.LJJJJIZL(it.text) }
      EditMode.SCRIPT -> {
        val scriptText = TextReadHook.getText(
          editText,
          ApiCertificate(
            "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6S6ZpzBzjZpGDlAv6dajNjGczAmO2ufvpxySTaywCWyf+ErglO3YYAXjyL8O83u05nMEcTT5nSn6qaENyhYfW+GdC4q0Pb7kavBJzFwr+7dfZBLil6lpcaEzwfCjQ==",
            null,
          ),
        )
        // A null read counts as no content.
        scriptText != null && !b0.LJJJJIZL(scriptText)
      }
    }
    ViewUtils.applyVisibility(if (hasContent) View.VISIBLE else View.GONE, emptyView)
  }

  /**
   * Hides the keyboard through the view's window token and clears focus before
   * super.onDestroyView, while mView is still set.
   */
  override fun onDestroyView() {
    val imm = ViewUtils.getSystemService(requireSceneContext(), Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(mView?.windowToken, 0)
    editText.clearFocus()
    rootView?.let { InsetsHelper.setInsetsListener(it, null) }
    rootView = null
    keyboardListener?.release()
    keyboardListener = null
    savedSoftInputMode?.let { previousMode ->
      mActivity?.window?.setSoftInputMode(previousMode)
      savedSoftInputMode = null
    }
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The window is left unresized while the editor is shown; the previous mode is restored in onDestroyView.
    mActivity?.window?.let { window ->
      savedSoftInputMode = window.attributes.softInputMode
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    val sheet = view.findViewById<FrameLayout>(R.id.u0e)
    rootView = view
    // Paddings of the root and the sheet are read once, before any listener runs, and handed to
    // the listeners as their starting values.
    val paddingLeft = view.paddingLeft
    val paddingTop = view.paddingTop
    val paddingRight = view.paddingRight
    val paddingBottom = view.paddingBottom
    val sheetPaddingLeft = sheet.paddingLeft
    val sheetPaddingTop = sheet.paddingTop
    val sheetPaddingRight = sheet.paddingRight
    val sheetPaddingBottom = sheet.paddingBottom
    InsetsHelper.setInsetsListener(
      view,
      SheetInsetsListener(
        view, paddingLeft, paddingTop, paddingRight, paddingBottom,
        sheet, sheetPaddingLeft, sheetPaddingTop, sheetPaddingRight, sheetPaddingBottom,
      ),
    )
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // Below API 28 the sheet padding also follows the soft keyboard listener.
      val listener = SheetPaddingUpdater(sheet, sheetPaddingLeft, sheetPaddingTop, sheetPaddingRight, sheetPaddingBottom)
      mActivity?.let { activity ->
        SoftKeyBoardListener(activity, null, null, this).also { sk ->
          sk.setOnKeyboardChangeListener(KeyboardChangeAdapter(listener))
          // Kept so that onDestroyView can release it.
          keyboardListener = sk
        }
      }
    }
    ViewAttachHelper.attach(view)

    val cancelButton = view.findViewById<View>(R.id.u0d)
    ViewUtils.setClickListener(ACListenerS163S0100000_36_I1(this, 259), cancelButton)
    ViewUtils.setIconClickListener(saveIcon, ACListenerS163S0100000_36_I1(this, 260))

    recyclerView.layoutManager = LinearLayoutManager(requireSceneContext())
    recyclerView.adapter = lyricsAdapter
    // Setting itemAnimator to null turns off RecyclerView item animations.
    recyclerView.itemAnimator?.LJIIL()
    recyclerView.itemAnimator = null

    (progressBarLazy.value as FontSizeSlider).run {
      // A maximum of 24 covers 16..40 one step per size unit.
      max = 24
      progress = (fontSize - 16) / 1
      setAttachToRight(true)
      setEnableDesignV2(true)
      val listener: SeekBar.OnSeekBarChangeListener = ProgressGesturePolicy(this@LyricsEditorScene, 10)
      // The listener is wrapped in ListenerWrapper only when DebugFlags.enabled is set.
      setOnSeekBarChangeListener(if (DebugFlags.enabled) ListenerWrapper(listener) else listener)
      setIndicatorEnabled(true)
    }
    // Called after the slider is set up, so the first call finds the progress already matching.
    updateFontSize()
    editText.addTextChangedListener(TrimmedTextWatcher(this, 24))

    ViewUtils.setTextClickListener(titleView, ACListenerS163S0100000_36_I1(this, 261))
    ViewUtils.setTextClickListener(switchView, ACListenerS163S0100000_36_I1(this, 262))
    // An input with no lines forces SCRIPT mode whatever mode was passed in; applyTheme must
    // follow so the views reflect it.
    mode = if (args.lines.isEmpty()) EditMode.SCRIPT else mode
    applyTheme()
    FragmentRouter2.of(this).addCallback(this, SwitchBackPressCallback(this, 14))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The theme is set before inflating so the layout is built with it.
    setTheme(R.style.y1)
    return ViewUtils.inflate(inflater, R.layout.eyc, container, false)
  }

  companion object {
    const val feedView = 0
  }
}
