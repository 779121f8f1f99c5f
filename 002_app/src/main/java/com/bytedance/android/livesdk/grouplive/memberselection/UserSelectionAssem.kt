/*
 * Shows selectable group members in a three-column grid, fed by a subscription to the view model's
 * MemberListProperty. Choosing a member switches the gift target for the current room and reports
 * a click event naming the new and the previously selected member. It then dismisses the hosting
 * dialog. Data-channel state, the view model and the tracker are created lazily. The sign of
 * LazyInitSettings.mode decides whether the tracker comes from trackerLazy or from the
 * eventTracker field.
 */
package com.bytedance.android.livesdk.grouplive.memberselection

import X.AssemChannelStateFactory
import X.AssemFragments
import X.AssemSubscriptions
import X.AssemVMLazies
import X.ChannelStateLazy
import X.GiftTargetSelector
import X.LazyInitSettings
import X.LiveButton
import X.LiveEvents
import X.LiveRecyclerView
import X.LoadSuccess
import X.MemberListProperty
import X.MemberSelectionChannelState
import X.MemberSelectionTracker
import X.OnUserSelectedListener
import X.SelectableUser
import X.UserSelectionAdapter
import X.UserSelectionArgs
import X.UserSelectionHelper
import X.UserSelectionItemDelegate
import X.VMOwnerTypes
import X.VMScope
import X.ViewClickUtils
import X._02pJ
import X._02pL
import Y.ACListenerS139S0100000_12_I1
import Y.ACListenerS149S0100000_22_I1
import Y.ADListenerS432S0100000_22_I1
import Y.AObjectS87S0100000_22_I1
import Y.ARunnableS108S0100000_12_I1
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R

class UserSelectionAssem : UIContentAssem(),

    OnUserSelectedListener {

    /**
     * Does nothing unless the hosting fragment is a LiveDialogFragment.
     */
    fun dismissDialog() {
        AssemFragments.getFragment(this).let { fragment ->
            if (fragment is LiveDialogFragment) {
                fragment.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The result is used without a null check, so the layout must contain user_list_view.
        val listView = view.findViewById<LiveRecyclerView>(R.id.user_list_view)
        listView.layoutManager = GridLayoutManager(listView.context, 3)
        // The adapter gets this assem, which implements OnUserSelectedListener.
        val adapter = UserSelectionAdapter(this)
        adapter.registerType(SelectableUser::class.java, UserSelectionItemDelegate())
        userAdapter = adapter
        listView.adapter = adapter
        userListView = listView

        ViewClickUtils.bindClick(view.findViewById<LiveButton>(R.id.klk), ACListenerS139S0100000_12_I1(this, 35))

        ViewClickUtils.bindClick(view.findViewById<LiveButton>(R.id.kh7), ACListenerS149S0100000_22_I1(this, 331))

        // The dismiss listener is set only when the channel state asks for it and the host is a
        // LiveDialogFragment.
        if (getDataChannelState().listenDismiss) {
            AssemFragments.getFragment(this).let { fragment ->
                if (fragment is LiveDialogFragment) {
                    fragment.setOnDismissListener(ADListenerS432S0100000_22_I1(this, 15))
                }
            }
        }

        // Reading viewModelLazy.value here creates the view model if it does not exist yet.
        AssemSubscriptions.subscribe(this, viewModelLazy.value, MemberListProperty.INSTANCE, null, AwS587S0100000_22_I1(this, 122), 6)

        HandlerHook.viewPost(view, ARunnableS108S0100000_12_I1(this, 25))
    }

    /**
     * Records the previous selection before anything changes, switches the gift target, reports
     * the click event and closes the dialog.
     */
    override fun onUserSelected(user: SelectableUser) {
        val memberList = viewModelLazy.value.state.memberList
        var previousMember: SelectableUser? = null
        if (memberList is LoadSuccess) {
            // The previous member is known only when the list is LoadSuccess. Because first throws
            // when no item matches, a loaded list is expected to contain a selected member.
            previousMember = memberList.data.members.first { it.isSelected }
        }

        val channel = viewModelLazy.value.dataChannelStateLazy.value.dataChannel
        // The gift target is switched only when both the data channel and its Room are present.
        if (channel != null) {
            val room = channel.get(RoomChannel::class.java) as Room?
            if (room != null) {
                GiftTargetSelector.select(room.id, user.userId)
            }
        }

        // Called for its effect of creating the tracker; the returned value is not used here.
        requireEventTracker()
        val dataChannelState = getDataChannelState()
        // Falls back to 0 when the adapter has not been created yet.
        val memberCount = userAdapter?.itemCount ?: 0

        val event = LiveEvents.create("livesdk_gift_change_to_member_panel_click")
        MemberSelectionTracker.appendCommonParams(event)
        event.put(dataChannelState.giftEnterFrom, "gift_enter_from")
        event.put(user.userId, "to_member_id")
        event.put(if (user.isRoomOwner) "group_room_owner" else "group_member", "to_member_type")
        event.put(memberCount, "on_stage_group_member_cnt")
        // The before_* fields are added only when a previous member was found.
        if (previousMember != null) {
            event.put(previousMember.userId, "before_member_id")
            event.put(if (previousMember.isRoomOwner) "group_room_owner" else "group_member", "before_member_type")
        }
        event.report()

        dismissDialog()
    }

    fun getDataChannelState(): MemberSelectionChannelState = dataChannelStateLazy.value

    /**
     * A negative mode returns the value of trackerLazy, which is non-null exactly in that mode.
     * Otherwise the tracker is created once on the first call and stored in eventTracker, after
     * forcing the channel-state lazy.
     */
    fun requireEventTracker(): MemberSelectionTracker {
        // A negative mode hands out the lazily created tracker
        if (lazyInitMode < 0) {
            return trackerLazy!!.value as MemberSelectionTracker
        }
        var tracker = eventTracker
        if (tracker == null) {
            getDataChannelState()
            tracker = MemberSelectionTracker()
            eventTracker = tracker
        }
        return tracker
    }

    var eventTracker: MemberSelectionTracker? = null

    var userListView: LiveRecyclerView? = null

    var userAdapter: UserSelectionAdapter? = null

    /**
     * Read once at construction, so later changes to the setting do not affect this instance.
     */
    val lazyInitMode = LazyInitSettings.mode

    val dataChannelStateLazy = ChannelStateLazy<MemberSelectionChannelState>(
        checkSupervisorPrepared(),
        AssemChannelStateFactory(this, MemberSelectionChannelState::class.java, null),
    )

    val viewModelLazy: AssemVMLazy<UserSelectionViewModel>

    init {
        val viewModelClass = UserSelectionViewModel::class
        viewModelLazy = AssemVMLazies.create(
            this,
            AssemVMLazies.defaultKey(this, viewModelClass),
            VMScope.DEFAULT,
            VMOwnerTypes.DEFAULT,
            AObjectS87S0100000_22_I1(viewModelClass, 14),
            UserSelectionArgs.INSTANCE,
            null,
            true,
        )
    }

    val selectionHelper = UserSelectionHelper()

    /**
     * Created only when lazyInitMode is negative, which matches the !! in requireEventTracker.
     */
    val trackerLazy: _02pL<*>? =
        if (lazyInitMode < 0) _02pJ.LIZIZ(AwS525S0100000_22_I1(this, 158)) else null
}
