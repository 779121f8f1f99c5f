/*
 * Holds a loading indicator's visibility and progress as two observable state holders. The mode,
 * read once from a feature flag, picks the source: a negative mode uses lazily built holders, and
 * otherwise each holder is a state flow created on first use, kept in a backing field, and
 * starting at false and 0. show, hide and setProgress write through the same getters, so they
 * update the exact holders that getVisibleFlow and getProgressFlow return.
 */
package app.ui;

public final class LoadingStateImpl implements OwnerSettings {
    public MutableStateFlow2 visibleBacking;
    public MutableStateFlow2 progressBacking;
    public final int mode = FeatureFlags52.loadingStateMode;
    // A negative mode takes both states from lazily created holders instead of the local backing fields.
    public final LazyValue lazyVisible = mode < 0 ? LazyFactory.of(new VisibleStateFactory()) : null;
    public final LazyValue lazyProgress = mode < 0 ? LazyFactory.of(new ProgressStateFactory()) : null;
    /**
     * Declared after mode and the lazy fields because field initializers run top to bottom and the
     * getters read both. Placed earlier, they would see mode as 0 and the lazy fields as null, and
     * would silently take the backing-field path.
     */
    public final StateHolder visible = getVisibleLiveData();
    public final StateHolder progress = getProgressLiveData();

    @Override
    public final StateHolder getVisibleFlow() {
        return this.visible;
    }

    @Override
    public final StateHolder getProgressFlow() {
        return this.progress;
    }

    @Override
    public final void show() {
        getVisibleLiveData().setValue(Boolean.TRUE);
    }

    @Override
    public final void hide() {
        getVisibleLiveData().setValue(Boolean.FALSE);
    }

    @Override
    public final void setProgress(long j) {
        getProgressLiveData().setValue(Long.valueOf(j));
    }

    public final StateHolder<Long> getProgressLiveData() {
        if (this.mode < 0) {
            return (StateHolder) this.lazyProgress.getValue();
        }
        MutableStateFlow2 g = this.progressBacking;
        if (g == null) {
            // Created only on first access. After that, every call returns the same flow, so later
            // writes reach existing collectors.
            g = StateFlowFactory.create(0L);
            this.progressBacking = g;
        }
        return (StateHolder) g;
    }

    public final StateHolder<Boolean> getVisibleLiveData() {
        if (this.mode < 0) {
            return (StateHolder) this.lazyVisible.getValue();
        }
        MutableStateFlow2 g = this.visibleBacking;
        if (g == null) {
            g = StateFlowFactory.create(Boolean.FALSE);
            this.visibleBacking = g;
        }
        return (StateHolder) g;
    }
}
