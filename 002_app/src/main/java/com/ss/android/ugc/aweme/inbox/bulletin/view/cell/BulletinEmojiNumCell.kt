/*
 * Renders the "+N" emoji-count button of a bulletin emoji row and decides what a tap or long press
 * on it does. Collaborators come from the ability host that AbilityHostResolver returns for this
 * cell, and AbilityLocator looks up the common, emoji and interaction abilities there. When mode
 * is negative, the common ability is resolved through a lazy; otherwise it is cached in a field
 * once found. Binding writes the count and can schedule a simulated long press. handleClick routes
 * a press to the emoji detail sheet, the emoji panel or the bulletin detail, and logs the first
 * two through BulletinEventTracker.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import ability.AbilityHostResolver
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.BulletinEmojiItem
import app.ui.BulletinEventTracker
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EmojiCountPayload
import app.ui.EmojiDetailOpener
import app.ui.FeatureFlagsAdapter
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.ListUtils
import app.ui.LongParser
import app.ui.NumberFormatOptions
import app.ui.NumberFormatStyle
import app.ui.NumberFormatter
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedViewModelOwner
import app.ui.StringBuilderUtils
import app.ui.SubscribeStatus
import app.ui.ViewUtils

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinEmojiDetailSheetFragment
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinEmojiCellScope
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility

import online.lihon.tiktok.R

class BulletinEmojiNumCell : PowerCell<ListItem>(), ScopedViewModelOwner, ScopeProvider {
    @JvmField
    var emojiLayout: LinearLayout? = null
    @JvmField
    var viewModelStore: ViewModelStore? = null
    @JvmField
    var commonAbility: BulletinCommonAbility? = null

    /**
     * Read once per cell at construction. A negative value switches getCommonAbility to the lazy
     * path and creates the lazies below.
     */
    @JvmField
    val mode: Int = FeatureFlagsAdapter.storeMode
    @JvmField
    var countText: TuxTextView? = null
    /**
     * Created only when mode is negative; otherwise null.
     */
    @JvmField
    val fallbackLazy: LazyValue<*>? = if (mode < 0) {
        LazyFactory.create { ViewModelStore() }
    } else null
    /**
     * Resolves to the cell itself, so getViewModelStoreOwner hands out this cell, and its cast
     * holds only while the cell is a ViewModelStoreOwner.
     */
    @JvmField
    val viewModelOwnerLazy: LazyValue<*> = LazyFactory.create { this }
    /**
     * Present only when mode is negative, and getCommonAbility dereferences it with !! under that
     * same condition, so both must stay keyed on it. The lookup yields null when the cell has no
     * ability host.
     */
    @JvmField
    val commonAbilityLazy: LazyValue<*>? = if (mode < 0) {
        LazyFactory.create {
            AbilityHostResolver.getHost(this)?.let {
                AbilityLocator.find(it, BulletinCommonAbility::class.java, null)
            }
        }
    } else null

    override fun getAbilityHost(): AbilityHost? {
        return AbilityHostResolver.getHost(this)
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return viewModelOwnerLazy.value as ViewModelStoreOwner
    }

    /**
     * Shows count minus myCount after a plus sign. Binding passes totalCount and shownCount, so
     * totalCount 12 with shownCount 2 displays "+10". Does nothing until onItemViewCreated has
     * found countText.
     */
    fun updateCount(count: Int, myCount: Int) {
        val countText = this.countText ?: return
        countText.text = StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append('+')
                .append(
                    NumberFormatter.format(
                        count - myCount,
                        NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13),
                        0,
                        null,
                        28
                    )
                )
        )
    }

    /**
     * With a non-negative mode the field works as a cache. A found ability is stored and reused,
     * but a null result leaves it empty, so the lookup runs again on the next call.
     */
    fun getCommonAbility(): BulletinCommonAbility? = if (mode < 0) {
        commonAbilityLazy!!.value as BulletinCommonAbility?
    } else {
        this.commonAbility ?: AbilityHostResolver.getHost(this)?.let {
            AbilityLocator.find(it, BulletinCommonAbility::class.java, null)
        }.also {
            this.commonAbility = it
        }
    }

    /**
     * isLongPress: 是否长按 n 按钮
     */
    fun handleClick(isLongPress: Boolean) {
        // Three exclusive routes, checked in order. If the common ability asks for emoji detail, a
        // tap or a long press opens the sheet. Otherwise, outside interaction mode or with no
        // common ability, a long press opens the sheet and a tap shows the emoji panel. In
        // interaction mode, either press opens the bulletin detail and nothing is logged.
        val abilityV1 = this.getCommonAbility()
        if (abilityV1 != null && abilityV1.shouldOpenEmojiDetail()) {
            this.openEmojiDetail(this.getItem() as BulletinEmojiItem?)
            // With no common ability the board id becomes the string "null", and a missing item id
            // is logged as an empty string.
            val boardId = this.getCommonAbility()?.getBulletinBoardId().toString()
            val itemId = (this.getItem() as BulletinEmojiItem?)?.itemId ?: ""
            val entranceType = this.getCommonAbility()?.getEntranceType() ?: -1
            val eventType = if (!isLongPress) "click_n_button" else "long_press_n_button"
            val subscribeStatus = this.getCommonAbility()?.getSubscribeStatus()
                ?: SubscribeStatus.INVALID.status
            BulletinEventTracker.logEmojiButtonClick(entranceType, subscribeStatus, boardId, itemId, eventType)
            return
        }
        val abilityV2 = this.getCommonAbility()
        if (abilityV2 == null || !abilityV2.isInteractionMode()) {
            if (isLongPress) {
                this.openEmojiDetail(this.getItem() as BulletinEmojiItem?)
                val boardId = this.getCommonAbility()?.getBulletinBoardId().toString()
                val itemId = (this.getItem() as BulletinEmojiItem?)?.itemId ?: ""
                val entranceType = this.getCommonAbility()?.getEntranceType() ?: -1
                val subscribeStatus = this.getCommonAbility()?.getSubscribeStatus()
                    ?: SubscribeStatus.INVALID.status
                BulletinEventTracker.logEmojiButtonClick(
                    entranceType, subscribeStatus, boardId, itemId, "long_press_n_button"
                )
                return
            }

            // Each step of this chain stops quietly on null: no host, no emoji ability, no
            // selected item, no anchor view or no interaction ability. The tap below is logged
            // regardless.
            val host = AbilityHostResolver.getHost(this)
            if (host != null) {
                val emojiAbility = AbilityLocator.find(host, BulletinEmojiAbility::class.java, null)
                if (emojiAbility != null) {
                    val selectedItem = emojiAbility.getSelectedItem()
                    if (selectedItem != null) {
                        val anchorView = emojiAbility.getAnchorView()
                        if (anchorView != null) {
                            val interactionHost = AbilityHostResolver.getHost(this)
                            if (interactionHost != null) {
                                AbilityLocator.find(interactionHost, BulletinInteractionAbility::class.java, null)
                                    ?.showEmojiPanel(anchorView, selectedItem, emojiAbility)
                            }
                        }
                    }
                }
            }

            val boardId = this.getCommonAbility()?.getBulletinBoardId().toString()
            val itemId = (this.getItem() as BulletinEmojiItem?)?.itemId ?: ""
            val entranceType = this.getCommonAbility()?.getEntranceType() ?: -1
            val subscribeStatus = this.getCommonAbility()?.getSubscribeStatus()
                ?: SubscribeStatus.INVALID.status
            BulletinEventTracker.logEmojiButtonClick(
                entranceType, subscribeStatus, boardId, itemId, "click_n_button"
            )
            return
        }

        val host = AbilityHostResolver.getHost(this)
        if (host != null) {
            val interactionAbility = AbilityLocator.find(host, BulletinInteractionAbility::class.java, null)
            if (interactionAbility != null) {
                interactionAbility.openBulletinDetail(
                    (this.getItem() as BulletinEmojiItem?)?.itemId ?: "",
                    "click_bulletin_message_emoji", null
                )
            }
        }
    }

    /**
     * Must name the same scopes that getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf<Class<*>>(BulletinFragmentScope::class.java, BulletinEmojiCellScope::class.java)
        )
    }

    /**
     * Opens nothing when there is no common ability, no item, or an item id for which LongParser
     * returns null.
     */
    fun openEmojiDetail(item: BulletinEmojiItem?) {
        val commonAbility = this.getCommonAbility() ?: return
        val bulletinBoardId = commonAbility.getBulletinBoardId()
        val bbItemId = LongParser.toLongOrNull(item?.itemId ?: return) ?: return

        BulletinEmojiDetailSheetFragment._pnsPageId
        // FragmentManager.findFragment throws IllegalStateException when itemView is not inside a
        // fragment's view, so this needs the cell attached under a fragment. The sheet opens on
        // that fragment's parent fragment manager, with the board id and the parsed item id as
        // arguments.
        EmojiDetailOpener.open(
            itemView.context,
            FragmentManager.findFragment<Fragment>(itemView).parentFragmentManager,
            Bundle().apply {
                putLong("bulletin_board_id", bulletinBoardId)
                putLong("bbItemId", bbItemId)
            },
            AbilityHostResolver.getHost(this)?.let {
                AbilityLocator.find(it, BulletinEmojiAbility::class.java, null)
            },
            this.getCommonAbility()?.isHalfScreen() ?: false,
        )
    }

    override fun getLayoutId() = R.layout.a7j

    override fun getParentScopes(): List<Class<*>> = ArrayList<Class<*>>().apply {
        add(BulletinFragmentScope::class.java)
        add(BulletinEmojiCellScope::class.java)
    }

    /**
     * The cast makes binding any other ListItem type throw ClassCastException.
     */
    override fun onBindItemView(u: ListItem) {
        u as BulletinEmojiItem
        super.onBindItemView(u)
        this.updateCount(u.totalCount, u.shownCount)

        // The simulated long press is handed to HandlerHook.viewPost on itemView rather than run
        // inside the bind.
        if (u.autoOpenDetail) {
            HandlerHook.viewPost(itemView, Runnable {
                this.handleClick(true)
            })
        }
    }

    override fun onBindItemView(u: ListItem, payloads: List<Any>) {
        u as BulletinEmojiItem
        super.onBindItemView(u, payloads)
        (ListUtils.getOrNull(0, payloads) as? EmojiCountPayload)?.let {
            if (it.countChanged) {
                this.updateCount(u.totalCount, u.shownCount)
            }
            if (it.openDetail) {
                HandlerHook.viewPost(itemView, Runnable {
                    this.handleClick(true)
                })
            }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        countText = itemView.findViewById(R.id.hdr)
        emojiLayout = itemView.findViewById(R.id.hda)

        // Builds a background with 14dp rounded corners and a 1dp border, coloured from a theme
        // attribute resolved against the item's context.
        itemView.background = BackgroundBuilder().apply {
            cornerRadius = DensityUtils.dp(14)
            borderWidth = DimensionUtils.roundToInt(DensityUtils.dp(1))
            color = AttrResolver.resolveColor(R.attr.a0q, itemView.context)
        }.build(itemView.context)

        ViewUtils.setOnClickListener(View.OnClickListener { handleClick(false) }, itemView)

        // Returning true consumes the long press, so the tap listener does not also fire for the
        // same touch.
        itemView.setOnLongClickListener {
            this.handleClick(true)
            true
        }
    }
}
