/*
 * Manages the horizontal row of image shortcut items in the bottom input area and the
 * ratio-picking popup anchored to one of them. Shortcut items live in the bottom input view
 * model's state, and each change to that state, plus each message reported by the message ability,
 * runs refreshVisibility to show or hide the row. The skill label view model's selected ratio and
 * style only trigger a rebind of the cells. onViewCreated must run before the list-dependent
 * methods; until then shortcutsList is null and those calls do nothing.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.shortcuts

import app.Ability
import app.AbilityConfig
import app.AbilityLocator
import app.ui.AbilityProvider
import app.AssemVMDelegates
import app.AssemVMFactories
import app.AssemVMScope
import app.ui.BalloonFactory
import app.ui.BottomInputState
import app.ClickGuardConfig
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.ListUtils
import app.MarginUtils
import app.NumberUtils
import app.ui.PowerListView
import app.RatioIcons
import app.RatioItemView
import app.RatioPopup
import app.ShortcutItem
import app.ui.ShortcutType
import app.ui.SubscribeHelper
import app.ui.TakoItemSpacingDecoration
import app.ViewInjectConfig
import app.ViewInjector
import app.ViewUtils
import app.ViewVisibility
import clickguard.ClickGuardWrapper
import app.click.TrackedClickListener
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.skydoves.balloon.Balloon
import com.ss.android.ugc.aweme.tako.botpage.bottombox.actionbarsug.TakoActionBarSugItemCell
import com.ss.android.ugc.aweme.tako.botpage.bottombox.skilllabel.TakoInputSkillLabelViewModel
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class ImageShortcutsAssem : UISlotAssem(), IImageShortcutsAbility, AbilityProvider {

    /**
     * Both view models are obtained through the same delegate factory and keyed by their class
     * name, so an owner that resolves the same class gets the same instance.
     */
    val bottomInputViewModel: BottomInputViewModel by BottomInputViewModel::class.let { vmClass ->
        AssemVMDelegates.create(
            this,
            AssemVMDelegates.ownerOf(this, vmClass),
            AssemVMScope.DEFAULT,
            AssemVMFactories.of(::BottomInputViewModel),
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }
    private val skillLabelViewModel: TakoInputSkillLabelViewModel by TakoInputSkillLabelViewModel::class.let { vmClass ->
        AssemVMDelegates.create(
            this,
            AssemVMDelegates.ownerOf(this, vmClass),
            AssemVMScope.DEFAULT,
            AssemVMFactories.of(::TakoInputSkillLabelViewModel),
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * Read once at construction; it selects whether the message ability comes from
     * messageAbilityLazy or from the messageAbility cache, and it cannot change afterwards.
     */
    val abilityMode: Int = AbilityConfig.mode

    // 模式小于 0 时通过 lazy 获取 IMessageAbility，否则按需查找并缓存
    val messageAbilityLazy: Lazy<IMessageAbility?>? = if (abilityMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null) }
    } else null

    /**
     * Cache used only when abilityMode is 0 or more; it is filled on the first lookup in
     * onViewCreated.
     */
    var messageAbility: IMessageAbility? = null

    var shortcutsList: PowerListView? = null
    var balloon: Balloon? = null

    var cacheKey: String? = null

    /**
     * The popup is dismissed before the parent teardown so that it does not outlive this
     * component.
     */
    override fun onDestroy() {
        balloon?.dismiss()
        balloon = null
        super.onDestroy()
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registration lets other components reach this instance through provideAbility.
        AbilityLocator.register(this)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        shortcutsList = rootView.findViewById<PowerListView?>(R.id.a3t)?.apply {
            setLifecycleOwner(this@ImageShortcutsAssem)
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginUtils.setMarginsRelative(it, context, NumberUtils.round(DimenUtils.dp(6)), 0, 0)
            }

            itemAnimator = null
            // Horizontal scrolling is turned off, so items are positioned but cannot be swiped.
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean = false
                override fun calculateExtraLayoutSpace(
                    state: RecyclerView.State,
                    extraLayoutSpace: IntArray
                ) {
                    // Both slots are filled so that the manager lays out items far past the
                    // visible bounds at either end.
                    extraLayoutSpace[0] = 9999
                    extraLayoutSpace[1] = 9999
                }
            }

            registerCells(TakoActionBarSugItemCell::class.java)
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(TakoItemSpacingDecoration())
            ListUtils.prepare(0, this)
        }

        // notifyDataSetChanged rebinds every visible cell, so cells that show the selected ratio
        // or style pick up the new value.
        SubscribeHelper.selectSubscribe(this, skillLabelViewModel, { it.selectedRatio }, DispatcherProvider.main()) {
            shortcutsList?.adapter?.notifyDataSetChanged()
        }

        SubscribeHelper.selectSubscribe(this, skillLabelViewModel, { it.selectedStyle }, DispatcherProvider.main()) {
            shortcutsList?.adapter?.notifyDataSetChanged()
        }

        val ability = if (abilityMode < 0) {
            // The !! holds because messageAbilityLazy is created exactly when abilityMode is below
            // 0, which is the same test as this branch.
            messageAbilityLazy!!.value
        } else {
            messageAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
                .also { messageAbility = it }
        }
        // Every message notification reapplies visibility with isTarget true, so the row appears
        // once shortcut items exist.
        ability?.observeMessages {
            refreshVisibility(true)
        }

        SubscribeHelper.selectSubscribe(this, bottomInputViewModel, BottomInputState::shortcutItems, DispatcherProvider.main()) {
            refreshVisibility(true)
        }
    }

    /**
     * Finds the position in the view model's items, not in the list, and returns when the old item
     * is absent. The list gets an in-place replacement at that position, while the state maps
     * every element equal to oldItem to newItem.
     */
    fun replaceItem(oldItem: ShortcutItem, newItem: ShortcutItem) {
        val items = bottomInputViewModel.getState_2().shortcutItems ?: return
        val index = items.indexOf(oldItem)
        if (index < 0) return
        shortcutsList?.state?.replaceAt(index, newItem)
        bottomInputViewModel.setState {
            copy(shortcutItems = shortcutItems?.map { if (it == oldItem) newItem else it })
        }
        shortcutsList?.let {
            // Posting defers the scroll until the view has handled the replacement.
            HandlerHook.viewPost(it, Runnable { shortcutsList?.scrollToPosition(index) })
        }
    }

    override fun showRatioPopup(
        ratios: List<TakoStandardRatio>,
        selected: TakoStandardRatio?,
        holderIndex: Int,
        onSelected: (TakoStandardRatio) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Returns with no popup when the list is not created yet or when the holder at holderIndex
        // is not currently laid out.
        val list = shortcutsList ?: return
        val viewHolder = list.findViewHolderForAdapterPosition(holderIndex) ?: return
        val anchorView = viewHolder.itemView
        var context: Context = list.context
        if (bottomInputViewModel.getState_2().isDarkTheme) {
            context = ContextThemeWrapper(context, R.style.z6)
        }
        // Only one popup is kept; any earlier one is dismissed before the new one is built.
        balloon?.dismiss()
        balloon = null
        val ratioPopup = RatioPopup(context)
        ViewUtils.clearChildren(ratioPopup.container)
        ratioPopup.ratios = ratios
        // The result is -1 when selected is null or no ratio shares its stdSize, so no item is
        // marked. For example, with ratios [1:1, 3:4, 16:9] and a selected 3:4, the index is 1.
        ratioPopup.selectedIndex = ratios.indexOfFirst { selected != null && it.stdSize == selected.stdSize }
        ratios.forEachIndexed { index, ratio ->
            val item = RatioItemView(ratioPopup.context).apply {
                icon.setIconRes(RatioIcons.iconResOf(ratio))
                label.text = ratio.nameText
                setItemSelected(index == ratioPopup.selectedIndex)
                // The base listener only forwards the index to the popup; it is wrapped first by
                // the click guard when that is enabled, then by the tracking listener.
                var clickListener: View.OnClickListener = View.OnClickListener { ratioPopup.select(index) }
                if (ClickGuardConfig.enabled) {
                    clickListener = ClickGuardWrapper(clickListener)
                }
                val trackedListener = TrackedClickListener(clickListener)
                if (ViewInjectConfig.service.isOffline()) {
                    ViewInjector.instance.injectViewListener(this)
                }
                setOnClickListener(trackedListener)
            }
            ratioPopup.container.addView(
                item,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // A chosen ratio first dismisses the current balloon, then reports the ratio to the
        // caller.
        ratioPopup.setOnRatioSelected { ratio ->
            balloon?.dismiss()
            onSelected(ratio)
        }
        val ratioBalloon = BalloonFactory.create(
            context,
            ratioPopup,
            true,
            R.attr.v1,
            { balloon?.dismiss() },
            true,
            {
                // Clearing the field before calling onDismiss stops later calls from dismissing a
                // popup that is already gone.
                balloon = null
                onDismiss()
            },
            null,
            null,
            this
        )
        // Stored before it is shown, so that onDestroy or a later showRatioPopup can dismiss it.
        balloon = ratioBalloon
        ratioBalloon.LJIILJJIL(0, 0, anchorView)
    }

    /**
     * The state is updated first, then the list content is replaced or cleared to match.
     */
    override fun setItems(items: List<ShortcutItem>) {
        bottomInputViewModel.setState { copy(shortcutItems = items) }
        var show = bottomInputViewModel.imageCount() > 0
        val hasItems: Boolean
        if (items.isNotEmpty()) {
            shortcutsList?.state?.replaceAll(items, null)
            hasItems = true
        } else {
            shortcutsList?.state?.clear(null)
            hasItems = false
        }
        // 存在自动发送提示项时沿用图片数量的判断，否则按是否有列表项显示
        if (items.none { it.type == ShortcutType.AUTO_SEND_PROMPT }) {
            show = hasItems
        }
        setVisible(show)
    }

    /**
     * Leaves visibility unchanged unless an action bar model exists and its type is 2. Otherwise
     * the row shows only when isTarget is true and at least one shortcut item is in state; a null
     * list counts as size 0.
     */
    override fun refreshVisibility(isTarget: Boolean) {
        val actionBarModel = bottomInputViewModel.getState_2().actionBarModel ?: return
        if (actionBarModel.type != 2) return
        val items = bottomInputViewModel.getState_2().shortcutItems
        val size = items?.size ?: 0
        setVisible(isTarget && size > 0)
    }

    override fun setVisible(visible: Boolean) {
        if (visible) {
            ViewVisibility.show(LJJIZ())
        } else {
            ViewVisibility.hide(LJJIZ())
        }
    }

    override fun provideAbility(key: String): Ability? {
        // 仅按 key 的 hashCode 匹配
        if (key.hashCode() != 68085687) {
            return null
        }
        return this
    }

    override fun ur(): Int = R.layout.fwx
}
