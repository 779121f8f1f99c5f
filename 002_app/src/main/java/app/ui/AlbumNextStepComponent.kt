/*
 * Runs the album's next-step pipeline: when the component is created it builds a list of
 * ChainInterceptor steps ordered by priority, and each start call passes a NextStepRequest through
 * that list with RealChain. Progress goes out on two shared flows, one for begin, progress, end
 * and init events and one for the final AlbumSelectionState. runningJob allows only one active run
 * at a time, and the loading dialog's dismiss listener clears it. Each run creates its own loading
 * dialog, which is dismissed when the run's coroutine finishes or throws.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class AlbumNextStepComponent(private val diContainer: DiContainer) : BaseComponent(), ChooseMediaController, DiContainerOwner {
    private val selectionDataApi: AlbumSelectionDataApi by DiProvider.inject(diContainer, AlbumSelectionDataApi::class.java, null)
    private val activity: FragmentActivity by DiProvider.inject(diContainer, FragmentActivity::class.java, null)
    private val arguments: Bundle by DiProvider.inject(diContainer, Bundle::class.java, null)
    private val shortVideoContext: ShortVideoContext? by DiProvider.injectOptional(diContainer, ShortVideoContext::class.java, null)

    /**
     * addInterceptor keeps this sorted by ascending priority; start passes this same list to
     * RealChain from index 0, so steps added or removed between runs affect the next run.
     */
    private val nextStepChain = mutableListOf<ChainInterceptor>()
    /**
     * Created with no replay or buffer, so emit suspends until current collectors take each event,
     * and an event emitted with no collector is dropped.
     */
    private val _nextStepFlow = MutableSharedFlow<Any>()
    private val nextStepEvents = _nextStepFlow.asSharedFlow()
    private val _resultFlow = MutableSharedFlow<AlbumSelectionState>()
    private val results = _resultFlow.asSharedFlow()
    /**
     * Null or a finished job lets start launch a new run; an active one blocks it.
     */
    private var runningJob: Job? = null

    override fun getResultFlow(): SharedFlow<AlbumSelectionState> = results
    override fun getEventFlow(): SharedFlow<Any> = nextStepEvents

    override fun onCreate() {
        super.onCreate()
        registerDefaultSteps()
    }

    fun asNextStepHost(): ChooseMediaController = this

    override fun removeInterceptor(wwn: ChainInterceptor) {
        nextStepChain.remove(wwn)
    }

    override fun addInterceptor(wwn: ChainInterceptor) {
        nextStepChain.add(wwn)
        // The sort is stable, so interceptors with equal priority keep the order in which they
        // were added.
        if (nextStepChain.size > 1) {
            nextStepChain.sortWith(compareBy { it.priority })
        }
    }

    override fun getApiComponent(): ApiComponent = this

    override fun start(wz: AlbumEntrySource, z: Boolean, function: (NextStepRequest) -> NextStepRequest) {
        // A second call while a run is still active queues no work; it only emits StepInitEvent.
        if (!(runningJob?.isActive == true)) {
            // The caller's function can rewrite the default request before it enters the chain;
            // the default holds the current selection, the entry source, the flag and an empty
            // Intent.
            val initialRequest = function(
                NextStepRequest(
                    selectionDataApi.getSelectedMedia(),
                    wz,
                    z,
                    shortVideoContext,
                    Intent()
                )
            )
            runningJob = lifecycleScope.launch {
                TraceLogger.begin("AlbumNextStepComponent@657a.dispatchNextStep\$2")
                _nextStepFlow.emit(StepBeginEvent)
                val dialog = createLoadingDialog()
                // The finally block dismisses the dialog even when the chain throws or the
                // coroutine is cancelled, and that dismissal clears runningJob through the
                // dialog's listener.
                try {
                    val chain = RealChain(nextStepChain, 0)
                    // The cast throws ClassCastException if the chain returns anything other than
                    // an AlbumSelectionState.
                    val chainResult = chain.proceed(initialRequest) as AlbumSelectionState
                    _nextStepFlow.emit(StepProgressEvent)
                    _resultFlow.emit(chainResult)
                    _nextStepFlow.emit(StepEndEvent)
                } finally {
                    dialog.dismiss()
                }
                TraceLogger.end("AlbumNextStepComponent@657a.dispatchNextStep\$2")
            }
        } else {
            lifecycleScope.launch {
                TraceLogger.begin("AlbumNextStepComponent@657a.dispatchNextStep\$1")
                _nextStepFlow.emit(StepInitEvent)
                TraceLogger.end("AlbumNextStepComponent@657a.dispatchNextStep\$1")
            }
        }
    }

    private fun registerDefaultSteps() {
        val context = shortVideoContext
        // When no ShortVideoContext is injected, or it has no creative info, the value is read
        // from the arguments bundle instead.
        val creativeInfo = context?.creativeInfo ?: CreativeInfoHelper.fromArguments(arguments)
        
        addInterceptor(ChooseMediaIntentInterceptor())
        addInterceptor(StepWrapper(IntentMediaChooser(activity, false), 100, diContainer))
        addInterceptor(ActivityMediaInterceptor(activity))
        addInterceptor(StepWrapper(ChooseMediaSource(), 200, diContainer))
        
        val albumInterceptor = AlbumNextStepInterceptor()
        addInterceptor(albumInterceptor)

        val isLiveMode = shortVideoContext?.creativeModel?.livePhotoModel?.enableLiveMode ?: false
        // Live mode is false unless the context's live photo model enables it, and only the static
        // task receives creativeInfo.
        val taskInterceptor = if (isLiveMode) LivePhotoMediaTask() else StaticMediaTask(creativeInfo)
        addInterceptor(StepWrapper(taskInterceptor, 600, diContainer))
    }

    fun createLoadingDialog(): CreativeLoadingDialog {
        val hostActivity = activity
        val builder = CreativeLoadingDialogBuilder().apply {
            showProgress(false)
            backCanCancel(false)
            cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE_AFTER_5S)
            loadingMessage(activity.getString(R.string.v4f))
            clickCancelListener { }
            dismissListener {
                // Because of this, start treats the component as idle as soon as the dialog is
                // dismissed.
                runningJob = null
            }
        }
        
        val dialog = LoadingDialogFactory.createLoadingDialog(hostActivity, 1024, builder)
        // The cast throws ClassCastException if the factory returns another dialog type; delayShow
        // asks the wrapper to hold off showing the dialog for 300 ms.
        val creativeDialog = dialog as CreativeDialogWrapper
        creativeDialog.delayShow(300L)
        return dialog
    }

    override fun getDiContainer(): DiContainer = diContainer
}
