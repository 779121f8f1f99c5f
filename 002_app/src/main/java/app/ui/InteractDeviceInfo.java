/*
 * Static pass-throughs to the native InteractImpl calls that return the SDK version string and the
 * device id.
 */
package app.ui;

import com.ss.solution.interact.InteractImpl;

/**
 * SDK 版本号 & 设备 ID 的薄封装。
 */
public final class InteractDeviceInfo {
    public static String getSdkVersion() {
        return InteractImpl.nativeGetSDKVersion();
    }

    public static String getDeviceId() {
        return InteractImpl.nativeGetSDKDeviceID();
    }
}
