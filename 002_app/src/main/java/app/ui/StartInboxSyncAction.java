/*
 * Zero-argument action that launches InboxSyncSuspendLambda on a scope built from the background
 * dispatcher and returns Unit right after the launch call.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartInboxSyncAction extends LambdaBase implements Function0 {
    public StartInboxSyncAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CopyOnWriteArrayList<InboxDataListener> listeners = InboxListenerRegistry.listeners;
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.background), null, null, new InboxSyncSuspendLambda(null), 3);
        return Unit.INSTANCE;
    }
}
