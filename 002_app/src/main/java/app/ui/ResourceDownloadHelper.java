/*
 * Static helpers for the audio compile path. initialize refreshes a feature flag on every call,
 * sets the application context and the shared compiler only once across threads, then installs the
 * unzipper on every call. startAudioCompile takes the main segment's audio file path and passes
 * it, with the task's resource key, to the compiler.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.ss.ugc.android.davinciresource.DavinciResource;
import com.ss.ugc.android.davinciresource.jni.DAVUnZipFunc;

public final class ResourceDownloadHelper {
    public static final void startAudioCompile(ResourceTask resourceTask, FetchListener2 fetchListener2) {
        // If any link is missing (no audio segment, no AV file or no path), the listener gets
        // error -1 with an empty message and nothing is compiled.
        NLESegmentAudio segmentAudio = NLESegmentVideo.dynamicCast(resourceTask.timelineHolder.getMainSegment());
        if (segmentAudio != null) {
            NLEResourceNode avFile = segmentAudio.getAVFile();
            if (avFile != null) {
                String resourceFile = avFile.getResourceFile();
                if (resourceFile != null) {
                    String resourceKey = resourceTask.config.resourceKey;
                    ((AudioCompiler)CompilerHolder.compiler.getValue()).compileAudio(resourceFile, resourceKey, fetchListener2);
                    return;
                }
            }
        }
        fetchListener2.onError(-1, "");
    }

    public static final void initialize(Context context, ResourceConfig resourceConfig, DAVUnZipFunc dAVUnZipFunc) {
        FeatureSwitch.enabled = (Boolean)SettingsHolder.setting.getValue();
        // double-checked one-time initialization
        if (!ResourceInitState.initialized) {
            synchronized (ResourceInitState.INSTANCE) {
                // The second check inside the lock keeps two threads that both passed the outer
                // check from initializing twice.
                if (!ResourceInitState.initialized) {
                    AppContextHolder12.appContext = ContextUtils.getApplicationContext(context);
                    CompilerHolder.init(resourceConfig);
                    ResourceInitState.initialized = true;
                }
            }
        }
        // Runs outside the one-time block, so each later call replaces the unzipper.
        DavinciResource.INSTANCE.setUnZipper(dAVUnZipFunc);
    }
}
