/*
 * Runs the mention-sticker editing overlay. It inflates a layout and hosts two sticker views: one
 * inside the mention container for live editing, and one attached directly to this view for the
 * entry and exit animation. Each view is driven by its own StickerActionQueue of
 * MentionStickerModel. bind must be called first, because almost every other member dereferences
 * state it sets with !!. After that, animateIn shows the animated copy, syncEditText hands over to
 * the editable view and input controller, and animateOut or hide reverse this and report the
 * edited user fields through stickerEditListener.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.IMentionMixSearchService
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import online.lihon.tiktok.R

class MentionHolder(
    context: Context,
    private val serviceLocator: StickerOwnerParams
) : BaseStickerView(context, null as AttributeSet?, 0) {
    /**
     * Read once at construction, so the service lookup path chosen by coreService stays fixed for
     * this object's whole life.
     */
    private val serviceMode = ServerSharedEnum.mode

    val mentionStickerView: ViewHolderView by lazy { ViewHolderView(context) }

    private val animStickerView: ViewHolderView by lazy { ViewHolderView(context) }

    /**
     * Created only when serviceMode is negative; the coreService getter dereferences it with !! in
     * that branch alone.
     */
    private val coreServiceLazy: Lazy<MentionCoreService?>? = if (serviceMode < 0) {
        lazy { (serviceLocator.getService(EditService2::class) as EditService2).provideCoreService() }
    } else {
        null
    }
    private var cachedCoreService: MentionCoreService? = null

    // A negative mode resolves the service lazily; otherwise it is looked up once and cached.
    private val coreService: MentionCoreService?
        get() {
            if (serviceMode < 0) {
                return coreServiceLazy!!.value
            }
            // In non-negative mode a null result is never cached, so the lookup repeats on each
            // access until the service returns a value.
            var service = cachedCoreService
            if (service == null) {
                service = (serviceLocator.getService(EditService2::class) as EditService2).provideCoreService()
                cachedCoreService = service
            }
            return service
        }

    /**
     * Set as the last step of bind; getTranslateYDiff invokes it with !!, so it throws if called
     * before bind.
     */
    private var pointProvider: (() -> Point)? = null
    private var typefaceProvider: PlaybackHelper2? = null
    var stickerEditListener: StickerEditListener? = null
    private var inputController: InputController? = null
    private var mentionContainer: FrameLayout? = null
    private var alphaLayout: FrameLayout? = null
    private var completeTextView: TuxTextView? = null
    /**
     * State of the editable view; hide and syncEditText read the user, id, secUid and nickname
     * fields from its current value.
     */
    var stateContainer: StickerActionQueue<MentionStickerModel>? = null
    private var animStateContainer: StickerActionQueue<MentionStickerModel>? = null

    private var _stickerModel: MentionStickerModel? = null
    /**
     * The model exactly as passed to bind, keeping the caller's scale and translation, unlike the
     * two queues, which reset them.
     */
    private val stickerModel get() = _stickerModel!!

    fun bind(
        model: MentionStickerModel,
        pointProvider: () -> Point,
        typefaceProvider: PlaybackHelper2,
        lifecycleOwner: LifecycleOwner
    ) {
        // Editable queue: scale and alpha are reset to 1, editable is forced true and the view
        // starts hidden.
        this.stateContainer = StickerActionQueue(
            model.run {
                copy(baseStickerModel = baseStickerModel.run {
                    copy(scale = 1f, alpha = 1f)
                })
            }.let { updatedModel ->
                updatedModel.copy(editable = true, visible = false)
            }
        )
        // Animation queue: same reset, but it keeps the model's own editable flag; it also starts
        // hidden.
        this.animStateContainer = StickerActionQueue(
            model.run {
                copy(baseStickerModel = baseStickerModel.run {
                    copy(scale = 1f, alpha = 1f)
                })
            }.let { updatedModel ->
                updatedModel.copy(editable = updatedModel.editable, visible = false)
            }
        )
        this.typefaceProvider = typefaceProvider
        this._stickerModel = model
        // Attached to this view, so the ids looked up below resolve to its own children.
        ViewHelper.inflate(ViewHelper.layoutInflater(context), R.layout.da4, this, true)
        mentionContainer = findViewById(R.id.oy0)
        alphaLayout = findViewById(R.id.oy1)
        completeTextView = findViewById(R.id.tv_layout_sticker_complete)
        // -2 is WRAP_CONTENT for both width and height.
        val lp = FrameLayout.LayoutParams(-2, -2)
        mentionContainer!!.addView(this.mentionStickerView, lp)
        addView(this.animStickerView, lp)
        val mentionView = mentionStickerView
        // 4 is View.INVISIBLE; the previous visibility is passed in so the helper can animate from
        // the old state to the new one.
        val mentionVisibility = mentionView.visibility
        mentionView.visibility = 4
        VisibilityHelper.setVisibilityAnimated(mentionVisibility, 4, mentionView)
        val animView = animStickerView
        val animVisibility = animView.visibility
        animView.visibility = 4
        VisibilityHelper.setVisibilityAnimated(animVisibility, 4, animView)
        val mentionCoreService = coreService
        // Without a core service there is no input controller, so every later inputController?.
        // call does nothing.
        inputController = if (mentionCoreService != null) {
            mentionCoreService.attachInput(CoreServiceCallback(this), ViewCallback(this), mentionContainer)
        } else {
            null
        }
        inputController?.setInputVisibility(4)
        setBackgroundColor(ThemeHelper.attrColor(R.attr.a1x, context))
        mentionStickerView.bind(lifecycleOwner, this.stateContainer)
        animStickerView.bind(lifecycleOwner, this.animStateContainer)
        // Both tapping the dimmed area and the completion action end editing the same way.
        ViewHelper.click(alphaLayout) { finishEditing() }
        ViewHelper.setActionListener(completeTextView) { finishEditing() }
        // Capsule style keeps the default typeface; otherwise the named font goes on both views,
        // so the animated copy renders like the edit view.
        if (!stateContainer!!.value.useCapsuleStyle) {
            val typeface = this.typefaceProvider!!.getTypefaceByFontName(MENTION_FONT_NAME)
            if (typeface != null) {
                mentionStickerView.titleEditText?.typeface = typeface
                animStickerView.titleEditText?.typeface = typeface
            }
        }
        val mentionCoreService2 = coreService
        if (mentionCoreService2 != null) {
            // Input filters apply only to the editable view, not to the animated copy.
            val filters = mentionCoreService2.inputFilters?.toTypedArray()
            if (filters != null) {
                mentionStickerView.titleEditText?.filters = filters
            }
        }

        // Suggestions are turned off unless the mix-search service exists and reports that a
        // search is running.
        val service = pluggableSpi(IMentionMixSearchService::class.java) as IMentionMixSearchService?
        if (service == null || !service.isSearchRunning()) {
            mentionStickerView.titleEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        mentionStickerView.titleEditText?.addTextChangedListener(SwitchingTextWatcher2(this, 0))
        this.pointProvider = pointProvider
    }

    override fun getStickerContainerTranslationX(): Float {
        return 0.0f
    }

    override fun getStickerContainerTranslationY(): Float {
        val mentionContainer = mentionContainer
        // Vertical distance from this view's center to the container's center, using integer
        // halves. For example, a container spanning 100..300 (center 200) inside a view spanning
        // 0..1000 (center 500) gives -300.
        return ((mentionContainer!!.bottom + mentionContainer.top) / 2 - (top + bottom) / 2).toFloat()
    }

    override fun getStickerInitTranslationY(): Float {
        val centerY = stickerModel.baseStickerModel.centerY
        val translateY = stickerModel.baseStickerModel.translateY
        val containerTop = stickerModel.baseStickerModel.containerTop
        // Sticker position on the canvas relative to this view's center. For example, centerY 400
        // + translateY 20 + containerTop 50 - 500 = -30.
        return centerY + translateY + containerTop - (top + bottom) / 2
    }

    fun getTranslateYDiff(): Int {
        // Offset from this view's vertical center to the supplied point. For example, y 800 in a
        // view spanning 0..1000 gives 300.
        val point: Point = pointProvider!!.invoke()
        val y = point.y
        val top = top
        val bottom = bottom
        return y - (top + bottom) / 2
    }

    override fun hide() {
        // 8 is View.GONE; the input is hidden before both sticker views are marked invisible.
        inputController?.setInputVisibility(8)
        val needAnimate = visibility
        this.visibility = 8
        VisibilityHelper.setVisibilityAnimated(needAnimate, 8, this)
        animStateContainer!!.enqueue({
            it.copy(visible = false)
        }, true)
        stateContainer!!.enqueue({
            it.copy(visible = false)
        }, true)
        val stickerEditListener = stickerEditListener

        if (stickerEditListener != null) {
            // The original model keeps its own geometry; only the user fields come from the edited
            // state, and editable is set false before the update is sent.
            val stickerModel = stickerModel

            val userId = stateContainer!!.value.userId
            val secUid = stateContainer!!.value.secUid
            val userName = stateContainer!!.value.userName
            val avatarUrl = stateContainer!!.value.avatarUrl
            val nickName = stateContainer!!.value.nickname
            val user = stateContainer!!.value.user

            stickerEditListener.update(
                stickerModel.copy(
                    user = user,
                    userId = userId,
                    secUid = secUid,
                    userName = userName,
                    avatarUrl = avatarUrl,
                    nickname = nickName,
                    editable = false
                ), false
            )
        }
    }

    override fun getAlphaView(): View? = alphaLayout

    override fun syncEditText() {
        // The animated copy hides, the editable view shows, and the input becomes visible (0 is
        // View.VISIBLE).
        animStateContainer!!.enqueue({
            it.copy(visible = false)
        }, true)
        this.stateContainer!!.enqueue({
            it.copy(visible = true)
        }, true)
        inputController?.setInputVisibility(0)
        val editTextView: EditText? = mentionStickerView.titleEditText
        var text: Editable? = null
        if (editTextView != null) {
            text = EditTextUtils.readText(
                editTextView,
                CallInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUMDA5xjmzgVY5VbziVgivgzbNvUnwbDpofiiVT1Tp8khgAu23Qm8mN+Tyj/Nqr+d0QJW3D", null)
            )
        }
        inputController?.setText(text.toString())
        // The stored User is used when present; otherwise one is built from whichever of id,
        // secUid and nickname are non-null, and the rest keep User defaults.
        if (stateContainer!!.value.user != null) {
            inputController?.setUser(stateContainer!!.value.user)
        } else {
            val user = User()
            val userId = stateContainer!!.value.userId
            if (userId != null) {
                user.uid = userId
            }
            val secUid = stateContainer!!.value.secUid
            if (secUid != null) {
                user.secUid = secUid
            }
            val nickname = stateContainer!!.value.nickname
            if (nickname != null) {
                user.nickname = nickname
            }
            inputController?.setUser(user)
        }
    }

    override fun finishEditing() {
        // Delegates to the listener with true; nothing happens when no listener is set.
        stickerEditListener?.onFinish(true)
    }

    fun applyUserName(user: User, name: String) {
        // The nickname changes only when a core service exists, after its state is cleared;
        // uniqueId is set to name in every case.
        coreService?.run {
            clearState()
            user.nickname = name
        }
        user.uniqueId = name
    }

    override fun animateIn(parentTop: Int) {
        setAlphaBottomMargin(parentTop)
        // An empty model starts the animated copy at the offset to the provider's point. A filled
        // one starts where the sticker sits on the canvas, with translationY set on the prepared
        // view right away so the first frame matches.
        if (!stickerModel.isNotEmptyModel()) {
            animStateContainer!!.enqueue({
                it.copy(baseStickerModel = it.baseStickerModel.copy(translateY = getTranslateYDiff().toFloat()))
            }, true)
        } else {
            val stickerInitTranslationY = getStickerInitTranslationY()
            val preparedView = animStickerView
            AnimationHelper.prepare(preparedView)
            preparedView.translationY = stickerInitTranslationY
            animStateContainer!!.enqueue({
                it.copy(baseStickerModel = it.baseStickerModel.copy(translateY = stickerInitTranslationY))
            }, true)
        }
        // The animated copy is shown and the editable view hidden before the transition toward the
        // editable geometry with rotation zeroed.
        animStateContainer!!.enqueue({
            it.copy(visible = true)
        }, true)
        stateContainer!!.enqueue({
            it.copy(visible = false)
        }, true)
        val animView = animStickerView
        val baseStickerModel = animStateContainer!!.value.baseStickerModel
        val targetStickerModel = stateContainer!!.value.baseStickerModel
        transitionSticker(animView, baseStickerModel, targetStickerModel.copy(rotation = 0.0f))
    }

    override fun animateOut(parentTop: Int) {
        super.animateOut(parentTop)
        // The animated copy takes the edited content but keeps its current geometry, so the exit
        // animation shows the new text.
        animStateContainer!!.enqueue({
            stateContainer!!.value.copy(baseStickerModel = it.baseStickerModel)
        }, true)
        stateContainer!!.enqueue({
            it.copy(visible = false)
        }, true)
        // An edited state that is empty fades to alpha 0 on exit.
        if (!stateContainer!!.value.isNotEmptyModel()) {
            animStateContainer!!.enqueue({
                it.copy(baseStickerModel = it.baseStickerModel.copy(alpha = 0.0f))
            }, true)
        }
        // An originally empty model exits toward the provider's point rather than back to a canvas
        // position.
        if (!stickerModel.isNotEmptyModel()) {
            animStateContainer!!.enqueue({
                it.copy(baseStickerModel = it.baseStickerModel.copy(translateY = getTranslateYDiff().toFloat()))
            }, true)
        }
        animStateContainer!!.enqueue({
            it.copy(visible = true)
        }, true)
        val animView = animStickerView
        val baseStickerModel = stateContainer!!.value.baseStickerModel
        val src = baseStickerModel.copy(rotation = 0.0f)
        val baseStickerModel2 = animStateContainer!!.value.baseStickerModel
        // The exit runs from the editable geometry to the animated copy's geometry at the original
        // model's scale, undoing the scale-1 reset made in bind.
        val scale = stickerModel.baseStickerModel.scale
        transitionStickerWithScale(animView, src, baseStickerModel2.copy(scale = scale))
    }

    override fun setAlphaBottomMargin(bottom: Int) {
        val layoutParams = alphaLayout!!.layoutParams
        // If the params are not margin params, no margin is set and null is handed to
        // ViewHelper.bind.
        val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        marginLayoutParams?.bottomMargin = bottom
        ViewHelper.bind(alphaLayout, marginLayoutParams)
    }

    override fun setContainerBottomMargin(bottom: Int) {
        // Same pattern as setAlphaBottomMargin, applied to the mention container.
        val layoutParams = mentionContainer!!.layoutParams
        val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        marginLayoutParams?.bottomMargin = bottom
        ViewHelper.bind(mentionContainer, marginLayoutParams)
    }

    companion object {
        /**
         * Requested from typefaceProvider only when the sticker does not use capsule style.
         */
        private const val MENTION_FONT_NAME = "Neon"
    }
}
