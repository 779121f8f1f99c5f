/*
 * Shows one of two entry cards on the bulletin board profile page and picks which one from boolean
 * state in the shared BulletinProfileViewModel. onViewCreated finds both containers and titles and
 * gives each the same rounded card background. It then subscribes to view-model keys, and each
 * emission calls updateEntryState, which fills in one card, shows it and hides the other. Card
 * clicks log analytics through BulletinEventTracker, keyed by the view model's bulletinId.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.profile

import android.view.View
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemHostProvider
import app.ui.AssemViewModelLazy
import app.ui.BoardParamKey
import app.ui.BulletinEventTracker
import app.ui.BulletinMuteEntry
import app.ui.ClassRefs
import app.ui.ClickHelper
import app.ui.DpConverter
import app.ui.EntryCountKey
import app.ui.EntryStateKey
import app.ui.FollowStateKey
import app.ui.GradientDrawableBuilder
import app.ui.LazyValue
import app.ui.MutableView
import app.ui.ResourceHelper
import app.ui.SubscribeHelper
import app.ui.ViewHider
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelScopeConfig
import app.ui.ViewModelStoreResolver
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import online.lihon.tiktok.R

class BulletinBoardProfileEntranceAssem : UIContentAssem() {

    /**
     * Containers and titles stay null until onViewCreated looks them up. Every later use goes
     * through a safe call, so a view missing from the layout just skips that step.
     */
    var firstEntryContainer: MutableView? = null
    var firstEntryTitle: TuxTextView? = null
    var secondEntryContainer: MutableView? = null
    var secondEntryTitle: TuxTextView? = null
    /**
     * Holds the latest EntryStateKey value, with null stored as false.
     */
    var subscribed = false
    var hasLoaded = false

    var loadingHelper: BulletinMuteEntry? = null

    /**
     * Page arguments of type BoardParamKey, read under the key bulletin_board_param.
     */
    val bulletinParams = AssemArgsProvider<BoardParamKey>(
        checkSupervisorPrepared(),
        AssemConfig(this, BoardParamKey::class.java, "bulletin_board_param")
    )
    val viewModelLazy: AssemViewModelLazy<*>

    // Lazily resolves the shared BulletinProfileViewModel for this assem
    init {
        val viewModelClass = ClassRefs.of(BulletinProfileViewModel::class.java)
        val scopeConfig = ViewModelScopeConfig(this, true, true)
        val hostProvider = AssemHostProvider(this)
        viewModelLazy = AssemViewModelLazy(
            viewModelClass,
            { BulletinProfileViewModel::class.java.name },
            ViewModelFactory(),
            ViewModelOwnerProvider.ownerOf(this),
            ViewModelStoreResolver.storeOf(this),
            { it },
            { this@BulletinBoardProfileEntranceAssem as AssemHost },
            scopeConfig,
            hostProvider
        )
    }

    /**
     * Each read casts through LazyValue. The instance is resolved on the first read, not when the
     * assem is constructed.
     */
    val viewModel: BulletinProfileViewModel
        get() = (viewModelLazy as LazyValue<*>).value as BulletinProfileViewModel

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        firstEntryContainer = view.findViewById(R.id.da5)
        firstEntryTitle = view.findViewById(R.id.da4)
        secondEntryContainer = view.findViewById(R.id.daa)
        secondEntryTitle = view.findViewById(R.id.da_)

        // Both cards get their background before either is shown, so whichever card
        // updateEntryState reveals is already styled.
        setupCardBackground(firstEntryContainer)
        setupCardBackground(secondEntryContainer)

        // EntryStateKey and FollowStateKey both drive updateEntryState, so the visible card
        // reflects whichever key emitted last. A null value counts as false.
        SubscribeHelper.subscribe(this, viewModel, EntryStateKey.INSTANCE, null, { subscribed ->
            this@BulletinBoardProfileEntranceAssem.subscribed = subscribed == true
            // Example: an emission of null stores subscribed = false and shows the second card.
            updateEntryState(subscribed == true)
        }, 6)
        SubscribeHelper.subscribe(this, viewModel, EntryCountKey.INSTANCE, null, { }, 6)
        SubscribeHelper.subscribe(this, viewModel, FollowStateKey.INSTANCE, null, { followed ->
            updateEntryState(followed == true)
        }, 6)
    }

    /**
     * After each call exactly one card is visible. true shows the first card with its resource
     * title and hides the second, and false does the reverse. Listeners are set again on every
     * call, so they always match the state that was last applied.
     */
    fun updateEntryState(followed: Boolean) {
        if (followed) {
            firstEntryTitle?.text = ResourceHelper.getString(2131828484)
            firstEntryContainer?.let {
                ClickHelper.setClickListener(it, View.OnClickListener {
                    // A tap on the first card logs two events: a bulletin_mute click and an
                    // unsubscribe entry.
                    reportClickEvent("bulletin_mute")
                    reportSubscribeClick(false)
                })
            }
            // 0 is View.VISIBLE.
            firstEntryContainer?.let { ViewVisibility.setVisibility(0, it) }
            secondEntryContainer?.let { ViewHider.hide(it) }
        } else {
            secondEntryTitle?.text = ResourceHelper.getString(2131828485)
            secondEntryContainer?.let {
                ClickHelper.setClickListener(it, View.OnClickListener {
                    // A tap on the second card logs only the subscribe entry, with no separate
                    // click event.
                    reportSubscribeClick(true)
                })
            }
            secondEntryContainer?.let { ViewVisibility.setVisibility(0, it) }
            firstEntryContainer?.let { ViewHider.hide(it) }
        }
    }

    /**
     * Maps the flag to "subscribe" or "unsubscribe" and sends bulletinId as a string. For example,
     * false with bulletinId 42 logs "42" and "unsubscribe".
     */
    fun reportSubscribeClick(isSubscribe: Boolean) {
        BulletinEventTracker.logSubscribe(
            BulletinEventTracker.INSTANCE,
            viewModel.bulletinId.toString(),
            if (isSubscribe) "subscribe" else "unsubscribe",
            0,
            0,
            null,
            24
        )
    }

    /**
     * Logs a click on bulletin_board_detail_page with the given action as the third argument and
     * the current bulletinId.
     */
    fun reportClickEvent(action: String) {
        val bulletinId = viewModel.bulletinId.toString()
        BulletinEventTracker.logClick("bulletin_board_detail_page", "click", action, bulletinId)
    }

    companion object {
        @JvmStatic
        fun setupCardBackground(container: MutableView?) {
            if (container != null) {
                val builder = GradientDrawableBuilder()
                builder.colorAttr = R.attr.a0b
                builder.cornerRadius = DpConverter.dpToPx(12)
                // The builder takes the container's context so that it can resolve the theme color
                // attribute.
                container.background = builder.build(container.context)
                ViewUtils.setPaddingDp(container, 12, 12, 12, 12)
            }
        }
    }
}
