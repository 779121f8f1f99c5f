/*
 * Bundles five UI tasks behind one Runnable, so that one class can be posted and run later. The
 * kind field picks the task, and each task casts target, enabled and payload to the types it
 * needs. Each companion task wraps its work in a TraceLogger section. It swallows throwables that
 * ExceptionFilter reports as ignorable and rethrows all others. The fields are mutable and are
 * read only when run executes, so the caller must give them the types the chosen kind expects
 * before the runnable fires.
 */
package tasks

import app.ui.AgentLinkListView
import app.ui.AnswerState
import shared.DimenUtils
import app.ui.DpConverter
import shared.ExceptionFilter
import app.ui.InputEditText
import app.ui.InputViewController
import app.ui.LinkType
import shared.PhotoItemScaler
import shared.TraceLogger
import app.ui.TuxIconParams
import shared.ViewPagerAbilityUtils
import shared.ViewUtils

import android.view.View

import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.InputInnerAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLinkItem
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

import kotlin.jvm.internal.AwS398S0200000_33_I1

import online.lihon.tiktok.R

class ActionRunnable(
    var target: Any?,
    var enabled: Boolean,
    var payload: Any?,
    val kind: Int
) : Runnable {
    // Dispatches to the task selected by kind
    override fun run() {
        // Any kind outside 0 to 4 matches no branch, so run does nothing.
        when (kind) {
            0 -> runFocusInput(this)
            1 -> runRecordAnswer(this)
            2 -> runPopulateLinks(this)
            3 -> runHideButton(this)
            4 -> runStartScale(this)
        }
    }

    /**
     * Fills the link row from payload. When the links overflow the row's inner width, it appends a
     * LESS entry after them.
     */
    fun populateLinks() {
        ViewUtils.checkView((target as AgentLinkListView).container)
        val listView = target as AgentLinkListView
        // This is the width inside the horizontal padding. For example, a width of 300 with 12
        // padding on each side leaves 276 for links.
        var remainingWidth =
            listView.container.width - listView.container.paddingStart - listView.container.paddingEnd
        var exceededWidth = false

        // When enabled is false, the whole list and the measured width go to setLinks, and no LESS
        // entry is built here.
        if (!enabled) {
            listView.setLinks(remainingWidth, payload as List<TakoLinkItem>?)
            return
        }

        val linkItems = payload as List<TakoLinkItem>?
        if (linkItems.isNullOrEmpty()) return

        for ((index, item) in linkItems.withIndex()) {
            // Items for which createItemView returns null are skipped and take up no width.
            val linkView = listView.createItemView(index, item) ?: continue
            remainingWidth -= linkView.width
            // remainingWidth only shrinks, so once it drops below zero the flag stays true. For
            // example, 276 left with items 100, 100 and 100 wide ends at -24, which adds the LESS
            // entry.
            exceededWidth = remainingWidth < 0
            listView.container?.addView(linkView.view)
            val url = item.link
            if (url.isNotEmpty()) {
                // Only items with a nonempty link report a shown event, keyed by their index in
                // the full list.
                listView.itemAction?.onLinkShown(index, item.name, url, "0")
            }
        }

        if (!exceededWidth) return

        // Links overflow the row: append a LESS entry with a chevron icon
        val iconParams = TuxIconParams().apply {
            width = DimenUtils.round(DpConverter.toPx(16))
            height = DimenUtils.round(DpConverter.toPx(16))
            iconRes = R.raw.icon_chevron_up_small_fill
            tintAttr = R.attr.a2d
        }
        val icon = iconParams.build(2, listView.context)
        val label =
            AgentLinkListView.buildLabel(listView.context.getString(2131851557), icon)
        // The entry is added after all link views, so it sits last in the container. A null result
        // adds nothing.
        listView.createTypedItemView(LinkType.LESS, label, AwS398S0200000_33_I1(listView, linkItems, 187))?.let { lazyView ->
            listView.container?.addView(lazyView.view)
        }
    }

    companion object {
        @JvmStatic
        fun runFocusInput(runnable: ActionRunnable) {
            TraceLogger.beginSection("InputInnerAssem@e064.showSoftKeyboardOnInput\$1")
            try {
                val target = runnable.target as InputEditText
                target.requestFocus()
                // When enabled is true, the controller shows the keyboard. Otherwise the
                // InputInnerAssem in payload supplies the input method manager, and a null manager
                // means no keyboard is shown.
                if (runnable.enabled) {
                    InputViewController.showSoftInput(target)
                } else {
                    val inputMethodManager = (runnable.payload as InputInnerAssem).inputMethodManager
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager?.showSoftInput(target, 1)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) throw throwable
            }
            TraceLogger.endSection("InputInnerAssem@e064.showSoftKeyboardOnInput\$1")
        }

        @JvmStatic
        fun runRecordAnswer(runnable: ActionRunnable) {
            TraceLogger.beginSection("TakoAnswerBaseAssem@27d.onBind$4")
            try {
                val target = runnable.target as TakoAnswerBaseAssem
                // The first text render is recorded only while the answer view has a parent and
                // enabled is true.
                if (target.getAnswerView().parent != null && runnable.enabled) {
                    val state = runnable.payload as AnswerState?
                    TakoAnswerBaseAssem.recordFirstTextRender(state)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) throw throwable
            }
            TraceLogger.endSection("TakoAnswerBaseAssem@27d.onBind$4")
        }

        @JvmStatic
        fun runPopulateLinks(runnable: ActionRunnable) {
            TraceLogger.beginSection("TakoAnswerLinkFlowLayout@51e9.bind$1")
            try {
                runnable.populateLinks()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) throw throwable
            }
            TraceLogger.endSection("TakoAnswerLinkFlowLayout@51e9.bind$1")
        }

        @JvmStatic
        fun runHideButton(runnable: ActionRunnable) {
            TraceLogger.beginSection("FastFowardRewindUtilsKt@a1f8.hideButton$1")
            try {
                // Hides target with 8, which is View.GONE. It then applies enabled to both the
                // swipe state and the touch state of the view pager ability in payload.
                val target = runnable.target as View?
                ViewUtils.setVisibility(8, target)
                var actionParams = runnable.enabled
                ViewPagerAbilityUtils.updateSwipeState(runnable.payload as IViewPagerComponentAbility?, actionParams)
                val finalParams = runnable.enabled
                ViewPagerAbilityUtils.updateTouchState(runnable.payload as IViewPagerComponentAbility?, finalParams)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) throw throwable
            }
            TraceLogger.endSection("FastFowardRewindUtilsKt@a1f8.hideButton$1")
        }

        @JvmStatic
        fun runStartScale(runnable: ActionRunnable) {
            TraceLogger.beginSection("VSAMultiPhotoItemView@b4f6.startScaleAnim$1")
            try {
                // When enabled is true, this scales the photo item to 1.0 over 1000 ms, with
                // payload as the view. Otherwise it does nothing.
                if (runnable.enabled) {
                    val view = runnable.target as PhotoItemScaler?
                    PhotoItemScaler.animateScale(view, runnable.payload as View?, 1.0f, 1000L, false, 8)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) throw throwable
            }
            TraceLogger.endSection("VSAMultiPhotoItemView@b4f6.startScaleAnim$1")
        }
    }

    override fun toString(): String {
        // Puts kind in front of the default identity string, so runnables that run different tasks
        // can be told apart.
        return this.kind.toString() + "_" + super.toString()
    }
}
