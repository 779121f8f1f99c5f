/*
 * Supplies the publish video's width and height, either the origin size or a crop size that is
 * computed once and cached. Both getters share one lazy computation guarded by sizeResolved, so
 * whichever getter runs first fills sizeCache for the other. The pair's first value is the width
 * and its second is the height.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;

public final class PublishVideoSizeProvider extends BaseSizeProvider {
    public Pair<Integer, Integer> sizeCache;
    public boolean sizeResolved;

    @Override
    public final int getVideoHeight() {
        if (this.useOriginSize) {
            return getOriginHeight();
        }
        // The flag is set before computing, so a null result is cached as well. Later calls then
        // fall back to the edit model's size without recalculating.
        if (!this.sizeResolved) {
            this.sizeResolved = true;
            this.sizeCache = CropSizeCalculator.calculate(getOriginWidth(), getOriginHeight(), this.editModel);
        }
        Pair<Integer, Integer> pair = this.sizeCache;
        if (pair != null) {
            return pair.getSecond().intValue();
        }
        return this.editModel.videoHeight();
    }

    @Override
    public final int getVideoWidth() {
        if (this.useOriginSize) {
            return getOriginWidth();
        }
        if (!this.sizeResolved) {
            this.sizeResolved = true;
            this.sizeCache = CropSizeCalculator.calculate(getOriginWidth(), getOriginHeight(), this.editModel);
        }
        Pair<Integer, Integer> pair = this.sizeCache;
        if (pair != null) {
            return pair.getFirst().intValue();
        }
        return this.editModel.videoWidth();
    }

    public PublishVideoSizeProvider(VideoPublishEditModel model) {
        super(model);
    }
}
