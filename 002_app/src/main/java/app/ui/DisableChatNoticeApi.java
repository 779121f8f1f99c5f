/*
 * Network interface with one GET call to im/disable/chat/notice/ that yields a
 * DisableChatUnder16Resp through AssetObservable; Factory exposes the shared
 * DisableChatNoticeApiFactory instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.u16.data.model.DisableChatUnder16Resp;

public interface DisableChatNoticeApi {
    public static final DisableChatNoticeApiFactory Factory = DisableChatNoticeApiFactory.INSTANCE;

    @GET("im/disable/chat/notice/")
    AssetObservable<DisableChatUnder16Resp> fetchDisableChatNotice();
}
