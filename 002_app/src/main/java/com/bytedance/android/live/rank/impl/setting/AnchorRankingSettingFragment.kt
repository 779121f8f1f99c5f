/*
 * Builds the anchor's ranking-settings page. It shows one switch for each rank type and reads each
 * switch's state from the room's auth status. Each toggle sends the opposite of the switch's
 * current checked state to the rank setting API, together with a callback object that holds the
 * target status. Views are looked up from the fragment's view on first use and cached in fields,
 * and onDestroyView clears those fields. onViewCreated sets up the back button and then passes
 * every view to RankSettingHelper.bindViews, which works through the RankPageActions methods this
 * class implements.
 */
package com.bytedance.android.live.rank.impl.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.AlphaViewWrapper
import common.AudienceRankSwitchCallback
import common.BackClickListener
import common.ContributorRankSwitchCallback
import common.DataChannelHelper
import common.FanRankSwitchCallback
import common.FeatureFlags
import common.GameRankSwitchCallback
import common.GiftRankSwitchCallback
import common.LiveSwitchView
import app.ui.RankPageActions
import common.RankPageBindings
import common.RankSettingApi
import common.RankSettingHelper
import app.ui.RankSwitchSetting
import common.ServiceLocator
import common.ViewUtils
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.Room
import online.lihon.tiktok.R

