/*
 * Shows a pinned notice banner on the course management page whose icon, title, action label and
 * tint come from the shared PcsCourseManageVM state. onViewCreated binds the views, reports a
 * "show" event once and a "click" event on each container tap, then subscribes to two view-model
 * events. PinnedNoticeShowEvent reads editPreviewData and fills the views only when both the
 * notice data and its action are present. PinnedNoticeHideEvent hides the whole root view. The
 * reporting source is looked up from SourceRegistry and cached in defaultSource.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemLifecycleProvider
import app.ui.AssemVMFactory
import app.ui.CourseEventParams
import app.ui.CourseEventReporter2
import app.ui.PinnedNoticeHideEvent
import app.ui.PinnedNoticeShowEvent
import app.ui.SourceRegistry
import app.ui.StyledTextView
import app.ui.SubscribeHelper
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import online.lihon.tiktok.R

class PcsCoursePinnedNoticeAssem : UISlotAssem() {

    /**
     * The show handler reads state_2 from this same view-model instance each time the event fires,
     * so it always sees the state current at that moment.
     */
    val viewModelLazy = ViewModelLazy2(
        PcsCourseManageVM::class,
        null,
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemArgsProvider.of(this),
        { it },
        { javaClass.name },
        AssemConfig(this, true, true),
        AssemLifecycleProvider(this),
    )

    private var defaultSource: CourseEventParams? = null

    /**
     * Caches only a found source; a null lookup leaves defaultSource null, so the lookup is
     * retried on the next call until a source is found.
     */
    fun getDefaultSource(): CourseEventParams? {
        if (defaultSource == null) {
            val holder = SourceRegistry.findSource(GScope.INSTANCE, "source_default_key", CourseEventParams::class.java, null)
            defaultSource = holder?.source as CourseEventParams?
        }
        return defaultSource
    }

    var titleView: StyledTextView? = null
    var containerView: ViewGroup? = null
    var subContainerView: ViewGroup? = null
    var iconView: LiveIconView? = null
    var actionView: StyledTextView? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        titleView = view.findViewById(R.id.ra8)
        containerView = view.findViewById(R.id.h2o)
        iconView = view.findViewById(R.id.ra4)
        actionView = view.findViewById(R.id.ra7)
        subContainerView = view.findViewById(R.id.ra5)

        val group = containerView
        if (group != null) {
            // Each tap reports a "click" event, and the source is resolved at tap time rather than
            // captured when the listener is set.
            ViewUtils.onClick({
                CourseEventReporter2.reportPinnedNoticeModule(getDefaultSource(), "click")
            }, group)
        }

        // Reported unconditionally once per view creation, before any show event arrives, so it
        // fires even if the notice is never filled or is later hidden.
        CourseEventReporter2.reportPinnedNoticeModule(getDefaultSource(), "show")

        SubscribeHelper.subscribe(this, viewModelLazy.value, PinnedNoticeShowEvent.INSTANCE, null) {
            val editPreviewData = viewModelLazy.value.state_2.editPreviewData
            val noticeData = editPreviewData?.pinnedTopNoticeData
            val action = editPreviewData?.pinnedTopNoticeAction
            // Both parts are required; if either is null the handler changes nothing, so the
            // banner keeps its previous visibility and contents.
            if (noticeData != null && action != null) {
                ViewUtils4.setVisible(view)

                val icon0Url = action.icon0Url
                // A null or empty icon URL hides the icon instead of loading nothing into it.
                if (TextUtils.isEmpty(icon0Url)) {
                    iconView?.visibility = View.GONE
                } else {
                    iconView?.visibility = View.VISIBLE
                    iconView?.setImageURI(icon0Url)
                }

                // Both colours are nullable; a null text colour leaves the title and action with
                // their current colour, and a null background colour leaves the tint unchanged.
                val textColor = action.textColor
                val backgroundColor = action.backgroundColor

                val title = titleView
                if (!TextUtils.isEmpty(noticeData.title)) {
                    title?.let { ViewUtils4.setVisible(it) }
                    title?.text = noticeData.title
                    if (textColor != null) {
                        title?.setTextColor(textColor)
                    }
                } else {
                    title?.let { ViewUtils4.setGone(it) }
                }

                val actionText = actionView
                // The action label shows only for landingType 3 with a non-empty actionTitle; any
                // other landing type hides it even when a title is set.
                if (action.landingType == 3 && !TextUtils.isEmpty(action.actionTitle)) {
                    actionText?.let { ViewUtils4.setVisible(it) }
                    actionText?.text = action.actionTitle
                    if (textColor != null) {
                        actionText?.setTextColor(textColor)
                    }
                } else {
                    actionText?.let { ViewUtils4.setGone(it) }
                }

                if (backgroundColor != null) {
                    subContainerView?.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                }
            }
        }

        // Hides the root view passed to onViewCreated; a later show event with complete data makes
        // it visible again through setVisible(view).
        SubscribeHelper.subscribe(this, viewModelLazy.value, PinnedNoticeHideEvent.INSTANCE, null) {
            ViewUtils4.setGone(view)
        }
    }

    override fun getLayoutId(): Int = R.layout.huy
}
