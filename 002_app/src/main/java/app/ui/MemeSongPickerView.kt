package app.ui

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import app.listeners.IndexedClickListener
import app.listeners.ViewClickDispatcher
import app.observers.ObserverFunc15
import app.observers.ObserverFunc32

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.shortvideo.model.MemeSongModel

import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AwS397S0200000_32_I1
import kotlin.jvm.internal.AwS428S0200000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1

import online.lihon.tiktok.R

class MemeSongPickerView(context: Context) : FrameLayout(context, null, 0), LifecycleOwner {

    var viewModelInstance: MemeSongViewModel? = null
    var stateFlag: Boolean = false
    val viewModelOwnerMode: Int = ViewModelConfig.ownerMode
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    // A negative owner mode means the view model comes from a lazy provider instead of being created here
    val viewModelLazy: LazyValue<MemeSongViewModel>? =
        if (viewModelOwnerMode < 0) LazyFactory.create(AFwS157S0000000_32_I1.`get$arr$`(278)) else null
    val keyboardHelperLazy: LazyValue<KeyboardHelper2?> =
        LazyFactory.create(AwS428S0200000_32_I1(context, this, 40))
    val keyboardStateListenerLazy: LazyValue<KeyboardStateListener?> =
        LazyFactory.create(AwS535S0100000_32_I1(this, 992))

    val keyboardHelper: KeyboardHelper2?
        get() = keyboardHelperLazy.value

    val keyboardStateListener: KeyboardStateListener?
        get() = keyboardStateListenerLazy.value

    lateinit var navBar: TuxNavBar
    lateinit var badgeImage: SmartImageView
    lateinit var dividerTop: View
    lateinit var primaryCardBackground: View
    lateinit var secondaryCardBackground: View
    lateinit var footerDivider: View
    lateinit var titleText: TuxTextView
    lateinit var memeList: MemeListView
    lateinit var statusView: StatusView
    lateinit var countText: TuxTextView
    lateinit var spacerTop: View
    lateinit var actionButton: View
    lateinit var searchInput: InputEditText
    lateinit var bottomSheet: BottomSheetView
    lateinit var centerSelector: CenterSelectorView
    lateinit var dimOverlay: View

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        ViewUtil.inflate(ViewUtil.inflaterOf(context), R.layout.dqr, this, true)

        navBar = findViewById(R.id.owh)
        navBar.setNavBackground(0)
        navBar.setBackgroundColor(0)

        badgeImage = findViewById(R.id.ow9)
        val badgeIcon = findViewById<SmartImageView>(R.id.owf)

        val request = ImageLoader.load(UriProtector.parse("https://cdn.example/obj/eden-sg/aulpsJ-ojllwZ-hahK/ljhwZthlaukjlkulzlp/badge_aisong.png"))
        request.into(badgeIcon)
        ViewUtil.display(request)

        dividerTop = findViewById(R.id.ow3)
        primaryCardBackground = findViewById(R.id.ow8)
        val gradient1 = GradientBuilder().apply {
            solidColorResId = R.attr.el
            cornerRadius = Dimens.dp(8)
        }
        primaryCardBackground.background = gradient1.build(context)
        ViewEffects.setupPressEffect(primaryCardBackground, null)

        secondaryCardBackground = findViewById(R.id.ow4)
        val gradient2 = GradientBuilder().apply {
            solidColorResId = R.attr.er
            cornerRadius = Dimens.dp(8)
        }
        secondaryCardBackground.background = gradient2.build(context)
        ViewEffects.setupPressEffect(secondaryCardBackground, null)

        footerDivider = findViewById(R.id.ow5)
        titleText = findViewById(R.id.ow6)
        memeList = findViewById(R.id.owj)
        statusView = findViewById(R.id.owb)
        countText = findViewById(R.id.ow7)
        val gradient3 = GradientBuilder().apply {
            solidColorResId = R.attr.er
            cornerRadius = Dimens.dp(8)
        }
        countText.background = gradient3.build(context)
        spacerTop = findViewById(R.id.ow2)
        actionButton = findViewById(R.id.owd)
        searchInput = findViewById(R.id.ow_)
        bottomSheet = findViewById(R.id.owp)
        centerSelector = findViewById(R.id.owq)
        dimOverlay = findViewById(R.id.owl)

        val scrollView = findViewById<ScrollView>(R.id.owa)
        scrollView.setOnTouchListener(ScrollTouchListener(searchInput, scrollView, AwS535S0100000_32_I1(this, 991)))

        val tapArea = findViewById<View>(R.id.owc)
        ViewUtil.bindClick(ViewClickDispatcher(this, 27), tapArea)

        val activity = ContextUtils.getActivity(context)
        if (activity != null) {
            viewModel.activity = activity
        }

        bottomSheet.apply {
            panel.backHandler = BackHandler3(this@MemeSongPickerView)
            refreshTask = ContextualMethodWrapper(this@MemeSongPickerView)
        }

        ViewUtil.bindClick(IndexedClickListener(this, 6), primaryCardBackground)
        ViewUtil.bindClick(IndexedClickListener(this, 7), secondaryCardBackground)
        ViewUtil.bindClick(IndexedClickListener(this, 8), badgeImage)
        ViewUtil.bindClick(IndexedClickListener(this, 9), actionButton)

