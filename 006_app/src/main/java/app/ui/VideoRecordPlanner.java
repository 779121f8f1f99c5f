/*
 * Builds the video record flow as a fixed four-step graph in defaultSteps order. Each step is
 * wrapped in a StepDefinition whose VideoNodeFactory captures this planner, the step and the UI
 * model. The graph has no rollbacks or rules and comes with a PlanContextLite, so no recorder or
 * player is created.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class VideoRecordPlanner implements RecordPlanner {
    public final CameraMode2 mode = CameraMode2.VIDEO_RECORD;

    @Override
    public CameraMode2 getMode() {
        return mode;
    }

    @Override
    public RecordPlanResult buildPlan(PlanRequest request) {
        RecordUiModel uiModel = request.uiModel;
        // Presizes to the list's size; 10 is used only for iterables that are not Collections.
        int stepCount = CollectionsKt.collectionSizeOrDefault(defaultSteps, 10);
        ArrayList<StepDefinition> steps = new ArrayList<StepDefinition>(stepCount);
        Iterator iterator = VideoRecordPlanner.defaultSteps.iterator();
        Object item;
        while (iterator.hasNext()) {
            item = iterator.next();
            StepId stepId = (StepId) item;
            VideoNodeFactory nodeFactory = new VideoNodeFactory(this, stepId, uiModel);
            steps.add(
                    new StepDefinition(stepId, nodeFactory)
            );
        }
        // No step is given rollback options or rollback rules.
        StepGraph graph = new StepGraph(
                steps,
                MapsKt.emptyMap(),
                MapsKt.emptyMap()
        );
        PlanContextLite ctx = new PlanContextLite(request);
        return new RecordPlanResult(graph, ctx);
    }

    static {
        defaultSteps = CollectionsKt.listOf(new StepId[] {
                StepId.FACE_POSITION,
                StepId.VOICE_DETECTION,
                StepId.FACE_TURN_RIGHT,
                StepId.FACE_TURN_LEFT
        });
    }

    /**
     * Shared by every buildPlan call.
     */
    public static final List<StepId> defaultSteps;
}
