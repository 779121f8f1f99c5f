/*
 * Placeholder result that matches and validates against any probe and reports failure. It has no
 * extra data and serializes to the shared JsonDefaults.EMPTY object.
 */
package app.ui;

import org.json.JSONObject;

public final class EmptyCacheResult implements CacheResult {
    @Override
    public final boolean matchesFor(CacheProbe truckGate) {
        return true;
    }

    @Override
    public final JSONObject toJson() {
        return JsonDefaults.EMPTY;
    }

    @Override
    public final boolean isValid(CacheProbe truckGate) {
        return true;
    }

    @Override
    public final JSONObject getExtra() {
        return null;
    }

    @Override
    public final boolean isSuccess() {
        return false;
    }
}
