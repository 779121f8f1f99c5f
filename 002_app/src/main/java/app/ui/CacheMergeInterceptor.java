/*
 * Runs after a call, for network events whose invoke code is in NetworkCacheKeys.codes. It copies
 * request and result details onto the current event from a NetworkEvent passed as the call's last
 * argument. For those codes the offline service is reset before the copy. The service is checked
 * after every after-call network event.
 */
package app.ui;

public final class CacheMergeInterceptor implements Interceptor2 {

    @Override
    public final void intercept(AspectContext aspectContext) {
        NetworkEvent networkEvent;
        if (aspectContext.phase == CallHookPhase.AFTER_CALL && (networkEvent = aspectContext.getNetworkEvent()) != null) {
            if (NetworkCacheKeys.codes.contains(networkEvent.baseEvent.invokeContext.code)) {
                Object[] objArr = networkEvent.baseEvent.invokeContext.args;
                Object obj = null;
                if (objArr != null) {
                    // On an empty argument array lastIndex is -1, so index 0 is requested instead
                    // of a negative index.
                    int lastIndex = objArr.length - 1;
                    obj = ArrayUtils2.elementAt(lastIndex < 0 ? 0 : lastIndex, objArr);
                }
                // A last argument that is not a NetworkEvent, including null, leaves the current
                // event unchanged.
                NetworkEvent networkEvent2 = obj instanceof NetworkEvent ? (NetworkEvent) obj : null;
                NetworkOfflineServiceProvider.getOfflineService().reset();
                // take over the results of the event passed as last argument
                if (networkEvent2 != null) {
                    networkEvent.baseEvent.handleResult = networkEvent2.baseEvent.handleResult;
                    networkEvent.baseEvent.uuid = networkEvent2.baseEvent.uuid;
                    networkEvent.urlWithQuery = networkEvent2.getUrlWithQuery();
                    networkEvent.domain = networkEvent2.getDomain();
                    networkEvent.scheme = networkEvent2.getScheme();
                    networkEvent.path = networkEvent2.getPath();
                    networkEvent.originDomain = networkEvent2.originDomain;
                    networkEvent.tncDomain = networkEvent2.tncDomain;
                    networkEvent.baseEvent.copyResBody = networkEvent2.baseEvent.copyResBody;
                    networkEvent.exemptedId = networkEvent2.exemptedId;
                    networkEvent.exemptedList = networkEvent2.exemptedList;
                }
            }
            // Runs for every after-call event that has a network event, whether or not its code
            // matched.
            NetworkOfflineServiceProvider.getOfflineService().check();
        }
    }
}
