/*
 * Opens the libra config repo through DataStorage.openKevaRepo and marks LaunchKeyHolder.loaded.
 * It then stores the wrapped repo on DataStorage as libraConfigRepo and returns 0 as the
 * completion value.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.concurrent.Callable;

public final class LibraConfigRepoProvider implements Callable {

    public final DataStorage storage;

    public LibraConfigRepoProvider(
            DataStorage storage
    ) {
        this.storage = storage;
    }

    @Override
    public Object call() {
        DataStorage self = this.storage;
        TraceLogger.begin("DefaultDataStorage@23ec.provideLibraConfigRepo$1L");
        Keva keva = DataStorage.openKevaRepo("libra_config_center_repo");
        // Set before libraConfigRepo is assigned, so LaunchKeyChecker can already see loaded as
        // true while that field is still unset.
        LaunchKeyHolder.loaded = true;
        self.libraConfigRepo = new KevaConfigRepo(keva);
        Integer result = 0;
        TraceLogger.end("DefaultDataStorage@23ec.provideLibraConfigRepo$1L");
        return result;
    }
}
