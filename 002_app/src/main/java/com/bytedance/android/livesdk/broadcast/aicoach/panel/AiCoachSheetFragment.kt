/*
 * Shows a bottom sheet with an entry page and an in-live page. The entry page has a persona pager,
 * a horizontal persona list, a policy link and an agreement box. The in-live page has mute and
 * pause icons, a session duration, a wave view and persona text. When the view is created, the
 * fragment consumes the pending show type, records whether this is the first opening and sends a
 * show event. It then binds both pages and collects the view model's UI flow to keep the persona
 * text and indicators in step. show, hide and slide offset changes tell the pager adapter whether
 * the sheet is visible. onDestroyView resets the static visible flag, cancels pending work and
 * sends an InviteEvent2 when a guide session is active.
 */
package com.bytedance.android.livesdk.broadcast.aicoach.panel

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.ActionButton3
import app.ui.AiCoachPersona
import app.ui.AiCoachSession
import app.ui.AiCoachState
import app.ui.AnalyticsUtil
import app.ui.CheckableView2
import app.ui.CoroutineJob
import app.ui.DisposableBag2
import app.ui.EventFactory
import app.ui.FeatureFlags52
import app.ui.InviteEvent2
import app.ui.ItemListAdapter
import app.ui.LinkSpan
import app.ui.LiveSettings3
import app.ui.PageChangeCallback
import app.ui.PersonaListAdapter
import app.ui.helpers.ResourceUtils
import app.ui.SheetHost2
import app.ui.SheetTheme
import app.ui.SpacingDecoration3
import app.ui.helpers.StyledTextView
import app.ui.ViewModelFactory7
import app.ui.ViewModelProviderFactory
import app.ui.helpers.ViewUtils
import app.ui.ViewUtils4
import app.ui.WaveView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.broadcast.aicoach.mvi.AiCoachViewModel
import java.util.Locale
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * AI Coach 半屏 Fragment
 * 包含 Entry Page 和 In-Live Page
 */
class AiCoachSheetFragment : LiveSheetFragment(), SheetHost2 {

  /**
   * Companion fields are static, so every instance of this fragment shares them.
   */
  companion object {
    @JvmField
    val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTHELIOSY4Zy46KyotKid9OCQiLCN9CSwPJi4wIBYkLConDjctLiI2JjE="

    /**
     * 解析颜色，无法解析时返回null
     */
    @JvmStatic
    fun parseColorOrNull(colorStr: String): Int? {
      // A blank input returns null before any parsing is attempted.
      if (colorStr.isBlank()) return null
      return try {
        // A missing "#" is added, so "FF0000" becomes "#FF0000". An unparsable value makes
        // Color.parseColor throw, and that exception is turned into null.
        val colorValue = if (colorStr.startsWith("#"))
          colorStr
        else
          "#$colorStr"
        Color.parseColor(colorValue)
      }
      catch (_: IllegalArgumentException) {
        // 颜色格式无效
        null
      }
    }

    @JvmStatic
    fun shakeView(view: View?) {
      if (view == null) return
      // Moves the view up to 8px to the right and back. CycleInterpolator(3f) repeats this three
      // times within the 400ms duration.
      val shake = TranslateAnimation(0f, 8f, 0f, 0f).apply {
        duration = 400
        interpolator = CycleInterpolator(3f)
      }
      view.startAnimation(shake)
    }

    /**
     * Set this before the sheet opens. onViewCreated copies it into showType and resets it to
     * "icon_click", so a value applies to one opening only.
     */
    @JvmField
    @Volatile
    var pendingShowType: String = "icon_click"

    /**
     * Volatile so that other threads can read it. It is true from onViewCreated until
     * onDestroyView.
     */
    @JvmField
    @Volatile
    var sheetVisible: Boolean = false
  }

  /**
   * Used only when viewModelMode is 0 or more.
   */
  var cachedViewModel: AiCoachViewModel? = null

