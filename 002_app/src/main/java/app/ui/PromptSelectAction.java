/*
 * Handles a prompt choice on the AI live photo prompt scene. It shows a toast and marks the
 * prompt's origin in the page's mob parameters. It then calls the scene's tracking and
 * prompt-changed callbacks and finally writes the prompt into the edit model.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromptSelectAction extends LambdaBase implements Function0 {

    public final AiLivePhotoPromptScene pageState;

    public final PromptModel prompt;

    public final int promptIndex;

    public PromptSelectAction(AiLivePhotoPromptScene pageState, PromptModel promptModel, int promptIndex) {
        super(0);
        this.pageState = pageState;
        this.prompt = promptModel;
        this.promptIndex = promptIndex;
    }

    @Override
    public final Object invoke() {
        AiLivePhotoPromptScene scene = this.pageState;
        PromptModel selected = this.prompt;
        int index = this.promptIndex;
        new ToastHelper5(scene.requireSceneContext()).show(0);
        PromptPageMobParam mobParam = ((PromptPageState) scene.promptStateLazy().state).editModel.getAILivePhotoModel().mobParam;
        // The mob parameter object is changed in place before onMobTrack sees it. These flags are
        // only ever set to true here, and other prompt types change neither.
        if (selected.promptType == PromptType.RECOMMEND_FROM_GPT) {
            mobParam.hasGeneratePrompt = true;
        }

        if (selected.promptType == PromptType.RECOMMEND_PRESET) {
            mobParam.hasPresetPrompt = true;
        }

        ((PromptCallbacks) scene.getCallbacks()).onMobTrack.invoke(mobParam);
        ((PromptCallbacks) scene.getCallbacks()).onPromptChanged.invoke(selected);
        VideoPublishEditModel editModel = ((PromptPageState) scene.promptStateLazy().state).editModel;
        // Passes one more than promptIndex, so the prompt at index 0 is applied as 1. The
        // callbacks above have already run by this point.
        AiLiveEditUtils.applySelectedPrompt(editModel, index + 1, selected);
        return Unit.INSTANCE;
    }
}
