/*
 * Saves the draft of a template edit automatically when a save is requested. Requests go into
 * saveTrigger as a force flag. onCreate subscribes to it through an operator chain set up with the
 * saveTimeout value in milliseconds and a scheduler, and the chain delivers each value to
 * saveDraftInternal. The isSaving flag drops new requests while a save is running.
 */
package app.ui

import X._02up
import X._02uw
import X._04Fx
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TemplateAutoSaveDraftComponent(override val diContainer: DiContainer) :
    BaseComponent(),
    AutoSaveDraftApi, DiContainerOwner {

    val publishEditModel by diContainer.Required(VideoPublishEditModel::class.java, null)

    private val saveTrigger = _02up<Boolean>()
    private var autoSaveSubscription: _02uw? = null
    /**
     * Set when a save starts and cleared in the completion callback of the DraftSaveRequester
     * path.
     */
    private var isSaving = false

    private val featureFlag: Int = FeatureFlags.lazyInitMode
    private var cachedCanSave: Boolean? = null

    /**
     * Follows the same pattern as canAutoSaveDraft: a lazy delegate when the flag is negative,
     * otherwise cached in cachedCanSave.
     */
    private val canSaveDraftLazy = if (featureFlag < 0) lazy {
        EditModelUtils.canAutoSaveDraft(publishEditModel)
    } else null

    companion object

    fun asComponent(): AutoSaveDraftApi = this

    override val apiComponent: ApiComponent
        get() = asComponent()

    override fun onCreate() {
        super.onCreate()
        autoSaveSubscription = saveTrigger
            .LJIL(
                SpeedTestTimeoutHolder.saveTimeout.value.toLong(),
                TimeUnit.MILLISECONDS
            )
            .LJJJZ(_04Fx.LIZIZ())
            .LJJLL {
                saveDraftInternal(it)
            }
    }

    /**
     * Ignores fromCach and always posts a non-forced request.
     */
    override fun onDraftSaveRequested(fromCach: Boolean) {
        postSaveRequest(false)
    }

    private fun postSaveRequest(force: Boolean) {
        // Avoid queuing multiple save requests if one is already running
        if (isSaving) return
        saveTrigger.onNext(force)
    }

    private fun canAutoSaveDraft(): Boolean {
        if (featureFlag < 0) {
            return canSaveDraftLazy!!.value
        }

        if (cachedCanSave == null) {
            cachedCanSave = EditModelUtils.canAutoSaveDraft(publishEditModel)
        }
        return cachedCanSave!!
    }

    private fun saveDraftInternal(force: Boolean) {
        // A non-forced save is skipped, and the lifecycle state logged, unless the component is at
        // least RESUMED.
        if (!force && !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Logger.i(
                LogTag.DEFAULT,
                StringBuilder().append("PUGCTemplateAutoSaveDraftComponet saveDraftInternal ")
                    .append(lifecycle.currentState).toString()
            )
            return
        }
        if (isSaving) return
        isSaving = true

        val canSave = canAutoSaveDraft()

        // When auto-save is allowed, DraftSaveRequester does the save and its callback clears
        // isSaving and logs whether it succeeded.
        if (canSave) {
            DraftSaveRequester.saveDraft(
                ServiceLocator.getInstance().getDraftService(),
                publishEditModel,
                publishEditModel.creationId,
                1
            ) {
                isSaving = false
                Logger.i(
                    LogTag.DEFAULT,
                    StringBuilder().append("PUGCTemplateAutoSaveDraftComponet saveDraftInternal save draft done ")
                        .append(it.result.isSuc()).toString()
                )
            }
            return
        }

        Logger.i(
            LogTag.DEFAULT,
            "PUGCTemplateAutoSaveDraftComponet saveDraftInternal save draft"
        )

        // Otherwise the draft scene is marked silence and DraftSaveUtils saves on the background
        // dispatcher with the AUTO_SCHEDULED source.
        publishEditModel.creativeModel.draftInfoModel.saveDraftScene = "silence"
        CoroutineScope(EditDispatchers.background).launch {
            DraftSaveUtils.saveDraft(
                publishEditModel = publishEditModel,
                saveAtlasFlag = DraftCoverUtils.DEFAULT,
                checkSorted = false,
                setPigeonSortTag = false,
                isAweme = false,
                saveSource = DraftSource.AUTO_SCHEDULED,
            )
        }
    }
}
