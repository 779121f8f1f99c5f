/*
 * Builds the publish editor's EditState once the editor model becomes available. The constructor
 * injects two API delegates from the DiContainer and records video length and segment count from
 * the edit model. onEditorModelReady needs an edit model, an NLE model and extra flags. It derives
 * an optional "multi_photo" tag, reads the player duration and stores a new currentState. Unless
 * the playground check is disabled for the edit model, it then launches PlaygroundLoadingCoroutine
 * on a background dispatcher.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.INLEMediaSession;
import com.bytedance.ies.nle.editor_jni.INLEPurePlayer;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import editmodel.EditSessionHolder;

import photo.MultiPhotoDetector;

import java.util.List;

public final class PublishEditPresenter implements EditorStateListener, DiContainerOwner {
    /**
     * Stays null until onEditorModelReady sees an edit model, an NLE model and extra flags, and is
     * replaced on each such call.
     */
    public EditState currentState;
    public final boolean fromAigc;
    public final ClipListData loadingPageHelper;

    /**
     * Both counts stay 0 when the presenter is built with a null edit model.
     */
    public int segmentCount;
    public int videoLength;
    public static final PublishEditCompanion Companion = new PublishEditCompanion();
    /**
     * The two delegates read their values through these references by index: 0 for the editor pro
     * adapter and 1 for the edit preview. The array order must match those getValue calls.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
            new PropertyReference(PublishEditPresenter.class, "editProAdapterApi", "getEditProAdapterApi()Lcom/ss/android/ugc/gamora/editorpro/infra/EditorProAdapterApiComponent;", 0),
            new PropertyReference(PublishEditPresenter.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;", 0),
    };
    public final DiContainer diContainer;
    public final PropertyDelegate editProAdapterDelegate;
    public final PropertyDelegate editPreviewDelegate;

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public final void onEditorModelReady(EditorModelHolder editorModelHolder) {
        INLEMediaSession iNLEMediaSession;
        VideoPublishEditModel editModel = editorModelHolder.editModel;
        if (editModel != null) {
            NLEModel nleModel = editorModelHolder.getNleModel();
            if (nleModel != null) {
                boolean isPhotoEdit = EditSessionHolder.isPhotoEdit(editModel);
                // The text sticker state is read from the injected adapter API on every call.
                TextStickerState textSticker = ((EditorProAdapterApi) this.editProAdapterDelegate.getValue(this, properties[0])).getTextSticker();
                String str = null;
                // The tag stays null for non-photo edits, when there is no text sticker, or when
                // the multi-photo check fails.
                if (!isPhotoEdit || textSticker == null) {
                    str = null;
                } else {
                    EditPreviewApi2 previewApi = (EditPreviewApi2) this.editPreviewDelegate.getValue(this, properties[1]);
                    CaptionRequestHolder request;
                    LiveData<CaptionRequestHolder> requestData;
                    // A missing preview API or request LiveData passes a null request into the
                    // multi-photo check.
                    if (previewApi == null || (requestData = previewApi.getRequestData()) == null) {
                        request = null;
                    } else {
                        request = requestData.getValue();
                    }
                    if (MultiPhotoDetector.isMultiPhoto(editModel, request, textSticker)) {
                        str = "multi_photo";
                    }
                }

                EditorFlags extraFlags = editorModelHolder.extraFlags;
                // Without extra flags no new state is built, so any earlier currentState is kept.
                if (extraFlags != null) {
                    boolean enabled = extraFlags.enabled;
                    EditorContext editorContext = editorModelHolder.editorHandle;
                    INLEPurePlayer playerApi;
                    long duration = 0L;
                    // Any missing link from editor handle to media session to player leaves the
                    // duration at 0.
                    if (editorContext != null && (iNLEMediaSession = editorContext.getMediaSession()) != null && (playerApi = iNLEMediaSession.getPlayerApi()) != null) {
                        duration = playerApi.getDuration();
                    }
                    // The duration is divided by 1000 with long division and then cast to int, so
                    // 15500 becomes 15. Video length and segment count come from the constructor.
                    this.currentState = new EditState(editModel, (int) (duration / 1000), this.videoLength, this.segmentCount, enabled, nleModel, str, this.fromAigc);
                    if (!EditSessionHolder.isPlaygroundCheckDisabled(editModel)) {
                        boolean fromAIPlaygroundLoadingPage = loadingPageHelper.isFromAIPlaygroundLoadingPage();
                        // The coroutine receives this presenter and the loading-page flag read
                        // just before the launch.
                        CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.background), null, null, new PlaygroundLoadingCoroutine(this, fromAIPlaygroundLoadingPage, null), 3);
                    }
                }
            }
        }
    }

    public PublishEditPresenter(DiContainer diContainer, VideoPublishEditModel editModel, boolean fromAigc, ClipListData loadingHelper) {
        int i;
        this.diContainer = diContainer;
        this.fromAigc = fromAigc;
        this.loadingPageHelper = loadingHelper;
        this.editProAdapterDelegate = DiProvider.inject(diContainer, EditorProAdapterApi.class, null);
        this.editPreviewDelegate = DiProvider.inject(diContainer, EditPreviewApi.class, null);
        // With a null edit model, videoLength and segmentCount keep their default 0.
        if (editModel != null) {
            this.videoLength = editModel.getVideoLength();
            MultiEditVideoRecordData multiEditVideoRecordData = editModel.getCurMultiEditVideoRecordData();
            List<MultiEditVideoSegmentRecordData> segmentDataList;
            // The segment list size is used when present, so three recorded segments give 3.
            // Otherwise the count falls back to the number of pip resource paths, so two paths
            // give 2.
            if (multiEditVideoRecordData != null && (segmentDataList = multiEditVideoRecordData.segmentDataList) != null) {
                i = segmentDataList.size();
            } else {
                i = editModel.getEditorProModel().getPipResourcePaths().size();
            }
            this.segmentCount = i;
        }
    }
}
