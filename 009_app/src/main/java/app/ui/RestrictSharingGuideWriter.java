/*
 * Keva callback that records the restrict sharing guide as displayed.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RestrictSharingGuideWriter extends LambdaBase implements Function1<Keva, Unit> {
    public final String userId;

    @Override
    public final Object invoke(Object obj) {
        Keva kevaObject = (Keva) obj;
        // Reads the global count from the guide Keva with a default of 0 and stores it plus one,
        // so the first call writes 1.
        kevaObject.storeInt("keva_key_display_restrict_sharing_guide_flag", DmCameraLauncher.getGuideKeva().getInt("keva_key_display_restrict_sharing_guide_flag", 0) + 1);
        String suffix = this.userId;
        // Also clears the per-user flag, whose key is the base name, an underscore and the user
        // id.
        kevaObject.storeBoolean(StringBuilderUtils.release(StringBuilderUtils.obtain().append("keva_key_user_display_restrict_sharing_guide_flag").append('_').append(suffix)), false);
        return Unit.INSTANCE;
    }

    public RestrictSharingGuideWriter(String userId) {
        super(1);
        this.userId = userId;
    }
}
