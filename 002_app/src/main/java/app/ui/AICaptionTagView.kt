/*
 * Renders an AI caption tag sticker: init inflates its layout into this view and keeps the tag
 * text view in tagView. bind records the struct and posts the model handling to the view's queue,
 * while observeState pushes edited state into updateEditedState and subscribes to the edited and
 * editing live states.
 */
package app.ui

import Y.ARunnableS126S0100000_30_I1
import Y.ARunnableS81S0200000_30_I1
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel
import kotlin.jvm.internal.AwS132S0110000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import online.lihon.tiktok.R

class AICaptionTagView(context: Context) : BaseInteractStickerView<AICaptionTagStickerModel>(0, 8, context, null, null) {
    val tagView: TextView

    init {
        tagView = ApiHooks.inflate(ApiHooks.getLayoutInflater(context), R.layout.d5y, this, true).findViewById(R.id.tv_ai_meme_tag)
    }

    override fun bind(struct: InteractStickerStruct, model: StickerModel) {
        interactStruct = struct
        HandlerHook.viewPost(this, ARunnableS81S0200000_30_I1(this, model, 61))
    }

    /**
     * With immediate true the update runs on the calling thread before returning; otherwise the
     * same action is wrapped and posted, so it runs later.
     */
    fun updateEditedState(editEnabled: Boolean, immediate: Boolean) {
        val updateAction = AwS132S0110000_30_I1(editEnabled, this, 13)
        if (immediate) {
            updateAction.invoke()
            return
        }
        HandlerHook.viewPost(this, ARunnableS126S0100000_30_I1(updateAction, 187))
    }

    fun observeState(lifecycleOwner: LifecycleOwner, stateHolder: StateHolder) {
        // Seeds the current edited flag through a posted update before observing;
        // stateHolder.model must be an AICaptionTagStickerModel or the cast throws.
        updateEditedState((stateHolder.model as AICaptionTagStickerModel).isEdited(), false)
        stateHolder.getLiveState(EditedStateKey).observe(lifecycleOwner, Lifecycle.State.STARTED, AwS564S0100000_30_I1(this, 536))
        stateHolder.getLiveState(EditingStateKey).observe(lifecycleOwner, Lifecycle.State.STARTED, AwS564S0100000_30_I1(this, 537))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
