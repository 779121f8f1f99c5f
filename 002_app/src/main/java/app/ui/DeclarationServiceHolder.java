/*
 * Supplies the declaration service through a lazy value built from DeclarationServiceFactory;
 * callers treat a null service as unavailable.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.declaration.IDeclarationService;

public final class DeclarationServiceHolder {
    public static final DeclarationServiceHolder INSTANCE = new DeclarationServiceHolder();
    public static final LazyValue<IDeclarationService> serviceValue = LazyFactory.lazy(new DeclarationServiceFactory());

    public static IDeclarationService getService() {
        return serviceValue.getValue();
    }
}
