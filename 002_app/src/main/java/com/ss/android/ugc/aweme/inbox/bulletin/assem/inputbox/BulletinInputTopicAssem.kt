/*
 * Topic bar slot at the top of the bulletin edit input: it owns a padded LinearLayout container
 * and switches its background between normal, full-screen and game-play variants. It also gives
 * the coordinator per-view size and corner styles for each screen mode. onViewCreated builds two
 * background drawables, records the starting weight and height of one child, and binds the topic
 * entry's visibility to the input state. Background changes arrive by three paths that all read
 * the current screen mode and the full-screen game-play ability: the lifecycle enter callback,
 * onStateTransition at PREPARE, and the game-play listener callbacks. The slot logs one input-box
 * entry event per instance and provides itself as an ability.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinFullScreenGamePlayAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInputTopicAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemEditPageConfig
import kotlin.math.roundToInt
import online.lihon.tiktok.R
import shared.Ability2
import shared.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionPhase2
import shared.AssemLifecycle
import shared.AssemParamLazy
import shared.AssemParamSource
import shared.AssemSubscriptions
import shared.AssemVMLazies
import shared.BackgroundBuilder
import app.ui.BackgroundScene
import shared.BulletinBoardParam
import shared.BulletinInputState
import shared.BulletinStyle
import shared.CornerRadii
import shared.DefaultVMScope
import app.ui.DpConverter
import shared.EventLogger
import shared.EventParamsBuilder
import shared.GamePlayStateListener
import app.ui.ScopeChecker
import app.ui.ScreenMode
import app.ui.StateCallbacks
import app.ui.StateEvent2
import shared.TopSlotAssemViewWithBg
import app.ui.TransitionArgs
import shared.VMFactories
import shared.ViewEntry2
import shared.ViewPaddings

class BulletinInputTopicAssem : UISlotAssem(),
    BulletinInputTopicAbility,
    TopSlotAssemViewWithBg, AbilityProvider, GamePlayStateListener {
    /**
     * Root layout of this slot, null until onViewCreated; refreshBackground, buildLayoutTargets
     * and onStateTransition return early or empty while it is null.
     */
    var container: LinearLayout? = null

    /**
     * bgDrawable is the normal-mode background with an initial height of 22dp; bgDrawableAlt has
     * no initial height and is used in full screen when game play is not active.
     */
    var bgDrawable: Drawable? = null
    var bgDrawableAlt: Drawable? = null

    private val boardParam = AssemParamLazy<BulletinBoardParam>(
        checkSupervisorPrepared(),
        AssemParamSource(this, BulletinBoardParam::class.java, "bulletin_board_param"),
    )

    override val scene: BackgroundScene = BackgroundScene.TOPIC_CONTAINER

    private val inputStateVm by BulletinInputStateViewModel::class.let { vmClass ->
        AssemVMLazies.lazyViewModel(
            this,
            AssemVMLazies.storeOwnerOf(this, vmClass),
            DefaultVMScope,
            VMFactories.DEFAULT,
            { vmClass.java.name },
            { state, _ -> state },
            null,
            true,
        )
    }

    /**
     * Normal-mode height of the zmp child, copied from its layout params in onViewCreated; it
     * stays WRAP_CONTENT if those params are not LinearLayout params.
     */
    var topHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
        }

    /**
     * Normal-mode layout weight of the same zmp child, 0 unless onViewCreated copies one from its
     * params.
     */
    var topPadding: Float = 0f

    /**
     * Set once the entry event has been logged, so later opens in the same instance do not log
     * again.
     */
    var topicChanged = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        val scope = AbilityLocator.scopeOf(this)
        AbilityLocator.find(scope, BulletinAnimationCoordinatorAbility::class.java, null)?.register(this)
        // Registers refreshBackground on the assem's enter callback so the background follows the
        // screen mode current at that point.
        AssemLifecycle.onEnter(this) {
            refreshBackground()
        }

        val root = containerView()
        // Uses the root itself when it is a LinearLayout and otherwise looks up the zme child; the
        // non-null assertion throws if containerView is null here.
        val layout: LinearLayout? = root as? LinearLayout
            ?: containerView()!!.findViewById(R.id.zme)
        container = layout

        // 初始化 Drawable
        val ctx = requireNotNull(context_2)
        bgDrawable = BackgroundBuilder().apply {
            backgroundAttr = R.attr.a08
            initHeight = DpConverter.toPx(22)
        }.build(ctx)
        bgDrawableAlt = BackgroundBuilder().apply {
            backgroundAttr = R.attr.a08
        }.build(ctx)
        if (layout != null) {
            layout.background = bgDrawable
            // Pads all four sides by 12dp, rounded from the px conversion.
            ViewPaddings.setPadding(
                layout,
                DpConverter.toPx(12).roundToInt(),
                DpConverter.toPx(12).roundToInt(),
                DpConverter.toPx(12).roundToInt(),
                DpConverter.toPx(12).roundToInt(),
                16,
            )
            // Captures the child's own weight and height so the normal-mode layout target can give
            // them back after the full-screen target set weight 1 and height 0.
            val params = layout.findViewById<View>(R.id.zmp)?.layoutParams
            if (params is LinearLayout.LayoutParams) {
                this@BulletinInputTopicAssem.topPadding = params.weight
                this@BulletinInputTopicAssem.topHeight = params.height
            }
        }

        // Throws when no layout was found, because the topic view lookup needs it.
        val topicView = layout!!.findViewById<View>(R.id.lfe)
        // Shows or hides the topic entry each time topicEntryVisible changes.
        AssemSubscriptions.subscribe(
            this,
            inputStateVm,
            BulletinInputState::topicEntryVisible,
            null,
            { visible: Boolean ->
                topicView?.visibility = if (visible) View.VISIBLE else View.GONE
            },
            6,
        )
    }

    /**
     * Only in NORMAL mode with active game play and a non-empty status bar color in the edit page
     * config does this build a new drawable tinted with that color; every other case returns the
     * shared bgDrawable. Example: a color is set but game play is inactive, so bgDrawable is
     * returned.
     */
    fun normalBackground(): Drawable? {
        val screenMode = inputStateVm.state_2.screenMode
        val ability = gamePlayAbility()
        val isGamePlaying = ability != null && ability.isActive()
        if (screenMode == ScreenMode.NORMAL && isGamePlaying) {
            val config: BulletinItemEditPageConfig? = gamePlayAbility()?.editPageConfig()
            val statusBarColor = config?.statusBarColor
            if (!statusBarColor.isNullOrEmpty()) {
                return BackgroundBuilder().apply {
                    backgroundAttr = R.attr.a08
                    initHeight = DpConverter.toPx(22)
                    cornerHeight = DpConverter.toPx(1).roundToInt()
                    backgroundColor = ColorProtector.parseColor(statusBarColor)
                }.build(requireNotNull(context_2))
            }
            return bgDrawable
        }
        return bgDrawable
    }

    fun refreshBackground() {
        val view = container ?: return
        // FULL_SCREEN uses bgDrawableAlt unless game play is active, in which case the background
        // is cleared; NORMAL defers to normalBackground, and other modes leave the background as
        // it is.
        when (inputStateVm.state_2.screenMode) {
            ScreenMode.FULL_SCREEN ->
                view.background = if (gamePlayAbility()?.isActive() != true) {
                    bgDrawableAlt
                } else {
                    null
                }

            ScreenMode.NORMAL -> view.background = normalBackground()
            else -> {}
        }
    }

    /**
     * Looked up again from this assem's scope on each call, so it is null whenever no such ability
     * is found.
     */
    fun gamePlayAbility(): BulletinFullScreenGamePlayAbility? =
        AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            BulletinFullScreenGamePlayAbility::class.java,
            null,
        )

    /**
     * Returns styles for the container and up to three children, dropping any child not found;
     * transitionArgs does not change the result.
     */
    fun buildLayoutTargets(
        screenMode: ScreenMode,
        transitionArgs: TransitionArgs,
    ): List<ViewEntry2> {
        val view = container ?: return emptyList()
        val compHrg = view.findViewById<View>(R.id.zmp)
        val compXjt = view.findViewById<View>(R.id.ldm)
        val compKrh = view.findViewById<View>(R.id.lfe)
        return when (screenMode) {
            ScreenMode.FULL_SCREEN -> {
                // Full screen: the container matches its parent with 16dp on every corner, zmp and
                // ldm take weight 1, and lfe wraps content with margin 8.
                listOfNotNull(ViewEntry2(view,
                    BulletinStyle(
                        weight = 0f,
                        baseHeight = ViewGroup.LayoutParams.MATCH_PARENT,
                        cornerRadii = CornerRadii(
                            topLeft = DpConverter.toPx(16).roundToInt(),
                            topRight = DpConverter.toPx(16).roundToInt(),
                            bottomRight = DpConverter.toPx(16).roundToInt(),
                            bottomLeft = DpConverter.toPx(16).roundToInt(),
                        )
                    )
                ), compHrg?.let {
                    ViewEntry2(it, BulletinStyle(weight = 1f,
                        baseHeight = 0,
                    ))
                }, compXjt?.let {
                    ViewEntry2(it, BulletinStyle(weight = 1f,
                        baseHeight = ViewGroup.LayoutParams.MATCH_PARENT))
                }, compKrh?.let {
                    ViewEntry2(it, BulletinStyle(weight = 0f,
                        baseHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
                        baseMargin = 8))
                })
            }

            else -> {
                // Other modes: corners are 8, 12, 16 and 8 dp for top-left, top-right,
                // bottom-right and bottom-left, zmp gets the captured topPadding and topHeight,
                // ldm wraps with weight 1 and lfe has margin 0.
                listOfNotNull(ViewEntry2(view,
                    BulletinStyle(
                        weight = 0f,
                        baseHeight = ViewGroup.LayoutParams.MATCH_PARENT,
                        cornerRadii = CornerRadii(
                            topLeft = DpConverter.toPx(8).roundToInt(),
                            topRight = DpConverter.toPx(12).roundToInt(),
                            bottomRight = DpConverter.toPx(16).roundToInt(),
                            bottomLeft = DpConverter.toPx(8).roundToInt(),
                        )
                    )
                ), compHrg?.let {
                    ViewEntry2(it,
                        BulletinStyle(weight = topPadding,
                            baseHeight = topHeight))
                }, compXjt?.let {
                    ViewEntry2(it,
                        BulletinStyle(weight = 1f,
                            baseHeight = ViewGroup.LayoutParams.WRAP_CONTENT))
                }, compKrh?.let {
                    ViewEntry2(it, BulletinStyle(weight = 0f,
                        baseHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
                        baseMargin = 0))
                })
            }
        }
    }

    override fun layoutTargets(screenMode: ScreenMode, transitionArgs: TransitionArgs): List<ViewEntry2> =
        buildLayoutTargets(screenMode, transitionArgs)

    override fun extraLayoutTargets(screenMode: ScreenMode, transitionArgs: TransitionArgs): List<ViewEntry2> =
        emptyList()

    override fun onStateTransition(
        event: StateEvent2, phase: ActionPhase2, callbacks: StateCallbacks,
    ) {
        // Without a container nothing happens, so neither the entry event nor any background
        // change occurs before onViewCreated.
        val view = container ?: return

        // 首次打开输入框时上报一次
        if (event.screenMode == ScreenMode.NORMAL && event.isOpeningInput() &&
            !topicChanged
        ) {
            // When the board param or its channel id is absent, the event carries an empty channel
            // id.
            val channelId = boardParam.value?.channelId ?: ""
            val params = EventParamsBuilder()
            params.append("enter_from", "bulletin_board_page")
            params.append("channel_id", channelId)
            EventLogger.log("enter_bulletin_text_input_box", params.params)
            topicChanged = true
        }

        when {
            // Backgrounds switch only at PREPARE, before the transition runs; the exit check comes
            // first, so an event reporting both exit and entry takes the exit branch.
            event.isExitingFullScreen() -> {
                when (phase) {
                    ActionPhase2.PREPARE -> {
                        view.background = normalBackground()
                    }

                    else -> {}
                }
            }

            event.isEnteringFullScreen() -> {
                when (phase) {
                    ActionPhase2.PREPARE -> {
                        view.background = if (gamePlayAbility()?.isActive() != true) {
                            bgDrawableAlt
                        } else {
                            null
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Both listener callbacks rerun refreshBackground, which reads the game-play ability's current
     * active flag and config.
     */
    override fun onFullScreenConfigChanged() {
        refreshBackground()
    }

    override fun onFullScreenGamePlayChanged() {
        refreshBackground()
    }

    /**
     * Unregisters by scene, while onViewCreated registered the assem itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            BulletinAnimationCoordinatorAbility::class.java,
            null,
        )?.unregister(scene)
    }

    /**
     * Binds this assem to its parent in the ability locator after the default parent handling.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.bindParent(this)
    }

    /**
     * Requires the parent scope to be BulletinEditFragmentScope, the same single class listed in
     * parentScopes.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(BulletinEditFragmentScope::class.java))
    }

    override val parentScopes: List<Class<*>>
        get() = arrayListOf(
            BulletinEditFragmentScope::class.java
        )

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun providerLayout(): Int = R.layout.a6g

    override fun targetView(): View? = container

    override fun provideAbility(abilityName: String): Ability2? {
        // 只按名称的哈希值匹配本组件提供的 ability
        if (abilityName.hashCode() != 813564617) {
            return null
        }
        return this
    }
}
