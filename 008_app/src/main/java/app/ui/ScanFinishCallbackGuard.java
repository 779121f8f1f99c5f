/*
 * Wraps the scan-finished handler so that, while the "ila_scan_finish_callback_guard" setting is
 * on, errors from the delegate are swallowed and the release step still runs. NativeInitAction
 * carries the call into the delegate, and NativeReleaseAction carries the cleanup over the frame
 * delegate, the asset listener, the delegate and this guard.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ExtraFrameDelegate;
import com.bytedance.ilasdk.jni.StringIntMap;
import com.bytedance.ilasdk.jni.StringVector;

public final class ScanFinishCallbackGuard extends NativeEngine {

    public final NativeEngine delegate;
    public final ExtraFrameDelegate frameDelegate;
    public final AssetResultListener assetListener;

    public ScanFinishCallbackGuard(ScanFinishCallbackAdapter delegate, ExtraFrameDelegate frameDelegate,
                           AssetCallbackAdapter assetCallback) {
        this.delegate = delegate;
        this.frameDelegate = frameDelegate;
        this.assetListener = assetCallback;
    }

    @Override
    public final void onScanFinished(int found, StringVector removed, StringIntMap updated) {
        NativeInitAction tryBlock = new NativeInitAction(this.delegate, found, removed, updated);
        NativeReleaseAction finallyBlock = new NativeReleaseAction(this.frameDelegate, this.assetListener, this.delegate, this);
        NoopErrorHandler2 errorHandler = new NoopErrorHandler2();
        Object flag;
        try {
            // Only a stored value of 1 turns the guard on, and any other value turns it off.
            flag = SettingsManager2.getInstance().getInt(0, 1, "ila_scan_finish_callback_guard", false) == 1;
            Result2.constructor_impl(flag);
        } catch (Throwable e) {
            flag = new ResultFailure(e);
            Result2.constructor_impl(flag);
        }

        // the guard stays on when the setting could not be read
        boolean enabled = (Boolean) (Result2.isFailure_impl(flag) ? Boolean.TRUE : flag);
        // Guarded, a throw from the delegate goes to NoopErrorHandler2 and the release still runs.
        // Unguarded, the same throw propagates and skips the release, because no finally wraps
        // that path.
        if (enabled) {
            try {
                tryBlock.invoke();
            } catch (Throwable e) {
                errorHandler.invoke(e);
            } finally {
                finallyBlock.invoke();
            }
        } else {
            tryBlock.invoke();
            finallyBlock.invoke();
        }

    }

}
