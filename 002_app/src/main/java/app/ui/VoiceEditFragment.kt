package app.ui

import Y.AObjectS241S0100000_36_I1
import android.content.Context
import base.BaseDelegate
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

class VoiceEditFragment(
    private val parentScene: EditScene2,
    private val diContainer: DiContainer,
    val voiceEventBus: EventDispatcher16
) : BaseDelegate<VoiceEditView, VoiceSaveDialogFragment, DisplayState2, ButtonActions>(parentScene), VoiceEditView, DiContainerOwner {

    private val voiceEnabled = HashMap<String, Boolean>()

    private val voiceEventComponentDelegate = DiProvider.inject(getDiContainer(), VoiceEventApiComponent::class.java, null)

    private val voiceEventComponent: VoiceEventApiComponent
        get() = voiceEventComponentDelegate.getValue(this, VoiceEditFragment::voiceEventComponent)

    override fun createInitialState(): () -> DisplayState2 = AFwS161S0000000_36_I1.`get$arr$`(170)

    override fun getDiContainer() = diContainer

    override fun onCreate() {
        super.onCreate()
        voiceEventBus.addListener(VoiceChangeListener(this))
        val model = voiceEventComponent.getVoiceEvents()
        model.observe(this, AObjectS241S0100000_36_I1(this, 108))
    }

    override fun createEmptyAction(): () -> ButtonActions = AwS539S0100000_36_I1(this, 499)

    override fun onCancel() {
        setState(AFwS213S0000000_36_I1.`get$arr$`(209))
    }

    override fun onConfirm() {
        setState(AFwS213S0000000_36_I1.`get$arr$`(208))
    }

    fun notifyVoiceChanged() {
        voiceEnabled.clear()
        val totalCount = (voiceEventComponent.getEffectList().items as List<VoiceEffectItem>).size
        val effectItems = voiceEventComponent.getEffectList().items as List<VoiceEffectItem>
        val params = VoiceChangeParams(true, totalCount).also {
            it.onFinished = AwS539S0100000_36_I1(this, 498)
        }
        effectItems.forEach { it.handle(params) }
    }

    override fun onRefresh() {
        notifyVoiceChanged()
    }

    private fun showVoiceDialog(context: Context, onConfirmed: () -> Unit): DialogPresenter {
        val builder = DialogBuilder2(context).apply {
            setTitle(2131822476)
            DialogHelper.setConfirmAction(this, AwS570S0100000_36_I1(onConfirmed, 327))
        }
        return DialogPresenter(builder)
    }

    fun showExitConfirm() {
        val totalCount = (voiceEventComponent.getEffectList().items as List<VoiceEffectItem>).size
        val effectItems = voiceEventComponent.getEffectList().items as List<VoiceEffectItem>
        val params = VoiceChangeParams(false, totalCount).also {
            it.dialog = showVoiceDialog(
                parentScene.requireSceneContext(),
                AwS539S0100000_36_I1(it, 494)
            )
            it.onFinished = AwS539S0100000_36_I1(this, 495)
        }
        effectItems.forEach { it.handle(params) }
    }
}
