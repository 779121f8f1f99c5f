/*
 * Shows a non-interactive bottom label for videos the dubbing service reports as auto-dubbed, and
 * logs a single show event for it. Binding hides the label for the viewer's own videos or when
 * DubbingConfig is off. Otherwise it starts a DubbingStatusLoader coroutine, registers a
 * visibility condition through bindCondition, and notifies the dubbing service. All show and hide
 * requests go through setLabelVisible, which posts content messages in standalone mode and
 * otherwise drives the VideoBottomLabelAbility found in this assem's scope. The job and eventSent
 * fields are per-bind state that unBind clears.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label

import X._02qW
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AbilityConfig
import app.ui.AbilityLocator
import app.ui.ActualReceiver
import app.ui.AdapterSpec
import app.ui.AssemClass
import app.ui.AssemKeyResolver
import app.ui.AssemScopes
import app.ui.AuthorUtils
import app.ui.BottomBarPriorityBinder
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.DubbingConfig
import app.ui.DubbingEvent
import app.ui.DubbingFeature
import app.ui.DubbingServiceHolder
import app.ui.DubbingStatusLoader
import app.ui.AutoDubbingUIModel
import app.ui.FeatureFlags52
import app.ui.LabelUIModel
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.InfoBarLabelTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomLabelAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol
import online.lihon.tiktok.R

class AutoDubbingConsumptionLabelAssemV2(z: Boolean) : InfoBarLabelTriggerComponent<AutoDubbingConsumptionLabelUIModelAssem>(z), VideoBottomLabelProtocol, ComponentPriorityProtocol {
    @JvmField
    var interactAreaCommonAbility: InteractAreaCommonAbility? = null

    @JvmField
    var job: CoroutineJob? = null

    @JvmField
    var isLabelVisible = false

    @JvmField
    var eventSent = false

    /**
     * These flags and isEnabledInFeed all return false, so the label is never static, interactive,
     * dismissible or skippable.
     */
    override fun isLabelStatic() = false

    override fun isInteractive() = false

    override fun isUserDismissible() = false

    override fun isDismissible() = false

    override fun isSkippable() = false

    override fun isEnabledInFeed(): Boolean {
        return false
    }

    override fun getAssem(): ReusedUIAssem<out ActualReceiver> {
        return this
    }

    override fun getType(): AssemClass<out ReusedUISlotAssem<out ActualReceiver>> {
        return _02qW.LIZ(AutoDubbingConsumptionLabelUIModelAssem::class.java)
    }

    override fun getDecorator(): AbilityConfig? {
        return null
    }

    override fun getKey(): String {
        return AssemKeyResolver.resolveKey(this)
    }

    override fun getUniqueKey(): String {
        // Keyed by container name, so standalone and bar instances get different keys.
        return getContainerName()
    }

    override fun getLabelView(): View {
        // The label and anchor are both the assem's root view.
        return getView4()
    }

    override fun getAnchorView(): View {
        return getView4()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        isLabelVisible = !visible
        // Reports the show event once per bind while the label is visible.
        if (DubbingFeature.isEnabled() && isLabelVisible && !eventSent) {
            // runCatching turns a failed cast of the holder's params into null, so no event is
            // logged instead of an exception.
            val videoItemParams = runCatching { contentHolder?.params as VideoItemParams? }.getOrNull()
            if (videoItemParams != null) {
                // Set before the service lookup, so a null service still uses up this bind's
                // event.
                eventSent = true
                DubbingServiceHolder.getService()?.logLabelEvent(
                    videoItemParams.mEventType,
                    DubbingEvent.SHOW.value,
                    videoItemParams.aweme.aid
                )
            }
        }
    }

    override fun onBind(videoItemParams: VideoItemParams) {
        super.onBind(videoItemParams)
        // Own videos, where the author uid matches the current user, never show the label, and any
        // pending loader from an earlier bind is stopped.
        if (!DubbingConfig.isEnabled() || AuthorUtils.isCurrentUser(videoItemParams.aweme.getAuthorUid())) {
            job?.cancel(null)
            job = null
            setLabelVisible(false)
        } else {
            // Starts hidden; the condition passed to bindCondition later shows it only if
            // isLabelEnabled returns true.
            ViewUtils.setVisibility(View.GONE, getView4())
            bindCondition(this, null) { setLabelVisible(isLabelEnabled(videoItemParams)) }
            // Cancelled before relaunching so a loader for the previously bound video does not
            // keep running beside the new one.
            job?.cancel(null)
            job = null
            job = CoroutineLauncher.launch(
                lifecycleScope, null, null, DubbingStatusLoader(this, videoItemParams, null), 3
            )
            DubbingServiceHolder.getService()?.onLabelBind(videoItemParams.aweme)
        }
    }

    override fun isLabelEnabled(videoItemParams: VideoItemParams): Boolean {
        // A missing service counts as disabled.
        return DubbingServiceHolder.getService()?.isAutoDubbingEnabled(videoItemParams.aweme) ?: false
    }

    fun setLabelVisible(visible: Boolean) {
        // Standalone mode only posts show_content or hide_content; bar mode looks up
        // VideoBottomLabelAbility, and a failed lookup makes each call a no-op.
        if (isStandalone) {
            if (visible) {
                subscribe("show_content", null)
            } else {
                subscribe("hide_content", null)
            }
        } else {
            // Attaches the label-view supplier before setting visibility 0 (View.VISIBLE), so the
            // bar already holds the view when it is shown.
            if (visible) {
                (AbilityLocator.find(
                    AbilityLocator.getScope(this), VideoBottomLabelAbility::class.java, null
                ) as InteractAreaAttachAbility?)?.attach(this) { getLabelView() }
                (AbilityLocator.find(
                    AbilityLocator.getScope(this), VideoBottomLabelAbility::class.java, null
                ) as InteractAreaAttachAbility?)?.setVisibility(0)
            } else {
                (AbilityLocator.find(
                    AbilityLocator.getScope(this), VideoBottomLabelAbility::class.java, null
                ) as InteractAreaAttachAbility?)?.setVisibility(View.GONE)
                // Also hides the root view, because the ability may be absent.
                ViewUtils.setVisibility(View.GONE, getView4())
            }
        }
    }

    override fun onAwemeUpdated(mViewChanged: Int, aweme: Aweme) {
        // Re-evaluates visibility for the updated video; the icon is cleared only when isDubbed
        // returns false, so a null service leaves it unchanged.
        setLabelVisible(DubbingServiceHolder.getService()?.isAutoDubbingEnabled(aweme) ?: false)
        if (DubbingServiceHolder.getService()?.isDubbed(aweme) == false) {
            updateTagIcon(null)
        }
    }

    fun updateTagIcon(res: Int?) {
        if (isStandalone) {
            // Standalone mode stores the icon resource in stateHub under update_content; bar mode
            // sets it on the TuxTag child and does nothing if that view is not a TuxTag.
            stateHub.update("update_content") { res }
        } else {
            val labelView = getView4().findViewById<View>(R.id.i8p)
            if (labelView is TuxTag) {
                labelView.setTagIcon(res)
            }
        }
    }

    override fun getLabelConfig(): AdapterSpec? {
        // These three getters only trigger BottomBarPriorityBinder binding for this assem and
        // always return null.
        BottomBarPriorityBinder.bindLabelConfig(this)
        return null
    }

    override fun getLabelStyle(): AbilityHolder3? {
        BottomBarPriorityBinder.bindLabelStyle(this)
        return null
    }

    override fun getPriorityParams(): AbilityHolder2? {
        BottomBarPriorityBinder.bindPriorityParams(this)
        return null
    }

    override fun createUIModel(): LabelUIModel {
        // The UI model gets a lazy label-view supplier and the standalone flag, so it can render
        // in either container.
        return AutoDubbingUIModel(
            getView4().context,
            AssemScopes.get(this),
            getContainerName(),
            { getLabelView() },
            isStandalone
        )
    }

    override fun getContainerName(): String {
        // This name also serves as the unique key.
        return if (isStandalone) "annotation_container_bottom_label_auto_dubbing"
        else "bottom_tag_container_bottom_label_auto_dubbing"
    }

    override fun getPreloader(): AbilityConfig? {
        return null
    }

    /**
     * Lets the next visible callback log SHOW again without a rebind.
     */
    override fun resetEventSent() {
        eventSent = false
    }

    override fun unBind() {
        // Clears all per-bind state so a reused instance starts fresh on its next bind.
        super.unBind()
        job?.cancel(null)
        job = null
        isLabelVisible = false
        eventSent = false
    }

    @JvmField
    val featureFlag: Int = FeatureFlags52.value

    @JvmField
    val lazyComponent: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create { getLabelView() }
    } else {
        null
    }
}
