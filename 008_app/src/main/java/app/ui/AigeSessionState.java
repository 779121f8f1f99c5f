/*
 * Derives the preview page's generation UI state from a session view model and a message listener,
 * and publishes it through uiState. The constructor launches one collector per input flow in the
 * given scope. Each collector receives this object, so the public fields are the state they share.
 * refreshState reads those fields, the view model's draft and bundle path, and the session info.
 * It maps task and download status to a GenerationState, builds a replay or template-edit draft
 * card, and writes the result with compare-and-set retries. While generating with a known start
 * time, it seeds an estimated progress through updateProgress and launches a ticker job.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AGameVersion;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEImageData;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;

import kotlinx.coroutines.JobSupport;

public final class AigeSessionState {

    public AGameVersion gameVersion;
    public boolean generationStarted;
    public boolean isDownloading;
    public boolean hasLocalPreview;
    public boolean canRescuePreview;
    /**
     * Null until a start time is known; refreshState seeds progress and launches the ticker only
     * when this is set and the state is GENERATING.
     */
    public Long generationStartTime;
    public boolean isPublished;
    public boolean generationQueued;
    public boolean isTemplateEdit;
    public String templateTitle;
    public String templateImageUrl;
    public String draftTitle;
    public String draftImageUrl;
    public AIGEProjectDraftData currentDraft;
    /**
     * Job of the ticker launched by refreshState, or null; each refresh passes the old one to
     * LIZ(null) and clears it before deciding whether to launch another.
     */
    public CoroutineJob progressJob;
    public final AIGESessionViewModel viewModel;
    public final MessageListenerHolder listenerHolder;
    public final LaunchScope scope;
    public final MutableStateFlow2 uiState;
    /**
     * Read-only view over uiState for observers; every write in this class goes through uiState.
     */
    public final StateFlow3 uiStateFlow;
    public TaskStatus9 taskStatus;
    public DownloadState4 downloadState;
    /**
     * Insertion-ordered and duplicate-free, so a repeated id counts once; its size is one input to
     * the version count in the SUCCESS card label.
     */
    public final Set<String> versionIds;

    /**
     * Fields are set before any collector is launched, so each handler given this object finds
     * uiState, taskStatus (PENDING), downloadState (IDLE) and versionIds already in place. Ten
     * collectors follow view model flows and the last follows the listener holder's messages, all
     * in launchScope.
     */
    public AigeSessionState(AIGESessionViewModel aIGESessionViewModel, MessageListenerHolder messageListenerHolder, LaunchScope launchScope) {
        this.viewModel = aIGESessionViewModel;
        this.listenerHolder = messageListenerHolder;
        this.scope = launchScope;
        this.uiState = StateFlowFactory.create(new GenerationUiState(0));
        this.uiStateFlow = FlowKt2.asReadOnly((MutableStateSource) this.uiState);
        this.taskStatus = TaskStatus9.PENDING;
        this.downloadState = DownloadState4.IDLE;
        this.versionIds = new LinkedHashSet<>();
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsStateOne(this, null), (ValueFlow) aIGESessionViewModel.stateFlow));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsStateTwo(this, null), (ValueFlow) aIGESessionViewModel.stateEvents));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsDraftThree(this, null), (ValueFlow) aIGESessionViewModel.draftFlow));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsVersionFour(this, null), (ValueFlow) aIGESessionViewModel.versionFlow));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsResultFive(this, null), (ValueFlow) aIGESessionViewModel.resultEvents));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindPreviewInputs(this, null), (ValueFlow) aIGESessionViewModel.previewFlow));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsFlagSeven(this, null), (ValueFlow) aIGESessionViewModel.primaryFlagFlow));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsTextEight(this, null), (ValueFlow) aIGESessionViewModel.textFlow));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsFlagNine(this, null), (ValueFlow) aIGESessionViewModel.secondaryFlagFlow));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsLongTen(this, null), (ValueFlow) aIGESessionViewModel.timestampFlow));
        FlowKt2.launchIn(launchScope, (ValueFlow) new OnEachFlow(new BindInputsFlagEleven(this, null), (ValueFlow) messageListenerHolder.messages));
    }

    // Remembers the draft's trimmed title and the first non-blank image url.
    public final void updateDraftInfo(AIGEProjectDraftData aIGEProjectDraftData) {
        // A null draft leaves both remembered values untouched; a null or blank title, or a list
        // with no non-blank url, likewise keeps the earlier value, so these fields stay as a
        // fallback when later drafts lack them.
        if (aIGEProjectDraftData != null) {
            String title = aIGEProjectDraftData.title;
            if (title != null) {
                String trimmed = StringsKt.trim(title).toString();
                if (trimmed.length() > 0) {
                    this.draftTitle = trimmed;
                }
            }
            List<AIGEImageData> images = aIGEProjectDraftData.images;
            if (images != null) {
                AIGEImageData firstImage = null;
                // Stops at the first image whose url is non-null and not blank: urls [null, "  ",
                // " a.png "] pick the third, which is stored as "a.png".
                for (AIGEImageData image : images) {
                    String url = image.url;
                    if (url != null && !StringsKt.isBlank(url)) {
                        firstImage = image;
                        break;
                    }
                }
                if (firstImage != null) {
                    String url = firstImage.url;
                    if (url != null) {
                        String trimmed = StringsKt.trim(url).toString();
                        if (trimmed.length() > 0) {
                            this.draftImageUrl = trimmed;
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes the whole GenerationUiState from the current fields and the view model, so any
     * input change can be followed by one call.
     */
    public final void refreshState() {
        // Template editing skips the status logic: the state is SUCCESS with a TEMPLATE_EDIT card
        // from templateTitle and templateImageUrl, no version text and the flag !isPublished; it
        // returns before the progress job is touched, so an existing one is left as is.
        if (this.isTemplateEdit) {
            MutableStateFlow2 templateFlow = this.uiState;
            Object current;
            GenerationUiState updated;
            // Compare-and-set loop: the new value is rebuilt from the latest read on each attempt,
            // so a concurrent writer's change is not overwritten, and the session info is re-read
            // each time.
            do {
                current = templateFlow.getValue();
                PendingDraft templateDraft = new PendingDraft(EditSource.TEMPLATE_EDIT, this.templateTitle, null, this.templateImageUrl);
                SessionInfo info = this.listenerHolder.session.currentInfo();
                updated = GenerationUiState.copy((GenerationUiState) current, GenerationState.SUCCESS, null, templateDraft, !this.isPublished, info != null && info.active, 96);
            } while (!templateFlow.compareAndSet(current, updated));
            return;
        }
        // Refreshes the fallback title and image from the view model's draft before the SUCCESS
        // card below may need them.
        updateDraftInfo(this.viewModel.projectDraft);
        boolean hasPreview;
        // A preview counts as present when hasLocalPreview is set or localBundlePath names a file
        // that exists; a null or empty path means none.
        if (!this.hasLocalPreview) {
            String path = this.viewModel.localBundlePath;
            hasPreview = path != null && path.length() > 0 && ((File) new LocalFile(path)).exists();
        } else {
            hasPreview = true;
        }
        TaskStatus9 status = this.taskStatus;
        boolean hasVersion = this.gameVersion != null;
        boolean pending = this.generationStarted || this.generationQueued;
        DownloadState4 download = this.downloadState;
        boolean downloading = this.isDownloading;
        boolean rescuable = this.canRescuePreview;
        GenerationState generationState;
        // Maps task status plus download state to a GenerationState: FINISHED with a gameVersion,
        // download IDLE and isDownloading false gives GENERATING; the same with DOWNLOAD_FAILED
        // gives FAILED.
        switch (status) {
            case FAILED:
            case FAILED_GPT_TNS:
            case FAILED_USER_TNS:
                // A failed task still shows SUCCESS only when the experiment setting is on,
                // canRescuePreview is set and a preview exists; otherwise it shows FAILED.
                if (ExperimentSettings.getInstance().getBoolean(31744, "ame_aige_preview_version_rescue_fix_enable", true, true) && rescuable && hasPreview) {
                    generationState = GenerationState.SUCCESS;
                    break;
                }
                generationState = GenerationState.FAILED;
                break;
            case FINISHED:
            case EFFECT_COMMANDS_COMPLETED:
            case EFFECT_CLOUD_EH_COMPLETED:
                // READY is checked before the version test, so a ready download wins even when
                // gameVersion is null.
                if (download == DownloadState4.READY) {
                    generationState = GenerationState.SUCCESS;
                    break;
                }
                // Without a gameVersion the download state is ignored and only the preview decides
                // between SUCCESS and IDLE.
                if (!hasVersion) {
                    generationState = hasPreview ? GenerationState.SUCCESS : GenerationState.IDLE;
                    break;
                }
                switch (download) {
                    case READY:
                        generationState = GenerationState.SUCCESS;
                        break;
                    case WAITING_FOR_DOWNLOAD:
                        generationState = downloading ? GenerationState.DOWNLOADING : GenerationState.GENERATING;
                        break;
                    case DOWNLOAD_FAILED:
                        generationState = GenerationState.FAILED;
                        break;
                    case IDLE:
                        generationState = downloading ? GenerationState.DOWNLOADING : GenerationState.GENERATING;
                        break;
                    case FINISHED_NO_BUNDLE:
                        generationState = hasPreview ? GenerationState.SUCCESS : GenerationState.IDLE;
                        break;
                    default:
                        throw new UnknownStateException();
                }
                break;
            case PENDING:
            case EMPTY:
            case CANCELED:
                // For PENDING, EMPTY and CANCELED an existing preview wins; otherwise a started or
                // queued generation shows GENERATING and anything else IDLE.
                if (hasPreview) {
                    generationState = GenerationState.SUCCESS;
                    break;
                }
                generationState = pending ? GenerationState.GENERATING : GenerationState.IDLE;
                break;
            // Reached only by a TaskStatus9 constant not listed above.
            default:
                throw new UnknownStateException();
        }
        boolean succeeded;
        PendingDraft pendingDraft;
        if (generationState == GenerationState.SUCCESS) {
            succeeded = true;
            AIGEProjectDraftData data = this.currentDraft;
            // Never below 1: 2 history versions and 3 versionIds give 3, while no versions and no
            // ids give 1.
            int versionCount = Math.max(this.viewModel.versionHistory.versions.size(), Math.max(this.versionIds.size(), 1));
            String draftId = null;
            if (data != null) {
                String id = data.id;
                if (id != null) {
                    String trimmed = StringsKt.trim(id).toString();
                    if (trimmed.length() > 0) {
                        draftId = trimmed;
                    }
                }
            }
            String title = null;
            // The current draft's trimmed title is used unless it is null or empty; then
            // draftTitle, which may itself be null.
            if (data != null && data.title != null) {
                title = StringsKt.trim(data.title).toString();
            }
            if (title == null || title.length() <= 0) {
                title = this.draftTitle;
            }
            // The label uses the draft id when present, otherwise the version count.
            Object versionLabel = draftId == null ? Integer.valueOf(versionCount) : draftId;
            // Built with a pooled StringBuilder: draft id " abc " trims to "Vabc.0", and with no
            // id a count of 3 gives "V3.0".
            String version = StringBuilderPool.release(StringBuilderPool.acquire().append('V').append(versionLabel).append(".0"));
            String imageUrl = null;
            // The image follows the same rule as the title: the first non-blank url of the current
            // draft, trimmed, else draftImageUrl.
            if (data != null) {
                List<AIGEImageData> images = data.images;
                if (images != null) {
                    AIGEImageData firstImage = null;
                    for (AIGEImageData image : images) {
                        String url = image.url;
                        if (url != null && !StringsKt.isBlank(url)) {
                            firstImage = image;
                            break;
                        }
                    }
                    if (firstImage != null && firstImage.url != null) {
                        imageUrl = StringsKt.trim(firstImage.url).toString();
                    }
                }
            }
            if (imageUrl == null || imageUrl.length() <= 0) {
                imageUrl = this.draftImageUrl;
            }
            // Only a SUCCESS state carries a REPLAY card; every other state publishes no card.
            pendingDraft = new PendingDraft(EditSource.REPLAY, title, version, imageUrl);
        } else {
            succeeded = false;
            pendingDraft = null;
        }
        MutableStateFlow2 stateFlow = this.uiState;
        Object current;
        GenerationUiState updated;
        // While GENERATING the previous progress is kept, or 0 if there was none, so progress does
        // not reset between refreshes; other states clear it.
        do {
            current = stateFlow.getValue();
            GenerationUiState state = (GenerationUiState) current;
            Float progress;
            if (generationState == GenerationState.GENERATING) {
                Float previous = state.progress;
                progress = previous != null ? previous : 0.0F;
            } else {
                progress = null;
            }
            SessionInfo info = this.listenerHolder.session.currentInfo();
            // The last flag is true only for a FAILED state whose taskStatus reports
            // isFailureTerminal() false; a rescued failure shows SUCCESS and so never sets it.
            updated = new GenerationUiState(generationState, progress, pendingDraft, succeeded && !this.isPublished,
                    info != null && info.active, this.viewModel.getCurrentProject() != null,
                    generationState == GenerationState.FAILED && !this.taskStatus.isFailureTerminal());
        } while (!stateFlow.compareAndSet(current, updated));
        // On every refresh the earlier ticker job is passed to LIZ(null) and dropped, so
        // progressJob holds at most the job launched below.
        JobSupport job = this.progressJob;
        if (job != null) {
            job.LIZ(null);
        }
        this.progressJob = null;
        Long startTime = this.generationStartTime;
        // With a start time, progress is set at once from the elapsed time and a
        // PreviewProgressTicker is launched in the scope; its job is kept for the next refresh.
        if (generationState == GenerationState.GENERATING && startTime != null) {
            updateProgress(startTime);
            this.progressJob = CoroutineLaunchers.launch(this.scope, null, null, new PreviewProgressTicker(this, null), 3);
            return;
        }
        MutableStateFlow2 resetFlow = this.uiState;
        Object value;
        // Reached when not generating, or when generating with no start time; progress becomes 0
        // in the latter case and null otherwise.
        while (!resetFlow.compareAndSet(value = resetFlow.getValue(),
                GenerationUiState.copy((GenerationUiState) value, null, generationState == GenerationState.GENERATING ? Float.valueOf(0.0F) : null, null, false, false,
                125))) {
            // retry until the update wins
        }
    }

    // Progress assumes a ten-minute generation and stays below completion.
    public final void updateProgress(long startTime) {
        // Elapsed ms over 600,000: 300,000 ms gives 0.5, 900,000 ms gives 1.5, clamped to 0.99,
        // and a start time in the future gives 0.
        float progress = (float) RangeUtils.coerceIn((System.currentTimeMillis() - startTime) / 1000.0 / 600.0, 0.0, 0.99);
        MutableStateFlow2 stateFlow = this.uiState;
        Object value;
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), GenerationUiState.copy((GenerationUiState) value, null, progress, null, false, false, 125))) {
            // retry until the update wins
        }
    }

    /**
     * Logs a TrackEvent for the aige_preview_page page with the given action and extra, tagged
     * with the version history's session id.
     */
    public final void logEvent(String action, String extra) {
        EventLogger.log(new TrackEvent("aige_preview_page", action, this.viewModel.versionHistory.sessionId, null, null, null, extra, null, 3568));
    }
}