        searchInput.filters = arrayOf<InputFilter>(SearchInputFilter(this))
        searchInput.addTextChangedListener(SearchTextWatcher8(this))
        centerSelector.setCenterSelectListener(CenterSelectHandler(this))
        ViewUtil.bindClick(IndexedClickListener(this, 10), countText)
        ViewUtil.bindClick(IndexedClickListener(this, 11), spacerTop)

        // Status view
        val statusModel = StatusModel()
        StatusBinder.bind(statusModel, AwS535S0100000_32_I1(this, 990))
        statusView.setStatus(statusModel)

        // ViewModel Observers
        viewModel.refreshEvents.observe(this, ObserverFunc32(this, 27))
        viewModel.songListState.observe(this, ObserverFunc15(this, 50))
        viewModel.consumedState.observe(this, ObserverFunc15(this, 42))
        viewModel.errorEvents.observe(this, ObserverFunc15(this, 43))
        viewModel.loadingEvents.observe(this, ObserverFunc15(this, 44))
        viewModel.lyricsState.observe(this, ObserverFunc32(this, 17))
        viewModel.playState.observe(this, ObserverFunc32(this, 18))
        viewModel.selectionEvents.observe(this, ObserverFunc32(this, 19))
        viewModel.downloadState.observe(this, ObserverFunc15(this, 45))
        viewModel.pendingState.observe(this, ObserverFunc15(this, 46))
        viewModel.scrollEvents.observe(this, ObserverFunc32(this, 20))
        viewModel.dismissEvents.observe(this, ObserverFunc32(this, 21))
        viewModel.sortState.observe(this, ObserverFunc15(this, 47))
        viewModel.previewState.observe(this, ObserverFunc15(this, 48))
        viewModel.filterState.observe(this, ObserverFunc32(this, 22))
        viewModel.toastEvents.observe(this, ObserverFunc32(this, 23))
        viewModel.titleEvents.observe(this, ObserverFunc32(this, 24))
        viewModel.keyboardEvents.observe(this, ObserverFunc32(this, 25))
        viewModel.itemSelectEvents.observe(this, ObserverFunc32(this, 26))
        viewModel.resultEvents.observe(this, ObserverFunc15(this, 49))
    }

    val navCloseBtnLazy: LazyValue<NavBarButton> = LazyFactory.create(AwS535S0100000_32_I1(this, 996))
    val navBackBtnLazy: LazyValue<NavBarButton> = LazyFactory.create(AwS535S0100000_32_I1(this, 994))

    val navBackBtn: NavBarButton
        get() = navBackBtnLazy.value

    val navCloseBtn: NavBarButton
        get() = navCloseBtnLazy.value

    val viewModel: MemeSongViewModel
        get() {
            if (viewModelOwnerMode < 0) {
                return viewModelLazy!!.value
            }
            var model = viewModelInstance
            if (model == null) {
                model = MemeSongViewModel()
                viewModelInstance = model
            }
            return model
        }

    fun setActions(actions: MemeSongActions?) {
        viewModel.actions = actions
    }

    fun setFrom(from: String) {
        viewModel.from = from
    }

    fun setInitModels(models: List<MemeSongModel>?) {
        val model = viewModel
        if (models != null) {
            model.initModels = models
        }
    }

    /** Returns true when the back press was consumed by this view. */
    fun handleBackPress(): Boolean {
        val model = viewModel
        val searchText = TextFilter.filter(
            searchInput,
            TextPattern("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HYIYeX3XvhRxH5OKB2ruboWof/TrsELK23u/SjpmUQr1yM06gUEbNE8pVBqyCUpxEF3LpHqmlD70JtNVqWeoB1N88Q==", null)
        ).toString()
        if (searchText.isNotEmpty()) {
            val song: MemeSongModel? = ListUtil.firstOrNull(model.selectedSongs)
            if (song == null || !song.hasConsumed) {
                val activity = ContextUtils.getActivity(context)
                if (activity != null) {
                    when (model.step) {
                        0 -> model.finish()
                        40 -> {
                            val onConfirm = AwS535S0100000_32_I1(model, 989)
                            val dialogBuilder = DialogBuilder(activity)
                            dialogBuilder.setTitle(activity.getString(2131820754))
                            DialogActions.setup(dialogBuilder, AwS397S0200000_32_I1(activity, onConfirm, 93))
                            DialogHolder(dialogBuilder).show()
                        }
                        20 -> {
                            model.retryState?.let { it.pendingRetry = true }
                            model.goTo(11)
                        }
                        21 -> model.goTo(11)
                        else -> model.finish()
                    }
                }
                return true
            }
        }
        model.finish()
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        keyboardHelper?.let { helper ->
            ViewUtil.addGlobalLayoutListener(helper.rootView.viewTreeObserver, helper.globalLayoutListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        keyboardHelper?.let { helper ->
            ViewUtil.removeGlobalLayoutListener(helper.rootView.viewTreeObserver, helper.globalLayoutListener)
        }
    }

}
