/*
 * A list row shows one DM recipient: avatar, nickname and unique id, plus a send button driven by
 * that user's entry in the DM view model's sendStatuses map. On bind the cell reads the current
 * status, applies it to the button and pushes it into the container view model. It then observes
 * sendStatuses so each later change redraws the button. Button clicks go back to the DM view model
 * as send, cancel or undo calls with the bound DmItem, and the container state's sendingAll flag
 * can disable the button at any time. The DM view model and IM service come either through lazy
 * holders or through fields cached on first use, depending on modelMode.
 */
package com.ss.android.ugc.aweme.story.userpanel.ui.dm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.ActionButton2
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.ContextUtils
import app.ui.DmItem
import app.ui.EditPageLogger
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.IMServiceProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleOwnerHolder
import app.ui.ListItem2
import app.ui.NewListFactory
import app.ui.ReceiverHolder
import app.ui.SendStatus2
import app.ui.ViewInflater2
import app.ui.ViewModelHost
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.im.service.IIMService
import com.ss.android.ugc.aweme.story.userpanel.vm.DmViewModel
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListContainerState
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListContainerViewModel
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListViewModel

/**
 * Through the overrides below, the cell is its own receiver, receiver holder and lifecycle owner
 * for the ViewModelLazy2 instances.
 */
class DmListCell : PowerCell(), ViewModelHost {
    /**
     * Used only when modelMode is not negative, and filled by resolveDmViewModel.
     */
    private var dmViewModel: DmViewModel? = null
    private var imService: IIMService? = null

    // A negative mode resolves the DM view model and IM service through lazy holders; otherwise they are cached on first use.
    private val modelMode = FeatureFlags52.mode

    private val avatarView: LazyValue<AvatarComponentView> = LazyFactory.create { itemView.findViewById<AvatarComponentView>(online.lihon.tiktok.R.id.xk) }
    private val nicknameView: LazyValue<TextView> = LazyFactory.create { itemView.findViewById<TextView>(online.lihon.tiktok.R.id.hdq) }
    private val uniqueIdView: LazyValue<TextView> = LazyFactory.create { itemView.findViewById<TextView>(online.lihon.tiktok.R.id.ltb) }
    private val sendButtonLazy: LazyValue<ActionButton2> = LazyFactory.create { itemView.findViewById<ActionButton2>(online.lihon.tiktok.R.id.nps) }
    /**
     * This holder is null unless modelMode is negative, and resolveDmViewModel dereferences it
     * only in that case, so the !! there holds.
     */
    private val lazyDmViewModel: LazyValue<DmViewModel?>? = if (modelMode < 0) LazyFactory.create {
        parent?.let { FragmentUtils3.findFragment(it) }?.let { ViewModelProvider(it).get(DmViewModel::class.java) }
    } else null
    /**
     * The key lambda returns the class name, so lookups of this type share one key.
     */
    private val containerViewModel: ViewModelLazy2<StoryUserListContainerViewModel> = ViewModelLazy2(StoryUserListContainerViewModel::class, { StoryUserListContainerViewModel::class.java.name }, NewListFactory(), AssemVMFactory.fromHost(this), ViewModelOwnerProvider.provide(this), { this }, null, null, null)
    private val listViewModelLazy: ViewModelLazy2<StoryUserListViewModel> = ViewModelLazy2(StoryUserListViewModel::class, { StoryUserListViewModel::class.java.name }, NewListFactory(), AssemVMFactory.fromHost(this), ViewModelOwnerProvider.provide(this), { this }, null, null, null)
    private val lazyImService: LazyValue<IIMService?>? = if (modelMode < 0) LazyFactory.create { IMServiceProvider.get() } else null

    private val listViewModel: StoryUserListViewModel get() = listViewModelLazy.value

    private val sendButton: ActionButton2 get() = sendButtonLazy.value

    public override val actualReceiver: ActualReceiver get() = this
    public override val actualLifecycleOwner: LifecycleOwner get() = this as LifecycleOwner
    public override val actualLifecycleOwnerHolder: LifecycleOwnerHolder get() = this
    public override val actualReceiverHolder: ReceiverHolder<ActualReceiver> get() = this
    public override val ownLifecycleOwner: LifecycleOwner get() = this as LifecycleOwner
    /**
     * There is no host lifecycle owner or host receiver; view models resolve against this cell
     * alone.
     */
    public override val hostLifecycleOwner: LifecycleOwner? get() = null
    public override val receiverForHostVM: ActualReceiver? get() = null
    public override val uniqueOnlyDefault: Boolean get() = true

    /**
     * In cached mode, a missing parent or fragment stores null, and the null check runs again on
     * the next call, so a later call can still find the view model once the cell is attached.
     */
    private fun resolveDmViewModel(): DmViewModel? {
        if (modelMode < 0) {
            return lazyDmViewModel!!.value
        }
        var model = dmViewModel
        if (model == null) {
            val parentOwner = parent
            if (parentOwner != null) {
                val fragment = FragmentUtils3.findFragment(parentOwner)
                if (fragment != null) {
                    model = ViewModelProvider(fragment).get(DmViewModel::class.java)
                }
            }
            dmViewModel = model
        }
        return model
    }

