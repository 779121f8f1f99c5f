/*
 * Decides whether a feed cell's UI slot should be bound for a video item, and keeps the latest
 * decision in a synchronized active flag. onBind goes through tryTrigger, which binds the slot
 * type from getType when the component is already bound and active, or when computeActive returns
 * true through refreshActive. shouldTrigger and shouldBlock also call refreshActive, so each call
 * recomputes active and overwrites it. bindContent runs the parent binding only for views outside
 * a set of container and marker types.
 */
package com.ss.android.ugc.feed.platform.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.ActualReceiver
import app.ui.AssemClass
import app.ui.AssemUtils
import app.ui.AssemblerUtils
import app.ui.CellTriggerable
import app.ui.ContainerLayout
import app.ui.ExperimentManager
import app.ui.FeedCellContainer
import app.ui.FeedLogger
import app.ui.InteractAreaMarker
import app.ui.TabViewPager
import app.ui.TriggerState
import app.ui.ViewCreatedCallback
import app.ui.ViewEventInfoFactory
import app.ui.ViewEventReporter
import app.ui.ViewEventType2
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.VideoViewCellRootView
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.template.CCTemplateAreaComponent
import com.ss.android.ugc.feed.platform.componentmanager.view.InteractAreaRootLayout
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import online.lihon.tiktok.R

abstract class BaseCellTriggerComponent<RECEIVER : ActualReceiver> : CellTriggerable,
    BaseCellContentComponent<RECEIVER>() {

    /**
     * Holds the visibility flag that isTriggerVisible reads and setTriggerVisible writes.
     */
    @JvmField
    val triggerState = TriggerState()

    /**
     * Starts true and is written only inside refreshActive, under the instance lock.
     */
    @JvmField
    var active = true

    /**
     * The getter locks on the instance, the same lock refreshActive uses for its write.
     */
    val isActive: Boolean
        @Synchronized get() = this.active

    open fun isTriggerVisible(): Boolean = triggerState.triggerVisible

    /**
     * The slot type passed to AssemUtils.bind in tryTrigger.
     */
    abstract fun getType(): AssemClass<out ReusedUISlotAssem<out ActualReceiver>>

    /**
     * Binds content only when every exclusion fails: the component is not a
     * CCTemplateAreaComponent, the view is not a VideoViewCellRootView, the view's tag is not
     * true, and neither the view nor its parent is one of the listed containers or markers;
     * otherwise it only logs at level 6.
     */
    final override fun bindContent() {
        if (this !is CCTemplateAreaComponent && view !is VideoViewCellRootView && view.getTag(R.id.ev4) != true
            && !(view.parent is FeedCellContainer) && !(view.parent is ContainerLayout)
            && !(view.parent is ViewPager) && !(view.parent is TabViewPager)
            && !(view.parent is RecyclerView) && view !is InteractAreaMarker && !(view.parent is InteractAreaMarker)
            && view !is InteractAreaRootLayout && !(view.parent is InteractAreaRootLayout)
        ) {
            // Immersive-collection stories also need the feed service to report the view id as
            // active; if it does not, the method logs and returns before reporting anything.
            if (hierarchyData.storyType == "cell_story_immersive_collection"
                && !ExperimentManager.instance.getFeedService().isViewActive(view.id)
            ) {
                FeedLogger.instance.log(
                    "common_feed", 6, "onInActive",
                    "TriggerComponent invalid onInactive: ${this@BaseCellTriggerComponent::class.java.canonicalName}"
                )
                return
            }
            // The visibility event is sent before super.bindContent runs.
            view?.let {
                ViewEventReporter.report(
                    it,
                    ViewEventType2.V_VISIBLITY,
                    ViewEventInfoFactory.create(1, "Feed", null, "celltrigger")
                )
            }
            super.bindContent()
        } else {
            FeedLogger.instance.log(
                "common_feed", 6, "onInActive",
                "TriggerComponent invalid onInactive: ${this@BaseCellTriggerComponent::class.java.canonicalName}"
            )
        }
    }

    /**
     * A visible trigger returns true at once without touching active; otherwise the flag is
     * recomputed.
     */
    fun shouldTrigger(params: VideoItemParams): Boolean {
        if (isTriggerVisible()) {
            return true
        }
        return refreshActive(params)
    }

    override fun onBind(params: VideoItemParams) {
        tryTrigger(params)
    }

    /**
     * The || short-circuits, so a bound and active component binds without recomputing. For
     * example, an unbound component whose computeActive returns true sets active to true and
     * binds.
     */
    fun tryTrigger(params: VideoItemParams) {
        // Priority components whose trigger is already visible skip binding entirely.
        if (isTriggerVisible() && this is PriorityProtocol) {
            return
        }
        if ((AssemblerUtils.isBound(this, false) && isActive) || refreshActive(params)) {
            AssemUtils.bind(this, getType(), true, null)
        }
    }

    final override fun setTriggerVisible(boolean: Boolean) {
        triggerState.triggerVisible = boolean
    }

    override fun onViewCreated(view: View) {
        AssemUtils.bindView(this, null, ViewCreatedCallback(this))
    }

    /**
     * An unbound component always blocks; a bound one returns the freshly computed active value.
     */
    override fun shouldBlock(params: VideoItemParams): Boolean {
        return if (AssemblerUtils.isBound(this, false)) {
            refreshActive(params)
        } else {
            true
        }
    }

    /**
     * computeActive runs outside the lock and only the assignment is locked, so with concurrent
     * calls the last assignment wins.
     */
    fun refreshActive(params: VideoItemParams): Boolean {
        val result = computeActive(params)
        synchronized(this) {
            active = result
        }
        return result
    }

    abstract fun computeActive(params: VideoItemParams): Boolean

    /**
     * The default ignores position and defers to canTrigger, which returns true.
     */
    open fun shouldTriggerForPage(params: BaseFeedPageParams, position: Int): Boolean {
        return canTrigger(params)
    }

    open fun canTrigger(params: BaseFeedPageParams): Boolean {
        return true
    }

    open fun getTriggerParams(): Map<String, Any>? {
        return null
    }
}
