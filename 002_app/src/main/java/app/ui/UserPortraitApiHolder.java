/*
 * Gives access to one IMUserPortraitApi, created lazily by UserPortraitApiProvider and cast from
 * the holder's untyped value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.userportrait.api.service.IMUserPortraitApi;

public final class UserPortraitApiHolder {
    public static final UserPortraitApiHolder INSTANCE = new UserPortraitApiHolder();
    public static final LazyValue portraitApi = LazyFactory.lazy(new UserPortraitApiProvider());

    public static final IMUserPortraitApi getPortraitApi() {
        return (IMUserPortraitApi) portraitApi.getValue();
    }
}
