/*
 * Callback for a preview load result. It holds the loading flag, view model, session id, media,
 * effect id and context string captured when the load began. On invocation it passes them, along
 * with the unboxed result value, to AIGESessionViewModel.reportPreviewResult.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectResultHandler extends Lambda implements Function1<Result<? extends AigeMedia>, Unit> {
    public final AtomicBoolean loading;
    public final AIGESessionViewModel viewModel;
    public final String sessionId;
    public final AigeMedia media;
    public final String effectId;
    public final String etContext;

    public EffectResultHandler(AtomicBoolean loadingFlag, AIGESessionViewModel sessionViewModel, String sessionId, AigeMedia media, String effectId, String etContext) {
        super(1);
        this.loading = loadingFlag;
        this.viewModel = sessionViewModel;
        this.sessionId = sessionId;
        this.media = media;
        this.effectId = effectId;
        this.etContext = etContext;
    }

    @Override
    public final Unit invoke(Result<? extends AigeMedia> result) {
        // unbox_impl yields the raw value held in the Result, the media on success or a failure
        // wrapper otherwise, and reportPreviewResult receives it as a plain Object.
        Object value = result.unbox_impl();
        AIGESessionViewModel.reportPreviewResult(this.loading, this.viewModel, this.sessionId, this.media, this.effectId, this.etContext, value);
        return Unit.INSTANCE;
    }
}