  // Entry Page 视图引用
  var viewPager: ViewPager2? = null
  var recyclerView: RecyclerView? = null
  var defaultIndicator: View? = null
  var actionButton: ActionButton3? = null
  var policyText: StyledTextView? = null
  var agreeCheckBox: CheckableView2? = null
  var selectedIndicator: View? = null

  // In-Live Page 视图引用
  var muteIcon: LiveIconView? = null
  var muteLabel: StyledTextView? = null
  var pauseIcon: LiveIconView? = null
  var sessionDurationText: StyledTextView? = null
  var waveView: WaveView? = null
  var personaNameText: StyledTextView? = null
  var personaCharacterText: StyledTextView? = null

  // Adapter
  var pagerAdapter: ItemListAdapter? = null
  var personaAdapter: PersonaListAdapter? = null

  // Jobs
  var collectJob: CoroutineJob? = null
  var rootView: View? = null
  /**
   * Tracks the last slide direction so that onSlideOffset notifies the adapter only when the
   * direction changes.
   */
  var isCollapsed: Boolean = false
  var animating: Boolean = false
  var durationSeconds: Long = 0L
  /**
   * Reported with every cancel event.
   */
  var isFirstTime: Boolean = false

  // 小于 0 时通过 lazy 获取 ViewModel，否则自行创建并缓存
  val viewModelMode: Int = FeatureFlags52.mode
  /**
   * The lazy holder exists only when the mode is negative. The viewModel getter reads it only in
   * that case.
   */
  val viewModelLazy: Lazy<AiCoachViewModel>? =
    if (viewModelMode < 0) lazy { ViewModelProviderFactory.create(ViewModelFactory7()).get(AiCoachViewModel::class.java) } else null
  val subscriptions = DisposableBag2()

  var personas: List<AiCoachPersona> = emptyList()
  var canShowTip: Boolean = true

  /**
   * Both paths build the model through ViewModelProviderFactory with a new ViewModelFactory7. Each
   * path stores its result, so the factory runs at most once per fragment.
   */
  val viewModel: AiCoachViewModel
    get() {
      if (viewModelMode < 0) return viewModelLazy!!.value
      var model = cachedViewModel
      if (model == null) {
        model = ViewModelProviderFactory.create(ViewModelFactory7()).get(AiCoachViewModel::class.java)
        cachedViewModel = model
      }
      return model
    }

