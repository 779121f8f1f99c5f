/*
 * Keeps a concurrent map of users keyed by string and wires up its update work when constructed.
 * The constructor posts a runnable to a handler on the main looper, then subscribes to the shared
 * registry wrapper's source. The chain sets a computation scheduler before the per-item step and
 * an IO scheduler before the final consumer.
 */
package app.ui;

import Y.AccountStepConsumer;
import app.lambda.IdConsumer;
import app.lambda.IdObserver;
import app.lambda.IdRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.concurrent.ConcurrentHashMap;

public final class UserCacheLoader {
    public final ConcurrentHashMap<String, User> userCache = new ConcurrentHashMap<>();
    public final IdObserver observer = new IdObserver(this, 86);

    public UserCacheLoader() {
        ViewUtils.postOnHandler(new BPEAHandler(Looper.getMainLooper()), new IdRunnable(this, 170));

        ServiceRegistry5 registry = ServiceRegistry5.instance;
        registry.getClass();

        // Scheduler order matters: the computation scheduler is set before doOnNext and the IO
        // scheduler before subscribe.
        CallbackFactory3.of(ServiceRegistry5.wrapper.source)
                .setEnabled(true)
                .schedule(SchedulerProvider.COMPUTATION)
                .doOnNext(new IdConsumer(this, 3))
                .schedule(IoScheduler.get())
                .subscribe(new AccountStepConsumer(this, 134));
    }
}