    /**
     * A null result from IMServiceProvider is not kept, so the next call asks the provider again.
     */
    private fun resolveImService(): IIMService? {
        if (modelMode < 0) {
            return lazyImService!!.value
        }
        var service = imService
        if (service == null) {
            service = IMServiceProvider.get()
            imService = service
        }
        return service
    }

    override fun onBindItemView(item: ListItem2) {
        // Any item that is not a DmItem throws a ClassCastException here.
        val dmItem = item as DmItem
        val user = dmItem.user
        // A missing view model, missing map or missing uid entry all fall back to NOT_SENT. For
        // example, a map of {a: SENT} bound to user b gives NOT_SENT.
        val state = resolveDmViewModel()?.sendStatuses?.value?.get(user.uid) ?: SendStatus2.NOT_SENT
        applySendState(state)
        val containerVm = containerViewModel.value
        // Passes this row's status into container state through withState, so the container view
        // model can see it for each user.
        containerVm.withState { containerState -> containerVm.syncUserSendStatus(containerState, user, state) }
        // The observer reads the uid from dmItem each time, so later status changes redraw this
        // row.
        resolveDmViewModel()?.sendStatuses?.observe(this) { statuses ->
            applySendState(statuses?.get(dmItem.user.uid) ?: SendStatus2.NOT_SENT)
        }
        avatarView.value.bindUser(this, user, user.uid, null, false, true)
        // A nickname of "" and a uniqueId of "abc" show "abc" in the nickname view and leave the
        // id view blank. A nickname of "Ann" shows "Ann" and "abc".
        val nickname = user.nickname.ifEmpty { user.uniqueId }
        val uniqueId = if (user.nickname.isEmpty()) "" else user.uniqueId
        nicknameView.value.text = nickname
        uniqueIdView.value.text = uniqueId
        if (dmItem.keyword.isNotEmpty()) {
            // Highlighting runs on the displayed strings, so the fallback text is what gets
            // matched against the keyword.
            resolveImService()?.setHighlightText(nicknameView.value, nickname, dmItem.keyword)
            resolveImService()?.setHighlightText(uniqueIdView.value, uniqueId, dmItem.keyword)
        }
        // Each bind logs one head-show event: dm_primary logs with the extra params, dm_followup
        // logs without them, and any other source logs nothing.
        val source = listViewModel.mentionSource
        if (source == "dm_primary") {
            EditPageLogger.logEvent(listViewModel.publishEditModel, listViewModel.extraParams, "story_edit_page_message_panel_head_show")
        }
        else if (source == "dm_followup") {
            EditPageLogger.logEvent(listViewModel.publishEditModel, null, "story_edit_page_also_share_to_panel_head_show")
        }
    }

    /**
     * A preloaded view is used only when the context resolves to an activity and one is available.
     * Otherwise the layout is inflated into parent without being attached.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val activity = ContextUtils.getActivity(parent.context)
        if (activity != null) {
            val view = ViewInflater2.getPreloadedView(online.lihon.tiktok.R.layout.fk9, activity)
            if (view != null) {
                return view
            }
        }
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), online.lihon.tiktok.R.layout.fk9, parent, false)
    }

    override fun onItemViewCreated() {
        // Only a true value changes the button here. A false value leaves it alone until
        // applySendState sets isEnabled again.
        selectSubscribe(containerViewModel.value, StoryUserListContainerState::sendingAll) { sendingAll ->
            if (sendingAll) {
                sendButton.isEnabled = false
            }
        }
    }

    /**
     * Every branch sets the text, variant, enabled state, icon and click listener, so a reused row
     * keeps nothing from an earlier status. The listeners read the cell's item when clicked, not
     * at bind time.
     */
    private fun applySendState(state: SendStatus2) {
        when (state) {
            SendStatus2.NOT_SENT -> {
                sendButton.text = itemView.context?.getString(2131849818)
                sendButton.setButtonVariant(0)
                sendButton.isEnabled = true
                sendButton.setButtonStartIcon(null)
                ViewUtils.setClickListener(View.OnClickListener { resolveDmViewModel()?.sendMessage(item as DmItem) }, sendButton)
            }
            SendStatus2.SENDING -> {
                sendButton.text = itemView.context?.getString(2131860258)
                sendButton.setButtonVariant(1)
                sendButton.isEnabled = true
                sendButton.setButtonStartIcon(online.lihon.tiktok.R.raw.icon_arrow_counter_clockwise_fill)
                ViewUtils.setClickListener(View.OnClickListener { resolveDmViewModel()?.cancelMessage(item as DmItem) }, sendButton)
            }
            SendStatus2.SENT -> {
                // A sent message can be undone only while dmAvailable is true. Otherwise the
                // button stays disabled and its listener is cleared.
                if (listViewModel.dmAvailable) {
                    sendButton.text = itemView.context?.getString(2131838033)
                    sendButton.setButtonVariant(1)
                    sendButton.isEnabled = true
                    sendButton.setButtonStartIcon(null)
                    ViewUtils.setClickListener(View.OnClickListener { resolveDmViewModel()?.undoMessage(item as DmItem) }, sendButton)
                    return
                }
                sendButton.text = itemView.context?.getString(2131832230)
                sendButton.setButtonVariant(0)
                sendButton.isEnabled = false
                sendButton.setButtonStartIcon(null)
                ViewUtils.setClickListener(null, sendButton)
            }
        }
    }
}
