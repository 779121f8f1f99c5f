/*
 * Kotlin Function1 bound to a FrontFlashAdjustmentCoordinator's onProgressFinished: it takes an
 * integer progress, stores it as flash brightness when positive and reports an adjust event. The
 * receiver given to the constructor is cast back to the coordinator on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.gamora.recorder.frontflash.adjustment.FrontFlashAdjustmentCoordinator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrontFlashProgressHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object value) {
        int intValue = ((Number) value).intValue();
        FrontFlashAdjustmentCoordinator receiver = (FrontFlashAdjustmentCoordinator) this.receiver;

        // getClass() here and on the tracker acts as a null check, throwing NullPointerException
        // for a null reference.
        receiver.getClass();
        // The value goes through RangeUtils.clamp with bounds 0 and 100. Only a positive result
        // updates the coordinator and is saved under its record page key, but the event below is
        // reported on every call, including a result of 0.
        int brightness = RangeUtils.clamp(intValue, 0, 100);
        if (brightness > 0) {
          receiver.flashBrightness = brightness;
          RecordProgressStore.saveProgress(receiver.recordPageKey, brightness);
        }

        FlashTracker tracker = FlashTracker.INSTANCE;
        ShortVideoContext context = receiver.getShortVideoContext3();
        tracker.getClass();
        EventParams3 params = new EventParams3();
        params.putString("creation_id", context.getCreationId());
        params.putString("enter_from", "video_shoot_page");
        params.putString("shoot_way", context.shootWay);
        // putInt takes the value before the key, unlike putString.
        params.putInt(brightness, "value");
        List<EventReportListener> listeners = EventReporter6.listeners;
        EventReporter6.report("adjust_flash_light", params.params);
        return Unit.INSTANCE;
    }

    public FrontFlashProgressHandler(FrontFlashAdjustmentApi recordControl) {
        super(1, recordControl, FrontFlashAdjustmentCoordinator.class, "onProgressFinished", "onProgressFinished(I)V", 0);
    }
}
