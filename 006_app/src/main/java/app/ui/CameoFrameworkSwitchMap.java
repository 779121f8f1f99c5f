/*
 * Builds a static table indexed by CameoTaskFramework ordinal that maps NEW_FRAMEWORK to 1 and
 * OLD_FRAMEWORK to 2. Any other framework, or a constant that fails to resolve, reads 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.CameoTaskFramework;

public final class CameoFrameworkSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$theater$common$CameoTaskFramework;

    static {
        int[] frameworks = new int[CameoTaskFramework.values().length];
        try {
            frameworks[CameoTaskFramework.NEW_FRAMEWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            frameworks[CameoTaskFramework.OLD_FRAMEWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$theater$common$CameoTaskFramework = frameworks;
    }
}
