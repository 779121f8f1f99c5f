/*
 * Builds an InviteResult from a request id and a response wrapper, decoding only resp.data as an
 * InviteResponse. The first InviteResult argument is always null, and bizData is not read.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteResult;
import com.bytedance.android.livesdk.model.message.linkcore.InviteResponse;

import kotlin.jvm.functions.Function2;

public final class InviteResultFactory extends Lambda implements Function2<String, ResponseWrapper2, InviteResult> {
    public InviteResultFactory() {
        super(2);
    }

    @Override
    public final InviteResult invoke(String requestId, ResponseWrapper2 resp) {
        return new InviteResult(null, requestId,
                (InviteResponse) ResponseDecoder.decode(resp.data, InviteResponse.class));
    }
}
