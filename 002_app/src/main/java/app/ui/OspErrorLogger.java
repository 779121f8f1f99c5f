/*
 * Reports an exception message as a custom tracking event tagged with module and type. The message
 * supplier is evaluated lazily. In debug builds the event is also echoed to the debug log. Any
 * Exception raised while reporting, including one from the supplier, is caught and handed to
 * ErrorLogger.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class OspErrorLogger {
    public static final OspErrorLogger INSTANCE = new OspErrorLogger();

    public static void reportError(Function0 errorMessage) {
        try {
            // LinkedHashMap keeps insertion order, so module, type and message appear in that
            // order in the debug text.
            HashMap<String, Object> params = new LinkedHashMap<>();
            params.put("module", "new_arch");
            params.put("type", "exception");
            // The supplier runs only here, inside the try block, so its exceptions are caught too.
            params.put("message", errorMessage.invoke());

            if (AppContextHolder4.isDebug()) {
                SearchLogger2 logger = SearchLogger2.INSTANCE;
                String debugMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("OspErrorLogger reportError: ").append(params));
                logger.getClass();
                SearchLogger2.logDebug(debugMsg);
            }
            // Sent in every build; the debug check above gates only the local log.
            EcJsonConverter.track("rd_tiktokec_osp_custom_track_info", params, false);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
