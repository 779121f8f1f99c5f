/*
 * Builds and runs a chat answer card for a Top1AnswerItem on top of TakoAnswerBaseAssem. onCreate
 * registers a carry-in host ability and onHostDestroy removes it again. Once the view exists,
 * onViewCreated adds the header, content, optional and footer slots. onBind then shows or hides
 * the sources container and the action view, and fires events gated by isRepeatEnterAllowed, whose
 * result is cached in repeatTop1Cache. Long presses show either a custom menu or the list from
 * buildLongPressMenu. The secondary view is placed just before the placeholder layout, and
 * isSecondaryAttached checks for exactly that arrangement.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.top1

import X.Abilities
import X.AbilityHost
import X.ActionViewEvents
import X.ActionViewPolicy
import X.AddSlotsTask
import X.AnswerBubbleLayout
import X.AnswerContent
import X.AnswerContentLayout
import X.AnswerInteraction
import X.AnswerItem
import X.AnswerLongClickListener
import X.AnswerMenuPolicy
import X.AssemEvents
import X.BoundItemHolder
import X.CarryInAbilitySetting
import X.ClickInteraction
import X.ContentSlotFactory
import X.FooterSlotFactory
import X.HeaderSlotFactory
import X.HostPage
import X.HostPageFinder
import X.LongPressMenuHelper
import X.LongPressMenuSetting
import X.MenuAction
import X.MenuIcon
import X.MenuItem
import X.MenuTheme
import X.MessageChecks
import X.OptionalSlotConfig
import X.OptionalSlotFactory
import X.OptionalSlotSetting
import X.PlaceholderGestureDetector
import X.PlaceholderGestureListener
import X.SelectTextSetting
import X.SlotAssemClass
import X.SlotMargins
import X.SlotState
import X.TakoFlags
import X.Top1AnswerItem
import X.ViewGroupUtils
import X.ViewVisibility
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.df.api.top1.ITop1TextSelectAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSourceItem
import com.ss.android.ugc.aweme.tako.entrance.ITop1CardAssemProvider
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData
import com.ss.android.ugc.aweme.tako.top1.ITop1TakoCarryInHostAbility
import kotlin.jvm.internal.AwS224S0300000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

class Top1TakoAnswerAssem : TakoAnswerBaseAssem<Top1AnswerItem>() {
    /**
     * Created at most once by setupLongClick, which returns early while this is non-null.
     */
    var gestureDetector: PlaceholderGestureDetector? = null
    var enabled = false
    var carryInHostAbility: Top1TakoCarryInHostAbility? = null
    /**
     * Null means not yet computed. Set by the first isRepeatEnterAllowed call when
     * carryInAbilityMode is not negative, and no shown code clears it afterwards.
     */
    var repeatTop1Cache: Boolean? = null
    /**
     * Replaced by every onBind call, so it holds the most recently bound item.
     */
    var cardData: Top1AnswerItem? = null
    var slotAssem: SlotAssemClass<out ReusedUISlotAssem<out SlotState>>? = null
    /**
     * Stays null when OptionalSlotSetting is disabled or before addSlots has run. onBind checks it
     * before announcing the optional slot.
     */
    var optionalSlotId: Int? = null

    // A negative value selects the lazily created values below
    val carryInAbilityMode: Int = CarryInAbilitySetting.VALUE
    /**
     * Null unless carryInAbilityMode is negative. Both !! uses of this field and of
     * repeatEnterLazy sit inside negative-mode branches, so the null is never dereferenced there.
     */
    val carryInAbilityLazy: Lazy<Any?>? =
        if (carryInAbilityMode < 0) lazy(AwS536S0100000_33_I1(this, 489)) else null
    /**
     * Each value is resolved on its first .value access and cast to a nullable view, so every
     * caller handles a missing view.
     */
    val sourcesContainer: Lazy<Any?> = lazy(AwS536S0100000_33_I1(this, 492))
    val placeholderLayout: Lazy<Any?> = lazy(AwS536S0100000_33_I1(this, 493))
    val actionView: Lazy<Any?> = lazy(AwS536S0100000_33_I1(this, 490))
    val repeatEnterLazy: Lazy<Any?>? =
        if (carryInAbilityMode < 0) lazy(AwS536S0100000_33_I1(this, 491)) else null

    /**
     * In non-negative mode the result is true only when bit 0x40 of TakoFlags.get() is set and the
     * enter params do not carry isRepeatTop1Enter=true. For example, flags 0x40 with no params
     * gives true, and flags 0x40 with isRepeatTop1Enter=true gives false. Any flags value with
     * that bit clear gives false, whatever the params hold.
     */
    fun isRepeatEnterAllowed(): Boolean {
        if (carryInAbilityMode < 0) {
            return repeatEnterLazy!!.value as Boolean
        }
        var cached = repeatTop1Cache
        if (cached == null) {
            val flag = TakoFlags.get() and 0x40
            var allowed = true
            if (flag != 0) {
                val params: TakoEnterParams? = getEnterParams()
                if (params != null) {
                    val carriedUpData: TakoCarriedUpData? = params.carriedUpData
                    if (carriedUpData != null && carriedUpData.isRepeatTop1Enter) {
                        allowed = false
                    }
                }
            } else {
                allowed = false
            }
            // Caching means the flags and params are read once per instance, so later changes to
            // either are not seen.
            cached = allowed
            repeatTop1Cache = cached
        }
        return cached
    }

    override fun onBind(item: Top1AnswerItem) {
        super.onBind(item)
        cardData = item
        val sources: List<TakoSourceItem>? = item.sources
        // A null or empty sources list both hide the container.
        if (sources != null && !sources.isEmpty()) {
            ViewVisibility.show(sourcesContainer.value as View?)
        } else {
            ViewVisibility.hide(sourcesContainer.value as View?)
        }
        val content: AnswerContent = item.content
        var showActions = false
        // While the answer is still streaming, showActions stays false and the action view is
        // hidden.
        if (content.streamState.completed) {
            val message = content.message
            if (!ActionViewPolicy.shouldHide(Abilities.getHost(this), message)) {
                showActions = true
            }
        }
        if (showActions) {
            val action = actionView.value as View?
            if (action != null) {
                ViewVisibility.show(action)
            }
            // Only the shown event depends on this check; the action view's visibility does not.
            if (isRepeatEnterAllowed()) {
                AssemEvents.dispatch(this, ActionViewEvents.shownEvent(), true, null)
            }
        } else {
            val action = actionView.value as View?
            if (action != null) {
                ViewVisibility.hide(action)
            }
        }
        // Fires only when addSlots actually created the optional slot.
        if (isRepeatEnterAllowed() && optionalSlotId != null) {
            AssemEvents.dispatch(this, OptionalSlotConfig.showEvent(), true, null)
        }
    }

    /**
     * Slots are added in the order header, content, optional, footer, each with a four-value
     * margin list. Only the header, content and footer ids go to AddSlotsTask, while the optional
     * id is kept in optionalSlotId for onBind.
     */
    fun addSlots() {
        val header = HeaderSlotFactory.INSTANCE
        val compact = isCompactStyle()
        val headerId = TakoAnswerBaseAssem.addSlot(
            this, header,
            if (compact) SlotMargins.COMPACT else listOf(12, 12, 12, 0),
            null, 4
        ).id
        val contentId = TakoAnswerBaseAssem.addSlot(
            this, ContentSlotFactory(this),
            listOf(0, 10, 0, 0), null, 4
        ).id
        optionalSlotId = if (OptionalSlotSetting.isEnabled()) {
            TakoAnswerBaseAssem.addSlot(this, OptionalSlotFactory.INSTANCE, OptionalSlotConfig.margins(), null, 4).id
        } else {
            null
        }
        val footer = FooterSlotFactory.INSTANCE
        val compactFooter = isCompactStyle()
        val footerId = TakoAnswerBaseAssem.addSlot(
            this, footer,
            if (compactFooter) listOf(7, 3, 7, 0) else listOf(7, 16, 7, 4),
            null, 4
        ).id
        // Null when no provider is registered, which leaves slotAssem null.
        val provider = pluggableSpi(ITop1CardAssemProvider::class.java) as ITop1CardAssemProvider?
        slotAssem = provider?.getSlotAssemClass()
        AssemEvents.post(this, null, AddSlotsTask(this, headerId, contentId, footerId))
    }

    fun showLongPressMenu(view: View) {
        // The menu anchors to the container when one exists, otherwise to the pressed view.
        var anchor: View = view
        view.performHapticFeedback(0)
        val container: ViewGroup? = getContainer()
        if (container != null) {
            anchor = container
        }
        val holder: BoundItemHolder? = boundItem
        val message = (holder?.item as AnswerItem).content.message
        val host: HostPage = HostPageFinder.find(this)
        // Missing click coordinates fall back to 0.0f.
        val clickX = getClickInteraction()?.clickX ?: 0.0f
        val clickY = getClickInteraction()?.clickY ?: 0.0f
        // A handled custom menu ends the method, so the default menu below is never built.
        if (LongPressMenuHelper.tryShowCustomMenu(host, anchor, Abilities.getHost(this), message, clickX, clickY)) {
            return
        }
        // If the message fails isMenuAllowed, the menu is still shown when either AnswerMenuPolicy
        // check passes and LongPressMenuSetting is enabled. Otherwise it returns without a menu.
        if (!MessageChecks.isMenuAllowed(message)) {
            val ability = Abilities.get(Abilities.getHost(this), IMessageAbility::class.java, null)
            if (!AnswerMenuPolicy.supportsMenu(message) && !AnswerMenuPolicy.supportsMenuWithAbility(message, ability) ||
                !LongPressMenuSetting.isEnabled()
            ) {
                return
            }
        }
        val abilityHost = Abilities.getHost(this)
        val items = buildLongPressMenu(anchor, Abilities.getHost(this), message)
        val menuX = getClickInteraction()?.clickX ?: 0.0f
        // The click coordinates are read from getClickInteraction again here, with the same 0.0f
        // fallback.
        LongPressMenuHelper.showMenu(
            anchor, abilityHost, message, items, menuX,
            getClickInteraction()?.clickY ?: 0.0f, false, true, 64
        )
    }

    override fun getBubbleView(): AnswerBubbleLayout? {
        return requireView().findViewById<AnswerBubbleLayout>(R.id.blf)
    }

    override fun onHostDestroy() {
        super.onHostDestroy()
        // Pairs with the registration in onCreate, so the host no longer returns this card's
        // ability.
        Abilities.unregister(Abilities.getHost(this), ITop1TakoCarryInHostAbility::class.java, null)
    }

    override fun setupLongClick() {
        super.setupLongClick()
        val container: View? = getContainer()
        // The container listener is set again on every call. The gesture detector below is only
        // built when the placeholder exists and no detector is present yet.
        container?.setOnLongClickListener(AnswerLongClickListener(this, 4))
        val placeholder = placeholderLayout.value as FrameLayout? ?: return
        if (gestureDetector != null) {
            return
        }
        gestureDetector = PlaceholderGestureDetector(placeholder.context, PlaceholderGestureListener(this, placeholder), null)
    }

    override fun getContentLayout(): AnswerContentLayout? {
        return requireView().findViewById<AnswerContentLayout>(R.id.vqp)
    }

    override fun getLayoutId(): Int {
        return R.layout.ftk
    }

    /**
     * When the placeholder is at index 2 of its parent, the secondary view goes to index 2 and the
     * placeholder moves to 3. If the placeholder is missing, has no ViewGroup parent or is not
     * found in it, the base implementation is used instead.
     */
    override fun addSecondaryView() {
        val placeholder = placeholderLayout.value as View?
        var parent: ViewParent? = null
        if (placeholder != null) {
            parent = placeholder.parent
        }
        if (parent is ViewGroup && placeholder != null) {
            val index = parent.indexOfChild(placeholder)
            if (index >= 0) {
                // Put the secondary view where the placeholder sits
                parent.addView(getSecondaryView(), index)
                return
            }
        }
        super.addSecondaryView()
    }

    override fun getClickInteraction(): ClickInteraction? {
        val interaction: AnswerInteraction? = getAnswerInteraction()
        return interaction as? ClickInteraction
    }

    override fun isSecondaryAttached(): Boolean {
        // A missing placeholder, or one whose parent is not a ViewGroup, reports false. With the
        // layout above, secondary at 2 and placeholder at 3 gives true, while secondary at 2 and
        // placeholder at 4 gives false.
        val placeholder = placeholderLayout.value as View? ?: return false
        val parent = placeholder.parent
        if (parent is ViewGroup) {
            val secondaryIndex = parent.indexOfChild(getSecondaryView())
            val placeholderIndex = parent.indexOfChild(placeholder)
            // Attached when the secondary view sits right before the placeholder
            return secondaryIndex >= 0 && placeholderIndex == secondaryIndex + 1
        }
        return false
    }

    override fun removeSecondaryView() {
        // Removes the secondary view from whatever parent holds it and leaves the placeholder
        // where it is.
        val parent = getSecondaryView().parent
        if (parent is ViewGroup) {
            ViewGroupUtils.removeChildView(getSecondaryView(), parent)
        }
    }

    /**
     * Items are appended in this order: copy, share, selected text, the optional select-text
     * entry, extra, message and manage entries. applyHostItems then gets the final list.
     */
    override fun buildLongPressMenu(view: View, host: AbilityHost, message: Message): List<MenuItem> {
        val textSelectAbility = Abilities.get(host, ITop1TextSelectAbility::class.java, null)
        val items = ArrayList<MenuItem>()
        LongPressMenuHelper.addCopyItems(view, host, message, "long_press", items)
        LongPressMenuHelper.addShareItems(view, host, message, "long_press", items)
        // Without the text-select ability the selected text is an empty string.
        val selectedText = textSelectAbility?.getSelectedText() ?: ""
        LongPressMenuHelper.addSelectedTextItems(items, view, selectedText, message, host, null, null, 48)
        if (SelectTextSetting.isEnabled()) {
            val action = MenuAction.SELECT_TEXT
            val title: Int = 2131822651
            // The same dark-mode choice sets both iconTint and icon.tintAttr.
            val iconTint = if (MenuTheme.isDarkMode()) R.attr.a2b else R.attr.a2a
            val icon = MenuIcon()
            icon.iconRes = R.raw.icon_select_text
            icon.tintAttr = if (MenuTheme.isDarkMode()) R.attr.a2b else R.attr.a2a
            val onClick = AwS224S0300000_33_I1(host, message, this, 17)
            items.add(MenuItem(action, title, iconTint, icon, onClick, 3042))
        }
        LongPressMenuHelper.addExtraItems(24, view, host, message, null, items, null)
        LongPressMenuHelper.addMessageItems(
            items, getHostContext(), message,
            MessageChecks.resolveMenuSource(message, Abilities.get(host, IMessageAbility::class.java, null)), host
        )
        LongPressMenuHelper.addManageItems(items, view, message, host, false, null, 24)
        LongPressMenuHelper.applyHostItems(host, items)
        return items
    }

    override fun onCreate() {
        super.onCreate()
        val host = Abilities.getHost(this)
        val ability: Top1TakoCarryInHostAbility
        // In non-negative mode the ability instance is reused from the field, so a repeated
        // onCreate registers the same object rather than a new one.
        if (carryInAbilityMode < 0) {
            ability = carryInAbilityLazy!!.value as Top1TakoCarryInHostAbility
        } else {
            var existing = carryInHostAbility
            if (existing == null) {
                existing = Top1TakoCarryInHostAbility(this)
                carryInHostAbility = existing
            }
            ability = existing
        }
        Abilities.register(host, ability, ITop1TakoCarryInHostAbility::class.java, null, null)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // runCatching swallows any exception from addSlots. A failure can leave the slots partly
        // added, with optionalSlotId or slotAssem unset, and no error is reported.
        runCatching { addSlots() }
    }
}
