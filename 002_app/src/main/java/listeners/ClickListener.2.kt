/*
 * Static click handlers, one per user action. Each one casts the listener's target to the screen,
 * page or view object it serves, then drives that object. Survey pages write flags and the answer
 * text into the survey store, lock the page and refresh its adapter. AIGC scenes forward the click
 * to callback objects. Effect tabs push selections into edit-state LiveData, and caption editors
 * redraw their canvas. A handler only works when the listener's target has the type that handler
 * casts to. Several paths also post a PanelEventHandler on EventBus4.
 */
package listeners

import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.effect.FilterEffectTabFragment
import com.ss.android.ugc.aweme.effect.TimeEffectTabFragment
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.model.VEEffectSelectOp
import app.ui.AIPlaygroundPromptCallbacks
import app.ui.AIPlaygroundPromptScene
import app.ui.AiGenerationScene
import common.AigcCallbackHolder
import common.AigcFragmentEvent
import common.AigcPanel
import app.ui.AigcPlaygroundFragment
import common.AigcSceneCallbacks
import common.AigcToolCallbacks
import common.AigcToolDropdown
import app.ui.AlphaState
import common.CaptionEditor
import common.CaptionTabHolder
import app.ui.ColorUtils4
import app.ui.EffectData
import common.EffectViewHolder
import common.EventBus4
import app.ui.FeatureGate12
import app.ui.FlagHolder21
import app.ui.ListUtils3
import app.ui.NleModelExtractor
import app.ui.PanelAction
import app.ui.PanelEventHandler
import app.ui.PanelLimitCheck
import common.RadioOptionView
import app.ui.StickerPanelController3
import common.StickerTextItem
import common.SurveyAnswer
import common.SurveyOptionPage
import common.SurveyPage
import common.SurveyStoreProvider
import common.ThemeRotator
import app.ui.ToastHelper10
import common.ViewUtils
import online.lihon.tiktok.R

