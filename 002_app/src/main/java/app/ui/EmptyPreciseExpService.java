/*
 * Experiment value service whose every lookup ignores the key and returns a zero, false or empty
 * default.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.IStrategyCenterPreciseExpService;

public final class EmptyPreciseExpService implements IStrategyCenterPreciseExpService {
    @Override
    public final int getIntValue(String str) {
        return 0;
    }

    @Override
    public final long getLongValue(String str) {
        return 0;
    }

    @Override
    public final float getFloatValue(String str) {
        return 0.0f;
    }

    @Override
    public final double getDoubleValue(String str) {
        return 0.0d;
    }

    /**
     * Returns an empty string rather than null, so callers can use the result without a null
     * check.
     */
    @Override
    public final String getStringValue(String str) {
        return "";
    }

    @Override
    public final boolean getBooleanValue(String str) {
        return false;
    }

    /**
     * Gives a fixed label so logs show this empty service instead of the default class-and-hash
     * string.
     */
    @Override
    public final String toString() {
        return "IPreciseExpService.EMPTY";
    }
}
