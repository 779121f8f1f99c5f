/*
 * Runs one of several small actions tied to a live mode string, chosen by variant. Depending on
 * the variant it marks dynamic policy tags as loaded and logs that, sends a preview-entry
 * analytics event carrying the mode and camera facing, or reports whether the mode string is
 * non-empty.
 */
package kotlin.jvm.internal;

import app.ui.AppSettings2;
import app.ui.BeautyKey;
import app.ui.EventBuilder7;
import app.ui.EventFactory2;
import app.ui.LambdaBase;
import app.ui.LiveSettings3;
import app.ui.Logger13;
import app.ui.StringBuilderUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Function0 whose body is picked by variant. */
public class AwS71S1000000_17_I1 extends LambdaBase implements Function0 {
    public final int variant;
    public String liveMode;

    public AwS71S1000000_17_I1(String str, int i) {
        this.variant = i;
        this.liveMode = str;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 and 1 do the same thing: they set the loaded flag, then log a message
            // that includes the mode.
            case 0:
                AppSettings2.dynamicPolicyTagsLoaded.setValue(Boolean.TRUE);
                Logger13.info("test_dev_dynamic", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Fragment - ").append(this.liveMode).append(" - initDynamicStrategy Local settings load dynamic policy tags")));
                return Unit.INSTANCE;
            case 1:
                AppSettings2.dynamicPolicyTagsLoaded.setValue(Boolean.TRUE);
                Logger13.info("test_dev_dynamic", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Fragment - ").append(this.liveMode).append(" - initDynamicStrategy Local settings load dynamic policy tags")));
                return Unit.INSTANCE;
            case 2:
                // This check is null-safe, so a null mode yields true, while variants 4 to 9 call
                // length() and need a non-null string.
                return !Intrinsics.areEqual(this.liveMode, "");
            case 3:
                EventBuilder7 builder = EventFactory2.create("ttlive_enter_preview_all");
                builder.putValue(BeautyKey.BEAUTY_SKIN.key(), "beauty_skin");
                builder.putValue(BeautyKey.BIG_EYES.key(), "big_eyes");
                builder.putValue(BeautyKey.FACE_LIFT.key(), "face_lift");
                Integer cameraLens = LiveSettings3.cameraFacing.getValue();
                // Only a stored facing of 1 counts as front; a null value or any other value
                // reports back.
                builder.putString("camera_type", (cameraLens != null && cameraLens.intValue() == 1) ? "front" : "back");
                builder.putString("live_mode", this.liveMode);
                builder.putExtraValue(BeautyKey.FILTER_POSITION.key(), "filter_position");
                // The flag is set before send so that it applies to this event.
                builder.immediate = true;
                builder.send();
                return Unit.INSTANCE;
            case 4:
                return this.liveMode.length() > 0;
            case 5:
                return this.liveMode.length() > 0;
            case 6:
                return this.liveMode.length() > 0;
            case 7:
                return this.liveMode.length() > 0;
            case 8:
                return this.liveMode.length() > 0;
            case 9:
                return this.liveMode.length() > 0;
            // Unknown variants return null.
            default:
                return null;
        }
    }
}
