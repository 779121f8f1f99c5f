/*
 * Typed receiver for uplink responses, chosen by service and method ids.
 */
package app.ui;

import java.util.Map;

public interface UplinkHandler<T> {

    void cancel();

    Class<T> getType();

    boolean accepts(int service, int method);

    void onResponse(int code, Object data, Map headers);
}
