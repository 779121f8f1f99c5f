/*
 * Function0 that, when invoked, returns the Keva repository named checkpoint_exit_info, typed only
 * as Object.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class CheckpointExitInfoRepoProvider extends LambdaBase implements Function0 {
    public CheckpointExitInfoRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("checkpoint_exit_info");
    }
}
