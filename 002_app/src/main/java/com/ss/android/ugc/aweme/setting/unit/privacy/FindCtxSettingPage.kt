package com.ss.android.ugc.aweme.setting.unit.privacy

import android.os.Bundle
import android.view.View
import app.ui.ActionBarController
import app.ui.ActivityResultHelper
import app.ui.AttrResolver
import app.ui.AuthHandler
import app.ui.DividerUnit
import app.ui.EncodedText
import app.ui.ExpFlags
import app.ui.FeatureFlags52
import app.ui.FeedUnit
import app.ui.FindCtxSettings
import app.ui.HeaderUnit
import app.ui.KakaoUnit
import app.ui.LazyFactory
import app.ui.MlbbUnit
import app.ui.NavActionBuilder
import app.ui.NavActionsBuilder
import app.ui.PageAnnotation
import app.ui.PowerListView
import app.ui.SecurityUnit
import app.ui.ServiceLocator10
import adapter.ObserverAdapter
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.profile.model.SocialPlatformTokenStatus
import com.ss.android.ugc.aweme.setting.page.BasePage
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

@PageAnnotation
class FindCtxSettingPage : BasePage() {
    // A negative value switches to the lazily created unit manager
    val lazyMode = FeatureFlags52.lazyMode

    private var unitManager: ActionBarController? = null

    val enterFrom = RouteArgExtension.optionalArg(
        this, AFwS192S0000000_24_I1.`get$arr$`(289), "enter_from", String::class.java
    )

    val isRec = RouteArgExtension.optionalArg(
        this, AFwS192S0000000_24_I1.`get$arr$`(290), "is_rec", Int::class.javaObjectType
    )

    override fun finishActivity() {
        activity?.let { activity ->
            ActivityResultHelper.setResult(
                activity,
                -1,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtd4vH0jV94h7pDIDOYxag81xAlF0nvWtFUOqUK2CRAFt69oG3H40cpnB138dUG139idzR7+rI/xMM49AW/a+Vg87HCkcqyuI+MME5XkJGYbc=", null)
            )
        }
        super.finishActivity()
    }

    private var unitListView: PowerListView? = null

    lateinit var feedUnit: FeedUnit

    lateinit var removeContactsUnit: RemoveContactsUnit

    lateinit var kakaoUnit: KakaoUnit

    lateinit var removeFbFriendsUnit: RemoveFBFriendsUnit

    lateinit var mlbbUnit: MlbbUnit

    lateinit var removeMlbbFriendsUnit: RemoveMLBBFriendsUnit

    private val unitManagerLazy =
        if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 834))
        else null

    fun getUnitManager(): ActionBarController {
        if (lazyMode < 0) {
            return unitManagerLazy!!.value as ActionBarController
        }
        var manager = unitManager
        if (manager == null) {
            var listView = unitListView
            if (listView == null) {
                listView = view?.findViewById<View>(R.id.ngm) as PowerListView?
                unitListView = listView
            }
            manager = ActionBarController(listView)
            unitManager = manager
        }
        return manager
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpPTs6JiJiHELIOSPCE6PGs8OyYlKSY1Zwk6JiEPPTcALTE4ICE0GCQrLA=="
    }

    override fun getLayoutId() = R.layout.fbp

    override fun onDestroy() {
        super.onDestroy()
        FindCtxSettings.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unitListView = null
    }

    override fun onResume() {
        super.onResume()
        FindCtxSettings.resume(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val value = enterFrom.value as String?
        FindCtxSettings.setup(isRec.value as Int?, value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navBar = view.findViewById<TuxNavBar>(R.id.z9g)
        val builder2 = NavActionsBuilder().also { builder ->
            var stringId = 2131851164
            if (ServiceLocator10.instance.getStatus(AuthHandler.MLBB).statusValue() !in setOf(
                    null,
                    SocialPlatformTokenStatus.STATUS_UNKNOWN.value
                )
            ) {
                stringId = 2131838536
            } else {
                if (ExpFlags.isEnabled()) {
                    stringId = 2131822182
                }
            }

            NavActionBuilder.addAction(
                builder,
                getString(stringId),
                AwS527S0100000_24_I1(this, 833)
            )
        }
        navBar.setNavActions(builder2)

        val backgroundColor = AttrResolver.resolve(R.attr.a0_, view.context)
        if (backgroundColor != null) {
            val intValue = backgroundColor
            view.setBackgroundColor(intValue)

            val themedNavBar = view.findViewById<TuxNavBar>(R.id.z9g)
            themedNavBar.setNavBackground(intValue)
            themedNavBar.LJIIZILJ(false)
        }
        FindCtxSettings.bind(this)
        FindCtxSettings.load()

        val unitManager = getUnitManager()
        unitManager.addUnit(HeaderUnit())

        feedUnit = FeedUnit(this)
        unitManager.addUnit(feedUnit)
        removeContactsUnit = RemoveContactsUnit(this)
        unitManager.addUnit(removeContactsUnit)
        unitManager.addUnit(DividerUnit())

        kakaoUnit = KakaoUnit(this)
        unitManager.addUnit(kakaoUnit)

        removeFbFriendsUnit = RemoveFBFriendsUnit(this)
        unitManager.addUnit(removeFbFriendsUnit)

        if (FindCtxSettings.isMlbbEnabled()) {
            unitManager.addUnit(SecurityUnit())
            mlbbUnit = MlbbUnit(this)
            unitManager.addUnit(mlbbUnit)
            removeMlbbFriendsUnit = RemoveMLBBFriendsUnit(this)
            unitManager.addUnit(removeMlbbFriendsUnit)
        }

        kakaoUnit.setEnabled(ExpFlags.isEnabled())

        getUnitManager().refresh()

        val contactsAction = AwS558S0100000_24_I1(this, 399)
        val contactsLiveData = FindCtxSettings.viewModel?.contactsResult
        contactsLiveData?.observe(this, ObserverAdapter(contactsAction, 41))

        val facebookAction = AwS558S0100000_24_I1(this, 400)
        val facebookLiveData = FindCtxSettings.viewModel?.facebookResult
        facebookLiveData?.observe(this, ObserverAdapter(facebookAction, 42))

        val mlbbAction = AwS558S0100000_24_I1(this, 401)
        val mlbbLiveData = FindCtxSettings.viewModel?.mlbbResult
        mlbbLiveData?.observe(this, ObserverAdapter(mlbbAction, 44))
    }
}
