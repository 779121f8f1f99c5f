/*
 * Binds a bulletin text item into a list cell built from three sub-cells: an interaction cell, an
 * optional switch cell and an action cell. Both initLazyWidgets and updateAbilityViews create
 * these sub-cells, and guards make creation happen once, whichever method runs first. On a full
 * bind, displayText is resolved first and then passed to the sub-cells. bindEmojiWidget also reads
 * displayText to pick the rounding and the background. A cached or loadable Gecko image resource
 * can take the place of the default background. onDestroy and unBind release the sub-cells.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import android.view.View
import android.view.ViewStub
import app.AbilityLocator
import app.BackgroundCallback
import app.BackgroundDirection
import app.BulletinActionCell
import app.BulletinInteractionCell
import app.ui.BulletinTextItem
import app.CellRoundingFactory
import app.CellRoundingHolder
import app.CommentListProperty
import app.ui.CommentPolicy
import app.ui.ContainerUtils
import app.ui.DimenUtils
import app.DiffPayload
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.FeatureFlags70
import app.ui.FeatureToggles3
import app.GeckoLoadCallback
import app.GeckoResourceHelper
import app.GeckoResourceType
import app.ui.ItemListener3
import app.ui.LayoutTarget
import app.ui.Logger21
import app.MentionChecker
import app.MirroredBackgroundDrawable
import app.ProfileFeatureGate
import app.ResourceChecker
import app.SimpleSwitchCell
import app.SubscriptionConfigs
import app.ToggleSwitchCell
import app.ViewUtils
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import online.lihon.tiktok.R
import scope.FragmentScopes
import java.util.Collections

class BulletinTextCell : BulletinBaseCell<BulletinTextItem>() {

    var interactionCell: BulletinInteractionCell? = null
    var switchCell: ItemListener3? = null
    /**
     * A separate flag is needed because createSwitchCell may return null, so a null switchCell
     * cannot mean "not yet tried"; without it, the switch creation and the ability registration
     * would repeat on every call.
     */
    var switchInitialized = false
    var actionCell: BulletinActionCell? = null
    /**
     * Holds the mention tag chosen by resolveDisplayText for the current item, or null, and is
     * shared by the bind methods and applyBackground.
     */
    var displayText: String? = null

    override fun initLazyWidgets() {
        super.initLazyWidgets()
        // Each sub-cell is built only while its field is null, so repeated calls do not rebuild it
        // or bind the gesture callback twice.
        if (interactionCell == null) {
            val itemHost = FragmentScopes.getHost(this)
            interactionCell = BulletinInteractionCell(
                itemView.findViewById<ViewStub>(R.id.d7f),
                listViewModel,
                isIdentityCreator(),
                itemHost?.let { AbilityLocator.locate(it, BulletinInteractionAbility::class.java, null) },
                commonAbility
            )
            bindGestureCallback()
        }
        if (!switchInitialized) {
            switchInitialized = true
            switchCell = createSwitchCell()
            // The touch-dispatch view is set only when a switch cell exists, because a null switch
            // cell means no switch row is shown.
            if (switchCell != null) {
                setDispatchTouchView(itemView.findViewById<View>(R.id.d7b))
            }
            // The registration sits inside the switchInitialized guard, so it runs exactly once
            // per cell even when the switch cell is null.
            AbilityLocator.register(
                ContainerUtils.resolveOwner(this),
                this, BulletinCommentAbility::class.java, null, null)
        }
        if (actionCell == null) {
            actionCell = BulletinActionCell(
                itemView.findViewById(R.id.d_z),
                listViewModel,
                interactionAbility,
                commonAbility,
                listViewModel.getAssemVMScope()
            )
        }
    }

    /**
     * Detaches the interaction cell's root view and disposes its subscription, then releases the
     * action cell and unbinds the switch; each step is skipped when that sub-cell was never
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        interactionCell?.let {
            ViewUtils.detach(it.getRootView())
            it.disposable?.dispose()
        }
        actionCell?.release()
        switchCell?.unbind()
    }

    /**
     * Returns null only when the new switch toggle is on and CommentPolicy asks to hide; otherwise
     * it returns the toggle-style cell under the new toggle, or the simple one without it, both
     * inflated from the same stub.
     */
    fun createSwitchCell(): ItemListener3? {
        if (FeatureToggles3.isNewSwitchEnabled() && CommentPolicy.shouldHide()) {
            return null
        }
        val stub = itemView.findViewById<ViewStub>(R.id.d7b)
        return if (FeatureToggles3.isNewSwitchEnabled()) {
            ToggleSwitchCell(stub, this, commonAbility, listViewModel, isIdentityCreator()) { contentItem, checked, item -> }
        } else {
            SimpleSwitchCell(stub, this, listViewModel, commonAbility, ContainerUtils.resolveOwner(this))
        }
    }

    /**
     * Repeats initLazyWidgets with the same guards, so only the first of the two methods to run
     * creates anything.
     */
    override fun updateAbilityViews() {
        super.updateAbilityViews()
        if (interactionCell == null) {
            val itemHost = FragmentScopes.getHost(this)
            interactionCell = BulletinInteractionCell(
                itemView.findViewById<ViewStub>(R.id.d7f),
                listViewModel,
                isIdentityCreator(),
                itemHost?.let { AbilityLocator.locate(it, BulletinInteractionAbility::class.java, null) },
                commonAbility
            )
            bindGestureCallback()
        }
        if (!switchInitialized) {
            switchInitialized = true
            switchCell = createSwitchCell()
            if (switchCell != null) {
                setDispatchTouchView(itemView.findViewById<View>(R.id.d7b))
            }
            AbilityLocator.register(
                ContainerUtils.resolveOwner(this),
                this, BulletinCommentAbility::class.java, null, null)
        }
        if (actionCell == null) {
            actionCell = BulletinActionCell(
                itemView.findViewById(R.id.d_z),
                listViewModel,
                interactionAbility,
                commonAbility,
                listViewModel.getAssemVMScope()
            )
        }
    }

    override fun subscribeViewModels() {
        super.subscribeViewModels()
        getCommentListViewModel().asyncSubscribe(CommentListProperty.INSTANCE, this, SubscriptionConfigs.create()) {
        }
    }

    override fun handleInteractionClick(view: View): Boolean {
        return super.handleInteractionClick(view)
    }

    override fun bindEmojiWidget(holder: CellRoundingHolder, item: BulletinTextItem) {
        // The unread rounding is requested only when there is no display text. For example,
        // isUnread true with displayText null passes true, but with displayText "abc" it passes
        // false.
        val hasComposed = !displayText.isNullOrEmpty()
        val roundingHolder = CellRoundingFactory.create(
            itemView.context,
            !hasComposed && item.isUnread,
            item.isMirrored,
            false
        )
        val container = this.contentView
        if (container != null) {
            val bg = item.style?.backgroundModel
            val resModel = bg?.backgroundResourceModel
            // A resource background is attempted only when the item style has both a background
            // model and a resource model, and at least one of the two FeatureFlags70 checks is on.
            val canUseRes = bg != null && resModel != null &&
                (FeatureFlags70.isEnabled() || FeatureFlags70.isPreloadEnabled())
            if (canUseRes) {
                val url = GeckoResourceHelper.getResourceUrl(resModel)
                // When the resource URL is already cached for the container, the sub-cells are
                // bound with true and the default background is skipped.
                if (url != null && ResourceChecker.isCached(container, url)) {
                    interactionCell?.bind(item, displayText, roundingHolder, true)
                    switchCell?.bindHolder(item, roundingHolder, true)
                } else {
                    // Otherwise the default background is applied at once, so the cell is never
                    // left blank, and the image resource is then loaded on the IO dispatcher, with
                    // a BackgroundCallback tied to this item, holder and container.
                    applyBackground(item, this, container, roundingHolder)
                    val callback = BackgroundCallback(this, item, roundingHolder, container)
                    GeckoResourceHelper.loadResource(
                        resModel,
                        listViewModel.getAssemVMScope(),
                        Collections.singletonList(GeckoResourceType.IMAGE),
                        Dispatchers2.IO,
                        GeckoLoadCallback(container, callback, null)
                    )
                }
            } else {
                applyBackground(item, this, container, roundingHolder)
            }
        }
        // These run on every path, including when contentView is null.
        switchCell?.bindStyle(item)
        actionCell?.holder = holder
    }

    companion object {
        @JvmStatic
        fun applyBackground(item: BulletinTextItem, cell: BulletinTextCell, container: LayoutTarget, holder: CellRoundingHolder) {
            container.setPadding(
                DimenUtils.dimenPx(DpConverter.dpToPx(12)),
                DimenUtils.dimenPx(DpConverter.dpToPx(12)),
                DimenUtils.dimenPx(DpConverter.dpToPx(12)),
                DimenUtils.dimenPx(DpConverter.dpToPx(12))
            )
            val dir = if (item.isMirrored) {
                if (cell.isIdentityCreator()) BackgroundDirection.END else BackgroundDirection.START
            } else {
                BackgroundDirection.NONE_MIRROR
            }
            container.setBackground(MirroredBackgroundDrawable(container.getContext(), holder, dir, cell.isIdentityCreator()))
            val interaction = cell.interactionCell
            if (interaction != null) {
                interaction.bind(item, cell.displayText, holder, false)
            }
            val sw = cell.switchCell
            if (sw != null) {
                sw.bindHolder(item, holder, false)
            }
        }
    }

    override fun onBindItemView(item: BulletinTextItem) {
        // The text is resolved before the base bind, so it is already current for this item
        // whenever the base bind runs.
        displayText = resolveDisplayText(item)
        super.onBindItemView(item)
        interactionCell?.bindText(item, displayText, false)
        switchCell?.bindItem(item)
        actionCell?.bindItem(displayText, item)
    }

    override fun unBind() {
        super.unBind()
        switchCell?.unbind()
    }

    /**
     * Only the first payload is checked, and anything that is not a DiffPayload is ignored after
     * the base bind. A diff can set both flags; the text flag rebinds the interaction and action
     * cells with freshly resolved text, and the switch flag rebinds the switch.
     */
    override fun onBindItemView(item: BulletinTextItem, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        val payload = payloads.getOrNull(0)
        if (payload !is DiffPayload) return
        Logger21.log("payloads bind diff:$payload")
        val diff = payload
        if (diff.textChanged) {
            displayText = resolveDisplayText(item)
            interactionCell?.bindText(item, displayText, false)
            actionCell?.bindItem(displayText, item)
        }
        if (diff.switchChanged) {
            switchCell?.bindItem(item)
        }
    }

    /**
     * Returns null unless the profile is a creator account or ProfileFeatureGate is on. It then
     * returns the first tag, but only when both that tag and the current tag are non-empty and
     * MentionChecker matches them; for example, an empty tagList gives null.
     */
    fun resolveDisplayText(item: BulletinTextItem): String? {
        if (!profileViewModel.isCreatorAccount() && !ProfileFeatureGate.isEnabled()) {
            return null
        }
        val mentionTag = item.tagList?.getOrNull(0)
        val currentTag = profileViewModel.getCurrentTag()
        if (!mentionTag.isNullOrEmpty() && !currentTag.isNullOrEmpty() &&
            MentionChecker.matches(mentionTag, currentTag)) {
            return mentionTag
        }
        return null
    }
}