// Click handlers of one listener class. Each handler receives the listener holding
// its target object and the clicked view, then updates the target's state, stores
// and panels for one user action.
class ClickListener : View.OnClickListener {
    /**
     * Shared object that every handler casts to its own expected type; a null or differently typed
     * value makes that unchecked cast fail before any work is done.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onClick217(listener: ClickListener, view: View) {
            // Only clicks on the video cover are handled, and a holder with scrollLocked set
            // ignores them.
            if (view.id == R.id.video_cover) {
                val holder = listener.target as AlphaState
                if (!holder.scrollLocked) {
                    holder.reportScroll()
                }
            }
        }

        @JvmStatic
        fun onClick218(listener: ClickListener, view: View) {
            // d2c submits the survey and video_cover moves past a visible prompt; any other id
            // does nothing.
            when (view.id) {
                R.id.d2c -> {
                    (listener.target as SurveyPage).resetState()
                    val page = listener.target as SurveyPage
                    // selectedOption is read after resetState, and whatever it holds then is
                    // applied again; a null value skips the call.
                    val selected = page.selectedOption
                    if (selected != null) {
                        page.selectOption(selected)
                    }
                    val state1 = listener.target as SurveyPage
                    // Records are keyed by featureEnabledCache?.aid, so a null cache passes a null
                    // key. A record is only updated when getRecord returns one; otherwise nothing
                    // is stored.
                    val rec1 = SurveyStoreProvider.get().getRecord(state1.featureEnabledCache?.aid)
                    if (rec1 != null) {
                        rec1.answered = true
                        SurveyStoreProvider.get().putRecord(state1.featureEnabledCache?.aid, rec1)
                    }
                    val state2 = listener.target as SurveyPage
                    // The record is fetched a second time and four more flags are set. A submitted
                    // survey with an existing record therefore ends with answered, submitted,
                    // dismissed, shown and finished all true.
                    val token1 = SurveyStoreProvider.get().getRecord(state2.featureEnabledCache?.aid)
                    if (token1 != null) {
                        token1.submitted = true
                        token1.dismissed = true
                        token1.shown = true
                        token1.finished = true
                        SurveyStoreProvider.get().putRecord(state2.featureEnabledCache?.aid, token1)
                    }

                    // The answer is stored even when no record existed, because putAnswer is not
                    // guarded by the two null checks above.
                    val extras = SurveyAnswer()
                    extras.text = (listener.target as SurveyPage).answerText
                    extras.selected = true
                    SurveyStoreProvider.get().putAnswer((listener.target as SurveyPage).featureEnabledCache?.aid, extras)

                    (listener.target as SurveyPage).setLocked(true)
                    (listener.target as SurveyPage).adapter?.dirty = false
                    (listener.target as SurveyPage).adapter?.notifyDataSetChanged()

                    // The panel event is posted only after the store writes, the lock and the
                    // adapter refresh.
                    EventBus4.post(PanelEventHandler(null))

                    val handler = BPEAHandler()
                    // The runnable receives the page, the clicked view and the value 54, and runs
                    // through ViewUtils.runOnHandler on a new BPEAHandler.
                    val r = PairActionRunnable(listener.target as SurveyPage, view, 54)
                    ViewUtils.runOnHandler(handler, r)
                }
                R.id.video_cover -> {
                    val page = listener.target as SurveyPage
                    val prompt = page.promptText
                    // Only a prompt that exists and is visible is faded with animate(1.0f, 0.0f,
                    // false) before showNext; a missing or hidden prompt makes the click a no-op.
                    if (prompt != null && prompt.isVisible) {
                        page.resetState()
                        (listener.target as SurveyPage).promptText?.animate(1.0f, 0.0f, false)
                        (listener.target as SurveyPage).showNext()
                    }
                }
            }
        }

        @JvmStatic
        fun onClick219(listener: ClickListener, view: View) {
            (listener.target as TuxSheet).dismiss()
            // The sheet is dismissed first, then the sticker controller receives CANCEL, and then
            // the bus receives a panel event.
            StickerPanelController3.controller.handleAction(PanelAction.CANCEL)
            EventBus4.post(PanelEventHandler(null))
        }

        @JvmStatic
        fun onClick22(listener: ClickListener, view: View) {
            (listener.target as FilterEffectTabFragment).debugMatchByView.isEmpty().let {
                // Only a non-empty debugMatchByView is used. Its first entry, taken through
                // ListUtils3.findFirst, supplies the index, uiStartPoint and uuid of the
                // EffectData set on effectOp.
                if (it.not()) {
                    val item = ListUtils3.findFirst((listener.target as FilterEffectTabFragment).debugMatchByView)
                    (listener.target as FilterEffectTabFragment).editModel!!.editState()!!.effectOp().setValue(
                        EffectData.create(item.index, item.uiStartPoint, item.uuid)
                    )
                    // hasEffectLiveData is set to true only when it currently holds false. A null
                    // value returns without touching it, and a true value is left as it is.
                    val liveData = (listener.target as FilterEffectTabFragment).hasEffectLiveData()
                    val b = liveData.value as Boolean?
                    if (b == null) {
                        return
                    }
                    if (b.not()) {
                        (listener.target as FilterEffectTabFragment).hasEffectLiveData().setValue(true)
                    }
                }
            }
        }

        @JvmStatic
        fun onClick220(listener: ClickListener, view: View) {
            // khu cancels the page, f7f handles a click on the blank area and d2c submits.
            when (view.id) {
                R.id.khu -> {
                    (listener.target as SurveyOptionPage).diContainer?.let {
                        ViewUtils.setVisibility(View.GONE, it)
                    }
                    EventBus4.post(PanelEventHandler(null))
                    (listener.target as SurveyOptionPage).dismissPage()

                    // CANCEL is logged with the selected option wrapped in a one-element array, or
                    // null when nothing is selected, together with the page position.
                    FeatureGate12.logSurveyEvent(
                        PanelAction.CANCEL,
                        (listener.target as SurveyOptionPage).aweme,
                        (listener.target as SurveyOptionPage).selectedOption?.let { arrayOf(it) },
                        (listener.target as SurveyOptionPage).position,
                        true,
                    )
                }
                R.id.f7f -> {
                    (listener.target as SurveyOptionPage).diContainer?.let {
                        ViewUtils.setVisibility(View.GONE, it)
                    }
                    EventBus4.post(PanelEventHandler(null))

                    // If the result view is absent or not visible and switchEnabled is set, the
                    // switcher dismisses with CLICK_BLANK and nothing is logged here. Otherwise
                    // CLICK_BLANK is logged directly. In both cases dismissPage runs afterwards.
                    val resultView = (listener.target as SurveyOptionPage).resultView
                    if ((resultView == null || resultView.visibility != View.VISIBLE) &&
                        (listener.target as SurveyOptionPage).switchEnabled
                    ) {
                        (listener.target as SurveyOptionPage).switcher()?.dismissWith(PanelAction.CLICK_BLANK, true)
                    } else {
                        FeatureGate12.logSurveyEvent(
                            PanelAction.CLICK_BLANK,
                            (listener.target as SurveyOptionPage).aweme,
                            (listener.target as SurveyOptionPage).selectedOption?.let { it1 -> arrayOf(it1) },
                            (listener.target as SurveyOptionPage).position,
                            true,
                        )
                    }
                    (listener.target as SurveyOptionPage).dismissPage()
                }
                R.id.d2c -> {
                    // SUBMIT is logged before any store write, so it is logged even when the store
                    // holds no record for the aid.
                    FeatureGate12.logSurveyEvent(
                        PanelAction.SUBMIT,
                        (listener.target as SurveyOptionPage).aweme,
                        (listener.target as SurveyOptionPage).selectedOption?.let { it1 -> arrayOf(it1) },
                        (listener.target as SurveyOptionPage).position,
                        true,
                    )

                    val surveyState = listener.target as SurveyOptionPage
                    // Records here are keyed by aweme?.aid instead of featureEnabledCache?.aid.
                    // The same two-step update leaves all five flags true when a record exists.
                    val rec1 = SurveyStoreProvider.get().getRecord(surveyState.aweme?.aid)
                    if (rec1 != null) {
                        rec1.answered = true
                        SurveyStoreProvider.get().putRecord(surveyState.aweme?.aid, rec1)
                    }
                    val surveyRecordPage = listener.target as SurveyOptionPage
                    val token1 = SurveyStoreProvider.get().getRecord(surveyRecordPage.aweme?.aid)
                    if (token1 != null) {
                        token1.submitted = true
                        token1.dismissed = true
                        token1.shown = true
                        token1.finished = true
                        SurveyStoreProvider.get().putRecord(surveyRecordPage.aweme?.aid, token1)
                    }

                    // As in onClick218, the answer is written whether or not a record was found.
                    val extras = SurveyAnswer()
                    extras.text = (listener.target as SurveyOptionPage).answerText
                    extras.selected = true
                    SurveyStoreProvider.get().putAnswer((listener.target as SurveyOptionPage).aweme?.aid, extras)

                    (listener.target as SurveyOptionPage).setLocked(true)
                    (listener.target as SurveyOptionPage).FLAG_BITS?.dirty = false
                    (listener.target as SurveyOptionPage).FLAG_BITS?.notifyDataSetChanged()

                    val handler = BPEAHandler()
                    val page = listener.target as SurveyOptionPage
                    val r = SingleActionRunnable(page, 183)
                    // The delay is 800 ms when FeatureGate12.shouldDelay accepts the page's
                    // surveySettings, and 0 ms otherwise; the runnable gets the page and the value
                    // 183.
                    ViewUtils.postDelayed(if (FeatureGate12.shouldDelay(page.surveySettings)) 800L else 0L, handler, r)
                }
                R.id.video_cover -> {
                    listener.target as SurveyOptionPage
                }
            }
        }

        @JvmStatic
        fun onClick221(listener: ClickListener, view: View) {
            // Passes option index 0 to the scene's callbacks; the cast fails if callbacks()
            // returns anything other than AigcSceneCallbacks.
            val value = (listener.target as AiGenerationScene).callbacks() as AigcSceneCallbacks
            value.onOptionClick.invoke(0)
        }

        @JvmStatic
        fun onClick222(listener: ClickListener, view: View) {
            ((listener.target as AigcPanel).callbacks() as AigcCallbackHolder).onAction.invoke()
        }

        /**
         * Same path as onClick221, with option index 0.
         */
        @JvmStatic
        fun onClick223(listener: ClickListener, view: View) {
            ((listener.target as AiGenerationScene).callbacks() as AigcSceneCallbacks).onOptionClick.invoke(0)
        }

