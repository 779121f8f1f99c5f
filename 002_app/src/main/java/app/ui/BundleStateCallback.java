/*
 * BundleCallback that flips a shared BooleanBox to true whenever any result arrives, ignoring both
 * the bundle and its key.
 */
package app.ui;

import android.os.Bundle;

/**
 * 收到结果时标记状态已变更。
 */
public final class BundleStateCallback implements BundleCallback {
    public final BooleanBox $stateChanged;

    public BundleStateCallback(BooleanBox booleanBox) {
        this.$stateChanged = booleanBox;
    }

    @Override
    public final void onResult(Bundle bundle, String key) {
        this.$stateChanged.element = true;
    }
}
