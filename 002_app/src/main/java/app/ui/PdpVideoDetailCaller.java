/*
 * Fetches video detail by building the creator video API from PdpApiProvider's service factory and
 * calling getVideoDetail with the given payload; returns null when the factory or the built
 * service is null.
 */
package app.ui;

import java.util.Map;

public final class PdpVideoDetailCaller implements DetailCaller {
    @Override
    public final Object call(Map map, RequestContext requestContext) {
        PdpCreatorVideoApi.INSTANCE.getClass();
        ServiceFactory serviceFactory = PdpApiProvider.serviceFactory;
        if (serviceFactory != null) {
            PdpCreatorVideoApi pdpCreatorVideoApi = serviceFactory.create(PdpCreatorVideoApi.class);
            if (pdpCreatorVideoApi != null) {
                Object result = pdpCreatorVideoApi.getVideoDetail(map, requestContext);
                CoroutineIntrinsics.getCoroutineSuspended();
                return result;
            }
        }
        return null;
    }
}
