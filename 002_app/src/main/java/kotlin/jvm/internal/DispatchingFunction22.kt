/*
 * Wraps one target object and an integer tag as a two-argument function, and supplies static
 * handlers that each receive the wrapper plus two arguments. Each handler casts target to the
 * single type it works on, so the wrapper must hold an object of that type or the cast throws
 * ClassCastException. Apart from invokeFunction2, which forwards both arguments to a wrapped
 * Function2, every handler ignores the first argument and treats the second as the new value or
 * event. Handlers return Unit, except invokeFunction2, which returns the delegate's result, and
 * recordClickPosition, which returns false.
 */
package kotlin.jvm.internal

import adapters.ScrollToPositionRunnable
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BoolUtils2
import app.ui.ChatContext3
import app.ui.ClickPositionView
import app.ui.CollectionUtils
import app.ui.ConversationSwitch
import app.ui.DrawableBuilder
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FeatureFlags82
import app.ui.InputContentGate
import app.ui.InputEditText
import app.ui.LambdaBase
import app.ui.ListItem2
import app.ui.ListState2
import app.ui.MediaItem7
import app.ui.PowerListView
import app.ui.ResultState
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.TabViewPager
import app.ui.TemplateItem
import app.ui.ValueHolder15
import app.ui.ValueHolder5
import app.ui.ViewUtils
import app.ui.VoiceTalkLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.InputInnerAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.menuwindow.SquareActionCell
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowViewModel
import com.ss.android.ugc.aweme.tako.multiconversation.TakoSubConversationItemAssem
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity
import com.ss.android.ugc.aweme.tako.multipletemplate.album.TakoMediaChooseAlbumAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected.BottomSelectedMediaAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.PreviewMediaState
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity
import com.ss.android.ugc.aweme.tako.multipletemplate.previewphoto.PreviewPhotoFragment
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.HorizontalTemplateListAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.PromptTemplateAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.TemplateCell
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateFragment
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateMultiTabAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateTabFragment
import com.ss.android.ugc.aweme.tako.otherpage.settings.ui.TakoSettingsOperationListAssem
import com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageFragment
import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import com.ss.android.ugc.aweme.tako.ui.TakoChatFragment
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import com.ss.android.ugc.aweme.tako.ui.TakoMultiTurnThinkingAssem
import com.ss.android.ugc.aweme.video.hashtag.feedback.HashtagFeedbackFragment
import com.ss.android.ugc.profile.business.ad.ad.UserProfileADAssemV2
import com.ss.android.ugc.profile.business.ad.ad.UserProfileCommerceAssem
import com.ss.android.ugc.profile.business.profile.background.ProfileBgVideoPreviewActivity
import java.util.ArrayList
import java.util.Collections
import online.lihon.tiktok.R

