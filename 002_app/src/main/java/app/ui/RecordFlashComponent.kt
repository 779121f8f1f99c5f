package app.ui

import callbacks.ComponentEventCallback
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class RecordFlashComponent(scene: ParentScene, diContainer: DiContainer) : RecordFlashBase(scene, diContainer) {
    private val recordAdapterApi: RecordAdapterApi by DiInjection.inject(diContainer, RecordAdapterApi::class.java, null)
    private val shootModeSwitchApiComponent: ComponentMarker2 by DiInjection.inject(diContainer, ComponentMarker2::class.java, null)
    private val countDownApi: PanelAssemType? by DiInjection.injectOptional(diContainer, PanelAssemType::class.java, null)
    private val activity: HostActivity by DiInjection.inject(diContainer, HostActivity::class.java, null)

    /**
     * 当前倒计时是否悬浮于相机预览页面之上
     *
     * @see RecordFlashBase.isFlashDisplayed
     */
    override fun isFlashDisplayed(): Boolean {
        val countDownState = countDownApi?.countDownState?.value
        return super.isFlashDisplayed() ||
                countDownState in listOf(PanelState7.PRE_SHOW, PanelState7.SHOWN)
    }

    override fun onCreate() {
        super.onCreate()
        recordAdapterApi.bindFlashComponent(this)
        shootModeSwitchApiComponent.bottomTabIndexChangeEvent.LIZ(this, ComponentEventCallback(this, 145))
        if (diContainer.contains(MediaState2::class.java)) {
            whenReadyOrThrowInternal(diContainer, MediaState2::class.java, AwS570S0100000_36_I1(this, 427))
        }
    }

    override fun onResume() {
        super.onResume()
        if (lastFlashMode != 0) {
            setFlashMode(lastFlashMode)
        }
    }

    override fun resetFlashModel() {
        super.resetFlashModel()
        val shootMode = shortVideoContext.shootMode
        if (shootMode != 20 && shootMode != 15 && shootMode != 23 && shootMode != 29
            && flashMode2 != 0) {
            dispatch(AFwS213S0000000_36_I1.`get$arr$`(240))
        }
    }

    override fun applySelectedColorTheme() {
        shootModeSwitchApiComponent.setBottomSelectedTextColor(
            R.attr.flashTabSelectedTextColor,
            R.attr.flashTabUnselectedTextColor
        )
    }

    override fun applyDefaultColorTheme() {
        shootModeSwitchApiComponent.setBottomSelectedTextColor(R.attr.tabSelectedTextColor, R.attr.tabUnselectedTextColor)
    }
}