        /**
         * Same path as onClick221, with option index 1.
         */
        @JvmStatic
        fun onClick224(listener: ClickListener, view: View) {
            ((listener.target as AiGenerationScene).callbacks() as AigcSceneCallbacks).onOptionClick.invoke(1)
        }

        /**
         * Same path as onClick221, with option index 0.
         */
        @JvmStatic
        fun onClick225(listener: ClickListener, view: View) {
            ((listener.target as AiGenerationScene).callbacks() as AigcSceneCallbacks).onOptionClick.invoke(0)
        }

        /**
         * Loading is switched off before onDismiss is invoked.
         */
        @JvmStatic
        fun onClick226(listener: ClickListener, view: View) {
            (listener.target as AIPlaygroundPromptScene).setLoading(false)
            ((listener.target as AIPlaygroundPromptScene).callbacks() as AIPlaygroundPromptCallbacks).onDismiss.invoke()
        }

        /**
         * Same path as onClick224, with option index 1.
         */
        @JvmStatic
        fun onClick227(listener: ClickListener, view: View) {
            val value = (listener.target as AiGenerationScene).callbacks() as AigcSceneCallbacks
            value.onOptionClick.invoke(1)
        }

        /**
         * Same two steps as onClick226: loading is cleared, then onDismiss runs.
         */
        @JvmStatic
        fun onClick228(listener: ClickListener, view: View) {
            (listener.target as AIPlaygroundPromptScene).setLoading(false)
            ((listener.target as AIPlaygroundPromptScene).callbacks() as AIPlaygroundPromptCallbacks).onDismiss.invoke()
        }

