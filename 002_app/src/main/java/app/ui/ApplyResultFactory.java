/*
 * Turns a request id and a wrapped server response into an ApplyResult by decoding its two
 * payloads with ResponseDecoder, and is passed around as a two-argument function.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyResponse;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyResult;
import com.bytedance.android.livesdk.model.message.linkcore.ApplyRequestResponse;

import kotlin.jvm.functions.Function2;

// Decodes resp.bizData (BizApplyResponse) and resp.data (ApplyRequestResponse)
// into ApplyResult(biz, requestId, applyRsp).
public final class ApplyResultFactory extends Lambda implements Function2<String, ResponseWrapper2, ApplyResult> {
    public ApplyResultFactory() {
        super(2);
    }

    @Override
    public final ApplyResult invoke(String requestId, ResponseWrapper2 resp) {
        // The casts rely on ResponseDecoder returning an instance of the class it is given, while
        // requestId goes into the result unchanged.
        BizApplyResponse biz = (BizApplyResponse) ResponseDecoder.decode(resp.bizData, BizApplyResponse.class);
        ApplyRequestResponse applyRsp = (ApplyRequestResponse) ResponseDecoder.decode(resp.data, ApplyRequestResponse.class);
        return new ApplyResult(biz, requestId, applyRsp);
    }
}
