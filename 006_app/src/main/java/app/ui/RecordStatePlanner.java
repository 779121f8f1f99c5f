/*
 * Builds the photo-and-audio record flow as a step graph. buildPlan picks one of four static plans
 * from the UI model's flow config. It wraps each step in a StepDefinition whose
 * PhotoAudioNodeFactory captures this planner, the step, the UI model and the plan's entry mode,
 * then joins the steps with the plan's rollbacks and rollback rules. The graph is returned with a
 * PlanContext, so each call also creates a recorder and a player. The four plans are built once in
 * the static initializer and shared by every call.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RecordStatePlanner implements RecordPlanner {
    public final CameraMode2 mode = CameraMode2.PHOTO_AUDIO_RECORD;

    @Override
    public CameraMode2 getMode() {
        return mode;
    }

    @Override
    public RecordPlanResult buildPlan(PlanRequest request) {
        RecordUiModel uiModel = request.uiModel;
        RecordPlan plan;
        // ADD_VOICE_ONLY takes priority over the photo and voice flags. Otherwise, both flags set
        // selects retakePlan, no photo selects addVoicePlan whatever hasVoice is, and photo
        // without voice selects photoPlan; for example, hasPhoto true and hasVoice false gives
        // photoPlan.
        FlowType type = uiModel.flowConfig.type;
        if (type == FlowType.ADD_VOICE_ONLY) {
            plan = voiceOnlyPlan;
        } else {
            boolean hasPhoto = uiModel.flowConfig.hasPhoto;
            boolean hasVoice = uiModel.flowConfig.hasVoice;
            if (hasVoice && hasPhoto) {
                plan = retakePlan;
            } else if (!hasPhoto) {
                plan = addVoicePlan;
            } else {
                plan = photoPlan;
            }
        }
        // Presizes the list to the step count, or to 10 if steps is not a Collection.
        int stepCount = CollectionsKt.collectionSizeOrDefault(plan.steps, 10);
        ArrayList steps = new ArrayList(stepCount);
        Iterator iterator = plan.steps.iterator();
        Object item;
        while (iterator.hasNext()) {
            PlanStep planStep;
            item = iterator.next();
            planStep = (PlanStep) item;
            // Step order in the graph follows the order of the plan's list.
            steps.add(new StepDefinition(
                    planStep.stepId,
                    new PhotoAudioNodeFactory(this, planStep, uiModel, plan.entryMode)
            ));
        }
        StepGraph graph = new StepGraph(
                steps,
                plan.rollbacks,
                plan.rollbackRules
        );
        PlanContext ctx = new PlanContext(request);
        return new RecordPlanResult(graph, ctx);
    }

    static {
        // Voice only: record audio, then complete.
        voiceOnlyPlan = new RecordPlan(CollectionsKt.listOf(new PlanStep[]{
                new PlanStep(StepId.AUDIO_RECORD),
                new PlanStep(StepId.COMPLETION, TextSpecs.COMPLETION)
        }), null, null, 14);
        List<PlanStep> planSteps = CollectionsKt.listOf(new PlanStep[]{
                new PlanStep(StepId.PHOTO_FACE_POSITION),
                new PlanStep(StepId.AUDIO_RECORD),
                new PlanStep(StepId.COMPLETION, TextSpecs.COMPLETION)
        });
        // A single rollback option at AUDIO_RECORD, with no target step and a SKIPPED outcome.
        RollbackStep rollbackStep = new RollbackStep(null, RollbackOutcome.SKIPPED);
        List<RollbackStep> rollbackStepList = Collections.singletonList(rollbackStep);

        Map<StepId, List<RollbackStep>> rollbacks = MapsKt.mapOf(new Pair(StepId.AUDIO_RECORD, rollbackStepList));
        // From AUDIO_RECORD or COMPLETION, rollback goes to the specified step
        // PHOTO_FACE_POSITION.
        Map<StepId, RollbackRule> rollbackRules = MapsKt.mapOf(new Pair[]{
                new Pair(
                        StepId.AUDIO_RECORD,
                        new RollbackRule(RollbackMode.SPECIFIED, StepId.PHOTO_FACE_POSITION)
                ),
                new Pair(
                        StepId.COMPLETION,
                        new RollbackRule(RollbackMode.SPECIFIED, StepId.PHOTO_FACE_POSITION)
                )
        });
        photoPlan = new RecordPlan(planSteps, rollbacks, rollbackRules, 2);
        // Unlike photoPlan, COMPLETION comes before AUDIO_RECORD here, and the plan enters with
        // RETAKE_CHOICE.
        List<PlanStep> planSteps2 = CollectionsKt.listOf(new PlanStep[]{
                new PlanStep(StepId.PHOTO_FACE_POSITION),
                new PlanStep(StepId.COMPLETION, TextSpecs.COMPLETION),
                new PlanStep(StepId.AUDIO_RECORD)
        });
        RecordEntryMode entryMode = RecordEntryMode.RETAKE_CHOICE;
        // COMPLETION offers two options: GENERATE_ONLY with no target step, and UPDATE_VOICE,
        // which goes back to AUDIO_RECORD.
        RollbackStep rollbackStep2 = new RollbackStep(null, RetakeOption.GENERATE_ONLY);
        RollbackStep rollbackStep3 = new RollbackStep(StepId.AUDIO_RECORD, RetakeOption.UPDATE_VOICE);

        List<RollbackStep> rollbackSteps2 = CollectionsKt.listOf(new RollbackStep[]{rollbackStep2, rollbackStep3});
        Map<StepId, List<RollbackStep>> rollbacks2 = MapsKt.mapOf(new Pair(StepId.COMPLETION, rollbackSteps2));
        Map<StepId, RollbackRule> rollbackRules2 = MapsKt.mapOf(new Pair[]{
                new Pair(
                        StepId.AUDIO_RECORD,
                        new RollbackRule(RollbackMode.SPECIFIED, StepId.PHOTO_FACE_POSITION)
                ),
                new Pair(
                        StepId.COMPLETION,
                        new RollbackRule(RollbackMode.SPECIFIED, StepId.PHOTO_FACE_POSITION)
                )
        });
        retakePlan = new RecordPlan(planSteps2, entryMode, rollbacks2, rollbackRules2);
        List<PlanStep> planSteps3 = Collections.singletonList(new PlanStep(StepId.PHOTO_FACE_POSITION));
        addVoicePlan = new RecordPlan(planSteps3, null, null, 14);
    }

    public static final RecordPlan voiceOnlyPlan;

    public static final RecordPlan photoPlan;

    public static final RecordPlan retakePlan;

    public static final RecordPlan addVoicePlan;
}
