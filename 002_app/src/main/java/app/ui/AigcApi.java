/*
 * Declares an operation that requests the AIGC list and returns it as a result stream; the
 * implementation in this package puts every argument into one request object.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public interface AigcApi extends Operator {
    /**
     * Arguments are passed through in this order, and many neighbours share a type (width and
     * height are both int), so a swapped argument still compiles.
     */
    ResultStream<DetailStateHolder<AigcListResponse>> queryAigcList(
            String token,
            long cursor,
            int cameraPosition,
            String filter,
            String backgroundColor,
            int backgroundAlpha,
            String textContent,
            String textColor,
            int entrance,
            int requestCode,
            int width,
            int height,
            String videoPath,
            String extraParams,
            String clientParams,
            String logPb,
            LinkedHashMap<String, Integer> params,
            String deviceFormat,
            Integer flag,
            String aigcId,
            Long serverTime,
            Map<String, String> hostConfig,
            String cacheKey,
            boolean immediate
    );
}
