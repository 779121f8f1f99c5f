/*
 * Default governance service that coordinates seven per-area singletons: CSP, JS injection, JSI,
 * JSB, router, navigation and network. init stores the config and gives each singleton its own
 * slice through applyConfig. updateConfig stores a new config and calls each singleton's
 * updateConfig. addAction and removeAction route an action to the first service whose context is
 * the action target's context. The static factory prefers a service from ServiceLocator2 and
 * otherwise creates one shared default instance on first use.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import X._032t;

import app.ui.HybridAction;
import common.HybridGovConfig;
import app.ui.ServiceLocator2;

import com.bytedance.pumbaa.hybrid.governance.csp.HybridGovCSPServiceImpl;
import com.bytedance.pumbaa.hybrid.governance.jsb.HybridGovJSBServiceImpl;
import com.bytedance.pumbaa.hybrid.governance.jsi.HybridGovJSIServiceImpl;
import com.bytedance.pumbaa.hybrid.governance.jsinjection.HybridGovJSInjectionServiceImpl;
import com.bytedance.pumbaa.hybrid.governance.navigation.HybridGovNavigationServiceImpl;
import com.bytedance.pumbaa.hybrid.governance.network.HybridGovNetworkServiceImpl;
import com.bytedance.pumbaa.hybrid.governance.router.HybridGovRouterServiceImpl;

import java.util.List;

import org.json.JSONException;

public class HybridGovernanceServiceDefaultImpl implements IHybridGovernanceService {

    public HybridGovConfig config;

    /**
     * Rebuilt from the singletons on every call; this order decides which service is matched first
     * when routing actions.
     */
    private final List<IHybridGovService<?>> getGovServices() {
        return _032t.LJIJI(new IHybridGovService[]{
                HybridGovCSPServiceImpl.getInstance(),
                HybridGovJSInjectionServiceImpl.getInstance(),
                HybridGovJSIServiceImpl.getInstance(),
                HybridGovJSBServiceImpl.getInstance(),
                HybridGovRouterServiceImpl.getInstance(),
                HybridGovNavigationServiceImpl.getInstance(),
                HybridGovNetworkServiceImpl.getInstance()
        });
    }

    /**
     * Returns the config last set by init, updateConfig or the setter, or null before any of them
     * runs.
     */
    public final HybridGovConfig getConfig$com_bytedance_pumbaa_hybrid_governance_api() {
        return this.config;
    }

    /**
     * z is passed to the lookup; the check, lock, check pattern on the interface class makes
     * racing callers share one default instance.
     */
    public static IHybridGovernanceService createIHybridGovernanceServicebyMonsterPlugin(boolean z) {
        Object iService = ServiceLocator2.getService(IHybridGovernanceService.class, z);
        if (iService != null) {
            return (IHybridGovernanceService) iService;
        }
        if (ServiceLocator2.hybridGovernanceService == null) {
            synchronized (IHybridGovernanceService.class) {
                if (ServiceLocator2.hybridGovernanceService == null) {
                    ServiceLocator2.hybridGovernanceService = new HybridGovernanceServiceDefaultImpl();
                }
            }
        }
        return ServiceLocator2.hybridGovernanceService;
    }

    @Override
    public void addAction(HybridAction hybridAction) {
        for (IHybridGovService<?> end : this.getGovServices()) {
            // Contexts are compared by reference, so the target must hold the very same context
            // object; with no match the action is dropped silently.
            if (end.getContext() == hybridAction.getTarget().context) {
                end.addAction(hybridAction);
                return;
            }
        }
    }

    @Override
    public void init(HybridGovConfig config) throws JSONException {
        // Stored before any area is configured; config must be non-null, since its fields are read
        // directly.
        this.config = config;
        IHybridGovService cspService = HybridGovCSPServiceImpl.getInstance();
        // A JSONException from any applyConfig stops the sequence, leaving earlier areas
        // configured and later ones untouched.
        if (cspService != null) {
            cspService.applyConfig(config.csp);
        }
        IHybridGovService jsInjectionService = HybridGovJSInjectionServiceImpl.getInstance();
        if (jsInjectionService != null) {
            jsInjectionService.applyConfig(config.jsInjection);
        }
        IHybridGovService jsiService = HybridGovJSIServiceImpl.getInstance();
        if (jsiService != null) {
            jsiService.applyConfig(config.jsi);
        }
        IHybridGovService jsbService = HybridGovJSBServiceImpl.getInstance();
        if (jsbService != null) {
            jsbService.applyConfig(config.jsb);
        }
        IHybridGovService routerService = HybridGovRouterServiceImpl.getInstance();
        if (routerService != null) {
            routerService.applyConfig(config.router);
        }
        IHybridGovService navigationService = HybridGovNavigationServiceImpl.getInstance();
        if (navigationService != null) {
            navigationService.applyConfig(config.navigation);
        }
        IHybridGovService networkService = HybridGovNetworkServiceImpl.getInstance();
        if (networkService != null) {
            networkService.applyConfig(config.network);
        }
    }

    /**
     * Mirrors addAction: removal goes only to the first service whose context matches by
     * reference.
     */
    public void removeAction(HybridAction hybridAction) {
        for (IHybridGovService<?> end : this.getGovServices()) {
            if (end.getContext() == hybridAction.getTarget().context) {
                end.removeAction(hybridAction);
                return;
            }
        }
    }

    public final void setConfig$com_bytedance_pumbaa_hybrid_governance_api(HybridGovConfig hybridGovConfig) {
        this.config = hybridGovConfig;
    }

    /**
     * Not part of IHybridGovernanceService, so callers need this concrete type; services are told
     * to update in the same order as init, with no argument.
     */
    public void updateConfig(HybridGovConfig config) {
        this.config = config;
        IHybridGovService cspService = HybridGovCSPServiceImpl.getInstance();
        if (cspService != null) {
            cspService.updateConfig();
        }
        IHybridGovService jsInjectionService = HybridGovJSInjectionServiceImpl.getInstance();
        if (jsInjectionService != null) {
            jsInjectionService.updateConfig();
        }
        IHybridGovService jsiService = HybridGovJSIServiceImpl.getInstance();
        if (jsiService != null) {
            jsiService.updateConfig();
        }
        IHybridGovService jsbService = HybridGovJSBServiceImpl.getInstance();
        if (jsbService != null) {
            jsbService.updateConfig();
        }
        IHybridGovService routerService = HybridGovRouterServiceImpl.getInstance();
        if (routerService != null) {
            routerService.updateConfig();
        }
        IHybridGovService navigationService = HybridGovNavigationServiceImpl.getInstance();
        if (navigationService != null) {
            navigationService.updateConfig();
        }
        IHybridGovService networkService = HybridGovNetworkServiceImpl.getInstance();
        if (networkService != null) {
            networkService.updateConfig();
        }
    }
}
