/*
 * Chooses the create type written into a writable generation model, using the launch component's
 * enter params and theater model plus the captured creation model's client task id. Checks run in
 * priority order and the first match wins: IM_CREATE, then FOLLOW_CREATE, then RE_CREATE or
 * MAIN_CREATE.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;
import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntranceTypeSetter extends LambdaBase implements Function1<WritableAIGCGenerationModel, Unit> {
    public final AITheaterGenerationLaunchComponent this$0;
    public final AITheaterCreationModel $model;

    public EntranceTypeSetter(AITheaterGenerationLaunchComponent component, AITheaterCreationModel model) {
        super(1);
        this.this$0 = component;
        this.$model = model;
    }

    @Override
    public final Unit invoke(WritableAIGCGenerationModel model) {
        AIGCEntranceInfo entranceInfo = this.this$0.getEnterParams().entranceInfo;
        CreateType type;
        // IM_CREATE needs all three: an entrance info, a scene name that isNoticeScene accepts,
        // and non-null social params; if any one is missing, the later rules decide instead.
        if (entranceInfo != null) {
            AIGC.AICreationSceneName sceneName = entranceInfo.sceneName;
            if (sceneName != null) {
                if (SceneNoticeChecker.isNoticeScene(sceneName) && this.this$0.getEnterParams().socialParams != null) {
                    type = CreateType.IM_CREATE;
                    model.setCreateType(type);
                    return Unit.INSTANCE;
                }
            }
        }

        // A consumption model on the theater model means FOLLOW_CREATE whatever the task id is;
        // only without one does the remix check on the captured model's client task id pick
        // RE_CREATE over MAIN_CREATE.
        if (this.this$0.getAiTheaterModel().getConsumptionModel() != null) {
            type = CreateType.FOLLOW_CREATE;
        } else {
            String clientTaskId = this.$model.generationModel.getClientTaskId();
            type = ParamChecker.isRemixTask(clientTaskId) ? CreateType.RE_CREATE : CreateType.MAIN_CREATE;
        }
        model.setCreateType(type);
        return Unit.INSTANCE;
    }
}
