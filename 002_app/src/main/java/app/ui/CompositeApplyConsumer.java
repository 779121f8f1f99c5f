/*
 * Receives the node produced by a template apply and stores it as the latest PhotoTemplateResult
 * in the shared CompositeTemplateState, unless a newer apply has started. Each consumer captures
 * the sequence number of its own apply. When the race-fix setting is on, a mismatch with
 * state.currentSequence marks the result as stale, and it is only logged. The previous result is
 * kept one step back in previousResult.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;

public final class CompositeApplyConsumer<T> implements Consumer2 {
    public final long sequence;
    public final CompositeTemplateState state;
    public final PhotoTemplateAsset asset;
    public final PhotoTemplateProcessor processor;

    public CompositeApplyConsumer(long sequenceNumber, CompositeTemplateState state, PhotoTemplateAsset photoAsset, PhotoTemplateProcessor photoProcessor) {
        this.sequence = sequenceNumber;
        this.state = state;
        this.asset = photoAsset;
        this.processor = photoProcessor;
    }

    @Override
    public void accept(Object model) {
        TraceLogger.beginSection("CompositePhotoTemplateProcessor@66a5.applyTemplate$1");
        NLENode current = (NLENode) model;
        // Example: a consumer made with sequence 3 that arrives after currentSequence has moved to
        // 4 is dropped and logs "seq=3 current=4". With the setting off, every result is stored.
        if (!PhotoTemplateFlags.isApplyRaceFixEnabled() || sequence == this.state.currentSequence) {
            CompositeTemplateState compositeState = this.state;
            // The shift must happen before result is overwritten, or the prior result would be
            // lost.
            compositeState.previousResult = compositeState.result;
            CompositeTemplateState compositeState2 = this.state;
            // Stores a deep clone of the node, cast through NLEModel.dynamicCast, together with
            // the asset and processor captured for this apply.
            compositeState2.result = new PhotoTemplateResult(
                    this.asset,
                    this.processor,
                    NLEModel.dynamicCast(current.deepClone()));
        } else {
            AppLogger.log("CompositePhotoTemplateProcessor",
                    StringBuilderUtils.toStringAndRelease(
                            StringBuilderUtils.obtain()
                                    .append("applyTemplate: drop stale result seq=")
                                    .append(this.sequence)
                                    .append(" current=")
                                    .append(this.state.currentSequence)));
        }
        // Ends the trace section opened at entry, on both the store path and the drop path.
        TraceLogger.endSection("CompositePhotoTemplateProcessor@66a5.applyTemplate$1");
    }
}
