/*
 * Zero-argument action that clears the billboard for the stored session key in the broadcast
 * scene. It then drops the renderer's session and pending callback, and puts null under
 * BulletBoardResetEvent on its data channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearBroadcastAction extends LambdaBase implements Function0 {
    public final BulletBoardRenderer presenter;
    public final String sessionKey;

    public ClearBroadcastAction(BulletBoardRenderer bulletBoardRenderer, String str) {
        super(0);
        this.presenter = bulletBoardRenderer;
        this.sessionKey = str;
    }

    @Override
    public final Object invoke() {
        this.presenter.getBillboard().clearBillboard(this.sessionKey, BillboardScene.BROADCAST, 0L);
        BulletBoardRenderer bulletBoardRenderer = this.presenter;
        // With the session null, SmbPermissionResponseHandler ignores any response that arrives
        // afterwards.
        bulletBoardRenderer.smbSession = null;
        DataChannel dataChannel = bulletBoardRenderer.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(BulletBoardResetEvent.class, null);
        }
        this.presenter.pendingCallback = null;
        return Unit.INSTANCE;
    }
}
