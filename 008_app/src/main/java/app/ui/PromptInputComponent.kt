/*
 * Drives a prompt input screen: user actions and calls from other components become reducers
 * dispatched into state, and changes are forwarded to listeners the owner registers. Dependencies
 * are resolved lazily from the DI container, and the optional reeditLoadingApi and
 * settingsPanelApi are skipped when absent. The first prompt and translation that are set become a
 * baseline, which confirmDiscardChanges compares with the current state to decide whether to show
 * a discard dialog. Prompt enhancement and reference-image picking run as lifecycleScope
 * coroutines, and opening the album cancels a running enhancement through promptJob.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.EffectImgCreator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PromptInputComponent(
  private val parentScene: ParentScene,
  private val isEditMode: Boolean,
  private val container: DiContainer,
) : BaseComponent<PromptInputApi, PromptInputEvents, AigcState2, ComponentSet2>(parentScene),
  PromptInputApi, DiContainerOwner {

  val activity: AppCompatActivity by DiProvider.provide(
    diContainer = container,
    serviceClass = AppCompatActivity::class.java,
    key = null,
  )

  val albumApi: AlbumApi by DiProvider.provide(
    diContainer = container,
    serviceClass = AlbumApi::class.java,
    key = null,
  )

  val promptEnhanceApi: PromptEnhanceApi by DiProvider.provide(
    diContainer = container,
    serviceClass = PromptEnhanceApi::class.java,
    key = null,
  )

  /**
   * Optional services may be null, so every use below goes through a null check and the component
   * keeps working without them.
   */
  private val reeditLoadingApi: ReeditLoadingApi? by DiProvider.provideOrNull(
    diContainer = container,
    serviceClass = ReeditLoadingApi::class.java,
    key = null,
  )

  private val settingsPanelApi: SettingsPanelApi? by DiProvider.provideOrNull(
    diContainer = container,
    serviceClass = SettingsPanelApi::class.java,
    key = null,
  )

  /**
   * Holds only the latest enhancement launch, so onReferenceAlbumSelectClick can cancel only that
   * one.
   */
  private var promptJob: Job? = null
  /**
   * Callbacks registered by the owner through the set* methods; a null callback means nobody is
   * notified.
   */
  private var onPromptChanged: ((String) -> Unit)? = null
  private var onReferenceImageChanged: ((String?) -> Unit)? = null
  private var onLoadingChanged: ((Boolean) -> Unit)? = null
  private var onCompleted: (() -> Unit)? = null
  /**
   * Baseline values, each captured from the first matching setter call only.
   */
  private var originalPrompt: String? = null
  private var originalTranslation: String? = null
  /**
   * Remembered from showReferenceEntry so the later reference-click tracking event carries the
   * same aigc type.
   */
  private var aigcType: String = ""

  /**
   * If the baseline was never set, the non-null prompt differs from null and this returns true;
   * with baseline "cat" and prompt "cat!" it also returns true.
   */
  private fun isPromptChanged(): Boolean =
    state.prompt != originalPrompt || state.translation != originalTranslation

  override fun onCreate() {
    super.onCreate()
    settingsPanelApi?.setOnSettingsChanged(SettingsPanelListener(this))
  }

  override fun refreshUi() {
    dispatch(RefreshUiReducer())
  }

  override fun setOriginalPrompt(prompt: String) {
    // Later calls update the shown text but keep the baseline, so calling ("a") and then ("b")
    // leaves the baseline at "a".
    if (originalPrompt == null) {
      originalPrompt = prompt
    }
    dispatch(SetNullableTextReducer(prompt))
  }

  override fun setTranslation(translation: String) {
    if (originalTranslation == null) {
      originalTranslation = translation
    }
    dispatch(SetResourcePathReducer(translation))
  }

  override fun showPrompt(prompt: String) {
    dispatch(SetTitleReducer(prompt))
  }

  override fun showReferenceEntry(visible: Boolean, aigcType: String) {
    this.aigcType = aigcType
    dispatch(SetPrimitiveFlagReducer(visible))
    // The impression event is sent only when the entry is made visible.
    if (visible) {
      EventTrackerProvider.get()?.onEvent("add_reference_show", mapOf("aigc_type" to aigcType))
    }
  }

  fun updatePrompt(prompt: String) {
    dispatchLazy(EffectChangeHandler(prompt, this))
  }

  override fun clearPrompt() {
    dispatch(UnitEventFlagReducer())
  }

  override fun setLoading(loading: Boolean?) {
    dispatch(SetOptionalFlagReducer(loading))
  }

  override fun setOnPromptChanged(listener: ((String) -> Unit)?) {
    onPromptChanged = listener
  }

  override fun setOnReferenceImageChanged(listener: ((String?) -> Unit)?) {
    onReferenceImageChanged = listener
  }

  override fun setOnLoadingChanged(listener: ((Boolean) -> Unit)?) {
    onLoadingChanged = listener
  }

  override fun setOnCompleted(listener: (() -> Unit)?) {
    onCompleted = listener
  }

  override fun setOnStateChanged(listener: (AigcState2) -> Unit) {
  }

  override val stateProvider: () -> AigcState2
    get() {
      // Each read of the property builds a new factory bound to this component.
      val provider: () -> AigcState2 = StateInitializerFactory(this)
      return provider
    }

  override val actionsProvider: () -> ComponentSet2
    get() {
      val provider: () -> ComponentSet2 = CompositeHandlerFactory(this)
      return provider
    }

  fun onPromptEnhanceClick() {
    // An empty prompt starts no request and never toggles loading.
    if (state.prompt.length == 0) {
      return
    }
    promptJob = lifecycleScope.launch {
      // Start time for the latency that is reported on both success and failure.
      val startTime = System.currentTimeMillis()
      try {
        dispatch(EnhanceStartReducer())
        onLoadingChanged?.invoke(true)
        val result = promptEnhanceApi.enhancePrompt(state.prompt, 30000L)
        // Success reports no message and code 0, applies the enhanced text and notifies the owner.
        // Failure reports the error code only for ApiErrorException, otherwise null, then logs and
        // shows a toast. Neither branch clears loading; that is left to finally.
        result.fold(
          onSuccess = { enhancedPrompt ->
            PromptEnhanceMonitor.report(System.currentTimeMillis() - startTime, null, 0)
            dispatch(EnhanceSuccessReducer(enhancedPrompt))
            onPromptChanged?.invoke(enhancedPrompt)
          },
          onFailure = { error ->
            val errorCode = (error as? ApiErrorException)?.errorCode
            PromptEnhanceMonitor.report(System.currentTimeMillis() - startTime, error.message, errorCode)
            Logger41.e("AIEffectPromptInputComponent", "prompt enhance failed: $error")
            val toast = ToastBuilder(activity)
            toast.setMessage(2131820825)
            toast.show()
          },
        )
      } catch (e: CancellationException) {
        // Rethrown so the coroutine still finishes as cancelled rather than as an ordinary
        // exception.
        throw e
      } finally {
        // Runs even when the job is cancelled so the loading state is always reset.
        withContext(NonCancellable) {
          onLoadingChanged?.invoke(false)
        }
      }
    }
  }

  fun finishEditing() {
    val listener = onCompleted
    if (listener != null) {
      listener.invoke()
    }
    // Pending settings are cleared after the completion listener runs, even when no listener is
    // registered.
    settingsPanelApi?.clearSettings()
  }

  fun clearInputText() {
    // The owner is told the prompt is now empty, keeping it in step with the cleared state.
    dispatch(ClearTextReducer())
    val listener = onPromptChanged
    if (listener != null) {
      listener.invoke("")
    }
  }

  fun onReferenceAlbumSelectClick() {
    Logger41.d("AIEffectPromptInputComponent", "onReferenceAlbumSelectClick")
    // Cancelling here triggers the finally block, which resets loading, and it also keeps a late
    // enhancement result from being applied while the album is open.
    if (promptJob?.isActive == true) {
      promptJob?.cancel()
    }
    EventTrackerProvider.get()?.onEvent("add_reference_click", mapOf("aigc_type" to aigcType))
    lifecycleScope.launch {
      // A null result leaves both the state and the listener untouched.
      val output: EffectImgCreator.Output? = albumApi.pickReferenceImage()
      if (output != null) {
        dispatch(SetReferenceImageReducer(output))
        onReferenceImageChanged?.invoke(output.effectIconPath)
      }
    }
  }

  fun onReferenceImgClearBtnClick() {
    Logger41.d("AIEffectPromptInputComponent", "onReferenceImgClearBtnClick")
    // Reporting null tells the owner that no reference image is set anymore.
    dispatch(ResetIconReducer())
    val listener = onReferenceImageChanged
    if (listener != null) {
      listener.invoke(null)
    }
  }

  /**
   * Returns false with no dialog when the state has no pending changes or the prompt and
   * translation still match the baseline. Otherwise it shows the dialog and returns true. The
   * action is not run here; it is handed to the dialog's positive button.
   */
  override fun confirmDiscardChanges(action: () -> Unit): Boolean {
    val currentState = this.state
    if (!currentState.hasPendingChanges) {
      return false
    }
    val pendingPrompt = isPromptChanged()
    if (pendingPrompt) {
      showUnsavedDialog(action)
    }
    return pendingPrompt
  }

  private fun showUnsavedDialog(action: () -> Unit) {
    // The dialog is built on a themed context resolved from the activity.
    val context = ThemeResolver.themeFor(activity)
    val builder = DialogBuilder3(context)
    builder.setMessage(R.string.att_ai_discard_tip)
    builder.cancelable = true
    DialogHelper3.setPositive(builder, EnhanceViewModel(action))
    DialogShower(builder).show()
  }

  fun submitPrompt() {
    // The UI is refreshed first, then the current prompt and translation are pushed to the re-edit
    // loader if one exists.
    refreshUi()
    val api = reeditLoadingApi
    if (api != null) {
      api.updateReeditLoading(state.prompt, state.translation)
    }
  }

  fun confirmEnhance() {
    // An empty prompt shows a tip dialog instead of submitting, and its positive button is
    // configured with this component.
    if (state.prompt.length == 0) {
      val context = ThemeResolver.themeFor(activity)
      val builder = DialogBuilder3(context)
      builder.setTitle(R.string.att_ai_tip)
      builder.setMessage(R.string.att_ai_no_enhance)
      builder.cancelable = true
      DialogHelper3.setPositive(builder, ExitDialogConfigurer(this))
      DialogShower(builder).show()
      return
    }
    submitPrompt()
  }

  override val diContainer: DiContainer
    get() = container

  /**
   * The component serves as its own API, and apiComponent returns the same object.
   */
  override fun asApi(): PromptInputApi = this

  override val apiComponent: ApiComponent
    get() = asApi()

  companion object
}
