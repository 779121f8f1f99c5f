/*
 * Builds and drives an overlay view, an ActionBarHolder added to the given container, whose
 * content follows a StateHolder of MentionState seeded from viewModel.currentState(). Each setter,
 * once past its own checks, first calls getView(), so the view and its state holder exist before
 * setState(..., true) runs. On the cached path both objects are created once; when
 * FeatureFlags52.value is negative they come from LazyFactory values instead. createView inflates
 * the layout and binds its children, decorates the music label and background, and subscribes ten
 * state selectors while the lifecycle is at least STARTED. It then adds the view to the container
 * with a layout-change handler and a high elevation.
 */
package app.ui

import app.listener.OnLayoutChangeHandler
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS109S0110000_36_I1
import kotlin.jvm.internal.AwS12S0000001_36_I1
import kotlin.jvm.internal.AwS34S0010000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class RepostMentionPresenter(
    val context: Context,
    val container: FrameLayout,
    val viewModel: EditService2,
    val lifecycleOwner: LifecycleOwner,
    val params: AbilityProvider4
) : OverlayController {

    /**
     * These caches are used only on the non-lazy path, when the flag is >= 0.
     */
    var cachedView: ActionBarHolder? = null
    /**
     * Read once at construction, so its sign fixes lazy or cached creation for the whole life of
     * this presenter.
     */
    val lazyInitFlag: Int = FeatureFlags52.value
    var cachedEventBus: StateHolder<MentionState>? = null

    // A negative flag switches view and state creation to lazy initializers.
    val lazyEventBus: LazyValue<*>? = if (lazyInitFlag < 0)
        LazyFactory.create(AwS539S0100000_36_I1(this, 1317))
    else null
    /**
     * Both lazy values are null unless the flag is negative, so getView and getEventBus use !! on
     * them only on that path.
     */
    val lazyView: LazyValue<*>? = if (lazyInitFlag < 0)
        LazyFactory.create(AwS539S0100000_36_I1(this, 1316))
    else null
    /**
     * Settings are looked up from params once for each field, and isProgressEnabled gates
     * setProgress.
     */
    var isCompact: Boolean = StickerListUtils.settingsOf(params).compact
    val isProgressEnabled: Boolean = StickerListUtils.settingsOf(params).progressEnabled

    /**
     * The view is still created first, even when the progress update is then dropped because
     * progress is disabled.
     */
    override fun setProgress(progress: Float) {
        getView()
        if (isProgressEnabled) {
            getEventBus().setState(AwS12S0000001_36_I1(progress, 3), true)
        }
    }

    override fun setDimmed(dimmed: Boolean) {
        getView()
        // The update is applied to the same state holder that createView attached the view to, so
        // the view's observers pick it up.
        getEventBus().setState(AwS109S0110000_36_I1(dimmed, this, 18), true)
    }

    override fun setHighlighted(highlighted: Boolean) {
        getView()
        getEventBus().setState(AwS109S0110000_36_I1(highlighted, this, 20), true)
    }

    override fun setSelected(selected: Boolean) {
        getView()
        getEventBus().setState(AwS109S0110000_36_I1(selected, this, 19), true)
    }

    fun setMentionVisible(visible: Boolean) {
        // Unless the context is right-to-left, nothing happens, not even view creation.
        if (!RtlUtils.isRtl(context)) return
        getView()
        getEventBus().setState(AwS34S0010000_36_I1(visible, 66), true)
    }

    /**
     * On the cached path, the first call runs createView, which adds the view to the container.
     * Later calls return the same holder, so the view is added once per presenter.
     */
    fun getView(): ActionBarHolder {
        if (lazyInitFlag < 0) {
            return lazyView!!.value as ActionBarHolder
        }
        var existing = cachedView
        if (existing == null) {
            val holder: ActionBarHolder = this.createView()
            cachedView = holder
            return holder
        } else {
            return existing
        }
    }

    /**
     * createView calls this, so it must not call getView. On the cached path, the holder is
     * created on first use from viewModel.currentState().
     */
    fun getEventBus(): StateHolder<MentionState> {
        if (lazyInitFlag < 0) {
            return lazyEventBus!!.value as StateHolder<MentionState>
        }
        var existing = cachedEventBus
        if (existing == null) {
            val holder = StateHolder<MentionState>(viewModel.currentState())
            cachedEventBus = holder
            return holder
        } else {
            return existing
        }
    }

    /**
     * Each call builds and adds a new view, and getView's cache makes it run once on the cached
     * path.
     */
    fun createView(): ActionBarHolder {
        val view = ActionBarHolder(context)
        // -1 is MATCH_PARENT for both sizes, and gravity 0x1 is Gravity.CENTER_HORIZONTAL.
        val lp = FrameLayout.LayoutParams(-1, -1).apply {
            gravity = 0x1
        }

        // The store and owner are set on the view before the observers below read view.store and
        // view.lifecycleOwner.
        val eventBus = getEventBus()
        val owner = lifecycleOwner
        view.store = eventBus
        view.lifecycleOwner = owner

        ViewUtils.inflate(
            R.layout.c7z,
            ViewUtils.inflaterOf(view.context),
            view
        )

        view.topContainer = view.findViewById<View>(R.id.zi5)
        view.infoContainer = view.findViewById<View>(R.id.zgh)
        view.actionContainer = view.findViewById<View>(R.id.jov)
        view.actionButton = view.findViewById<View>(R.id.jmt)
        view.actionIcon = view.findViewById<View>(R.id.jl9)
        view.userAvatar = view.findViewById<AvatarView10>(R.id.user_avatar)
        view.primaryImage = view.findViewById<AvatarView3>(R.id.xey)
        view.secondaryContainer = view.findViewById<View>(R.id.tvf)
        view.tuxIcon = view.findViewById<TuxIconView>(R.id.xd4)
        view.labelText = view.findViewById<TextView>(R.id.xfe)
        view.dividerView = view.findViewById<View>(R.id.u21)
        view.coverImage = view.findViewById<AvatarView9>(R.id.pjx)
        view.secondaryImage = view.findViewById<AvatarView3>(R.id.qke)
        view.nameText = view.findViewById<TextView>(R.id.tv_name)
        view.musicText = view.findViewById<TextView>(R.id.tv_music)
        view.userAvatar.setBorderColor(R.color.ao)
        ImageLoader9.loadResource(view.coverImage, R.drawable.c1p)
        val noteParams = TuxIconParams()
        noteParams.iconRes = R.raw.icon_music_note_s_alt
        // The icon is 14 dp square, rounded to whole pixels.
        noteParams.width = DimenUtils.round(DpConverter.dpToPx(14))
        noteParams.height = DimenUtils.round(DpConverter.dpToPx(14))
        noteParams.tintColorAttr = R.attr.er

        val noteDrawable = noteParams.build(view.context)
        // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // draws with the drawable's existing bounds.
        noteDrawable.setBounds(0, 0, noteDrawable.minimumWidth, noteDrawable.minimumHeight)

        // Puts the note icon on the start side of the label for either layout direction.
        if (RtlUtils.isRtl(view.context)) {
            view.musicText.setCompoundDrawables(null, null, noteDrawable, null)
        } else {
            view.musicText.setCompoundDrawables(noteDrawable, null, null, null)
        }

        // zl0 is only checked for presence. The vertical gradient, from alpha 0.3 down to 0, is
        // set on the whole holder view.
        val bg = view.findViewById<View>(R.id.zl0)
        if (bg != null) {
            val bgParams = BackgroundDrawableBuilder()
            bgParams.orientation = GradientOrientation.VERTICAL
            bgParams.type = GradientOrientation2.LINEAR
            bgParams.colorAttr = R.attr.a1y
            bgParams.startAlpha = 0.3f
            bgParams.endAlpha = 0.0f
            view.setBackground(bgParams.build(view.context))
        }

        // Each observer binds one state slice to the view and fires only while the owner is at
        // least STARTED.
        view.store.select(MentionStateTitle).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 942))
        view.store.select(MentionStateAvatar).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 946))
        view.store.select(MentionStateName).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 893))
        view.store.select(MentionStateMusic).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 895))
        view.store.select(MentionStateCover).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 922))
        view.store.select(MentionStateAlpha).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 924))
        view.store.select(MentionStateDimmed).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 926))
        view.store.select(MentionStateVisibility).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 931))
        view.store.select(MentionStateHighlighted).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 936))
        view.store.select(MentionStateSelected).observe(view.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 940))

        // Runs after inflation because it looks up R.id.zhw inside the view.
        applyTopMargin(this, view)

        container.addView(view, lp)
        // Layout changes of the container are passed to the handler together with this presenter
        // and the view.
        container.addOnLayoutChangeListener(
            OnLayoutChangeHandler(
                this,
                view,
                4
            )
        )

        // Among siblings in the container, a higher elevation is drawn on top, so this keeps the
        // overlay above views with lower elevation.
        ViewInsetsHelper.setElevation(view, 100100.0f)

        return view
    }

    companion object {
        @JvmStatic
        fun applyTopMargin(presenter: RepostMentionPresenter, view: ActionBarHolder) {
            // Margins stay unchanged when no MentionConfig is registered in params or the config
            // has no top offset.
            val config = presenter.params.lookup(ClassKeys.of(MentionConfig::class.java)) as MentionConfig?
                ?: return

            if (!config.hasTopOffset) return

            // The target top margin is the converted offset plus the top inset, minus the
            // container's own top margin, and never below 0. Example: 40 + 24 px with a 30 px
            // container margin gives 34, and with an 80 px container margin it gives 0.
            val base = ScreenUtils3.toPx(config.topOffset) + SpacingConstants.topInset()
            // A container without margin params counts as having a top margin of 0.
            val hostParams = presenter.container.layoutParams as? ViewGroup.MarginLayoutParams
            val np = Math.max(base - (hostParams?.topMargin ?: 0), 0)

            val target = view.findViewById<View>(R.id.zhw)
            if (target != null) {
                // Only the top margin is passed, and a missing zhw view skips the update.
                RtlUtils.updateMargins(target, top = np)
            }
        }
    }
}
