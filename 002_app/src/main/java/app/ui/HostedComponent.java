/*
 * Abstract base that gets its host activity from a DiContainer and runs work on that activity's UI
 * thread. Subclasses supply a duration and a result handler.
 */
package app.ui;

import lambdas.FunctionRunnable;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HostedComponent implements DiContainerOwner {
    public final DiContainer diContainer;
    public final PropertyDelegate3 hostDelegate;

    public HostedComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.hostDelegate = DiProvider.inject(diContainer, HostActivity.class, null);
    }

    public abstract long getDuration();

    public abstract void onResult(int status, long duration, String result);

    public final void runOnHost(final Function0<Unit> runnable) {
        // The host is resolved through the injected delegate using hostProperties[0]. When it
        // resolves to null, the runnable is dropped without running.
        Activity host = (Activity) hostDelegate.getValue(this, hostProperties[0]);
        if (host != null) {
            host.runOnUiThread(new FunctionRunnable(
                    runnable, 140));
        }
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    public static final KProperty<Object>[] hostProperties;


    static {
        // Built in the static block, so the property array exists before any instance can call
        // runOnHost.
        KProperty[] kPropertyArr = {new PropertyReference(
                HostedComponent.class, "host",
                "getHost()Landroidx/fragment/app/FragmentActivity;", 0)};
        hostProperties = kPropertyArr;
    }
}