        /**
         * The scene's currentPrompt is sent through onPromptChange first, and then the
         * click_change_pre_prompt event is reported.
         */
        @JvmStatic
        fun onClick229(listener: ClickListener, view: View) {
            ((listener.target as AIPlaygroundPromptScene).callbacks() as AIPlaygroundPromptCallbacks)
                .onPromptChange.invoke((listener.target as AIPlaygroundPromptScene).currentPrompt())
            ((listener.target as AIPlaygroundPromptScene).callbacks() as AIPlaygroundPromptCallbacks)
                .onEvent.invoke("click_change_pre_prompt")
        }

        @JvmStatic
        fun onClick23(listener: ClickListener, view: View) {
            val holder = listener.target as EffectViewHolder
            // An adapterPosition of -1 is treated as having no position, so the click is ignored.
            val idx = holder.adapterPosition
            if (idx != -1) {
                // isEnabled is read here but only checked after the inline-caption check. A
                // disabled item at any index except 0 therefore still shows the caption toast when
                // an inline caption exists.
                val attr = ListProtector.get(holder.adapter.items, idx).isEnabled
                val th = holder.adapter.timeHolder
                // Returns when there is no time holder or its fragment has no activity.
                if (th == null || th.fragment.activity == null) {
                    return
                }

                val editState = th.fragment.editExitApi!!.editState()
                if (editState == null || editState.publishModel() == null) {
                    return
                }

                val state = th.fragment.editExitApi!!.editState()?.publishModel()
                // With an inline caption present, only index 0 may be chosen. For example, idx 2
                // shows the toast and returns here even if the item is enabled.
                if (state != null && state.creativeModel.inlineCaptionModel != null && idx != 0) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131827251)
                    ToastHelper10.showToast(th.fragment, 1045, builder)
                    return
                }

