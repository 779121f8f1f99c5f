/*
 * Inside its own trace span, passes the activity and an AwS520S0100000_17_I1 built from the
 * activity and 345 to ActivityInvoker.execute.
 */
package app.ui

import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoMiddleActivity
import kotlin.jvm.internal.AwS520S0100000_17_I1

internal suspend fun LivePhotoPostInitCoroutine(activity: AILivePhotoMiddleActivity) {
    TraceLogger.begin("AILivePhotoMiddleActivity@e38d.init$1\$2");
    ActivityInvoker.execute(activity, AwS520S0100000_17_I1(activity, 345));
    TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1\$2");
}
