/*
 * Backs a switch option item whose checked state mirrors the AI dubbing setting that
 * AiDubbingHelper keeps in the edit model. enabledState holds the local copy; getEnabled exposes
 * it read-only, and isEnabled and the state provider read it. User changes arrive through
 * applyToggle, which writes the setting, updates the LiveData and the rendered item, and logs an
 * event when the value actually changes. onSwitchChanged makes the same writes without logging.
 * onReleaseResources calls refreshState, which seeds the default, syncs the state and registers
 * the anchor listener, so later anchor additions rerun onPrimaryAction.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.ecommerce.publish.aidubbing.AiDubbingHelper
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItemComponent
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionApiComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import optiontype.TcmPageType
import optionui.SwitchOptionItem
import optionui.SwitchOptionState

class AiDubbingToggleComponent(container: DiContainer) : OptionItemComponent(container), AiDubbingToggleApi {
    val fragmentActivity: FragmentActivity by
        ComponentInjector.inject(getDiContainer(), FragmentActivity::class.java, null)
    val model: VideoPublishEditModel by
        ComponentInjector.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val rootScene: OnAddAnchorListenerReceiver by
        ComponentInjector.inject(getDiContainer(), OnAddAnchorListenerReceiver::class.java, null)
    val moreOptionApiComponent: MoreOptionApiComponent by
        ComponentInjector.injectOptional(getDiContainer(), MoreOptionApiComponent::class.java, null)

    /**
     * Starts as false, so isEnabled reports off until refreshState, onPrimaryAction or a toggle
     * writes a value.
     */
    private val enabledState = MutableLiveData(false)
    private val enabledLiveData: LiveData<Boolean> = enabledState

    /**
     * Reads isEnabled on each call, so every new state reflects the LiveData value at that moment.
     */
    private val contentFactory: Function0<SwitchOptionState> = {
        SwitchOptionState(isChecked = isEnabled())
    }

    private val menuItem = SwitchOptionItem(
        onClick = { showHintSheet() },
        switchListener = OptionSwitchHandler(this, 0),
        onCheckedChange = { enabled -> applyToggle(enabled) },
    )

    private val itemKey: OptionItemKey = TcmPageType.AI_DUBBING

    private val layoutConfig: OptionStrategy = OptionStrategyFallback.DEFAULT

    override fun getEnabled(): LiveData<Boolean> = enabledLiveData

    fun getMenuItem(): SwitchOptionItem = menuItem

    override fun createRenderer(): OptionItemKey = itemKey

    override fun createStateProvider(): Function0<SwitchOptionState> = contentFactory

    override fun createLayoutConfig(): OptionStrategy = layoutConfig

    override fun onReleaseResources() {
        refreshState()
    }

    override fun getDefaultAction(): Any = menuItem

    /**
     * A null LiveData value counts as off.
     */
    override fun isEnabled(): Boolean = enabledState.value ?: false

    private fun reportToggle(
        oldState: Boolean,
        newState: Boolean,
    ) {
        // Example: old false and new true gives "creator_auth_on", while old true and new true
        // returns without logging anything.
        val actionType = when {
            !oldState && newState -> "creator_auth_on"
            oldState && !newState -> "creator_auth_off"
            else -> return
        }
        val params = EventParams().apply {
            put("enter_from", model.getEnterFrom())
            put("content_type", ContentSourceUtils.getContentType(model))
            put("content_source", ContentSourceUtils.getContentSource(model))
            put("action_type", actionType)
        }
        EventLogger.logEvent("ai_dubbing_toggle", params.params)
    }

    /**
     * Applies the default AI dubbing setting if none is stored yet and refreshes the switch state.
     */
    private fun refreshState() {
        // The default is written only when no aiDubbing object is stored yet, so a stored user
        // choice, including off, is kept.
        if (AiDubbingHelper.isDefaultOn(model) && model.creativeModel.aiDubbing == null) {
            AiDubbingHelper.setEnabled(model, null, true)
        }
        val enabled = AiDubbingHelper.isEnabled(model)
        enabledState.value = enabled
        // The LiveData and the rendered item are both updated so they stay in step.
        updateItemState { state: SwitchOptionState -> state.copy(isChecked = enabled) }
        registerAnchorListener()
    }

    /**
     * Re-reads the setting from the helper. If it reports on but the stored object or its flag is
     * missing, it writes an explicit true so the flag exists in the model, then syncs the LiveData
     * and the item.
     */
    override fun onPrimaryAction() {
        val enabled = AiDubbingHelper.isEnabled(model)

        if (enabled) {
            val current = model.creativeModel.aiDubbing
            if (current == null || current.getEnableVideoAIDubbing() == null) {
                AiDubbingHelper.setEnabled(model, null, true)
            }
        }

        enabledState.value = enabled
        updateItemState { state: SwitchOptionState -> state.copy(isChecked = enabled) }
    }

    /**
     * Writes the same three places as applyToggle but logs no event.
     */
    override fun onSwitchChanged(isChecked: Boolean) {
        enabledState.value = isChecked
        AiDubbingHelper.setEnabled(model, null, isChecked)
        updateItemState { state: SwitchOptionState -> state.copy(isChecked = isChecked) }
    }

    fun applyToggle(enabled: Boolean) {
        // The old value is captured before the write, because reportToggle compares old and new to
        // choose or skip the event.
        val oldState = isEnabled()

        AiDubbingHelper.setEnabled(model, null, enabled)
        enabledState.value = enabled

        updateItemState { state: SwitchOptionState -> state.copy(isChecked = enabled) }
        reportToggle(oldState, enabled)
    }

    fun showHintSheet() {
        AiDubbingHelper.getHintText(fragmentActivity, model)?.let { hint ->
            ToastBuilder(fragmentActivity)
                .let {
                    it.setAutoDismiss(true)
                    it.setText(hint)
                    it
                }
                .show()
        }
    }

    /**
     * Each call adds another registration on the root scene; refreshState calls this on every run.
     */
    private fun registerAnchorListener() {
        rootScene.registerOnAddAnchorListener { onPrimaryAction() }
    }
}
