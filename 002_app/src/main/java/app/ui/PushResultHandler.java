/*
 * Keeps a push result and the config's callback on a record. dispatchResult hands the stored
 * result, which is still null if none was set, to that callback when one exists. clearResult does
 * nothing.
 */
package app.ui;

import com.bytedance.scene.navigation.Record;

public final class PushResultHandler implements PushResultListener {
    @Override
    public final void dispatchResult(Record record) {
        if (record.mPushResultCallback != null) {
            record.mPushResultCallback.onResult(record.mPushResult);
        }
    }

    @Override
    public final void setCallback(Record record, NavigationConfig navigationConfig) {
        record.mPushResultCallback = navigationConfig.callback;
    }

    @Override
    public final void setResult(Record record, Object result) {
        record.mPushResult = result;
    }

    @Override
    public final void clearResult(Record record) {

    }
}
