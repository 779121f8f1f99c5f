// Stand-in for the native library libfakemodel, which can't be had on this host: the host
// (Robolectric, see robolectric.properties) answers NativeLib's native call through this shadow.
package com.bytedance.fakemodel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "fake.com.bytedance.fakemodel.NativeLib")
public class ShadowNativeLib {
    @Implementation
    public String stringFromJNI() {
        return "Hello from fakemodel";
    }
}