class AnchorRankingSettingFragment :
    BaseFragment(),
    RankPageActions {
    
    /**
     * Filled on the first read of room when featureFlag is zero or positive; when the flag is
     * negative it stays null.
     */
    private var cachedRoom: Room? = null
    /**
     * Each view field is filled by its matching getter from the current view and reset in
     * onDestroyView, so a recreated view is looked up afresh.
     */
    private var backSwitch: AlphaViewWrapper? = null
    private var contentLayout: ConstraintLayout? = null
    private var giftRankSwitch: LiveSwitchView? = null
    private var contributorRankLayout: ConstraintLayout? = null
    private var contributorRankSwitch: LiveSwitchView? = null
    private var audienceRankLayout: ConstraintLayout? = null
    private var audienceRankSwitch: LiveSwitchView? = null
    private var guardRankLayout: ConstraintLayout? = null
    private var gameRankSwitch: LiveSwitchView? = null
    private var fanRankLayout: ConstraintLayout? = null
    private var fanRankSwitch: LiveSwitchView? = null
    /**
     * featureFlag picks the lookup path. A negative flag reads roomLazy, which is non-null exactly
     * when the flag is negative, so the `!!` holds. Otherwise the room is cached, but only a
     * non-null result is kept, so a missing room is looked up again on the next read.
     */
    val room: Room?
        get() {
            if (featureFlag < 0) {
                return roomLazy!!.value
            } else {

                if (cachedRoom == null) {
                    this.cachedRoom = DataChannelHelper.getDataChannel(this)?.get(RoomChannel::class.java) as Room?
                }
                return cachedRoom
            }
        }

    /**
     * 开播设置-礼物榜开关
     */
    override fun getGiftRankSwitchStatus(): RankSwitchSetting {
        // A missing room or auth status counts as 0, which is widened to Long because fromValue
        // takes a Long.
        val status = (room?.mRoomAuthStatus?.getGiftRankSwitchStatus() ?: 0).toLong()
        return RankSwitchSetting.fromValue(status)
    }

    override fun toggleGiftRankSwitch() {
        // The target state is the inverse of what the switch shows now. The switch is not flipped
        // here; GiftRankSwitchCallback receives the target status. The `!!` requires the view to
        // exist, so this must run while the view is alive.
        val giftRankOpen = !getGiftRankSwitch()!!.isChecked
        val newRankStatus = if (giftRankOpen) RankSwitchSetting.RANK_SWITCH_STATUS_ON else RankSwitchSetting.RANK_SWITCH_STATUS_OFF
        ServiceLocator.get(IRankService::class.java).rankSettingApi()
            .updateSwitchStatusForPage(this.context, 5L, newRankStatus.value, true, "live_page", "live_settings_page", GiftRankSwitchCallback(this, newRankStatus))
    }

    /**
     * Reads both statuses from the room each time; either one being ON is enough.
     */
    override fun isGiftOrGameRankOn(): Boolean {
        return getGiftRankSwitchStatus() == RankSwitchSetting.RANK_SWITCH_STATUS_ON || getGameRankingSwitchStatus() == RankSwitchSetting.RANK_SWITCH_STATUS_ON
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe cast leaves view null if inflate returns anything else; in that case the owners
        // are not attached and null is returned.
        val view = ViewUtils.inflate(inflater, R.layout.gi6, container, false) as? View
        // Failures while attaching the view tree owners are swallowed; the inflated view is returned anyway.
        runCatching {
            if (view != null) {
                // Registers this fragment as the lifecycle, ViewModel store and saved-state
                // registry owner on the root view, so code that looks up these owners from the
                // view tree finds this fragment.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super; with the fields cleared, the getters do not hand out views from the
        // destroyed hierarchy.
        backSwitch = null
        contentLayout = null
        giftRankSwitch = null
        contributorRankLayout = null
        contributorRankSwitch = null
        audienceRankLayout = null
        audienceRankSwitch = null
        guardRankLayout = null
        gameRankSwitch = null
        fanRankLayout = null
        fanRankSwitch = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        activity
        return defaultLayoutInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing "no_back" key count as false, so the back button is shown
        // and wired by default; only an explicit true hides it. Both branches look up the button
        // in the same way.
        if (!(arguments?.getBoolean("no_back") ?: false)) {
            if (backSwitch == null) {
                backSwitch = this.view?.findViewById(R.id.bs3)
            }
            ViewUtils.setOnClickListener(
                backSwitch,

            BackClickListener(this)
            )
        } else {
            if (backSwitch == null) {
                backSwitch = this.view?.findViewById(R.id.bs3)
            }
            // 8 is the value of View.GONE, so the button is removed from the layout instead of
            // only being made invisible.
            ViewUtils.setVisibility(backSwitch, 8)
        }
        // The getters run now, in the fixed order the RankPageBindings constructor expects. A view
        // that is not found is passed as null.
        RankSettingHelper.bindViews(
            this,
            RankPageBindings(
                getContentLayout(), getGiftRankSwitch(), getContributorRankLayout(), getContributorRankSwitch(), getAudienceRankLayout(),
                getAudienceRankSwitch(), getGuardRankLayout(), getGameRankSwitch(), getFanRankLayout(), getFanRankSwitch()
            )
        )
    }

    /**
     * This getter and the ones like it return null when there is no view or the id is missing. A
     * null result is not cached, so the next call tries again.
     */
    private fun getContentLayout(): ConstraintLayout? {
        if (contentLayout == null) {
            contentLayout = view?.findViewById(R.id.jga)
        }
        return contentLayout
    }

    fun getGiftRankSwitch(): LiveSwitchView? {
        if (giftRankSwitch == null) {
            giftRankSwitch = view?.findViewById(R.id.jg_)
        }
        return giftRankSwitch
    }

    private fun getContributorRankLayout(): ConstraintLayout? {
        if (contributorRankLayout == null) {
            contributorRankLayout = view?.findViewById(R.id.j2y)
        }
        return contributorRankLayout
    }

    private fun getContributorRankSwitch(): LiveSwitchView? {
        if (contributorRankSwitch == null) {
            contributorRankSwitch = view?.findViewById(R.id.j2x)
        }
        return contributorRankSwitch
    }

    override fun getEcRankSwitchStatus(): RankSwitchSetting {
        // A missing room or status defaults to 0L before it is mapped by fromValue.
        val status = room?.mRoomAuthStatus?.ecRankSwitchStatus ?: 0L
        return RankSwitchSetting.fromValue(status)
    }

    override fun toggleGameRankSwitch() {
        // Works the same way as the gift toggle but sends through
        // RankSettingApi.updateSwitchStatus with key 10L and GameRankSwitchCallback.
        val ecRankOpen = !getGameRankSwitch()!!.isChecked
        val newRankStatus = if (ecRankOpen) RankSwitchSetting.RANK_SWITCH_STATUS_ON else RankSwitchSetting.RANK_SWITCH_STATUS_OFF
        ServiceLocator.get(IRankService::class.java).rankSettingApi()
        RankSettingApi.updateSwitchStatus(10L, newRankStatus.value, GameRankSwitchCallback(this, newRankStatus))
    }

    private fun getAudienceRankLayout(): ConstraintLayout? {
        if (audienceRankLayout == null) {
            audienceRankLayout = view?.findViewById(R.id.j95)
        }
        return audienceRankLayout
    }

    fun getAudienceRankSwitch(): LiveSwitchView? {
        if (audienceRankSwitch == null) {
            audienceRankSwitch = view?.findViewById(R.id.j94)
        }
        return audienceRankSwitch
    }

    override fun getFriendRankSwitchStatus(): RankSwitchSetting {
        // The friend-rank status is read from the room with the same 0L default.
        val status = room?.mRoomAuthStatus?.friendrankswitch ?: 0L
        return RankSwitchSetting.fromValue(status)
    }

    override fun toggleFanRankSwitch() {
        val fanRankOpen = !getFanRankSwitch()!!.isChecked
        val newRankStatus = if (fanRankOpen) RankSwitchSetting.RANK_SWITCH_STATUS_ON else RankSwitchSetting.RANK_SWITCH_STATUS_OFF
        ServiceLocator.get(IRankService::class.java).rankSettingApi()
        // The fan toggle uses key 14L and FanRankSwitchCallback; the rest follows the gift toggle.
        RankSettingApi.updateSwitchStatus(14L, newRankStatus.value, FanRankSwitchCallback(this, newRankStatus))
    }

    fun getFanRankLayout(): ConstraintLayout? {
        if (fanRankLayout == null) {
            fanRankLayout = view?.findViewById(R.id.qan)
        }
        return fanRankLayout
    }

    fun getFanRankSwitch(): LiveSwitchView? {
        if (fanRankSwitch == null) {
            fanRankSwitch = view?.findViewById(R.id.qam)
        }
        return fanRankSwitch
    }

    private fun getGuardRankLayout(): ConstraintLayout? {
        if (guardRankLayout == null) {
            guardRankLayout = view?.findViewById(R.id.gsn)
        }
        return guardRankLayout
    }

    override fun getRankingChangeAlterSwitchStatus(): RankSwitchSetting {
        // A missing rankingchangealterswitch value is treated as 0L.
        val status = room?.mRoomAuthStatus?.rankingchangealterswitch ?: 0L
        return RankSwitchSetting.fromValue(status)
    }

    fun getGameRankSwitch(): LiveSwitchView? {
        if (gameRankSwitch == null) {
            gameRankSwitch = view?.findViewById(R.id.gsm)
        }
        return gameRankSwitch
    }

    override fun toggleContributorRankSwitch() {
        val contributorSwitch = getContributorRankSwitch()
        // Unlike the other toggles, this one also passes the switch view itself to its callback,
        // together with the target status and key 28L.
        val contributorRankOpen = !contributorSwitch!!.isChecked
        val newRankStatus = if (contributorRankOpen) RankSwitchSetting.RANK_SWITCH_STATUS_ON else RankSwitchSetting.RANK_SWITCH_STATUS_OFF
        ServiceLocator.get(IRankService::class.java).rankSettingApi()
            .updateSwitchStatusForPage(this.context, 28L, newRankStatus.value, true, "live_page", "live_settings_page", ContributorRankSwitchCallback(contributorSwitch, this, newRankStatus))
    }

    override fun toggleAudienceRankSwitch() {
        val audienceRankOpen = !getAudienceRankSwitch()!!.isChecked
        val newRankStatus = if (audienceRankOpen) RankSwitchSetting.RANK_SWITCH_STATUS_ON else RankSwitchSetting.RANK_SWITCH_STATUS_OFF
        ServiceLocator.get(IRankService::class.java).rankSettingApi()
        // The audience toggle uses key 13L and AudienceRankSwitchCallback.
        RankSettingApi.updateSwitchStatus(13L, newRankStatus.value, AudienceRankSwitchCallback(this, newRankStatus))
    }

    override fun refreshRankSettings() {
        // Rereads and redraws the settings through the helper; the room is not fetched again here.
        RankSettingHelper.refresh(this)
    }

    override fun getGameRankingSwitchStatus(): RankSwitchSetting {
        val status = room?.mRoomAuthStatus?.gamerankingswitch ?: 0L
        return RankSwitchSetting.fromValue(status)
    }

    override fun updateSwitchRow(group: ViewGroup, switchView: LiveSwitchView) {
        // The row update is done by the helper, which receives this fragment as its
        // RankPageActions.
        RankSettingHelper.updateSwitchRow(this, group, switchView)
    }
    
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiOy49I2slJD8/ZjHELIOSYpPTs6JiJiCCEwICo+Gy49IywiLhw2PDElJygVOiQrJCo9PA=="
    }

    /**
     * Read once when the fragment is built, so the room lookup path stays fixed for the life of
     * the instance.
     */
    private val featureFlag = FeatureFlags.roomLookupMode

    // A negative flag resolves the room through a lazy holder instead of the cached field.
    private val roomLazy: Lazy<Room?>? = if (featureFlag < 0) lazy { DataChannelHelper.getDataChannel(this)?.get(RoomChannel::class.java) as Room? } else null

}
