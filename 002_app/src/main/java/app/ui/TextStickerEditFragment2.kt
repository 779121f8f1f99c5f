/*
 * Drives the text sticker editing panel: it looks up its views, sets their starting visibility,
 * offset and listeners, and subscribes handlers to the fragment's state store, each subscription
 * keyed by a selector object. Helpers then resize the title input and move the close icon, but
 * only on screens taller than 640 dp. A feature flag picks the soft keyboard listener once, either
 * a lazily created one or one built from the activity and cached. That listener and the handler
 * are destroyed with the view, and the back press callback is registered between onShow and
 * onHide.
 */
package app.ui

import Y.ACListenerS150S0100000_23_I1
import Y.ACListenerS163S0100000_36_I1
import Y.ATListenerS373S0100000_36_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class TextStickerEditFragment2 : BaseFragment2<TextStickerEditState, TextStickerEditActions>() {
    var tabLayout: StickerTabLayout? = null
    var expandArea: View? = null
    var titleContainer: View? = null
    var collapseArea: View? = null
    var pager: ViewPager? = null
    var textInput: EditTextView? = null
    var headerView: View? = null
    var closeIcon: TuxIconView? = null
    var helpIcon: TuxIconView? = null
    var sheetContainer: RelativeLayout? = null
    var scrollArea: View? = null
    var statusView: StatusView? = null
    var hintView: View? = null
    var tipView: View? = null
    var altButton: View? = null
    var templateButton: View? = null
    var panelArea: View? = null

    var stickerPanel: PageRegistry2? = null
    var templateCache: TemplateResourceCache? = null
    var editorModel: EditorPanelModel? = null

    var pendingMargin: Int? = null
    var keyboardVisible: Boolean = false
    var titleCollapsed: Boolean = false

    /**
     * Read once when the fragment is constructed, so one instance never switches keyboard listener
     * strategy.
     */
    val featureFlag = FeatureFlags52.keyboardListenerMode
    val handler = SafeHandler(this)
    val backPressCallback = SwitchBackPressCallback(this, 6)
    /**
     * Built only when the flag is negative; otherwise it stays null and getKeyboardListener
     * creates the listener from the activity instead.
     */
    val lazyKeyboardListener =
        if (featureFlag < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 690)) else null
    var keyboardListener: SoftKeyBoardListener? = null
    val textWatcher = SwitchingTextWatcher2(this, 9)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All view lookups and listener wiring run only when ContextProvider3 yields a context.
        // Without one, every view field stays null and each later ?.let on them does nothing, but
        // the store subscriptions below are still made.
        ContextProvider3.contextOf(this)?.let {
            tabLayout = requireViewById<StickerTabLayout>(R.id.ypr)
            expandArea = requireViewById<View>(R.id.orf)
            titleContainer = requireViewById<View>(R.id.neb)
            collapseArea = requireViewById<View>(R.id.org)
            pager = requireViewById<ViewPager>(R.id.viewpager)
            textInput = requireViewById<EditTextView>(R.id.h5z)
            headerView = requireViewById<View>(R.id.l41)
            closeIcon = requireViewById<TuxIconView>(R.id.km1)
            helpIcon = requireViewById<TuxIconView>(R.id.km4)
            sheetContainer = requireViewById<RelativeLayout>(R.id.uhe)
            scrollArea = requireViewById<View>(R.id.uhs)
            statusView = requireViewById<StatusView>(R.id.yy_)
            hintView = requireViewById<View>(R.id.h5u)
            tipView = requireViewById<View>(R.id.n4y)
            altButton = requireViewById<View>(R.id.pza)
            templateButton = requireViewById<View>(R.id.ms8)
            // The panel area gets its click listener as soon as it is found, and also keeps the
            // view as the field value.
            panelArea = requireViewById<View>(R.id.qsm)?.also {
                ViewUtils.bindClickListener(_1Is9.LL, it)
            }
            // The template button gets the redirect click handler only when the
            // studio_text_template_enable_redirect_to_l8 setting is true and the redirect URL is
            // non-empty. Otherwise it gets a different listener, and the alternative button's
            // visibility is changed.
            if (SettingsManager2.getInstance().getBooleanValue(
                    31744,
                    "studio_text_template_enable_redirect_to_l8",
                    true,
                    false
                ) && TemplateRedirectProvider.getRedirectUrl().length > 0
            ) {
                templateButton?.let {
                    ViewUtils.bindClickListener(
                        ACListenerS163S0100000_36_I1(this, 88),
                        it
                    )
                }
            } else {
                templateButton?.let { ViewUtils.bindClickListener(_1IsA.LL, it) }
                altButton?.let { ViewUtils.setVisibility(8, it) }
            }
            templateButton?.let { ViewUtils.setVisibility(8, it) }
            tipView?.let { ViewUtils.setVisibility(4, it) }
            statusView?.reset()
            tipView?.let { ViewUtils.setVisibility(4, it) }
            pager?.let { ViewUtils.updateVisibility(it, 4) }
            tabLayout?.setTabMode(1)
            tabLayout?.setTabMargin(12)
            closeIcon?.let {
                ViewUtils.setIconClickListener(it, ACListenerS150S0100000_23_I1(this, 20))
            }
            helpIcon?.let {
                ViewUtils.setIconClickListener(it, ACListenerS163S0100000_36_I1(this, 89))
            }
            expandArea?.let {
                ViewUtils.bindClickListener(ACListenerS163S0100000_36_I1(this, 90), it)
            }
            collapseArea?.let {
                ViewUtils.bindClickListener(ACListenerS163S0100000_36_I1(this, 91), it)
            }
            // Starts the scroll area offset by minus 70 dp, converted to whole pixels.
            scrollArea?.let {
                ViewUtils.setTranslation(it, -DimenUtils.roundToPx(DpConverter.dp(70)).toFloat())
            }
            scrollArea?.let {
                ViewUtils.bindClickListener(ACListenerS163S0100000_36_I1(this, 92), it)
            }
            // Alpha 0 makes the collapse area invisible while it still keeps its place in the
            // layout.
            collapseArea?.let { ViewUtils.setViewAlpha(it, 0.0f) }
            expandArea?.let { ViewUtils.setVisibility(8, it) }
            closeIcon?.let { ViewUtils.setVisibility(8, it) }
            helpIcon?.let { ViewUtils.setVisibility(8, it) }
            // addTextChangedListener adds to the listeners already present, while the focus and
            // touch setters replace any earlier listener.
            textInput?.addTextChangedListener(textWatcher)
            textInput?.setOnFocusChangeListener(FocusChangeDispatcher2(this, 2))
            textInput?.setOnTouchListener(ATListenerS373S0100000_36_I1(this, 10))
            headerView?.let {
                ViewUtils.bindClickListener(ACListenerS163S0100000_36_I1(this, 87), it)
            }
        }

        // Every subscription uses this same store. Each pairs a selector singleton, the LL
        // instance, with a handler object that captures this fragment.
        val stateMachine = stateStore()
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Is7.LL,
            AwS570S0100000_36_I1(this, 473)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Is4.LL,
            AwS570S0100000_36_I1(this, 486)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Is6.LL,
            AwS570S0100000_36_I1(this, 487)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Is8.LL,
            AwS570S0100000_36_I1(this, 455)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Irr.LL,
            AwS570S0100000_36_I1(this, 477)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _0rJT.LL,
            AwS570S0100000_36_I1(this, 479)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Is0.LL,
            AwS570S0100000_36_I1(this, 482)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Is2.LL,
            AwS570S0100000_36_I1(this, 484)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Irp.LL,
            AwS557S0100000_23_I1(this, 259)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Is5.LL,
            AwS570S0100000_36_I1(this, 488)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Irq.LL,
            AwS570S0100000_36_I1(this, 456)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Irs.LL,
            AwS570S0100000_36_I1(this, 457)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Irt.LL,
            AwS570S0100000_36_I1(this, 458)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Iru.LL,
            AwS570S0100000_36_I1(this, 459)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Irv.LL,
            AwS570S0100000_36_I1(this, 474)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Irw.LL,
            AwS570S0100000_36_I1(this, 475)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Irx.LL,
            AwS557S0100000_23_I1(this, 258)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Iry.LL,
            AwS570S0100000_36_I1(this, 480)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Is1.LL,
            AwS570S0100000_36_I1(this, 483)
        )
        BaseFragment2.subscribe(
            this,
            stateMachine,
            _1Is3.LL,
            AwS570S0100000_36_I1(this, 485)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        // The inflated result is cast to ViewGroup, so the layout root must be a ViewGroup or this
        // throws ClassCastException.
        return ViewUtils.inflate(inflater, R.layout.g0m, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys whatever getKeyboardListener yields. On the non-lazy path with no cached
        // listener, this call first builds one from the activity.
        getKeyboardListener()?.destroy()
        handler.destroy()
    }

    // A negative flag uses the lazily created listener; otherwise one is created for the activity and cached.
    fun getKeyboardListener(): SoftKeyBoardListener? {
        // On the non-lazy path a null activity yields null and nothing is cached, so a later call
        // tries again.
        return if (featureFlag < 0) lazyKeyboardListener?.value as SoftKeyBoardListener? else keyboardListener ?: activity?.let {
            KeyboardListenerFactory.create(it)
        }?.also { keyboardListener = it }
    }

    override fun onHide() {
        FragmentRouter2.of(this).removeCallback(backPressCallback)
    }

    override fun onShow() {
        // Paired with removeCallback in onHide, so the callback is registered only between onShow
        // and onHide.
        FragmentRouter2.of(this).addCallback(this, backPressCallback)
    }

    fun animatePanel(show: Boolean) {
        // Without a panel view no animation starts.
        val target = panelArea ?: return
        val bottom = target.height
        // A new blank View is made on each call and passed to the animator together with the
        // panel's current height.
        val expandArea = View(requireSceneContext())
        // The height is read as it stands, so it is 0 if the panel has not been laid out yet.
        ViewAnimator3.animate(target, show, bottom, expandArea, PanelAnimationListener(this, show))
    }

    fun adjustTitleLines() {
        // Both title helpers leave the layout unchanged on screens of 640 dp or less; see
        // isScreenTallEnough.
        if (!isScreenTallEnough()) return
        textInput?.setMaxLines(2)
        textInput?.let {
            // This local closeIcon shadows the field: it holds the icon's margin params, or null
            // if they are not MarginLayoutParams, while this.closeIcon is the view itself.
            val closeIcon = closeIcon?.layoutParams as? ViewGroup.MarginLayoutParams
            val lineCount = it.lineCount
            // Example: one line gives a 40 dp input, an 18 dp close icon top margin and
            // onMultiLineChanged(false). Two or more lines give 60 dp, 44 dp and true. A count of
            // 0 leaves only the max lines change.
            if (lineCount == 1) {
                it.layoutParams.height = DimenUtils.roundToPx(DpConverter.dp(40))
                closeIcon?.topMargin = DimenUtils.roundToPx(DpConverter.dp(18))
                this.closeIcon?.let { icon ->
                    ViewUtils.setLayoutParams(icon, closeIcon)
                }
                actions().onMultiLineChanged.invoke(false)
            } else if (lineCount >= 2) {
                it.setMaxLines(2)
                it.layoutParams.height = DimenUtils.roundToPx(DpConverter.dp(60))
                closeIcon?.topMargin = DimenUtils.roundToPx(DpConverter.dp(44))
                this.closeIcon?.let { icon ->
                    ViewUtils.setLayoutParams(icon, closeIcon)
                }
                actions().onMultiLineChanged.invoke(true)
            }
        }
    }

    fun collapseTitle() {
        if (!isScreenTallEnough()) return
        // Restores the single-line sizes that adjustTitleLines uses for one line, but sends no
        // onMultiLineChanged.
        textInput?.layoutParams?.height = DimenUtils.roundToPx(DpConverter.dp(40))
        textInput?.setMaxLines(1)
        val closeIcon = closeIcon?.layoutParams as? ViewGroup.MarginLayoutParams
        closeIcon?.topMargin = DimenUtils.roundToPx(DpConverter.dp(18))
        this.closeIcon?.let {
            ViewUtils.setLayoutParams(it, closeIcon)
        }
    }

    fun setTitleMarginEnd(margin: Int) {
        val marginEnd = textInput?.layoutParams as? ViewGroup.MarginLayoutParams
        // The margin argument is in dp and is converted to pixels before being set as the end
        // margin. Nothing changes if the params are not MarginLayoutParams.
        marginEnd?.marginEnd = DimenUtils.roundToPx(DpConverter.dp(margin))
        marginEnd?.let {
            textInput?.let { view ->
                ViewUtils.applyLayoutParams(view, it)
            }
        }
    }

    fun isScreenTallEnough(): Boolean {
        // A null activity counts as not tall enough. The comparison is strict, so a screen exactly
        // 640 dp high, in pixels, fails.
        return mActivity?.let {
            ScreenUtils.getScreenHeight(it) > DimenUtils.roundToPx(DpConverter.dp(640))
        } ?: false
    }

    fun bindKeyboardListener() {
        // Only the PANEL_EDITOR and ONLY_PANEL panel types get a keyboard change listener;
        // panelType is invoked again for the second comparison.
        if (actions().panelType.invoke() == PanelType8.PANEL_EDITOR || actions().panelType.invoke() == PanelType8.ONLY_PANEL) {
            getKeyboardListener()?.setOnKeyboardChangeListener(KeyboardStateListener(this))
        }
    }
}
