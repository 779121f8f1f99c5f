/*
 * Suspend-style parse of face-stretch data. An empty string returns empty data at once, and any
 * other string is parsed by LocalFaceStretchFromStrJob on Dispatchers2.background. A null string
 * throws.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facestretch.LocalFaceStretchData;

import java.util.ArrayList;

public final class LocalFaceStretchDataParser {
    public static Object fromStr(String str, SuspendContinuation continuation) {
        return str.length() == 0 ? new LocalFaceStretchData(new ArrayList()) : CoroutineLauncher.withContext(continuation, Dispatchers2.background, new LocalFaceStretchFromStrJob(str, null));
    }
}
