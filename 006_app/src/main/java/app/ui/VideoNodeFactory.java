/*
 * Builds a RecordNode for one step of a video recording flow, chosen only by the step id captured
 * at construction; the index argument plays no part. The face-position step takes its header,
 * title, callbacks and guide from the RecordUiModel. Voice detection takes no input, and the two
 * face-turn steps differ only in their TurnDirection. Any other step id raises
 * IllegalStateException.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class VideoNodeFactory extends _02pH implements Function1<Integer, RecordNode> {
    public final VideoRecordFlowFactory flowFactory;
    public final StepId stepId;
    public final RecordUiModel nodeConfig;

    public VideoNodeFactory(VideoRecordFlowFactory flowFactory, StepId stepId, RecordUiModel nodeConfig) {
        super(1);
        this.flowFactory = flowFactory;
        this.stepId = stepId;
        this.nodeConfig = nodeConfig;
    }

    @Override
    public final RecordNode invoke(Integer index) {
        // The step is fixed per instance, so repeated calls return fresh nodes of the same kind.
        StepId stepId = this.stepId;
        switch (stepId) {
            case FACE_POSITION:
                return new FacePositionNode(this.nodeConfig.header, this.nodeConfig.title, this.nodeConfig.onPrimaryClick,
                        this.nodeConfig.onSecondaryClick, this.nodeConfig.guideContent, this.nodeConfig.guideStyle,
                        this.nodeConfig.onClose);
            case VOICE_DETECTION:
                return new VoiceDetectionNode();
            // FACE_TURN_RIGHT gives a FaceTurnNode built with RIGHT, and FACE_TURN_LEFT one built
            // with LEFT.
            case FACE_TURN_RIGHT:
                return new FaceTurnNode(TurnDirection.RIGHT);
            case FACE_TURN_LEFT:
                return new FaceTurnNode(TurnDirection.LEFT);
            default:
                // The message names the failing step id.
                throw new IllegalStateException(StringBuilders.build(StringBuilders.create()
                        .append("VideoRecordFlowFactory does not support node ").append(stepId)));
        }
    }
}
