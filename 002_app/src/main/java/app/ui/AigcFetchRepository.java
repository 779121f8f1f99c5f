/*
 * Fetches the AIGC item list for one item id as a result stream. It resolves the account user
 * service the same way the AIGC list API does, builds the request from the id alone, and attaches
 * a key made of user id plus item id and an error-logging listener before returning the stream.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AigcFetchRepository implements ItemListFetcher {
    public final AigcConfig config;

    public AigcFetchRepository(AigcConfig config) {
        this.config = config;
    }

    @Override
    public final ResultStream<DetailStateHolder<AigcItemList>> fetchItemList(String itemId) {
        IAccountUserService userService;
        AigcConfig config = this.config;
        // A negative mode reads the lazy holder; otherwise the first resolved service is cached on
        // the shared config, and a null result is retried on the next call.
        if (config.mode < 0) {
            userService = (IAccountUserService) config.lazyUserService.getValue();
        } else {
            userService = config.accountUserService;
            if (userService == null) {
                IAccountService accountService = ServiceManager.get().getService(IAccountService.class);
                userService = accountService == null ? null : accountService.getUserService();
                config.accountUserService = userService;
            }
        }

        String user = userService != null ? userService.getCurSecUserId() : null;
        AigcItemListRequest apiRequest = new AigcItemListRequest(itemId);
        RequestBuilder request = RequestFactory.getInstance().build(apiRequest);

        // The key is the user id followed by the item id; a null part appends the text "null", so
        // item "42" with no user gives "null42".
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(user);
        sb.append(itemId);
        String key = StringBuilderUtils.toString(sb);

        ResultSourceUtil.attachKey(request, new CacheKey(key));
        ResultSourceUtil.attachListener(request, new AigcErrorLogger());

        return request.asFlow();
    }
}
