package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchInLifecycleScope extends LambdaBase implements Function0<Job> {
    public final HostActivity owner;
    public final long time;
    public final Function0<Unit> onFinish;

    public LaunchInLifecycleScope(long j, HostActivity host, Function0<Unit> function0) {
        super(0);
        this.owner = host;
        this.time = j;
        this.onFinish = function0;
    }

    @Override
    public final Object invoke() {
        // The coroutine is tied to lifecycleScope, so it is cancelled when the host's lifecycle is
        // destroyed. onFinish is passed to the coroutine unchanged.
        return CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), Dispatchers2.DISPATCHER, null, new DeleteCoroutine(this.time, this.owner, 2131826161, this.onFinish, null), 2);
    }
}
