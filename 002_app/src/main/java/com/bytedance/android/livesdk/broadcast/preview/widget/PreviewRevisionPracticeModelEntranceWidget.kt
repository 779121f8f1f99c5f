/*
 * Shows a practice-mode entry card on the preview page. initWidget fills the title, subtitle and
 * button with localized strings, reports a show event, and attaches a click handler to the button.
 * The other lifecycle hooks either do nothing or call straight through to the base widget.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.ActionButton
import app.ui.EventFactory
import app.ui.EventParamsHelper
import app.ui.StyledTextView
import app.ui.ResourceUtils
import app.ui.ThemeHelper
import app.ui.TryModeChecker
import app.ui.ViewUtils

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.preview.PreviewWidget

import kotlin.jvm.internal.AwS551S0100000_17_I1

import online.lihon.tiktok.R

class PreviewRevisionPracticeModelEntranceWidget : PreviewWidget() {

    var titleView: StyledTextView? = null
    var subtitleView: StyledTextView? = null
    var practiceButton: ActionButton? = null

    override fun initWidget() {
        super.initWidget()

        // Each lookup may return null if the id is absent, and every later step uses safe calls,
        // so that view is skipped.
        titleView = view?.findViewById(R.id.z_t)
        subtitleView = view?.findViewById(R.id.xmn)
        practiceButton = view?.findViewById(R.id.x41)

        titleView?.setText(ResourceUtils.getString(R.string.pm_alloflive_practice_title_beta))
        subtitleView?.setText(ResourceUtils.getString(R.string.pm_alloflive_practice_subtitle_beta))
        practiceButton?.setText(ResourceUtils.getString(R.string.pm_alloflive_practice_start_beta))
        reportShowEvent("livesdk_practice_icon_show")
        practiceButton?.let {
            ViewUtils.setDebounceClick(500L, it, AwS551S0100000_17_I1(this, 363))
        }
    }

    /**
     * Sends the named event with anchor params and is_new_anchor fixed at "1". has_enter_trymode
     * is "0" when try mode is enabled and null otherwise.
     */
    fun reportShowEvent(eventName: String) {
        EventFactory.create(eventName)
            .apply {
                EventParamsHelper.appendAnchorParams(this)
                appendParam("1", "is_new_anchor")
                appendParam(if (TryModeChecker.isEnabled()) "0" else null, "has_enter_trymode")
            }
            .send()
    }

    override fun getLayoutId(): Int {
        return R.layout.hud
    }

    override fun getThemeOverlay(context: Context?): Int {
        return ThemeHelper.getOverlayTheme()
    }

    override fun onShow() {

    }

    override fun onHide() {
    }

    override fun prepare() {
        super.prepare()
    }

    /**
     * Clears only debugMatchByView; the texts and click handler set in initWidget stay in place.
     */
    override fun resetState() {
        debugMatchByView = false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
