/*
 * Displays an Add Yours sticker whose text view is found by a fixed view id and kept in sync with
 * a StateHolder of AddYoursStickerModel. One constructor opens StickerDialogLauncher at once from
 * ready-made options. Otherwise bindInteractStruct builds those options from the container's
 * callbacks and action state, then fills the text from the interact struct. bindModel subscribes
 * to model selectors so that z-index, rotation, scale, font size, topic text and editing state
 * flow into the view. It calls bindContentViews first so the text views exist before any update
 * arrives.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import clickguard.ClickGuardWrapper
import app.click.TrackedClickListener
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import online.lihon.tiktok.R

class AddYoursStickerView : BaseStickerView2<AddYoursStickerModel> {

    /**
     * Assigned only in bindModel, just before its subscriptions read it.
     */
    var modelData: StateHolder<AddYoursStickerModel>? = null

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Every text update prefers contentEditText and falls back to contentTextView only when the
     * edit text is null.
     */
    var contentEditText: StickerEditText? = null
    var contentTextView: TextView? = null

    /**
     * Runs when the editing state is anything but true. Only the StickerOptions2 constructor
     * assigns it.
     */
    var onEditFinished: (() -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, aus: InteractStickerCommonParam? = null) : super(context, null, 0, aus)

    /**
     * Opens the sticker dialog for this view at once and keeps the options' finish callback.
     * Gravity is centered only if the current layout params are already FrameLayout params.
     */
    constructor(context: Context, animParam: StickerOptions2) : super(context) {
        StickerDialogLauncher.launch(context, animParam, this)
        this.onEditFinished = animParam.onEditFinished
        (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
    }

    /**
     * Both fields come from the same view id, and each is set only when its cast succeeds. Neither
     * is ever reset to null here, so an earlier lookup survives a later miss.
     */
    fun bindContentViews() {
        (findViewById<View>(R.id.bky) as? StickerEditText)?.let {
            contentEditText = it
        }
        (findViewById<View>(R.id.bky) as? TextView)?.let {
            contentTextView = it
        }
    }

    /**
     * Builds the click chain only when the container's config provider returns an entry for key
     * 88. Any null along that path returns without touching the current listener.
     * ClickGuardWrapper wraps the listener only when ClickWrapConfig.enabled, and
     * TrackedClickListener is always outermost.
     */
    override fun onClickByUser() {
        val stickerConfig = getInteractStickerContainerCommonParam()
            ?.callbacks?.stickerConfigProvider?.invoke()?.get(88) ?: return

        val listener: View.OnClickListener = InteractStickerClickListener(this, stickerConfig)
        val wrappedListener = if (ClickWrapConfig.enabled) ClickGuardWrapper(listener) else listener
        val trackedListener = TrackedClickListener(wrappedListener)
        if (OfflineChecker.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackedListener)
    }

    /**
     * Stores the struct as the adapter and reopens the sticker dialog with options derived from
     * the container. It then writes the struct's text and its font size, in dp, into the bound
     * text view.
     */
    override fun bindInteractStruct(struct: InteractStickerStruct, model: StickerModel) {
        this.adapter = struct
        getInteractStickerContainerCommonParam()?.let { sv ->
            val titleRes = sv.callbacks?.titleResProvider?.invoke() ?: R.string.ab4
            val iconRes = if (sv.callbacks?.isTwoPersonMode?.invoke() == true) {
                R.raw.icon_two_person_large_fill
            } else {
                R.raw.icon_camera_plus_fill
            }
            // Both when expressions cover ActionState without an else, so every value is handled.
            // Single-person mode is true only with no context menu and an isTwoPersonMode that
            // returns false. Null callbacks give false.
            val isSinglePersonMode = when (sv.actionState) {
                ActionState.CONTEXT_MENU -> false
                ActionState.NONE -> sv.callbacks?.isTwoPersonMode?.invoke() == false
            }
            val menuCallback = when (sv.actionState) {
                ActionState.CONTEXT_MENU -> ContextMenuCallback(this, struct)
                ActionState.NONE -> null
            }
            StickerDialogLauncher.launch(
                context,
                StickerOptions2(
                    iconRes,
                    titleRes,
                    menuCallback,
                    null,
                    0.0f,
                    true,
                    isSinglePersonMode,
                    false
                ),
                this
            )
        }

        // Looked up again so text binding works even if bindModel has not run.
        bindContentViews()
        contentEditText?.let { text ->
            text.setText(struct.addYoursStickerStruct.text)
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, struct.addYoursStickerStruct.fontSize)
        } ?: contentTextView?.let { text ->
            text.text = struct.addYoursStickerStruct.text
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, struct.addYoursStickerStruct.fontSize)
        }
    }

    fun bindModel(
        owner: LifecycleOwner,
        modelHolder: StateHolder<AddYoursStickerModel>
    ) {
        modelData = modelHolder
        lifecycleOwner = owner
        bindContentViews()
        // Each selector gets its own subscription on the same owner at STARTED. The z-index,
        // rotation and scale observers write straight to view properties.
        modelData!!.select(ZIndexSelector).observe(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            zIndex = it
        }
        modelData!!.select(RotationSelector).observe(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            rotation = it
        }
        modelData!!.select(StickerModelSelector).observe(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            // Skips setText when the edit text already shows the topic, so the field's
            // TextWatchers are not fired again. The plain TextView is always set.
            contentEditText?.let { text ->
                if (text.text.toString() != it.topicText) {
                    text.setText(it.topicText)
                }
            } ?: contentTextView?.let { text ->
                text.text = it.topicText
            }
        }
        modelData!!.select(ScaleSelector).observe(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            (this as BaseStickerView2<*>).scale = it
        }
        modelData!!.select(FontSizeSelector).observe(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            (contentEditText ?: contentTextView)?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
        }
        modelData!!.select(EditingSelector).observe(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) { isEditing ->
            if (isEditing == true) {
                contentEditText?.requestFocus()
            } else {
                onEditFinished?.invoke()
            }
        }
    }
}