// Two-argument function bound to a single target object; the tag selects which behaviour runs.
open class DispatchingFunction22 : LambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Immutable selector fixed at construction; LambdaBase receives only the arity 2, so the tag
     * exists solely in this field.
     */
    @JvmField
    val tag: Int

    /**
     * Declared var, so it can be replaced after construction; the handlers below re-read it for
     * each cast instead of caching it, so a replacement mid-call would change which object later
     * steps act on.
     */
    @JvmField
    var target: Any?

    constructor(cell: SquareActionCell, tag: Int) : super(2) {
        // Every constructor has this same shape: pass arity 2 to LambdaBase, store the tag, store
        // the argument as target. The overloads differ only in the parameter type they accept.
        this.tag = tag
        this.target = cell
    }

    constructor(assem: TakoMenuWindowAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(model: TakoMenuWindowViewModel, tag: Int) : super(2) {
        this.tag = tag
        this.target = model
    }

    constructor(assem: TakoSubConversationItemAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(assem: TakoMiddlePageSugAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(activity: TakoTemplateActivity, tag: Int) : super(2) {
        this.tag = tag
        this.target = activity
    }

    constructor(assem: TakoMediaChooseAlbumAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(assem: BottomSelectedMediaAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(view: TakoMediaChooseView, tag: Int) : super(2) {
        this.tag = tag
        this.target = view
    }

    constructor(model: TakoPhotoChooseViewModel, tag: Int) : super(2) {
        this.tag = tag
        this.target = model
    }

    constructor(activity: TakoGalleryPickerActivity, tag: Int) : super(2) {
        this.tag = tag
        this.target = activity
    }

    constructor(fragment: PreviewPhotoFragment, tag: Int) : super(2) {
        this.tag = tag
        this.target = fragment
    }

    constructor(assem: HorizontalTemplateListAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(assem: PromptTemplateAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(cell: TemplateCell, tag: Int) : super(2) {
        this.tag = tag
        this.target = cell
    }

    constructor(fragment: TakoImageCreateFragment, tag: Int) : super(2) {
        this.tag = tag
        this.target = fragment
    }

    constructor(assem: TakoImageCreateMultiTabAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(fragment: TakoImageCreateTabFragment, tag: Int) : super(2) {
        this.tag = tag
        this.target = fragment
    }

    constructor(assem: TakoSettingsOperationListAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(fragment: TakoSharePageFragment, tag: Int) : super(2) {
        this.tag = tag
        this.target = fragment
    }

    constructor(assem: TakoOnboardingAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(fragment: TakoBaseFragment, tag: Int) : super(2) {
        this.tag = tag
        this.target = fragment
    }

    constructor(fragment: TakoChatFragment, tag: Int) : super(2) {
        this.tag = tag
        this.target = fragment
    }

    constructor(assem: TakoContentAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(assem: TakoMultiTurnThinkingAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(fragment: HashtagFeedbackFragment, tag: Int) : super(2) {
        this.tag = tag
        this.target = fragment
    }

    constructor(assem: UserProfileADAssemV2, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(assem: UserProfileCommerceAssem, tag: Int) : super(2) {
        this.tag = tag
        this.target = assem
    }

    constructor(activity: ProfileBgVideoPreviewActivity, tag: Int) : super(2) {
        this.tag = tag
        this.target = activity
    }

    /**
     * Map and function targets are accepted as well; among the handlers here, only invokeFunction2
     * works with a function target, and none casts to Map.
     */
    constructor(map: Map<*, *>, tag: Int) : super(2) {
        this.tag = tag
        this.target = map
    }

    constructor(function: Function1<*, *>, tag: Int) : super(2) {
        this.tag = tag
        this.target = function
    }

    constructor(function: Function2<*, *, *>, tag: Int) : super(2) {
        this.tag = tag
        this.target = function
    }

    constructor(action: DisclaimerAction, tag: Int) : super(2) {
        this.tag = tag
        this.target = action
    }

    /**
     * Nesting is allowed because this class is itself a Function2; since handlers cast target
     * directly, a nested wrapper only suits a handler expecting a function target, such as
     * invokeFunction2.
     */
    constructor(other: DispatchingFunction22, tag: Int) : super(2) {
        this.tag = tag
        this.target = other
    }

    /**
     * Handlers are static and take the wrapper explicitly; none of them reads tag, so choosing the
     * right handler for a wrapper is up to the caller.
     */
    companion object {
        // Mirrors the given text into the input field without triggering the assem's own text watcher.
        @JvmStatic
        fun syncInputText(lambda: DispatchingFunction22, arg1: Any?, arg2: Any?): Any {
            // The second argument must be a non-null String; null or any other type throws before
            // the view is touched.
            val newText = arg2 as String
            val inputView: InputEditText? = (lambda.target as InputInnerAssem).inputView
            // Reads what the field currently shows; a missing view or a null Editable both count
            // as empty text.
            val currentText: String = if (inputView != null) {
                val editable: Editable? = EditTextUtils.getText(
                    inputView,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6nhLYGh1vUIPO0iKHwjLa9X/q/FNbF5CsFbvlvZm73sYCDSAXY/2a7thRquP2GEUi1SlcrCy4yoolqkDAwMVES3UmxZtGnflFlHd2tMGm66AdCMOsXzgmNg66UUHLKivj7A==",
                        null
                    )
                )
                // Converting to String makes the comparison below one of content, not of Editable
                // identity.
                editable?.toString() ?: ""
            } else {
                ""
            }
            // Equal text is skipped so the caret and any text change callbacks are left alone for
            // a no-op; with the field showing "hi" and new text "hi", nothing happens.
            if (currentText != newText) {
                val assem = lambda.target as InputInnerAssem
                // Set before setText; the finally block lowers it even if setText or setSelection
                // throws, so a failure cannot leave the flag stuck on.
                assem.updatingText = true
                try {
                    val view: TextView? = assem.inputView
                    view?.setText(newText)
                    val editText: EditText? = (lambda.target as InputInnerAssem).inputView
                    // Puts the caret after the last character, e.g. offset 5 for "hello". The view
                    // is fetched again from the assem instead of reusing the earlier local.
                    editText?.setSelection(newText.length)
                } finally {
                    (lambda.target as InputInnerAssem).updatingText = false
                }
            }
            return Unit
        }

        @JvmStatic
        fun onInputFocusChanged(lambda: DispatchingFunction22, arg1: Any?, arg2: Any?): Any {
            // The event value must be a Boolean: true schedules a focus request on the input,
            // false hides the keyboard instead.
            val shouldShow = (arg2 as ValueHolder5).value as Boolean
            if (shouldShow) {
                val contentGate = InputContentGate.isEnabled()
                // Focus is wanted when the content gate is on and the assem's autoFocus is set,
                // otherwise whenever FeatureFlags82 is enabled. autoFocus is cleared once the
                // request is scheduled, so it only counts for the first show.
                val inputFocusRequested =
                    if (contentGate && (lambda.target as InputInnerAssem).autoFocus) true else FeatureFlags82.isEnabled()
                // The context ability, its load flow, the current value and its guide data may
                // each be absent; any missing link leaves guide null and voice talk not requested.
                val ability: ITakoContextAbility? = (lambda.target as InputInnerAssem).getContextAbility()
                val loadFlow: ChatContext3<ValueHolder15>? = ability?.getLoadFlow()
                val current: ValueHolder15? = loadFlow?.current()
                val guide: TakoInteractGuideData? = current?.guideData
                // Voice talk counts only when the guide asks for it directly and the VoiceTalkLazy
                // value is true; that value must be a Boolean or the cast throws.
                val voiceTalkRequested =
                    guide != null && guide.voiceTalkDirectly && (VoiceTalkLazy.enabled.value as Boolean)
                val shouldRequestFocus = voiceTalkRequested || inputFocusRequested
                // With ConversationSwitch on, top-page mode or full screen waits 300 ms even when
                // no focus is wanted; otherwise the delay is 200 ms if focus is wanted and 0 if
                // not. Example: switch on, neither mode, focus wanted gives 200.
                val delayMs: Long = if (ConversationSwitch.isEnabled()) {
                    val s: ITakoScreenTypeAbility? = (lambda.target as InputInnerAssem).getScreenTypeAbility()
                    if (BoolUtils2.isTrue(s?.isTopPageMode())) {
                        300L
                    } else {
                        val s2: ITakoScreenTypeAbility? = (lambda.target as InputInnerAssem).getScreenTypeAbility()
                        if (BoolUtils2.isTrue(s2?.isFullScreen())) 300L else if (shouldRequestFocus) 200L else 0L
                    }
                } else {
                    if (shouldRequestFocus) 200L else 0L
                }
                (lambda.target as InputInnerAssem).requestFocusDelayed(delayMs, shouldRequestFocus)
                (lambda.target as InputInnerAssem).autoFocus = false
            } else {
                (lambda.target as InputInnerAssem).hideKeyboard()
            }
            return Unit
        }

        @JvmStatic
        fun invokeFunction2(lambda: DispatchingFunction22, arg1: Any?, arg2: Any?): Any? {
            // Passes both arguments through unchanged and returns whatever the delegate returns;
            // any Function2 target works, a nested DispatchingFunction22 included.
            return (lambda.target as Function2<Any?, Any?, Any?>).invoke(arg1, arg2)
        }

        // Applies the new selection to the preview pager, using a single remove/insert when only one item changed.
        @JvmStatic
        fun onSelectedMediaChanged(lambda: DispatchingFunction22, arg1: Any?, arg2: Any?): Any {
            // The second argument is the whole new selection; its elements are used once as
            // MediaModel for ids and again as pager items, so each must satisfy both casts.
            val list = arg2 as List<*>
            val newIds = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(list, 10))
            for (model in list as List<MediaModel>) {
                newIds.add(model.id)
            }
            val fragment = lambda.target as PreviewPhotoFragment
            // The stored ids are replaced before the pager check, so the fragment's selection
            // stays current even when no pager exists yet.
            var oldIds: List<Any?> = fragment.selectedMediaIds
            fragment.selectedMediaIds = newIds
            val viewPager: TabViewPager? = fragment.viewPager
            if (viewPager != null) {
                val items = ArrayList<MediaItem7>(CollectionUtils.collectionSizeOrDefault(list, 10))
                for (model in list as List<TikTokMediaModel>) {
                    items.add(MediaItem7(model))
                }
                // Cases: an empty old selection submits every item; equal id lists change nothing;
                // a size difference of exactly one tries a single-item edit; any other change
                // resubmits the full list.
                val state: ListState2 = viewPager.getViewItemOperator().getState()
                if (oldIds.isEmpty()) {
                    state.submitItems(items, null)
                } else if (oldIds != newIds) {
                    // One item removed: the found index must, when removed from a copy of the old
                    // ids, reproduce the new ids. Example: old [a,b,c], new [a,c]; if index 1 is
                    // reported, the copy becomes [a,c], matches, and only position 1 leaves the
                    // pager. Any other outcome falls back to a full submit.
                    if (oldIds.size == newIds.size + 1) {
                        val index = PreviewPhotoFragment.findRemovedIndex(oldIds, newIds)
                        if (index >= 0) {
                            // An index past the end leaves oldIds one longer than newIds, so the
                            // equality below fails and the full list is submitted.
                            if (index <= oldIds.size - 1) {
                                // The removal is tried on a copy, so the old id list itself is
                                // never mutated.
                                val copy = ArrayList(oldIds)
                                ListProtector.remove(copy, index)
                                oldIds = copy
                            }
                            if (oldIds == newIds) {
                                ListState2.removeItemAt(state, index)
                            } else {
                                state.submitItems(items, null)
                            }
                        } else {
                            state.submitItems(items, null)
                        }
                    } else if (oldIds.size + 1 == newIds.size) {
                        // One item added: the helper is called with the lists swapped, giving the
                        // position of the extra id in the new list; items parallels newIds by
                        // position, so the element inserted is the one at that index.
                        val index = PreviewPhotoFragment.findRemovedIndex(newIds, oldIds)
                        if (index >= 0) {
                            var shortenedIds: List<Any?> = newIds
                            if (index <= newIds.size - 1) {
                                val copy = ArrayList(newIds)
                                ListProtector.remove(copy, index)
                                shortenedIds = copy
                            }
                            if (shortenedIds == oldIds) {
                                // Inserts exactly one item. Example: old [a,c], new [a,b,c]; if
                                // index 1 is reported, removing it gives [a,c], which matches, so
                                // item b is inserted at position 1.
                                ListState2.insertItems(state, index, Collections.singletonList(ListProtector.get(items, index)))
                            } else {
                                state.submitItems(items, null)
                            }
                        } else {
                            state.submitItems(items, null)
                        }
                    } else {
                        state.submitItems(items, null)
                    }
                }
                // After any update the current page is clamped, without animation, to the last
                // valid index: page 3 with two selected items moves to page 1. An empty selection
                // gives -1 and leaves the page alone.
                val lastIndex = list.size - 1
                if (lastIndex >= 0 && viewPager.getCurrentItem() > lastIndex) {
                    viewPager.setCurrentItem(lastIndex, false)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onPreviewMediaChanged(lambda: DispatchingFunction22, arg1: Any?, arg2: Any?): Any {
            // A state with no media is ignored entirely, leaving the bound media and currentMedia
            // unchanged.
            val state = arg2 as PreviewMediaState
            val media: TikTokMediaModel? = state.getMedia()
            if (media != null) {
                // Media is bound before any paging decision; a negative position skips paging, but
                // currentMedia is still updated afterwards.
                val position = state.getPosition()
                (lambda.target as PreviewPhotoFragment).bindMedia(media)
                if (position >= 0) {
                    val viewPager: TabViewPager? = (lambda.target as PreviewPhotoFragment).viewPager
                    // If the pager already shows this position, only currentPageMatched is set;
                    // otherwise, when a pager exists, a ScrollToPositionRunnable for the position
                    // is posted to it instead of scrolling inline.
                    if (viewPager != null && position == viewPager.getCurrentItem()) {
                        (lambda.target as PreviewPhotoFragment).currentPageMatched = true
                    } else {
                        val fragment = lambda.target as PreviewPhotoFragment
                        val pager: TabViewPager? = fragment.viewPager
                        if (pager != null) {
                            HandlerHook.viewPost(pager, ScrollToPositionRunnable(position, fragment, 11))
                        }
                    }
                }
                (lambda.target as PreviewPhotoFragment).currentMedia = media
            }
            return Unit
        }

        @JvmStatic
        fun scrollToSelectedTemplate(lambda: DispatchingFunction22, arg1: Any?, arg2: Any?): Any {
            // A null event, null template, missing list view or missing list state each end the
            // handler without scrolling.
            val event = arg2 as ValueHolder5?
            if (event != null) {
                val template = event.value as TemplateItem?
                if (template != null) {
                    val listView: PowerListView? = (lambda.target as HorizontalTemplateListAssem).templateListView
                    if (listView != null) {
                        val state: ListState2? = listView.getState()
                        if (state != null) {
                            // Linear search by template id; index counts every list item, template
                            // or not, so it is a list position. Only the first match is used, then
                            // the loop breaks.
                            var index = 0
                            for (item in state.getItems() as ArrayList<ListItem2>) {
                                val templateId: String? = if (item is TemplateItem) item.getTemplateId() else null
                                if (templateId == template.getTemplateId()) {
                                    if (index >= 0) {
                                        val layoutManager: RecyclerView.LayoutManager? = listView.getLayoutManager()
                                        // Smooth scrolling is only tried with a
                                        // LinearLayoutManager; any other layout manager leaves the
                                        // list where it is.
                                        if (layoutManager is LinearLayoutManager) {
                                            val context: Context = listView.getContext()
                                            // SmoothScrollLambda gets 0.0, 300, the found index,
                                            // the list's context, the layout manager and 1; any
                                            // exception from it is swallowed so a failed scroll
                                            // cannot break the selection update.
                                            val scroll = SmoothScrollLambda(0.0, 300, index, context, layoutManager, 1)
                                            try {
                                                scroll.invoke()
                                            } catch (e: Exception) {
                                                // scrolling is best effort
                                            }
                                        }
                                    }
                                    break
                                }
                                index++
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun showSystemPrompt(lambda: DispatchingFunction22, arg1: Any?, arg2: Any?): Any {
            // A null template leaves the prompt view untouched; a template whose system prompt is
            // null clears the view to empty text.
            val template = arg2 as TemplateItem?
            if (template != null) {
                val view: TextView = (lambda.target as PromptTemplateAssem).getPromptView()
                val systemPrompt: String? = template.getSystemPrompt()
                view.setText(systemPrompt ?: "")
            }
            return Unit
        }

        @JvmStatic
        fun recordClickPosition(lambda: DispatchingFunction22, arg1: Any?, arg2: Any?): Any {
            // Only ACTION_DOWN coordinates are stored, as MotionEvent reports them relative to the
            // touched view; every other action is ignored, and false is returned in every case.
            val event = arg2 as MotionEvent
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                (lambda.target as ClickPositionView).setClickX(event.getX())
                (lambda.target as ClickPositionView).setClickY(event.getY())
            }
            return false
        }

        @JvmStatic
        fun onImageCreateStatusChanged(lambda: DispatchingFunction22, arg1: Any?, arg2: Any?): Any {
            // Only SUCCESS and ERROR are handled; a null event or any other status does nothing.
            val event = arg2 as ValueHolder5?
            if (event != null) {
                val status = event.value
                if (status == ResultState.SUCCESS) {
                    (lambda.target as TakoImageCreateMultiTabAssem).onLoadSuccess()
                } else if (status == ResultState.ERROR) {
                    // On error ViewUtils.setVisibility is applied to the content container with 0
                    // before the status view is filled; a missing container or status view is
                    // simply skipped.
                    val group: ViewGroup? = (lambda.target as TakoImageCreateMultiTabAssem).contentContainer
                    if (group != null) {
                        ViewUtils.setVisibility(0, group)
                    }
                    val assem = lambda.target as TakoImageCreateMultiTabAssem
                    val statusView: StatusView? = assem.statusView
                    if (statusView != null) {
                        StatusModel()
                        val context: Context = statusView.getContext()
                        // The retry lambda captures the assem and is handed, with the status
                        // view's context, to the ClickLambda installed as the button handler, so a
                        // press calls back into this same assem.
                        val retry = RetryLambda(assem, 952)
                        val model = StatusModel()
                        val builder = DrawableBuilder()
                        // The icon is built against the status view's context; if build returns
                        // null, the model carries a null icon and the rest of the status is still
                        // set.
                        builder.iconRes = R.drawable.ns
                        val drawable: Drawable? = builder.build(context)
                        model.imageType = 2
                        model.icon = drawable
                        model.primaryTextRes = R.string.mvp
                        model.secondaryTextRes = R.string.fgw
                        model.onButtonClick = ClickLambda(context, retry, 229)
                        statusView.setStatus(model)
                    }
                }
            }
            return Unit
        }
    }
}
