/*
 * Function reference bound to a BulletBoardRenderer that handles a go-live page response. Only
 * while the renderer still holds a session does it pass the response data to SmbGoLiveHandler and
 * set the renderer to LOADED. Once ClearBroadcastAction nulls the session, later responses are
 * dropped.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.SMBGoLivePageResponse;

public final class SmbPermissionResponseHandler extends FunctionReferenceBase implements Function1 {
    public SmbPermissionResponseHandler(Object obj) {
        super(1, obj, BulletBoardRenderer.class, "onSmbPermissionResponse", "onSmbPermissionResponse(Lcom/bytedance/android/live/network/response/Response;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        BulletBoardRenderer bulletBoardRenderer = (BulletBoardRenderer) this.receiver;
        if (bulletBoardRenderer.smbSession != null) {
            SmbGoLiveHandler.handle((SMBGoLivePageResponse.Data) baseResponse.data);
            bulletBoardRenderer.setState(BoardConstants.LOADED);
        }
        return Unit.INSTANCE;
    }
}
