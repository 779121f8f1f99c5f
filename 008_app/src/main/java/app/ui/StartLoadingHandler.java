/*
 * Starts a recording for the owner's preview unless state.veRunning shows one is already running.
 * It first makes sure the workspace directory exists and prepares the workspace, then drops the
 * recorder's last fragment. Next it sets RecordMaxDuration in the recorder engine's config, and
 * last it starts recording with 1.0f and a StartRecordingTask bound to the owner.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.vesdk.VEException;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartLoadingHandler extends LambdaBase implements Function1<I2IState, Unit> {
    public final I2ILoadingComponent owner;

    public StartLoadingHandler(I2ILoadingComponent owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object receiver) {
        I2IState state = (I2IState) receiver;
        // Guards against starting a second recording: it only logs and returns, with no state
        // change.
        if (state.veRunning) {
            Logger41.error("AIEffectI2ILoadingComponent", "startI2ILoading: VE is already running!");
            return Unit.INSTANCE;
        }

        ShortVideoContext shortVideoContext = owner.getShortVideoContext();
        // Becomes true only if every link from context to workspace to directory is non-null and
        // the directory exists on disk.
        boolean hasWorkspaceFile = false;
        if (shortVideoContext != null) {
            Workspace workspace = shortVideoContext.cameraComponentModel.mWorkspace;
            if (workspace != null) {
                File file = workspace.getDirectory();
                if (file != null && file.exists()) {
                    hasWorkspaceFile = true;
                }
            }
        }

        if (!hasWorkspaceFile) {
            // The context is fetched again at each step instead of reusing the earlier value, and
            // any null link along the chain skips that step without error.
            shortVideoContext = owner.getShortVideoContext();
            if (shortVideoContext != null) {
                Workspace workspace = shortVideoContext.cameraComponentModel.mWorkspace;
                if (workspace != null) {
                    File file = workspace.getDirectory();
                    if (file != null) {
                        file.mkdirs();
                    }
                }
            }
        }

        // Preparation runs whether or not the directory existed or was created above.
        shortVideoContext = owner.getShortVideoContext();
        if (shortVideoContext != null) {
            Workspace workspace = shortVideoContext.cameraComponentModel.mWorkspace;
            if (workspace != null) {
                workspace.delegate.prepare();
            }
        }

        // A VEException from deleteLastFrag is logged and swallowed so that recording still
        // starts. Other exceptions propagate and stop the handler before startRecord.
        try {
            owner.getPreviewComponent().getRecorder().deleteLastFrag();
        } catch (VEException e) {
            StringBuilder sb = StringBuilderUtils.acquire();
            sb.append("deleteLastFrag failed ");
            sb.append(e);
            String msg = StringBuilderUtils.release(sb);
            Logger41.error("AIEffectI2ILoadingComponent", msg);
        }

        SynthetiseConfig config = owner.getPreviewComponent().getRecorder().engine.config;
        // Set on the engine config before startRecord so the limit is in place when this recording
        // begins.
        config.setLong("RecordMaxDuration", 60000000L);

        owner.getPreviewComponent().getRecorder().startRecord(1.0f, new StartRecordingTask(owner));

        return Unit.INSTANCE;
    }
}
