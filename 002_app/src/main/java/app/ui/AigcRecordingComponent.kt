package app.ui

import Y.AigcStateObserver
import Y.ResetIndicatorRunnable
import com.ss.android.ugc.aweme.shortvideo.aigc.AigcStateHolder
import com.ss.android.ugc.aweme.shortvideo.aigc.IAigcStateHolder
import kotlin.jvm.internal.AFwS141S0000000_20_I1

class AigcRecordingComponent(
    private val diContainer: DiContainer,
    val parentScene: SceneHost,
    private val containerId: Int,
) : BaseComponent(),
    DiContainerOwner,
    AigcComponentApi {
    private val featureFlag = FeatureFlags52.flag
    private val stateHolderLazy: LazyValue<IAigcStateHolder>? = if (featureFlag < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(344)) else null
    private var stateHolder: IAigcStateHolder? = null
    private val recordingIndicator = RecordingIndicator(diContainer)

    private val stateListener = AigcStateObserver(this, 426)

    private fun addComponentIfNeeded() {
        if (!parentScene.isAdded(recordingIndicator)) {
            parentScene.add(containerId, recordingIndicator, "AigcRecordingInProgressComponent")
        }
    }

    private fun getStateHolder(): IAigcStateHolder {
        if (featureFlag < 0) return stateHolderLazy!!.getValue()
        return stateHolder ?: AigcStateHolder.getInstance().also { stateHolder = it }
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        if (!AigcFlags.isEnabled()) {
            addComponentIfNeeded()
        }
        getStateHolder().liveState().observe(this, stateListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        getStateHolder().liveState().removeObserver(stateListener)
    }

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    fun asApiComponent(): AigcComponentApi = this

    override fun onRecordStart() {
        if (AigcFlags.isEnabled()) {
            addComponentIfNeeded()
        }
        val indicator = recordingIndicator
        indicator.textView?.let { ViewUtilsKt.setVisibility(it, 0) }
        val pollCount = IntRef()
        pollCount.element = 1
        val postHandler = indicator.handler
        if (postHandler != null) {
            ViewUtilsKt.post(postHandler, ResetIndicatorRunnable(indicator, pollCount, 45))
        }
    }

    override fun onRecordStop() {
        recordingIndicator.textView?.let { ViewUtilsKt.setVisibility(it, 8) }
    }

    companion object
}
