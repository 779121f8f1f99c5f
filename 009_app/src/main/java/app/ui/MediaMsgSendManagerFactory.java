/*
 * Each invoke looks up the IMediaMsgSendManager implementation through
 * PluggableExtentionKt.pluggableSpiForReal and casts the result. Whether calls share one manager
 * is decided by that lookup, not by this class.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.sender.IMediaMsgSendManager;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

import kotlin.jvm.functions.Function0;

public final class MediaMsgSendManagerFactory extends LambdaBase implements Function0<IMediaMsgSendManager> {
    public MediaMsgSendManagerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final IMediaMsgSendManager invoke() {
        return (IMediaMsgSendManager) PluggableExtentionKt.pluggableSpiForReal(IMediaMsgSendManager.class);
    }
}
