package com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo

import common.AnalyticsExtras
import common.AppDispatchers
import common.AssemActivities
import common.AssemStateObservers
import common.AssemVMs
import common.AvatarCallback
import common.AvatarImageView
import common.AvatarPresenter
import common.AvatarStateProperty
import common.AvatarVMArgs
import common.BigServiceConfig
import common.CoroutineLaunchers
import common.EditGroupInfoState
import common.HostVMScope
import common.LazyFactory
import common.LazyFieldSwitch
import common.LinkTextBuilder
import common.LoggingExceptionHandler
import common.PressableTouchMovementMethod
import common.ShowMessage
import common.StringRes
import common.SubscriptionConfigs
import common.UploadAvatarCoroutine
import common.VMStrategies
import common.ViewHider
import common.ViewUtils
import callbacks.VMLambdas
import actions.AvatarClickAction
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.profile.ProfileFeature
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS117S1100000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 群信息更改头像的 assem
 */
class EditGroupInfoChangeAvatarAssem : UIContentAssem(), AvatarCallback {

    private var cachedAvatarPresenter: AvatarPresenter? = null
    private val mode: Int = LazyFieldSwitch.value

    init {
        checkSupervisorPrepared()
    }

    val vm: EditGroupInfoViewModel by AssemVMs.createLazy(
        this,
        AssemVMs.defaultKey(this, EditGroupInfoViewModel::class),
        HostVMScope,
        VMStrategies.DEFAULT,
        VMLambdas(EditGroupInfoViewModel::class, 48),
        AvatarVMArgs.INSTANCE,
        null,
        true
    )
    private val avatarViewLazy = lazy(AwS524S0100000_21_I1(this, 93))
    private val hintViewLazy = lazy(AwS524S0100000_21_I1(this, 95))
    private val presenterLazy = if (mode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 94)) else null

    // Either taken from the lazy holder or created once from the profile feature and cached.
    val avatarPresenter: AvatarPresenter?
        get() {
            if (mode < 0) return presenterLazy!!.value as AvatarPresenter?
            var presenter = cachedAvatarPresenter
            if (presenter == null) {
                val feature = ProfileFeature.getInstance()
                if (feature != null) {
                    presenter = feature.avatarPresenter
                    if (presenter != null) {
                        presenter.setCallback(this)
                        presenter.attach(AssemActivities.get(this), null, -1, null)
                    }
                }
                cachedAvatarPresenter = presenter
            }
            return presenter
        }

    override fun onCreate() {
        super.onCreate()
        (AssemActivities.get(this) as? BaseActivity)?.activityConfiguration(AwS555S0100000_21_I1(this, 83))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        (avatarViewLazy.value as AvatarImageView).bindAvatar(
            (vm.getCurrentState() as EditGroupInfoState).avatar
        )

        ViewUtils.setClickAction(AvatarClickAction(this, 33), avatarViewLazy.value as View)

        val api = IMCrossAppFeatureDiffApi.getInstance()
        if (api != null && api.isAvatarTipEnabled()) {
            val hintView = hintViewLazy.value as TextView
            hintView.movementMethod = PressableTouchMovementMethod
            val builder = LinkTextBuilder()
            builder.text = StringRes.get(2131831978)
            builder.underline = false
            builder.setTextStyle(62)
            builder.setColorToken(5)
            builder.onClick = AwS524S0100000_21_I1(this, 1145)
            hintView.text = builder.build(hintView.context)
        } else {
            ViewHider.hide(hintViewLazy.value as View)
        }

        AssemStateObservers.onEach(
            this,
            vm,
            AvatarStateProperty.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            AwS586S0100000_21_I1(this, 40),
            4
        )
    }

    override fun onAvatarSelected(path: String?) {
        if (path == null) return
        ShowMessage.getInstance().show()
        val model = vm
        model.setState(AwS117S1100000_21_I1(model, path, 20))
        IMGroupChatDetailAnalytics.logEvent(
            "click_save_group_photo",
            arrayOf("enter_from" to model.getTrackParams().enterFrom),
            AnalyticsExtras.empty()
        )
        if (path.isEmpty()) {
            model.setState(AFwS187S0000000_21_I1.`get$arr$`(362))
        } else {
            if (!BigServiceConfig.isNetworkAvailable(true, true)) {
                return
            }
            val startTime = System.currentTimeMillis()
            CoroutineLaunchers.launch(
                model.assemVMScope,
                AppDispatchers.BACKGROUND.plus(LoggingExceptionHandler(CoroutineExceptionHandler, 3)),
                block = UploadAvatarCoroutine(model, path, startTime, null)
            )
        }
    }

    override fun onAvatarFailed(error: Exception?) {
    }

    override fun onAvatarUploaded(avatarUri: AvatarUri?) {
    }
}
