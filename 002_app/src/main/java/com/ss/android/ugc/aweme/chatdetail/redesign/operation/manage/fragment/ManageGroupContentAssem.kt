/*
 * Builds the group management screen as a column of rounded cards, one for each section spec. The
 * spec list is the full one or the main one, depending on the view model. Each item gets an empty
 * placeholder whose id is the item id: slot items get a FrameLayout, other items get an
 * AccessoryHolder. The loading block then makes visible every placeholder whose item maps to an
 * assem class. Event subscriptions are registered only for section types that are present. Every
 * resume asks the view model to refresh.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import ui.AScope
import app.ui.AccessoryHolder
import ui.AssemLoading
import ui.AssemSubscriptions
import ui.AssemViewModels
import ui.ContentStateSource
import ui.DestructiveAction
import ui.DestructiveSource
import app.ui.DimenUtils
import ui.GoLiveEvent
import app.ui.GradientDrawableBuilder
import app.ui.GroupSettingsState
import app.ui.InsetSize
import ui.InviteAction
import ui.InviteSource
import ui.JoinAction
import ui.JoinEvent
import ui.JoinRequestsSource
import ui.JoinSubscriber
import ui.ManageContentVmStrategy
import ui.ManageItemType
import ui.ManageSectionSpec
import ui.ManageSectionType
import ui.PixelUtils
import app.ui.PromptCellAccessory
import ui.SupervisedValue
import ui.ViewLazy
import ui.ViewModelKeys
import ui.ViewModelScope
import ui.ViewSpacing
import ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel

import online.lihon.tiktok.R

import kotlin.reflect.KClass

class ManageGroupContentAssem : UIContentAssem() {

    /**
     * The card container is the assem's root cast to LinearLayout. Every section card is appended
     * to it.
     */
    val sectionContainer: Lazy<LinearLayout> = ViewLazy.of { LJJIZ() as LinearLayout }

    val vm: ManageGroupViewModel by run {
        val vmClass = ManageGroupViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, vmClass),
            ViewModelScope,
            ViewModelKeys.DEFAULT,
            { vmClass.java.name },
            ManageContentVmStrategy,
            null,
            true,
        )
    }

    val groupSettingsState = SupervisedValue(checkSupervisorPrepared(), ContentStateSource(this, GroupSettingsState::class.java, null))

    /**
     * Here this map only decides whether an item's placeholder is made visible. Every item in
     * mainSections and allSections is a key of this map or of slotAssemByItem.
     */
    val contentAssemByItem: Map<ManageItemType, KClass<out UIContentAssem>> =
        mapOf(
            ManageItemType.INVITE_BY_LINK to InviteByLinkAssem::class,
            ManageItemType.ALLOW_MEMBER_POLL to AllowMemberPollAssem::class,
            ManageItemType.MANAGE_ADMIN to ManageAdminAssem::class,
            ManageItemType.JOIN_REQUEST to JoinRequestAssem::class,
            ManageItemType.REMOVE_MEMBER to RemoveMemberAssem::class,
            ManageItemType.GO_LIVE_REMINDER to GoLiveReminderAssem::class,
            ManageItemType.HIDE_MEMBERS to HideMembersAssem::class,
            ManageItemType.TRANSFER_OWNER to TransferOwnerAssem::class,
            ManageItemType.END_GROUP to EndGroupAssem::class,
        )

    /**
     * Membership in this map alone picks the placeholder type: FrameLayout for these two items,
     * AccessoryHolder for the rest.
     */
    val slotAssemByItem: Map<ManageItemType, KClass<out UISlotAssem>> =
        mapOf(
            ManageItemType.WHO_CAN_JOIN to WhoCanJoinAssem::class,
            ManageItemType.REQUIRE_APPROVAL to RequireApprovalAssem::class,
        )

    /**
     * This is evaluated on first access in onViewCreated. The full or main choice then stays fixed
     * for this assem even if isFullManageEnabled changes later.
     */
    val sectionList: Lazy<List<ManageSectionSpec>> = lazy {
        if (vm.isFullManageEnabled()) allSections else mainSections
    }

    /**
     * Returns false and is paired with the onResume override below.
     */
    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after super, so the view model can reload state changed on other
        // screens.
        vm.refreshOnResume()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val sections = sectionList.value
        // The container is emptied first, so a second onViewCreated does not stack duplicate
        // cards.
        ViewUtils.removeAllViews(sectionContainer.value)

        sections.forEach { section ->
            val sectionType = section.sectionType
            // Each section is its own card with a 6dp gap above and below.
            val sectionLayout = LinearLayout(getContext_2()).apply {
                ViewUtils.setLinearLayoutParams(
                    this,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )
                orientation = LinearLayout.VERTICAL
                // The card takes its section type's id, and each item inside takes its item id.
                id = sectionType.id
                val gap = 6
                // The 6dp gap is converted and rounded to pixels, then passed as the second and
                // fourth arguments. The other spacing arguments are left null.
                ViewSpacing.update(this, null, PixelUtils.round(DimenUtils.dp(gap)), null, PixelUtils.round(DimenUtils.dp(gap)), false, 21)
                // The background uses colour attribute a08 with 8dp corners, resolved with the
                // container's context.
                background = GradientDrawableBuilder().apply {
                    colorAttr = R.attr.a08
                    cornerRadius = DimenUtils.dp(8)
                }.build(sectionContainer.value.context)
            }
            section.items.forEach { item ->
                // Slot items get a plain frame; all other items get a text cell with an accessory.
                val holder: ViewGroup = if (!slotAssemByItem.keys.contains(item)) {
                    // The id is set to item.id so that the loading block can find this view by
                    // that id.
                    AccessoryHolder(LJJIZ().context).apply {
                        id = item.id
                        setAccessory(PromptCellAccessory(context, null))
                        setInset(InsetSize.PADDING_16)
                    }
                } else {
                    // Frame layout params are set first. addView below replaces them with plain
                    // match_parent/wrap_content params.
                    FrameLayout(LJJIZ().context).also { it.id = item.id }.apply {
                        ViewUtils.setFrameLayoutParams(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }
                // Items are added in the spec order, so the list order is the on-screen order
                // inside the card.
                sectionLayout.addView(holder, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            sectionContainer.value.addView(sectionLayout)
        }

        // Only placeholders of mapped items become visible. The safe call skips any id that
        // findViewById does not find.
        AssemLoading.manage(this) {
            sections.forEach { section ->
                section.items.forEach { item ->
                    if (contentAssemByItem[item] != null || slotAssemByItem[item] != null) {
                        view.findViewById<View>(item.id)?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Subscriptions are only wired for sections that are shown.
        if (sections.any { it.sectionType == ManageSectionType.JOIN }) {
            val model = vm
            // Events are handled by a JoinSubscriber and scoped by model.usedInReusedScene. JOIN
            // is in both spec lists, so this always registers.
            selectSubscribe(model, JoinRequestsSource, JoinEvent, JoinAction, AScope.forScene(model.usedInReusedScene), null, JoinSubscriber())
        }
        // Both arguments are ignored. Each delivered value just calls
        // invokeInviteGroupMemberDetail.
        if (sections.any { it.sectionType == ManageSectionType.INVITE }) {
            val model = vm
            selectSubscribe(model, InviteSource, InviteAction, AScope.forScene(model.usedInReusedScene), null) { _, _ ->
                vm.invokeInviteGroupMemberDetail()
            }
        }
        // Only allSections has a GO_LIVE section, so this registers only when isFullManageEnabled
        // was true.
        if (sections.any { it.sectionType == ManageSectionType.GO_LIVE }) {
            AssemSubscriptions.subscribe(this, vm, GoLiveEvent, null, { _ -> vm.sendGoLiveFunctionUsedMessage() }, 6)
        }
        // Each delivered value refreshes the destructive actions. DESTRUCTIVE is in both spec
        // lists.
        if (sections.any { it.sectionType == ManageSectionType.DESTRUCTIVE }) {
            val model = vm
            selectSubscribe(model, DestructiveSource, DestructiveAction, AScope.forScene(model.usedInReusedScene), null) { _, _ ->
                vm.updateDestructiveActions()
            }
        }
    }

    /**
     * These spec lists feed sectionList, and the order of the sections is the on-screen order of
     * the cards.
     */
    companion object {
        @JvmField
        val mainSections: List<ManageSectionSpec> = listOf(
            ManageSectionSpec(
                items = listOf(ManageItemType.REQUIRE_APPROVAL, ManageItemType.JOIN_REQUEST),
                sectionType = ManageSectionType.JOIN,
            ),
            ManageSectionSpec(
                items = listOf(ManageItemType.INVITE_BY_LINK, ManageItemType.ALLOW_MEMBER_POLL),
                sectionType = ManageSectionType.INVITE,
            ),
            ManageSectionSpec(
                items = listOf(ManageItemType.MANAGE_ADMIN, ManageItemType.REMOVE_MEMBER),
                sectionType = ManageSectionType.MEMBER,
            ),
            ManageSectionSpec(
                items = listOf(ManageItemType.TRANSFER_OWNER, ManageItemType.END_GROUP),
                sectionType = ManageSectionType.DESTRUCTIVE,
            ),
        )

        /**
         * Compared with mainSections, this list adds WHO_CAN_JOIN, HIDE_MEMBERS and a GO_LIVE
         * section, and its destructive card holds only END_GROUP, without TRANSFER_OWNER.
         */
        @JvmField
        val allSections: List<ManageSectionSpec> = listOf(
            ManageSectionSpec(
                items = listOf(ManageItemType.WHO_CAN_JOIN, ManageItemType.REQUIRE_APPROVAL, ManageItemType.JOIN_REQUEST),
                sectionType = ManageSectionType.JOIN,
            ),
            ManageSectionSpec(
                items = listOf(ManageItemType.INVITE_BY_LINK, ManageItemType.ALLOW_MEMBER_POLL),
                sectionType = ManageSectionType.INVITE,
            ),
            ManageSectionSpec(
                items = listOf(ManageItemType.MANAGE_ADMIN, ManageItemType.REMOVE_MEMBER, ManageItemType.HIDE_MEMBERS),
                sectionType = ManageSectionType.MEMBER,
            ),
            ManageSectionSpec(
                items = listOf(ManageItemType.GO_LIVE_REMINDER),
                sectionType = ManageSectionType.GO_LIVE,
            ),
            ManageSectionSpec(
                items = listOf(ManageItemType.END_GROUP),
                sectionType = ManageSectionType.DESTRUCTIVE,
            ),
        )
    }
}
