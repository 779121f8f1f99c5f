/*
 * Shows a horizontal list of topic suggestions for an add-yours sticker's text while the user
 * edits it, and slides and fades the list out when the text is empty or matched by b0.LJJJJIZL.
 * onTextChanged cancels the current scope and launches an AutoCompleteRequestCoroutine in a fresh
 * one, so a new edit cancels the previous pending request. The coroutine reads the topic
 * repository back through this item's lazyInitMode, topicRepoLazy and topicRepo. onDetach cancels
 * the same scope. With a negative lazyInitMode the sticker view and repository come from lazy
 * delegates, otherwise from fields filled on first use.
 */
package app.ui

import app.callbacks.ActionRunnable
import android.view.View
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.text.b0

class AutoCompleteListItem(
    val itemView: HorizontalRecyclerView,
    val dataHost: InputState2
) : AddYoursBasePresenter(dataHost) {

    // A negative mode reads the view and repository from lazy delegates, otherwise they are cached in fields.
    val lazyInitMode = LazyInitConfig.mode

    val contentHolderLazy =
        if (lazyInitMode < 0) ParameterConstraintException.createLazy(AwS531S0100000_28_I1(this, 814)) else null
    var contentHolder: AddYoursStickerView? = null

    val stickerModelData: StateHolder<AddYoursStickerModel> = dataHost.stickerModelLiveData
    /**
     * This list is handed to the list helper in init, so it must stay the same instance for the
     * list to show its contents.
     */
    val suggestions = mutableListOf<AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText>()
    /**
     * This is replaced after each cancel in onTextChanged, so onDetach always cancels whichever
     * scope is current.
     */
    var scope = CreatorCapiFactory.createScope(Dispatchers2.dispatcher)

    val topicRepoLazy =
        if (lazyInitMode < 0) ParameterConstraintException.createLazy(AwS531S0100000_28_I1(this, 815)) else null
    var topicRepo: AddYoursStickerTopicRepoApi? = null

    init {
        val originalVisibility = itemView.visibility
        // The item becomes visible on construction, and VisibilityAnimator is told the visibility
        // it had before.
        itemView.setVisibility(View.VISIBLE)
        VisibilityAnimator.onVisibilityChanged(originalVisibility, View.VISIBLE, itemView)

        val clickHandler = AddYoursClickHandler(this)
        AddYoursListHelper.setupHorizontalList(suggestions, itemView, clickHandler, false)
    }

    override fun onDetach() {
        CreatorCapiFactory.cancelScope(scope, "")
    }

    override fun onTextChanged(text: String) {
        val editCallbacks = dataHost.editCallbacks ?: return
        if (editCallbacks.isActive().not()) return
        val activeView: AddYoursStickerView
        if (lazyInitMode < 0) {
            activeView = contentHolderLazy!!.getValue() as AddYoursStickerView? ?: return
        } else {
            var cachedView = contentHolder
            if (cachedView == null) {
                // If the provider gives null, the null is stored and the method returns, so the
                // provider is asked again on the next change.
                val provider = getComponent(StickerViewProvider::class) as StickerViewProvider?
                cachedView = provider?.getStickerView()
                contentHolder = cachedView
                if (cachedView == null) return
            }
            activeView = cachedView
        }
        val inputView = activeView.getContentTextView() ?: return

        // Returning here happens before the cancel below, so a request already pending keeps
        // running.
        if (inputView.getText().toString() == dataHost.currentText) return

        // The cancel comes before the empty check, so a pending request cannot show suggestions
        // after the text is cleared.
        CreatorCapiFactory.cancelScope(scope, "")
        if (text.length == 0 || b0.LJJJJIZL(text)) {
            hideSuggestions()
            return
        }
        // A new scope is needed because the previous one was just cancelled.
        scope = CreatorCapiFactory.createScope(Dispatchers2.dispatcher)
        CoroutineLauncher.launch(scope, null, null,
            AutoCompleteRequestCoroutine(text, inputView, this), 3)
    }

    fun hideSuggestions() {
        // An INVISIBLE list returns early, so a second call does not restart the animation.
        if (itemView.visibility == View.INVISIBLE) return
        ViewFadeHelper.reset(itemView)
        // Translation is reset to 0 and alpha to 1 first, so the animation always runs from the
        // resting position: 200 ms to alpha 0 and 44 dp down, then ActionRunnable(this, 132) runs.
        val originalTranslationY = DimenUtils.normalize(DpConverter.dpToPx(0))
        ViewUtils2.prepare(itemView)
        itemView.setTranslationY(originalTranslationY)
        val originalAlpha = 1.0f
        ViewUtils2.prepare(itemView)
        itemView.setAlpha(originalAlpha)
        itemView.animate()
            .alpha(0f)
            .translationY(DimenUtils.normalize(DpConverter.dpToPx(44)))
            .setDuration(200)
            .setInterpolator(InterpolatorFactory.defaultInterpolator())
            .withEndAction(ActionRunnable(this, 132))
            .start()
    }

    override fun onRecycle() {}
}
