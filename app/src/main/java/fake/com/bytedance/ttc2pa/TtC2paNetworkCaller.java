/*
 * Network hooks the signing code relies on: a generic POST and a remote signing request.
 */
package fake.com.bytedance.ttc2pa;

import java.util.Map;

public interface TtC2paNetworkCaller {
   TtC2paNetworkResponse doPost(String url, Map headers, byte[] body, long timeoutMs, boolean isJson);

   TtC2paNetworkResponse onRemoteSign(byte[] request);
}
