/*
 * Creates service objects for a DI container by type index. provide maps indexes 0 to 9 to static
 * factory methods that each return a new instance, and anything else to ProviderBase's provide.
 * Several indexes share a class: 0 and 3 both build ServiceKey2, and 6 and 7 both build
 * SharedService. Only ContainerService, InjectedService and SharedService receive the container;
 * the rest are built with no arguments.
 */
package app.creative.scene;

import app.ui.BasicService;
import app.ui.ContainerService;
import app.ui.DefaultService;
import app.ui.DiContainer;
import app.ui.InjectedService;
import app.ui.LocalService;
import app.ui.ProviderBase;
import app.ui.ServiceKey2;
import app.ui.SharedService;
import app.ui.StandaloneService;

public class ServiceSuppliers extends ProviderBase {
    /**
     * Fixed at construction; selects the factory method provide calls for every request on this
     * instance.
     */
    public final int type;


    public static final Object create0(ServiceSuppliers supplier, DiContainer container) {
        // Takes no container; index 3 builds the same class, and each call gives a separate
        // object.
        return new ServiceKey2();
    }

    public static final Object create1(ServiceSuppliers supplier, DiContainer container) {
        return new LocalService();
    }

    public static final Object create2(ServiceSuppliers supplier, DiContainer container) {
        return new ContainerService(container);
    }

    public static final Object create3(ServiceSuppliers supplier, DiContainer container) {
        return new ServiceKey2();
    }

    public static final Object create4(ServiceSuppliers supplier, DiContainer container) {
        return new InjectedService(container);
    }

    public static final Object create5(ServiceSuppliers supplier, DiContainer container) {
        return new StandaloneService();
    }

    public static final Object create6(ServiceSuppliers supplier, DiContainer container) {
        // Index 7 repeats this construction, so indexes 6 and 7 yield distinct SharedService
        // objects built from the same container.
        return new SharedService(container);
    }

    public static final Object create7(ServiceSuppliers supplier, DiContainer container) {
        return new SharedService(container);
    }

    public static final Object create8(ServiceSuppliers supplier, DiContainer container) {
        return new DefaultService();
    }

    public static final Object create9(ServiceSuppliers supplier, DiContainer container) {
        return new BasicService();
    }

    public ServiceSuppliers(int type) {
        this.type = type;
    }

    @Override // app.ui.ProviderBase
    public final Object provide(DiContainer container) {
        // Each case returns immediately; an index of 10 or more, or a negative one, reaches the
        // default branch.
        switch (this.type) {
            case 0: {
                return create0(this, container);
            }
            case 1: {
                return create1(this, container);
            }
            case 2: {
                return create2(this, container);
            }
            case 3: {
                return create3(this, container);
            }
            case 4: {
                return create4(this, container);
            }
            case 5: {
                return create5(this, container);
            }
            case 6: {
                return create6(this, container);
            }
            case 7: {
                return create7(this, container);
            }
            case 8: {
                return create8(this, container);
            }
            case 9: {
                return create9(this, container);
            }
            default: {
                return super.provide(container);
            }
        }
    }
}
