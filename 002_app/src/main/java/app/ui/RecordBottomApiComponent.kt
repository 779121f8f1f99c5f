/*
 * Camera component for the record screen's bottom area. It registers itself with RecordAdapterApi
 * for its lifetime and subscribes to edit-state and bottom-tab events unless in preview-only mode.
 * It refuses effects while MobUtils reports its coroutine label as blocked, and reads permission
 * from an optional component.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.effectmanager.effect.model.Effect

class RecordBottomApiComponent(diContainer: DiContainer, debugLogOpen: Boolean) :
    CameraComponent2(diContainer, debugLogOpen) {
    /**
     * Optional dependencies resolve to null when not registered, so every use goes through a safe
     * call.
     */
    private val recordPermissionUIApiComponent: RecordPermissionUIApiComponent? by DiProvider.injectOptional(this.diContainer, RecordPermissionUIApiComponent::class.java, null)
    private val playApiComponent: PlanCUIApiComponent? by DiProvider.injectOptional(this.diContainer, PlanCUIApiComponent::class.java, null)
    private val shootModeSwitchApiComponent: ShootModeSwitchApiComponent? by DiProvider.injectOptional(this.diContainer, ShootModeSwitchApiComponent::class.java, null)
    private val recordAdapterApi: RecordAdapterApi by DiProvider.inject(this.diContainer, RecordAdapterApi::class.java, null)
    override fun onCreate() {
        super.onCreate()
        recordAdapterApi.setRecordBottomComponent(this)
        if (isPreviewOnly()) return
        playApiComponent?.getEditStateFlow()?.observe(this) {
        }
        shootModeSwitchApiComponent?.bottomTabIndexChangeEvent?.observe(this) {
        }
    }

    override fun onDestroy() {
        // Unregistered before the parent teardown runs, so RecordAdapterApi stops pointing at this
        // component first.
        recordAdapterApi.setRecordBottomComponent(null)
        super.onDestroy()
    }

    override fun canApplyEffect(effect: Effect): Boolean {
        if (MobUtils.isBlocked(coroutineLabel)) return false
        return super.canApplyEffect(effect)
    }

    /**
     * True only on entering the tag: previous "a", current "b" and tag "b" give true, while
     * previous and current both "b" give false. TextUtils.equals treats two nulls as equal.
     */
    fun ActionEvent8.isTagTransition(tag: String): Boolean {
        return !TextUtils.equals(this.previous, tag)
                && TextUtils.equals(this.current, tag)
    }

    override fun isPermissionGranted(): Boolean {
        // Anything but a state value of exactly true, including a missing component or a null
        // state, counts as not granted.
        return recordPermissionUIApiComponent?.getPermissionState()?.currentValue() == true

    }
}
