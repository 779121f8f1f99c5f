/*
 * Drives the bottom collab review button slot in a feed cell. computeActive is true only while the
 * signed-in user is listed among the video's collaborators with status 1. onBind calls tryTrigger
 * and hides the view. Then, if shouldTrigger passes, it fetches a PriorityAbility and attaches
 * this component with a PriorityAttachCallback, so showing the button is left to the priority
 * ability. The ability comes from a lazily built PriorityAbilityProvider when priorityLookupMode
 * is negative. Otherwise it comes from AbilityLocator, with the result cached in priorityAbility.
 */
package com.ss.android.ugc.aweme.feed.assem.collab

import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AbilityLocator
import app.ui.AccountServices
import app.ui.ActualReceiver
import app.ui.AdapterSpec
import app.ui.AssemKeyResolver
import app.ui.FeatureFlags52
import app.ui.PriorityAbilityProvider
import app.ui.PriorityAttachCallback
import app.ui.PriorityProtocolDefaults
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import kotlin.reflect.KClass

class CollabInvitedButtonTrigger: BaseCellTriggerComponent<CollabInvitedButtonTrigger>(), PriorityProtocol {
    /**
     * Caches the located ability on the non-lazy path, so AbilityLocator is consulted only until
     * it returns a non-null value.
     */
    var priorityAbility: PriorityAbility? = null
    override fun getType(): KClass<out ReusedUISlotAssem<out ActualReceiver>> {
        return CollabInvitedButtonAssem::class
    }

    /**
     * A null aweme, collabInfo or collaborator list gives null, and the comparison with true turns
     * that into false. An empty list also gives false.
     */
    override fun computeActive(params: VideoItemParams): Boolean {
        // Active while the current user still has a pending invite (status 1) on this video
        return params.aweme?.collabInfo?.collaborators?.any { invitee ->
            invitee.user.uid == AccountServices.userService().curUserId && invitee.collabStatus == 1
        } == true
    }

    /**
     * Calls the protocol default and discards its result; this getter always returns null, as do
     * the other two getters below.
     */
    override fun getAbilityHolder2(): AbilityHolder2? {
        PriorityProtocolDefaults.getAbilityHolder2(this)
        return null
    }

    override fun getAbilityHolder3(): AbilityHolder3? {
        PriorityProtocolDefaults.getAbilityHolder3(this)
        return null
    }

    override fun getPriorityAdapterSpec(): AdapterSpec? = null

    override fun getAbilityConfig(): AbilityConfig? {
        PriorityProtocolDefaults.getAbilityConfig(this)
        return null
    }

    override fun isPinned() = false
    override fun isExpandable() = false
    override fun isOverlay() = false
    override fun getContentView() = view
    /**
     * The trigger view is the content view, which is the component's own view.
     */
    override fun getTriggerView() = contentView
    override fun isCollapsible(): Boolean = false

    override fun getDismissLabel(): String {
        return "bottom_button_collab_review"
    }

    /**
     * The container tag is the same string as the dismiss label.
     */
    override fun getContainerTag(): String {
        return "bottom_button_collab_review"
    }

    override fun getComponentKey(): String = AssemKeyResolver.keyOf(this)

    /**
     * The flag is read once, at construction. priorityLazy is created only when it is negative,
     * and the non-null assertion in onBind relies on the same check.
     */
    val priorityFlag: Int = FeatureFlags52.priorityLookupMode
    val priorityLazy: Lazy<*>? = if (priorityFlag < 0) {
        lazy(PriorityAbilityProvider(this))
    } else null

    override fun onBind(params: VideoItemParams) {
        tryTrigger(params)
        // Hidden on every bind; it becomes visible only through the priority attach path.
        ViewUtils.setViewVisibility(View.GONE, view)

        if (shouldTrigger(params)) {
            // With the flag at -1, the lazy provider's value is used. With the flag at 0, the
            // cached field is used, or else the locator result, which is then stored. A null
            // ability returns without attaching.
            val ability = (if (priorityFlag < 0) priorityLazy!!.value as PriorityAbility? else (priorityAbility
                ?: AbilityLocator.locate(AbilityLocator.getHolder(this), PriorityAbility::class.java, null)
                    .also { priorityAbility = it })) ?: return
            ability.attach(this, PriorityAttachCallback(this))
        }
    }
}
