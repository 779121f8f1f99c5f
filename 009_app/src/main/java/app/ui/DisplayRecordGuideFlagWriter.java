/*
 * Keva callback that increments the record guide display count. It reads the count from the guide
 * Keva, defaulting to 0, and stores the value plus one in the Keva it is given.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisplayRecordGuideFlagWriter extends LambdaBase implements Function1<Keva, Unit> {
    @Override
    public final Object invoke(Object obj) {
        Keva kevaObject = (Keva) obj;
        kevaObject.storeInt("keva_key_display_record_guide_flag_new", DmCameraLauncher.getGuideKeva().getInt("keva_key_display_record_guide_flag_new", 0) + 1);
        return Unit.INSTANCE;
    }

    public DisplayRecordGuideFlagWriter() {
        super(1);
    }
}
