/*
 * Builds and starts the AIGC list request. It resolves the account user service, reads the current
 * user's secure id, wraps every argument in one AigcListRequest and returns the builder's result
 * stream. The key attached to the request is the user id followed by the token, and a listener
 * that builds services through the search photo factory is attached before the stream is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AigcApiImpl implements AigcApi {
    public final AigcParams params;

    public AigcApiImpl(AigcParams params) {
        this.params = params;
    }

    @Override
    public final ResultStream<DetailStateHolder<AigcListResponse>> queryAigcList(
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
    ) {
        IAccountUserService userService;
        AigcParams callParams = this.params;
        // A negative mode takes the service from the lazy holder; otherwise the first lookup from
        // ServiceManager is stored back on the shared params object so later calls reuse it, and a
        // null lookup is stored as null and tried again next call.
        if (callParams.mode < 0) {
            Object lazyUserService = callParams.lazyUserService.getValue();
            userService = (IAccountUserService) lazyUserService;
        } else {
            userService = callParams.accountUserService;
            if (userService == null) {
                IAccountService accountService = ServiceManager.get().getService(IAccountService.class);
                userService = accountService == null ? null : accountService.getUserService();
                callParams.accountUserService = userService;
            }
        }
        // With no user service the id is null, and StringBuilder.append writes the text "null", so
        // token "abc" gives the key "nullabc".
        String userId = userService != null ? userService.getCurSecUserId() : null;
        AigcListRequest request = new AigcListRequest(
                token, cursor, cameraPosition, filter, backgroundColor, backgroundAlpha,
                textContent, textColor, entrance, requestCode, width, height, videoPath,
                extraParams, clientParams, logPb, params, deviceFormat, flag, aigcId,
                serverTime, hostConfig, cacheKey, immediate
        );
        RequestBuilder builder = RequestFactory.getInstance().build(request);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(userId);
        sb.append(token);
        String key = StringBuilderUtils.toString(sb);
        ResultSourceUtil.attachKey(builder, new AigcCacheKey2(key));
        // The listener builds network services from a Retrofit builder that adds the photo search
        // interceptor.
        ResultSourceUtil.attachListener(builder, new SearchPhotoRetrofitFactory());
        return builder.asFlow();
    }
}
