/*
 * Lifecycle observer that undoes a fragment's registrations when it is destroyed. On ON_DESTROY,
 * if the fragment implements ServiceInterface, it climbs the fragment's class hierarchy and, at
 * each class, removes the fragment from serviceStore under every declared interface assignable to
 * ServiceInterface. Then it asks the assembler to clear the fragment as a lifecycle owner. Other
 * lifecycle events are ignored.
 */
package com.bytedance.assem.arch.extensions.assemble;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.DefaultArgs;
import app.ui.ServiceInterface;

import com.bytedance.assem.arch.core.Assembler;

import java.util.ArrayList;

public final class FragmentAssembleExtKt$fragmentAssembleInit$serviceStore$1$1$1 implements LifecycleEventObserver {
    public final Assembler assembler;
    public final Fragment fragment;
    /**
     * Store the fragment's service entries are removed from, each call keyed by an interface type
     * together with the fragment instance.
     */
    public final DefaultArgs serviceStore;

    public FragmentAssembleExtKt$fragmentAssembleInit$serviceStore$1$1$1(Fragment fragment, DefaultArgs serviceStore, Assembler assembler) {
        this.fragment = fragment;
        this.serviceStore = serviceStore;
        this.assembler = assembler;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                if (this.fragment instanceof ServiceInterface) {
                    DefaultArgs store = this.serviceStore;
                    ServiceInterface service = (ServiceInterface) this.fragment;
                    Class current = service.getClass();
                    Class[] interfaces = current.getInterfaces();
                    // The walk only starts when the fragment's concrete class declares at least
                    // one interface itself; with none declared there, no level is visited.
                    if (interfaces != null && interfaces.length != 0) {
                        // unregister every service interface declared along the class hierarchy
                        while (current != Object.class) {
                            Class[] declared = current.getInterfaces();
                            ArrayList<Class> serviceTypes = new ArrayList<>();
                            for (Class candidate : declared) {
                                // Keeps ServiceInterface and its subinterfaces; for a class
                                // declaring Serializable and a ServiceInterface subtype, only the
                                // subtype is removed.
                                if (ServiceInterface.class.isAssignableFrom(candidate)) {
                                    serviceTypes.add(candidate);
                                }
                            }
                            for (Class serviceType : serviceTypes) {
                                store.remove(serviceType, service);
                            }
                            current = current.getSuperclass();
                            // A null superclass ends the walk, so the loop never continues with a
                            // null class.
                            if (current == null) {
                                break;
                            }
                        }
                    }
                }
                // Reached on each ON_DESTROY, after the store cleanup when there was one, and even
                // when the fragment is not a ServiceInterface.
                this.assembler.clearAsLifecycleOwner(this.fragment);
                return;
            default:
                return;
        }
    }
}
