/*
 * Ignores the received value and calls LiveFinishSmallCardManager.reportLoadFailure(). Matching
 * TraceLogger begin and end calls with one tag wrap the call.
 */
package app.ui;

import X._02vk;

public final class ImageLoadErrorConsumer<T> implements _02vk {
    public static final ImageLoadErrorConsumer instance = new ImageLoadErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveEndCardManager@456f.tryLoadBitmapFromImageModel$3");
        LiveFinishSmallCardManager.reportLoadFailure();
        TraceLogger.end("LiveEndCardManager@456f.tryLoadBitmapFromImageModel$3");
    }
}
