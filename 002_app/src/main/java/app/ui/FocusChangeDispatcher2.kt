/*
 * Routes one View.OnFocusChangeListener implementation to one of ten static handlers, chosen by
 * the integer kind given at construction. Each handler casts the untyped owner to the class it
 * serves, then updates that object's state, views or tracking when focus is gained or lost. The
 * cast is repeated on every callback, so owner must be an instance of the type the chosen kind
 * expects, or a ClassCastException is thrown. Only onFocusChange1 uses the view argument, and only
 * to forward it.
 */
package app.ui

import runnables.ScrollPostRunnable
import runnables.ViewHeightRunnable
import android.text.TextUtils
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.tools.utils.KeyboardUtils
import editpost.EditPostMarker
import kotlin.jvm.internal.AwS565S0100000_31_I1
import kotlin.jvm.internal.AwS80S1200000_15_I1

public class FocusChangeDispatcher2 : View.OnFocusChangeListener {

    // Selects which of the handlers below this listener runs.
    @JvmField
    val kind: Int

    /**
     * Held untyped and mutable. Each handler casts it to a different class, so only the
     * constructor call ties a given owner to a matching kind.
     */
    @JvmField
    var owner: Any?

    constructor(owner: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    companion object {

        /**
         * Pushes the focus flag into the AlphaAnimator3 owner and then calls invalidate() on it,
         * in that order, so the redraw sees the new state. onFocusChange4 does the same for a
         * ScaleAnimator.
         */
        @JvmStatic
        fun onFocusChange0(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            (dispatcher.owner as AlphaAnimator3).setFocusState(hasFocus)
            (dispatcher.owner as AlphaAnimator3).invalidate()
        }

        @JvmStatic
        fun onFocusChange1(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            // Any externally set listener is told about the change first, before the hashtag is
            // moved in or out of the text.
            var listener = (dispatcher.owner as CursorScrollView).focusChangeListener
            listener?.onFocusChange(view, hasFocus)
            // On blur, and only when noAdTagText is empty, adTag is stashed in pendingAdTag,
            // removed from the text and appended to the hint. For example, a hint of "Say" and a
            // tag "#x" give the hint "Say#x". On the next focus the tag goes back into the text
            // and the saved hint is restored.
            if (hasFocus) {
                // pendingAdTag is reset to "" after restoring, so a repeated focus gain does not
                // add the tag twice.
                if (!TextUtils.isEmpty((dispatcher.owner as CursorScrollView).pendingAdTag)) {
                    (dispatcher.owner as CursorScrollView).addHashTag((dispatcher.owner as CursorScrollView).pendingAdTag)
                    (dispatcher.owner as CursorScrollView).hint = (dispatcher.owner as CursorScrollView).originalHint
                    (dispatcher.owner as CursorScrollView).pendingAdTag = ""
                }
            } else if (TextUtils.isEmpty((dispatcher.owner as CursorScrollView).noAdTagText)) {
                (dispatcher.owner as CursorScrollView).pendingAdTag = (dispatcher.owner as CursorScrollView).adTag
                (dispatcher.owner as CursorScrollView).removeHashTag()
                (dispatcher.owner as CursorScrollView).originalHint = (dispatcher.owner as CursorScrollView).hint.toString()
                (dispatcher.owner as CursorScrollView).hint = TextUtils.concat((dispatcher.owner as CursorScrollView).hint, (dispatcher.owner as CursorScrollView).pendingAdTag)
            }
        }

        @JvmStatic
        fun onFocusChange2(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            (((dispatcher.owner as TextStickerEditFragment2).callbacks() as PanelEditorViewModel).onFocusChanged).invoke(hasFocus)
            // On focus gain the keyboard listener is bound on every event. The input-box report is
            // sent only while the current panel is PANEL_EDITOR and a pending event is flagged.
            if (hasFocus) {
                (dispatcher.owner as TextStickerEditFragment2).bindKeyboardListener()
                // pendingInputBoxEvent is cleared before reporting, so one flagged event yields
                // one report. The editing flag passed along is false when editInfo is null.
                if ((((dispatcher.owner as TextStickerEditFragment2).callbacks() as PanelEditorViewModel).currentPanel).invoke() == PanelType8.PANEL_EDITOR && (dispatcher.owner as TextStickerEditFragment2).pendingInputBoxEvent) {
                    (dispatcher.owner as TextStickerEditFragment2).pendingInputBoxEvent = false
                    (dispatcher.owner as TextStickerEditFragment2).let {
                        ((it.callbacks() as PanelEditorViewModel).reportInputClick).invoke("input_box", if ((dispatcher.owner as TextStickerEditFragment2).editInfo != null) (dispatcher.owner as TextStickerEditFragment2).editInfo!!.isEditing else false)
                    }
                }
            }
        }

        @JvmStatic
        fun onFocusChange3(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            // Only a focus gain is acted on, and only when the current ui state has notifyOnFocus
            // set. Losing focus does nothing here.
            if (hasFocus && ((dispatcher.owner as EditTextFragment).uiState().value as PanelConfig14).notifyOnFocus) {
                ((dispatcher.owner as EditTextFragment).callbacks() as EditTextActions).onInputFocused.invoke()
            }
        }

        @JvmStatic
        fun onFocusChange4(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            (dispatcher.owner as ScaleAnimator).setFocusState(hasFocus)
            (dispatcher.owner as ScaleAnimator).invalidate()
        }

        @JvmStatic
        fun onFocusChange5(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            // isInputFocused is updated on both gain and loss even when sceneContext is null. Only
            // the keyboard show and hide calls depend on that context.
            if (hasFocus) {
                (dispatcher.owner as AIPlaygroundPromptScene).isInputFocused = true
                ((dispatcher.owner as AIPlaygroundPromptScene).callbacks() as AIPlaygroundPromptCallbacks).reportEvent.invoke("click_prompt_input")
                (dispatcher.owner as AIPlaygroundPromptScene).promptInput().requestFocus()
                (dispatcher.owner as AIPlaygroundPromptScene).sceneContext?.let {
                    KeyboardUtils.showKeyboard((dispatcher.owner as AIPlaygroundPromptScene).promptInput(), it)
                }
            } else {
                (dispatcher.owner as AIPlaygroundPromptScene).isInputFocused = false
                (dispatcher.owner as AIPlaygroundPromptScene).sceneContext?.let {
                    KeyboardUtils.hideKeyboard((dispatcher.owner as AIPlaygroundPromptScene).promptInput(), it)
                }
            }
        }

        @JvmStatic
        fun onFocusChange6(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            // The first child's height is read at focus time and passed into the posted
            // ViewHeightRunnable. If there is no scroll view or no first child, nothing is posted.
            if (hasFocus) {
                (dispatcher.owner as ImageDescScene).scrollView?.let { group ->
                    group.getChildAt(0)?.height?.let { height ->
                        (dispatcher.owner as ImageDescScene).scrollView?.let { scrollView ->
                            HandlerHook.viewPost(scrollView, ViewHeightRunnable(height, dispatcher.owner as ImageDescScene, 23))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onFocusChange7(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            // A focus gain scrolls the scroll view smoothly back to its origin. Losing focus
            // leaves the position unchanged.
            if (hasFocus) {
                (dispatcher.owner as ImageDescScene).scrollView?.smoothScrollTo(0, 0)
            }
        }

        @JvmStatic
        fun onFocusChange8(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // Logging and click tracking happen only on focus gain, before any view changes.
                val holder = dispatcher.owner as ImageCarouselHolder
                DraftSelectLogger.logPublishPageActivity(holder.editModel, "title", null)
                ImageCarouselHolder.trackSelectInputClick(holder, "enter_title_text", AwS565S0100000_31_I1(holder, 485), 2)
            }
            (dispatcher.owner as ImageCarouselHolder).expandedTitleModule?.let { expandedTitleModule ->
                val unfocused = !hasFocus
                expandedTitleModule.titleUnfocused = unfocused
                // The four labels and the secondary view are dimmed to 0.34 alpha while the title
                // is focused and set back to 1.0 when it is not.
                val f = if (hasFocus) 0.34f else 1.0f
                for (tuxTextView in ListFactory.listOf(expandedTitleModule.firstLabel, expandedTitleModule.secondLabel, expandedTitleModule.thirdLabel, expandedTitleModule.fourthLabel)) {
                    ViewUtils.setTextAlpha(tuxTextView, f)
                }
                expandedTitleModule.secondaryView?.let {
                    ViewUtils.setViewAlpha(it, f)
                }
                // Hiding the hint and extra container, showing the edit panel, updating the ideas
                // panel and resetting the expand state to NONE happen only on gain. Nothing in
                // this handler reverses them on blur.
                if (hasFocus) {
                    ViewUtils.setVisibility(8, expandedTitleModule.hintView)
                    expandedTitleModule.extraContainer?.let {
                        ViewUtils.setVisibility(8, it)
                    }
                    ViewUtils.setVisibility(0, expandedTitleModule.editPanel)
                    expandedTitleModule.descIdeasModule.updateState(false, true)
                    DescIdeasModule.updateIdeasPanel(expandedTitleModule.descIdeasModule, false, false, 6)
                    expandedTitleModule.updateExpandState(ExpandState(ExpandMode.NONE, false))
                }
            }
            (dispatcher.owner as ImageCarouselHolder).focusTipView?.let { tipView ->
                if (!hasFocus) {
                    ViewUtils.updateVisibility(4, tipView)
                } else {
                    ViewUtils.updateVisibility(0, tipView)
                }
            }
        }

        @JvmStatic
        fun onFocusChange9(dispatcher: FocusChangeDispatcher2, view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                val scene: String
                val holder = dispatcher.owner as ImageCarouselHolder
                // expandVisible is true whenever the holder has a non-null expandView.
                val expandVisible = holder.expandView != null
                val onSelectInput = AwS565S0100000_31_I1(holder, 484)
                // The tracked scene is "edit_post_page" when the host scene implements
                // EditPostMarker, and "video_post_page" otherwise.
                scene = if (holder.hostScene is EditPostMarker) "edit_post_page" else "video_post_page"
                DescriptionTracker.trackDescriptionBehavior(holder.editModel, "enter_description_text", expandVisible, scene, AwS80S1200000_15_I1(onSelectInput, holder, scene, 12))
                (holder.hostScene as? VideoPublishContainerScene)?.let { container ->
                    if (container.publishEditModel != null && ExperimentConfig5.current() != 0 && container.shouldScrollOnFocus) {
                        // The flag is cleared before the scroll runnable is posted, so it is
                        // posted at most once until shouldScrollOnFocus is set again. It also
                        // requires a non-null publishEditModel and a non-zero ExperimentConfig5
                        // value.
                        container.shouldScrollOnFocus = false
                        val descInput = container.descInput
                        HandlerHook.viewPost(descInput, ScrollPostRunnable(descInput, 69))
                    }
                    // This return leaves only the let lambda. The focus-state and title-module
                    // updates below still run on a focus gain.
                    return@let
                }
            }
            (dispatcher.owner as ImageCarouselHolder).expandTextViewModel?.focusState?.setValue(hasFocus)
            (dispatcher.owner as ImageCarouselHolder).expandedTitleModule?.let { expandedTitleModule ->
                val forbidAutoScroll = !hasFocus
                // Automatic scrolling to show a child is forbidden while the field is unfocused
                // and allowed while it is focused.
                expandedTitleModule.scrollContainer.setForbidAutoScrollToShowChild(forbidAutoScroll)
                // A fixed layout keeps its current expansion, so the expand and collapse logic
                // below is skipped.
                if (expandedTitleModule.layoutConfig.isFixed) {
                    return@let
                }
                // displayMode 1 always collapses, whatever the focus. Any other mode expands on
                // gain and collapses on blur, refreshes the layout, and on blur also sets the
                // ideas module inactive.
                when (expandedTitleModule.displayMode) {
                    1 -> expandedTitleModule.setExpanded(false)
                    else -> {
                        expandedTitleModule.setExpanded(hasFocus)
                        expandedTitleModule.refreshLayout()
                        if (!hasFocus) {
                            expandedTitleModule.descIdeasModule.isActive = false
                        }
                    }
                }
            }
        }
    }

    /**
     * The when has no else branch, so any kind outside 0–9 makes the callback a no-op.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (this.kind) {
            1 -> {
                onFocusChange1(this, view, hasFocus)
            }
            2 -> {
                onFocusChange2(this, view, hasFocus)
            }
            3 -> {
                onFocusChange3(this, view, hasFocus)
            }
            4 -> {
                onFocusChange4(this, view, hasFocus)
            }
            5 -> {
                onFocusChange5(this, view, hasFocus)
            }
            6 -> {
                onFocusChange6(this, view, hasFocus)
            }
            7 -> {
                onFocusChange7(this, view, hasFocus)
            }
            8 -> {
                onFocusChange8(this, view, hasFocus)
            }
            9 -> {
                onFocusChange9(this, view, hasFocus)
            }
            0 -> {
                onFocusChange0(this, view, hasFocus)
            }
        }
    }
}
