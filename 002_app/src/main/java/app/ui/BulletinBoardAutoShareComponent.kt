package app.ui

import account.AccountState
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import optionstate.ClipState
import optionstate.ClipStateDelegate
import optiontype.AppContextHolder6

/**
 * Publish option: "auto share to bulletin board".
 *
 * - [onComponentCreate] subscribes to the account state stream of [AccountState].
 * - [onResume] clears `resumeRefresh` on the edit model when [shouldRefresh] is set.
 * - [onDestroy] disposes the subscription.
 */
class BulletinBoardAutoShareComponent(container: DiContainer) : OptionItem(container) {

    companion object {
        const val FLAG_MASK = 8 // 0x8
    }

    val modelDelegate = DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val model: VideoPublishEditModel by modelDelegate

    val activityDelegate = DiProvider.inject(diContainer, HostActivity::class.java, null)
    val fragmentActivity: HostActivity by activityDelegate

    val stateDelegate: ClipStateDelegate =
        ClipStateDelegate(
            AwS539S0100000_36_I1(this, 426),
            abilityProvider = CheckChangeDispatcher(this, 6),
            isEnabled = AwS570S0100000_36_I1(this, 224),
        )

    var shouldRefresh: Boolean = false
    var autoShareDisposable: Disposable2? = null
    var currentProgress: Boolean = false
    var optionChecked: Boolean = false

    private val abilityContainer: Function0<ClipState> = AwS539S0100000_36_I1(this, 427)

    override fun createStateProvider(): Function0<ClipState> = abilityContainer

    override fun createLayoutConfig(): SubmitEffectBizType = EmptyProvider.INSTANCE

    override fun createRenderer(): SubmitEffectSubmitType = AppContextHolder6.BULLETIN_BOARD_AUTO_SHARE

    override fun getDefaultAction(): Any = stateDelegate

    override fun onComponentCreate() {
        super.onComponentCreate()
        val logLevel = LogConfig.level
        Logger4.info("BulletinBoardAutoShareOptionComponent", "onComponentCreate")
        val observable = AccountState.INSTANCE.observeAccountState()
        val observer = AwS570S0100000_36_I1(this, 225)
        autoShareDisposable = EventBinder.bind(observable, EventBinder.observeScheduler, EventBinder.subscribeScheduler, observer)
    }

    override fun onOptionCreate() {
        val logLevel = LogConfig.level
        Logger4.info("BulletinBoardAutoShareOptionComponent", "onOptionCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        val logLevel = LogConfig.level
        Logger4.info("BulletinBoardAutoShareOptionComponent", "onDestroy")
        autoShareDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            model.creativeModel.transientPostPageModel.resumeRefresh = false
            runAction(AFwS213S0000000_36_I1.`get$arr$`(167))
        }
    }

    /**
     * True for a private account, subscribe-only content or a private post.
     */
    fun isPrivateOrSubscribeOnly(model: VideoPublishEditModel): Boolean =
        AccountState.INSTANCE.isPrivateAccount() || model.creativeModel.privacySettingModel.isSubscribeOnly || model.isPrivate() != 0
}
