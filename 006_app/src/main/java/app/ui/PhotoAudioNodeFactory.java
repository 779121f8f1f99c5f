/*
 * Builds a RecordNode for one step of a photo-and-audio recording flow. invoke ignores the index
 * for choosing the node and instead switches on the step id held in stepContext. It then builds a
 * face-position, audio-record or completion node from the shared RecordUiModel callbacks and the
 * context's media repository. Any other step id raises IllegalStateException.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class PhotoAudioNodeFactory extends _02pH implements Function1<Integer, RecordNode> {
    public final PhotoAudioFlowFactory flowFactory;
    public final StepContext stepContext;
    public final RecordUiModel nodeConfig;
    public final RecordStateHolder recordState;

    public PhotoAudioNodeFactory(PhotoAudioFlowFactory flowFactory, StepContext stepContext, RecordUiModel nodeConfig, RecordStateHolder recordState) {
        super(1);
        this.flowFactory = flowFactory;
        this.stepContext = stepContext;
        this.nodeConfig = nodeConfig;
        this.recordState = recordState;
    }

    @Override
    public final RecordNode invoke(Integer index) {
        // Unboxing here means a null index throws before any node is built; the index is used only
        // by the face-position node.
        int nodeIndex = index;
        // The node type depends on the captured context, not on the argument, so every call on one
        // instance yields the same kind of node.
        StepId stepId = this.stepContext.stepId;
        switch (stepId) {
            case PHOTO_FACE_POSITION:
                return new PhotoFacePositionNode(this.nodeConfig.title, nodeIndex, this.nodeConfig.onPrimaryClick,
                        this.nodeConfig.onSecondaryClick, this.nodeConfig.guideContent, this.nodeConfig.guideStyle,
                        this.nodeConfig.onClose, this.stepContext.mediaRepo);
            case AUDIO_RECORD:
                // For example, a flow in ADD_VOICE_ONLY mode passes false and any other mode
                // passes true.
                boolean notVoiceOnly = this.nodeConfig.flowConfig.mode != RecordMode.ADD_VOICE_ONLY;
                return new AudioRecordNode(notVoiceOnly, this.nodeConfig.title, this.nodeConfig.onPrimaryClick,
                        this.nodeConfig.onSecondaryClick, this.nodeConfig.onRecordAction, this.nodeConfig.onClose,
                        this.stepContext.mediaRepo);
            case COMPLETION:
                // Only the completion node receives the shared recordState.
                return new CompletionNode(this.recordState, this.nodeConfig.onCompletionPrimary,
                        this.nodeConfig.onCompletionSecondary, this.stepContext.mediaRepo);
            default:
                // Unsupported steps fail fast with a message naming the step id.
                throw new IllegalStateException(StringBuilders.build(StringBuilders.create()
                        .append("PhotoAudioFlowFactory does not support node ").append(stepId)));
        }
    }
}
