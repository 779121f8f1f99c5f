/*
 * Provides the CLA service. getInstance prefers an implementation registered in ServiceLocator2
 * and otherwise lazily creates one shared CommerceCLAServiceImpl. createCla returns a fresh
 * CommerceCla on each call.
 */
package com.ss.android.ugc.aweme.commercialize.cla.service;

import app.ui.CommerceCla;
import app.ui.ServiceLocator2;

public final class CommerceCLAServiceImpl implements ICommerceCLAService {
    public static ICommerceCLAService getInstance() {
        Object service = ServiceLocator2.get(ICommerceCLAService.class, false);
        if (service != null) {
            return (ICommerceCLAService) service;
        }
        if (ServiceLocator2.instance == null) {
            // Concurrent first callers repeat the null check under a lock on the interface class
            // before any instance is created.
            synchronized (ICommerceCLAService.class) {
                if (ServiceLocator2.instance == null) {
                    ServiceLocator2.instance = new CommerceCLAServiceImpl();
                }
            }
        }
        return ServiceLocator2.instance;
    }

    @Override // com.ss.android.ugc.aweme.commercialize.cla.service.ICommerceCLAService
    public final CommerceCla createCla() {
        return new CommerceCla();
    }
}
