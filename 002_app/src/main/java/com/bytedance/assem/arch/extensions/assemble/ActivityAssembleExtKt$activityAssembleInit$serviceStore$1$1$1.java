/*
 * Lifecycle observer that undoes a host activity's registrations when the host is destroyed. On
 * ON_DESTROY, if the host implements ServiceInterface, it walks the host's class chain upward and
 * removes the host from serviceStore under each ServiceInterface subtype declared at each level.
 * It then asks the assembler to clear the host as a lifecycle owner. All other events are ignored.
 */
package com.bytedance.assem.arch.extensions.assemble;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.DefaultArgs;
import app.ui.HostActivity;
import app.ui.ServiceInterface;

import com.bytedance.assem.arch.core.Assembler;

import java.util.ArrayList;

public final class ActivityAssembleExtKt$activityAssembleInit$serviceStore$1$1$1 implements LifecycleEventObserver {
    public final HostActivity host;
    /**
     * The store that receives the removals, called with each service interface type paired with
     * the host instance.
     */
    public final DefaultArgs serviceStore;
    public final Assembler assembler;

    public ActivityAssembleExtKt$activityAssembleInit$serviceStore$1$1$1(HostActivity host, DefaultArgs serviceStore, Assembler assembler) {
        this.host = host;
        this.serviceStore = serviceStore;
        this.assembler = assembler;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                if (this.host instanceof ServiceInterface) {
                    DefaultArgs store = this.serviceStore;
                    ServiceInterface service = (ServiceInterface) this.host;
                    Class current = service.getClass();
                    Class[] interfaces = current.getInterfaces();
                    // The walk runs only when the concrete class itself declares at least one
                    // interface; if it declares none, no removal happens at any level.
                    if (interfaces != null && interfaces.length != 0) {
                        // unregister every service interface declared along the class hierarchy
                        while (current != Object.class) {
                            Class[] declared = current.getInterfaces();
                            ArrayList<Class> serviceTypes = new ArrayList<>();
                            for (Class candidate : declared) {
                                // isAssignableFrom keeps ServiceInterface and any interface
                                // extending it; for example, a class declaring Runnable and a
                                // ServiceInterface subtype contributes only the subtype.
                                if (ServiceInterface.class.isAssignableFrom(candidate)) {
                                    serviceTypes.add(candidate);
                                }
                            }
                            for (Class serviceType : serviceTypes) {
                                store.remove(serviceType, service);
                            }
                            current = current.getSuperclass();
                            // Stops the walk if getSuperclass returns null, so the loop never
                            // continues with a null class.
                            if (current == null) {
                                break;
                            }
                        }
                    }
                }
                // Runs on each ON_DESTROY whether or not the host is a ServiceInterface, and after
                // any store removals.
                this.assembler.clearAsLifecycleOwner(this.host);
                return;
            default:
                return;
        }
    }
}
