package com.bytedance.android.live.liveinteract.competition.game.connection.inviter

import Y.AObserverS216S0100000_28_I1
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.Clock2
import app.ui.CompetitionType
import app.ui.EventTracker31
import app.ui.GuideType4
import app.ui.InviteEntry2
import app.ui.InviteStatus
import app.ui.InviteTracker2
import app.ui.InviterViewModel
import app.ui.LiveSettingsHelper
import app.ui.MatchType
import app.ui.PanelConfig12
import app.ui.RematchPlaybookUtils
import app.ui.ResourceUtils
import app.ui.ScoreFormatter3
import app.ui.ServiceLocator18
import app.ui.UserInfoViewGroup
import app.ui.ViewUtils
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

class CatchBeansInviterFragment : CatchBeansInviterContract.AbsView() {

    @JvmField
    var viewModel: InviterViewModel? = null

    @JvmField
    var userInfoView: UserInfoViewGroup? = null

    @JvmField
    var hintView: ActionButton3? = null

    @JvmField
    var showBeanHint: Boolean = false

    @JvmField
    var plazaIconHidden: Boolean = false

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    val startTimeMillis: Long = Clock2.now()

    @JvmField
    var onCloseAction: Function0<Unit> = AFwS152S0000000_28_I1.`get$arr$`(32)

    override fun buildPanelConfig(): PanelConfig12 {
        val config = PanelConfig12()
        config.title = SpannableString.valueOf(ResourceUtils.getString(2131853337))
        config.showDivider = false
        config.showBackButton = true
        config.dismissOnOutsideTouch = true
        config.onDismissListener = AwS531S0100000_28_I1(this, 152)
        config.onBackClickListener = AwS531S0100000_28_I1(this, 153)
        return config
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.gc7, container, false) as? View
        // Attach the view-tree owners; any failure here is ignored.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.userInfoView = (view.findViewById(R.id.user_info_view_group)) as UserInfoViewGroup?
        this.hintView = (view.findViewById(R.id.d41)) as ActionButton3?
        val userInfoViewGroup = this.userInfoView
        if (userInfoViewGroup != null) {
            userInfoViewGroup.setCountdownVisibility(false)
        }
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.inviteStatus.observe(viewLifecycleOwner, AObserverS216S0100000_28_I1(this, 71))
            viewModel.inviteResult.observe(viewLifecycleOwner, AObserverS216S0100000_28_I1(this, 72))
            viewModel.inviteError.observe(viewLifecycleOwner, AObserverS216S0100000_28_I1(this, 73))
            viewModel.inviteCount.observe(viewLifecycleOwner, AObserverS216S0100000_28_I1(this, 74))
        }
        InviteTracker2().track(this.showBeanHint, CompetitionType.CATCH_BEANS, Clock2.now() - this.startTimeMillis)
        ServiceLocator18.interactService().currentState()
        EventTracker31.trackInvite(false, null, null, InviteEntry2.INVITE, if (this.plazaIconHidden) null else GuideType4.PLAZA_ICON, LiveSettingsHelper.isEnabled(), inviteStatus = InviteStatus.INVITE_WAITING, matchType = MatchType.eventMatchType(MatchType.MATCH_TYPE_CATCH_BEANS, ServiceLocator18.linkMicService().getInvitees(true).size), scoreType = ScoreFormatter3.forChannel(this.dataChannel))
    }

    override fun onResume() {
        super.onResume()
        RematchPlaybookUtils.refreshOnResume()
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSYnISoiHELIOSZygyJSBiKiA9JiAvPSY8JmslJzk6PCA+ZwwyPCYkCyoyJjYFJzk6PCA+Dz0yLygpJzs="
    }
}