  override fun onCreateContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // The inflated root is kept in rootView until onDestroyView sets it to null.
    rootView = ViewUtils.inflate(inflater, R.layout.g5t, container, false)
    return rootView
  }

  override fun isLight(context: Context) = false

  override fun getThemeOverlay(context: Context): Int = SheetTheme.themeOverlay()

  override fun hide() {
    // The pager's first child is expected to be its RecyclerView; the as? cast gives null
    // otherwise. The adapter is told before the sheet hides here, and after it shows in show().
    pagerAdapter?.onSheetHidden(viewPager?.getChildAt(0) as? RecyclerView)
    super.hide()
  }

  override fun show() {
    super.show()
    pagerAdapter?.onSheetShown(viewPager?.getChildAt(0) as? RecyclerView)
  }

  override fun dismissWithCancel() {
    // Both cancel paths report the same action, using the showType and isFirstTime set in
    // onViewCreated.
    AnalyticsUtil.reportSheetAction("cancel", null, showType, isFirstTime, 5)
    super.dismissWithCancel()
  }

  override fun onCancelSheet() {
    AnalyticsUtil.reportSheetAction("cancel", null, showType, isFirstTime, 5)
    super.onCancelSheet()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    sheetVisible = true
    // 立即消费掉
    showType = pendingShowType
    pendingShowType = "icon_click"
    val sheetShown = LiveSettings3.aiCoachSheetShown
    // 记录首次打开前状态：true=首次打开，false=非首次
    isFirstTime = sheetShown.get() != true
    // The active session's guide name is preferred, then the state's guideName. If both are
    // missing, the name is empty and the ai_guide_name parameter is left out.
    val guideName = (viewModel.currentState() as AiCoachState).activeSession?.guideName
      ?: (viewModel.currentState() as AiCoachState).guideName
      ?: ""
    val event = EventFactory.create("livesdk_ai_guide_half_page_show")
    AnalyticsUtil.appendCommonParams(event, null)
    event.putParam(showType, "show_type")
    event.putParam(if (isFirstTime) "1" else "0", "is_first_time")
    if (guideName.isNotEmpty()) {
      event.putParam(guideName, "ai_guide_name")
    }
    event.send()
    sheetShown.set(true)

    // The view fields must be bound before the adapters and listeners below use them.
    bindEntryPageViews(view)
    bindLivePageViews(view)

    val itemListAdapter = ItemListAdapter { persona: AiCoachPersona -> bindPersona(persona) }
    this.pagerAdapter = itemListAdapter
    viewPager?.adapter = itemListAdapter
    // This callback is unregistered in onDestroyView.
    viewPager?.registerOnPageChangeCallback(pageChangeListener)

    val density = resources.displayMetrics.density

    // 创建 Persona 适配器
    personaAdapter = PersonaListAdapter { position: Int -> viewPager?.setCurrentItem(position, true) }

    // Converts dp to px. For example, at density 3.0 the values become 168px and 48px.
    val sidePaddingPx = (56 * density).toInt()
    val spacingPx = (16 * density).toInt()
    recyclerView?.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      itemAnimator = null
      addItemDecoration(SpacingDecoration3(sidePaddingPx, spacingPx))
      adapter = personaAdapter
    }

    actionButton?.let {
      ViewUtils.setButtonClickListener(it, View.OnClickListener {
        // While the agreement box is unchecked, a click shakes it.
        if (agreeCheckBox?.isChecked != true) shakeView(agreeCheckBox)
      })
    }

    // Live Page 控件点击
    muteIcon?.let {
      // Each icon only toggles its own selected state.
      ViewUtils.setIconClickListener(it, View.OnClickListener { _ -> it.isSelected = !it.isSelected })
    }
    pauseIcon?.let {
      ViewUtils.setIconClickListener(it, View.OnClickListener { _ -> it.isSelected = !it.isSelected })
    }
    // Dismisses with state loss allowed, so the dismiss still goes through after the state has
    // been saved.
    view.findViewById<View>(R.id.cwx)
      ?.let { ViewUtils.setClickListener(View.OnClickListener { dismissAllowingStateLoss() }, it) }

    // Runs in the view lifecycle scope, so the collection is cancelled together with the view.
    viewLifecycleOwner.lifecycleScope.launch { observePersonas() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Resets the static and per-view state so the next opening starts fresh.
    sheetVisible = false
    canShowTip = true
    animating = false
    viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
    // Subscriptions are also cleared in onStop.
    subscriptions.clear()
    collectJob?.cancel(null)
    collectJob = null

    // 退出页面时，若当前有 AI Guide，发送 InviteEvent2
    (viewModel.currentState() as AiCoachState).activeSession?.guideName
      ?.let { viewModel.sendIntent(InviteEvent2(it)) }
    pagerAdapter = null
    personaAdapter = null
    rootView = null
    waveView = null
    personaNameText = null
    personaCharacterText = null
  }

  override fun onStop() {
    super.onStop()
    subscriptions.clear()
  }

  override fun createSheetOptions(context: Context): SheetOptions {
    return SheetOptions().apply {
      setMode(1, null)
      // The 26dp corner radius is converted to pixels.
      cornerRadius = ResourceUtils.dp2px(26f).toInt()
      dimBehindType = 2
    }
  }

  override fun onSlideOffset(offset: Float) {
    // offset < 0 表示用户向下滑动收起半屏
    if (offset < 0f && !isCollapsed) {
      isCollapsed = true
      pagerAdapter?.onSheetHidden(viewPager?.getChildAt(0) as? RecyclerView)
    }
    else if (offset >= 0f && isCollapsed) {
      isCollapsed = false
      pagerAdapter?.onSheetShown(viewPager?.getChildAt(0) as? RecyclerView)
    }
  }

  // ==================== Entry Page 初始化 ====================

  private fun bindEntryPageViews(view: View) {
    viewPager = view.findViewById(R.id.t0f)
    recyclerView = view.findViewById(R.id.uxx)
    defaultIndicator = view.findViewById(R.id.e5c)
    actionButton = view.findViewById<ActionButton3>(R.id.llm)
      .apply {
        // The tint is cleared so the drawable keeps its own colors.
        setBackground(view.context.getDrawable(R.drawable.dnn))
        setBackgroundTintList(null)
      }
    policyText = view.findViewById<StyledTextView>(R.id.q4m)
      .apply {
        val policyPart = getString(R.string._evs)
        val linkColor = ResourceUtils.resolveColor(
          R.attr.f4u,
          view.context,
        )
        // The link text is built from the full string and its policy part, using the theme color.
        // LinkMovementMethod is needed for the span to receive clicks.
        text = ViewUtils4.buildLinkText(
          getString(R.string.mf0),
          policyPart,
          LinkSpan(this@AiCoachSheetFragment, linkColor),
          82,
        )
        movementMethod = LinkMovementMethod.getInstance()
      }
    agreeCheckBox = view.findViewById<CheckableView2>(R.id.q4c)
      .apply { setChecked(LiveSettings3.aiCoachAgreed.get() == true) }
    selectedIndicator = view.findViewById(R.id.e44)
  }

  // ==================== Live Page 初始化 ====================

  private fun bindLivePageViews(view: View) {
    muteIcon = view.findViewById(R.id.cz0)
    muteLabel = view.findViewById(R.id.tv_mute_label)
    pauseIcon = view.findViewById(R.id.cw7)

    sessionDurationText = view.findViewById(R.id.tv_session_duration)
    waveView = view.findViewById(R.id.view_wave)
    personaNameText = view.findViewById(R.id.tv_persona_name)
    personaCharacterText = view.findViewById(R.id.tv_persona_character)
  }

  // ==================== Entry Page 逻辑 ====================

  val pageChangeListener = PageChangeCallback(this)

  var showType: String = "icon_click"

  suspend fun observePersonas() {
    // Suspends until cancelled. For each state it uses the pager's current page, or 0 if there is
    // no pager, and skips the state when personas has no entry at that index.
    viewModel.uiFlow.collect { state: AiCoachState ->
      val persona = personas.getOrNull(viewPager?.currentItem ?: 0) ?: return@collect
      bindPersona(persona)
      updateSelectedIndicator(persona.name, state.activeSession)
    }
  }

  /** 当前会话与该 persona 一致时显示选中指示，否则显示默认指示 */
  fun updateSelectedIndicator(personaName: String?, session: AiCoachSession?) {
    // Selected needs a non-null session whose guideName equals personaName. Two null names also
    // count as equal.
    val selected = session != null && session.guideName == personaName
    // The two indicators are always opposite, so exactly one of them is visible.
    defaultIndicator?.let { ViewUtils.setVisibility(if (selected) View.INVISIBLE else View.VISIBLE, it) }
    selectedIndicator?.let { ViewUtils.setVisibility(if (!selected) View.INVISIBLE else View.VISIBLE, it) }
  }

  // ==================== Live Page 逻辑 ====================

  fun bindPersona(persona: AiCoachPersona) {
    // Update persona name and character description
    personaNameText?.text = persona.name
    personaCharacterText?.text = persona.character
  }

  fun updateSessionDuration(seconds: Long) {
    // For example, 3725 seconds gives 1, 2 and 5, which shows as "01:02:05". Locale.US keeps the
    // digits ASCII, and hours of 100 or more print with more than two digits.
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60
    sessionDurationText?.text = ViewUtils.formatString(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
  }
}
