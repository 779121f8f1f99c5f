/*
 * Opens the launch-center key-value repo synchronously on the calling thread and stores it,
 * wrapped, on the given DataStorage as launchConfigRepo. It returns 0 only as the Callable's
 * completion value.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.concurrent.Callable;

public final class LaunchConfigRepoProvider implements Callable {

    public final DataStorage storage;

    public LaunchConfigRepoProvider(
            DataStorage storage
    ) {
        this.storage = storage;
    }

    @Override
    public Object call() {
        DataStorage self = this.storage;
        TraceLogger.begin("DefaultDataStorage@23ec.provideLaunchConfigRepo$1L");
        Keva repo = KevaImpl.getRepoSync("launch_center_repo", 0);
        // The field is assigned only after the repo has opened, so readers see either no repo or a
        // ready one.
        self.launchConfigRepo = new KevaConfigRepo(repo);
        Integer result = 0;
        TraceLogger.end("DefaultDataStorage@23ec.provideLaunchConfigRepo$1L");
        return result;
    }
}
