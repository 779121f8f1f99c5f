/*
 * Holds an on/off toggle and publishes it as Integer LiveData: 0 means enabled and 1 means
 * disabled. The mode read from FeatureFlags52 when the holder is created decides which LiveData
 * resolveLiveData returns. A negative mode uses the lazily built one; any other mode uses a field
 * created on first use. Both start at 1.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class ToggleStateHolder extends BaseToggleHolder {
    public MutableLiveData stateLiveData;
    public boolean enabled;
    public final int mode = FeatureFlags52.value;
    // A negative mode shares one lazily created LiveData instead of the field
    public final Lazy lazyLiveData = mode < 0 ? LazyFactory.create(new DefaultLiveDataFunction()) : null;

    public final void setEnabled(boolean enabled) {
        // A call with the current value publishes nothing, so observers see only changes.
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        resolveLiveData().setValue(enabled ? Integer.valueOf(0) : Integer.valueOf(1));
    }

    @Override
    public final MutableLiveData<Integer> getStateLiveData() {
        return resolveLiveData();
    }

    public final MutableLiveData<Integer> resolveLiveData() {
        if (this.mode < 0) {
            return (MutableLiveData) this.lazyLiveData.getValue();
        }
        MutableLiveData liveData = stateLiveData;
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            liveData.setValue(Integer.valueOf(1));
            stateLiveData = liveData;
        }
        return liveData;
    }
}
