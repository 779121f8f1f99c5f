/*
 * Tracks and reopens AI portrait drafts. isGenerating reads a CreativeModel and reports whether
 * the portrait generation status is GENERATING. handleRoute takes a VideoPublishEditModel, logs,
 * validates it and reopens the portrait generation page with the draft's creative data and context
 * model. The two methods receive different draft shapes, so callers pass the creative model to one
 * and the full edit model to the other.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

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
 * AI 数字人生成 Draft 处理器
 */
public final class AIPortraitDraftHandler implements app.ui.DraftHandler<VideoPublishEditModel> {

    @Override
    public boolean isGenerating(CreativeModel draft) {
        // draft and its aigcBusinessModel are dereferenced without checks and must be non-null;
        // only the models nested below may be null.
        AIPortraitModel portraitModel = draft.aigcBusinessModel.aiPortraitModel;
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
        // Any missing link in the chain leaves status null, which counts as not generating.
        return status == GenerateStatus.GENERATING;
    }

    @Override
    public void handleRoute(Context context, @NonNull VideoPublishEditModel draft) {
        app.ui.AppLogger.log(((app.ui.LogConfig) app.ui.LogConfigHolder.config).tag, "AIPortraitGeneratingDraftHandler -> handleRoute");
        app.ui.ModelValidator.validate(draft);

        // With no feature service or no launcher the route returns quietly, after the log and
        // validation above have already run.
        IAIPortraitFeatureService service = app.ui.PortraitServiceProvider.get();
        IAIPortraitLauncher launcher = service != null ? service.getLauncher() : null;
        if (launcher == null) return;

        AIPortraitModel aiPortraitModel = draft.creativeModel.aigcBusinessModel.aiPortraitModel;
        // The context model is passed as null when the draft has no portrait model, and the fourth
        // argument is null on every call.
        OpenGenerationPageParams params = new OpenGenerationPageParams(
                VideoPublishEditModelKt.getCreativeInfo(draft),
                draft.creativeModel,
                aiPortraitModel == null ? null : aiPortraitModel.contextModel,
                null
        );
        launcher.launchGeneratePage(params, context);
    }
}
