package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.portrait.model.AIPortraitContextModel;
import com.ss.android.ugc.aweme.portrait.model.AIPortraitGeneratingModel;
import com.ss.android.ugc.aweme.portrait.model.AIPortraitModel;
import com.ss.android.ugc.aweme.portrait.model.GenerateStatus;
import com.ss.android.ugc.aweme.portrait.model.OpenGenerationPageParams;
import com.ss.android.ugc.aweme.portrait.service.IAIPortraitFeatureService;
import com.ss.android.ugc.aweme.portrait.service.IAIPortraitLauncher;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

/**
 * Handles publishing of AI portrait generation tasks.
 *
 * <p>It interacts with:
 * <ul>
 *   <li>{@code IAIPortraitFeatureService} — the feature service that provides
 *       the portrait page launcher</li>
 *   <li>{@code GenerateStatus} — enum describing generation state</li>
 * </ul>
 *
 * @see PublishHandler
 */
public final class AiPortraitPublishHandler implements PublishHandler<VideoPublishEditModel> {

    /**
     * Opens the AI portrait generation page for the given model.
     *
     * <p>Delegates to the AI portrait feature service's launcher, passing
     * parameters built from the model's creative info, creative model and
     * portrait context model.
     *
     * @param context  the context to launch the portrait page from
     * @param model    the video publish edit model
     *
     * @see IAIPortraitFeatureService
     * @see VideoPublishEditModel
     */
    @Override
    public void openPortraitPage(Context context, VideoPublishEditModel model) {
        // Validation runs first, even when no service or launcher is available.
        ModelValidator.validate(model);
        IAIPortraitFeatureService service = AIPortraitFeatureServiceHolder.getService();
        // A missing service or launcher makes this a silent no-op. Nothing is opened and no error
        // is reported.
        if (service != null) {
            IAIPortraitLauncher launcher = service.getLauncher();
            if (launcher != null) {
                // creativeModel and aigcBusinessModel are read without null checks, so both must
                // be present. Only a null aiPortraitModel is tolerated, and it gives a null
                // context model. The cast requires the model to also be a VideoPublishEditModelKt.
                OpenGenerationPageParams params = new OpenGenerationPageParams(
                        ((VideoPublishEditModelKt) model).getCreativeInfo(),
                        model.creativeModel,
                        model.creativeModel.aigcBusinessModel.aiPortraitModel != null ? 
                                model.creativeModel.aigcBusinessModel.aiPortraitModel.contextModel : null,
                        null);
                launcher.launchGeneratePage(params, context);
            }
        }
    }

    /**
     * Checks whether the AI portrait generation embedded in the given creative
     * model has failed.
     *
     * <p>Walks the chain:
     * {@code creativeModel → aigcBusinessModel → aiPortraitModel →
     * contextModel → generatingModel → status == FAILED}
     *
     * @param creativeModel  the creative model to inspect
     * @return {@code true} if the portrait generation status is
     *         {@code GenerateStatus.FAILED}; {@code false} otherwise
     *         (including when any link in the chain is {@code null})
     *
     * @see GenerateStatus#FAILED
     */
    @Override
    public boolean isGenerateFailed(CreativeModel creativeModel) {
        // creativeModel and its aigcBusinessModel must be non-null. Only the links below them may
        // be null, and any null there yields false.
        AIPortraitModel portraitModel = creativeModel.aigcBusinessModel.aiPortraitModel;
        GenerateStatus status = null;
        if (portraitModel != null) {
            AIPortraitContextModel contextModel = portraitModel.contextModel;
            if (contextModel != null) {
                AIPortraitGeneratingModel generatingModel = contextModel.generatingModel;
                if (generatingModel != null) {
                    status = generatingModel.status;
                }
            }
        }
        // Only FAILED counts. A null status or any other status returns false.
        return status == GenerateStatus.FAILED;
    }
}
