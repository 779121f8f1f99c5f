/*
 * Handles the value t, which is logged as an error. If LiveEndPageFullToHalfOptSetting is enabled
 * for the card's enterFrom and enterMethod, and the mock card has loaded, it reloads the manager's
 * ImageModel. The model passes through ImageBitmapMapper into BlurBitmapConsumer, with
 * ImageLoadErrorConsumer as the second handler. A model without URLs reports a load failure
 * instead. In every other case it updates the current fragment's end page and falls back to the
 * end page.
 */
package app.ui;

import X._02vk;
import X._03OW;
import X._04Fx;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageFullToHalfOptSetting;

public final class DependencyInitConsumer<T> implements _02vk {
    public static final DependencyInitConsumer instance = new DependencyInitConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveEndCardManager@456f.tryInitAllDependencies$2");
        // A null endLiveCardInfo gives isEnable null enterFrom and enterMethod, and it also makes
        // the whole condition false.
        if (LiveEndPageFullToHalfOptSetting.INSTANCE.isEnable(LiveFinishSmallCardManager.endLiveCardInfo != null ? LiveFinishSmallCardManager.endLiveCardInfo.enterFrom : null, LiveFinishSmallCardManager.endLiveCardInfo != null ? LiveFinishSmallCardManager.endLiveCardInfo.enterMethod : null) && LiveFinishSmallCardManager.endLiveCardInfo != null && LiveFinishSmallCardManager.endLiveCardInfo.mockLoaded) {
            Logger13.error("LiveFinishSmallCardManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tryInitAllDependencies: error ").append(t)));
            ImageModel imageModel = LiveFinishSmallCardManager.imageModel;
            // A null model, null URL list or empty URL list all skip loading and go straight to
            // reportLoadFailure.
            if (imageModel != null && imageModel.getUrls() != null && !imageModel.getUrls().isEmpty()) {
                NinePatchUtils.loadImage(imageModel).LJJJZ(_03OW.LIZ()).LJJJLIIL(ImageBitmapMapper.instance).LJJJZ(_04Fx.LIZIZ()).LJJZ(BlurBitmapConsumer.instance, ImageLoadErrorConsumer.instance);
            } else {
                LiveFinishSmallCardManager.reportLoadFailure();
            }
        } else {
            LivePlayFragment livePlayFragment2 = LiveFinishSmallCardManager.currentFragment;
            if (livePlayFragment2 != null) {
                livePlayFragment2.updateEndPage(true, null);
            }
            LiveFinishSmallCardManager.fallbackToEndPage();
        }
        TraceLogger.end("LiveEndCardManager@456f.tryInitAllDependencies$2");
    }
}
