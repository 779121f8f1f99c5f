/*
 * Returns the MiniDramaETInjectService that ServiceLocator2 finds. If it finds none, the method
 * creates one MiniDramaETInjectServiceImpl on first need and keeps it in
 * ServiceLocator2.serviceImpl for later calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.MiniDramaETInjectService;

import unnamed.MiniDramaETInjectServiceImpl;

public final class MiniDramaETInjectServiceHolder {
    public static final MiniDramaETInjectServiceHolder INSTANCE = new MiniDramaETInjectServiceHolder();

    public static MiniDramaETInjectService getETInjectService() {
        Object service = ServiceLocator2.getService(MiniDramaETInjectService.class, false);
        if (service != null) {
            return (MiniDramaETInjectService) service;
        }
        // The check is made twice, and the second one runs under the class lock so that threads
        // racing past the first check still create only one instance.
        if (ServiceLocator2.serviceImpl == null) {
            synchronized (MiniDramaETInjectService.class) {
                if (ServiceLocator2.serviceImpl == null) {
                    ServiceLocator2.serviceImpl = new MiniDramaETInjectServiceImpl();
                }
            }
        }
        return ServiceLocator2.serviceImpl;
    }
}
