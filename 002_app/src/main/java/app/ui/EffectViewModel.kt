/*
 * Holds the effect panel's shared state as LiveData fields plus one state flow, for the
 * EffectClickTracker interface. The set-style methods write LiveData values directly, so they must
 * run on the main thread. The post-style methods hand their work to MainThreadExecutor so they can
 * be called from other threads. stateEffect and isStateReady are read-only views derived from the
 * state flow and from the latest effect change event.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.sticker.bean.TemplateStickerState
import com.ss.android.ugc.aweme.utils.UniqueLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS115S0201000_20_I1
import kotlin.jvm.internal.AwS409S0200000_13_I1
import kotlin.jvm.internal.AwS416S0200000_20_I1

class EffectViewModel : EffectClickTracker {

    override var currentEffect: Effect? = null

    override val stateEffect: Effect?
        get() {
            // Returns an effect only while the flow holds EffectSelectedState. The idle state and
            // any other state yield null.
            val value = stateFlow.value
            if (value is EffectSelectedState) {
                return (value as? EffectSelectedState)?.effect
            }
            return null
        }

    override val isStateReady: Boolean
        get() {
            val value = effectChangeLiveData.value
            // Ready means the latest change event exists, carries an effect and has no error.
            // Before any event is set it is false.
            return value != null && value.effect != null && value.error == null
        }

    override val stateFlowAsLiveData: Flow3<Any?>
        get() {
            val g = stateFlow
            // Each read builds a new Flow3 around the same stateFlow instead of returning a cached
            // one.
            val uyi = StateFlowSource(g, null)
            return Flow3(uyi)
        }

    override val effectLiveData: MutableLiveData<Effect> = MutableLiveData()
    override val effectListLiveData: MutableLiveData<EffectListEvent> = MutableLiveData()
    val effectChangeLiveData: MutableLiveData<EffectChangeEvent> = MutableLiveData()
    override val loadingLiveData: MutableLiveData<EffectPairChangeEvent> = MutableLiveData()
    override val callbackLiveData: MutableLiveData<EffectClickInfo> = MutableLiveData()
    val stateFlow: MutableStateFlow2 = StateFlowFactory.create(EffectIdleState.instance)
    override val pendingEffectLiveData: MutableLiveData<Effect> = MutableLiveData()
    override val progressLiveData: MutableLiveData<Pair<Effect?, Int>> = MutableLiveData()
    /**
     * This is the same instance as progressLiveData, not a copy, so observers of either see the
     * same values.
     */
    val progressAliasLiveData: MutableLiveData<Pair<Effect?, Int>> = progressLiveData
    override val effectMapLiveData: MutableLiveData<Map<String, Effect>> = MutableLiveData()
    override val selectedEffectLiveData: MutableLiveData<Effect> = MutableLiveData()
    override val uniqueTaskLiveData: UniqueLiveData<TabOrder> = UniqueLiveData()
    override val sheetLiveData: MutableLiveData<RecoverEvent> = MutableLiveData()

    init {
        TemplateStickerState(MutableLiveData<Pair<String, View>>(), MutableLiveData<String>())
    }

    override fun effectChangeEvents(): MutableLiveData<EffectChangeEvent> {
        return effectChangeLiveData
    }

    override fun postCallback(callback: EffectClickInfo) {
        MainThreadExecutor.post(AwS416S0200000_20_I1(this, callback, 117))
    }

    override fun postTabOrder(index: Int) {
        // Negative indices are dropped before anything is posted.
        if (index < 0) return
        MainThreadExecutor.post(
            AwS416S0200000_20_I1(
                uniqueTaskLiveData,
                TabOrder(index),
                119
            )
        )
    }

    override fun isChildEffect(effect: Effect?): Boolean {
        // Returns false when there is no current effect, when that effect has no children, or when
        // the argument is null. Otherwise it is true only if the argument's effectId is in the
        // children list.
        val eff = currentEffect ?: return false
        val children = eff.children ?: return false
        return if (effect != null) {
            children.contains(effect.effectId)
        } else {
            false
        }
    }

    override fun selectEffect(effect: Effect) {
        selectedEffectLiveData.value = effect
    }

    override fun postCurrentEffect(effect: Effect) {
        MainThreadExecutor.post(AwS409S0200000_13_I1(this, effect, 45))
    }

    override fun postSheetState(state: RecoverEvent) {
        MainThreadExecutor.post(AwS416S0200000_20_I1(sheetLiveData, state, 119))
    }

    override fun postPendingEffect(effect: Effect) {
        MainThreadExecutor.post(AwS416S0200000_20_I1(this, effect, 118))
    }

    override fun setProgress(progress: Int, effect: Effect?) {
        // Writes synchronously through value, so it belongs on the main thread; postProgress is
        // the variant for other threads.
        progressLiveData.value = Pair(effect, progress)
    }

    override fun postProgress(progress: Int, effect: Effect) {
        MainThreadExecutor.post(AwS115S0201000_20_I1(this, progress, effect, 4))
    }
}