                if (!attr) {
                    return
                }
                // PanelLimitCheck can refuse the index given the fragment's current time effect; a
                // refusal shows a different toast and returns.
                if (PanelLimitCheck.isBlocked(th.fragment.currentTimeEffect(), idx)) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131834336)
                    ToastHelper10.showToast(th.fragment, 3011, builder)
                    return
                }
                // The selection is pushed as VEEffectSelectOp.selectTime(idx) before the adapter's
                // selectedPosition changes, so the edit state is updated before the list is
                // redrawn.
                th.fragment.editExitApi!!
                    .timeEffectOp()
                    .setValue(VEEffectSelectOp.selectTime(idx))

                val h = holder.adapter
                h.selectedPosition = idx
                h.notifyDataSetChanged()
            }
        }

        /**
         * onTrack runs before onAction.
         */
        @JvmStatic
        fun onClick230(listener: ClickListener, view: View) {
            ((listener.target as AigcPlaygroundFragment).callbacks() as AigcFragmentEvent).onTrack.invoke()
            ((listener.target as AigcPlaygroundFragment).callbacks() as AigcFragmentEvent).onAction.invoke()
        }

        @JvmStatic
        fun onClick231(listener: ClickListener, view: View) {
            ((listener.target as AiGenerationScene).callbacks() as AigcSceneCallbacks).onOptionClick.invoke(1)
        }

        @JvmStatic
        fun onClick232(listener: ClickListener, view: View) {
            val dropdown = listener.target as AigcToolDropdown
            val mActivity = dropdown.mActivity
            // Nothing happens when the activity is null or finishing. Otherwise the dropdown is
            // shown and two events follow: the click event with false and an empty value, then the
            // list event with true and "show".
            if (mActivity != null && !mActivity.isFinishing) {
                dropdown.adData?.show()
                (dropdown.callbacks() as AigcToolCallbacks)
                    .onEvent.invoke("click_tool_dropdown", false, "")
                (dropdown.callbacks() as AigcToolCallbacks)
                    .onEvent.invoke("ai_video_tool_dropdown_list", true, "show")
            }
        }

        @JvmStatic
        fun onClick233(listener: ClickListener, view: View) {
            // A disabled cell runs disableClickListener if one is set. An enabled cell forwards
            // the click to its radio view through performClick.
            if (!(listener.target as RadioOptionView).cellEnabled) {
                (listener.target as RadioOptionView).disableClickListener?.invoke()
            } else {
                (listener.target as RadioOptionView).radioView.performClick()
            }
        }

        /**
         * Triggers delegatedProperties only when it is non-null.
         */
        @JvmStatic
        fun onClick234(listener: ClickListener, view: View) {
            (listener.target as FlagHolder21).delegatedProperties?.trigger()
        }

        @JvmStatic
        fun onClick235(listener: ClickListener, view: View) {
            // Same as onClick234, but skipped while darkCardColors is set.
            if (!(listener.target as FlagHolder21).darkCardColors) {
                (listener.target as FlagHolder21).delegatedProperties?.trigger()
            }
        }

        @JvmStatic
        fun onClick236(listener: ClickListener, view: View) {
            val holder = listener.target as FlagHolder21
            // Advance to the next theme, wrapping around at the end of the list.
            val rotator = ThemeRotator.get()
            // The index is pre-incremented and then compared. With three themes and index 2, the
            // index becomes 3, equals the size and is reset to 0.
            if (++rotator.index == rotator.themes.size) {
                rotator.index = 0
            }
            // current() is read after the index update, so the background uses the newly selected
            // theme's colorRes.
            holder.rotateTarget.background = ColorUtils4.backgroundOf(ThemeRotator.get().current().colorRes)
        }

        @JvmStatic
        fun onClick237(listener: ClickListener, view: View) {
            val editor = listener.target as CaptionEditor
            val canvas = editor.canvas
            val data = canvas.captionData
            if (data != null) {
                val iterator = data.items.iterator()
                // Non-empty caption data always ends in a NullPointerException here.
                if (iterator.hasNext()) {
                    iterator.next()
                    NleModelExtractor.of(data.source).refresh()
                    throw NullPointerException()
                }
            }
            // With null caption data, or data that has no items, the canvas is redrawn and
            // applyCaption is called with false, null and false.
            canvas.invalidate()
            editor.applyCaption(false, null, false)
        }

        @JvmStatic
        fun onClick238(listener: ClickListener, view: View) {
            val editor = listener.target as CaptionEditor
            val canvas = editor.canvas
            val data = canvas.captionData
            if (data != null) {
                val iterator = data.items.iterator()
                // Non-empty caption data always ends in a NullPointerException here.
                if (iterator.hasNext()) {
                    iterator.next()
                    NleModelExtractor.of(data.source).refresh()
                    throw NullPointerException()
                }
            }
            canvas.invalidate()
            // The pending collection is cleared only after the canvas redraw.
            editor.pending.clear()
            if (editor.monitorSticker is StickerTextItem) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun onClick239(listener: ClickListener, view: View) {
            val editor = listener.target as CaptionEditor
            val canvas = editor.canvas
            val data = canvas.captionData
            if (data != null) {
                val iterator = data.items.iterator()
                // Non-empty caption data always ends in a NullPointerException here.
                if (iterator.hasNext()) {
                    iterator.next()
                    NleModelExtractor.of(data.source).refresh()
                    throw NullPointerException()
                }
            }
            canvas.invalidate()
            // With null caption data, or data that has no items, the redraw is followed by
            // clearCaption(false, null).
            editor.clearCaption(false, null)
        }

        @JvmStatic
        fun onClick24(listener: ClickListener, view: View) {
            val holder = listener.target as CaptionTabHolder
            val data = holder.effectLiveData.value as EffectData?
            if (data == null || data.status != 0) {
                // The clicked view's tag must hold the Int page index; the cast fails for any
                // other tag.
                val pos = view.tag as Int
                if (holder.publishEditModel.creativeModel.inlineCaptionModel != null) {
                    // With an inline caption present and inlineFirst set, the last page is refused
                    // with a toast. For example, in a pager of 3 pages pos 2 is refused, while pos
                    // 0 and 1 pass.
                    if (pos == holder.pagerAdapter.count - 1) {
                        if (holder.inlineFirst) {
                            val act = holder.toastHost
                            val builder = CreativeToastBuilder()
                            builder.messageRes(2131827251)
                            ToastHelper10.showToastWith(act, 1045, builder)
                            return
                        }
                    }
                }

                holder.pager.currentItem = pos
                val current = holder.pagerAdapter.currentFragment

                // Only a TimeEffectTabFragment gets its tab state updated. The first flag also
                // requires settingsFlag, so it can only be true when the second flag is true.
                if (current is TimeEffectTabFragment) {
                    current.updateTabState(
                        holder.inlineFirst && holder.publishEditModel.creativeModel.inlineCaptionModel == null && holder.settingsHolder.settingsFlag,
                        holder.inlineFirst && holder.publishEditModel.creativeModel.inlineCaptionModel == null,
                    )
                }
            }
        }
    }
}
