/*
 * Immutable description of one uplink message: payload bytes, method, sequence and service ids,
 * payload type and encoding, optional headers, and whether sending over HTTP is forced. toString
 * prints every field, including the whole payload byte by byte.
 */
package app.ui;

import java.util.Arrays;
import java.util.Map;

public final class UpLinkMessageParam {
    public final byte[] payload;
    public final int methodId;
    public final long seqId;
    public final int serviceId;
    public final String payloadType;
    public final String payloadEncoding;
    public final Map<String, String> headers;

    public final boolean forceHttp;

    public UpLinkMessageParam(byte[] payload, int methodId) {
        // Shorthand constructor filling defaults: seqId -1, the fixed service id shown, type and
        // encoding pb, null headers, and forceHttp false.
        this(payload, methodId, -1L, 134217839, "pb", "pb", null, false);
    }

    public UpLinkMessageParam(byte[] payload, int methodId, long seqId, int serviceId, String payloadType, String payloadEncoding, Map<String, String> headers, boolean forceHttp) {
        this.payload = payload;
        this.methodId = methodId;
        this.seqId = seqId;
        this.serviceId = serviceId;
        this.payloadType = payloadType;
        this.payloadEncoding = payloadEncoding;
        this.headers = headers;
        this.forceHttp = forceHttp;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("UpLinkMessageParam(payload=");
        // Arrays.toString renders every payload byte, so the string grows with the payload size.
        sb.append(Arrays.toString(this.payload));
        sb.append(", methodId=");
        sb.append(this.methodId);
        sb.append(", seqId=");
        sb.append(this.seqId);
        sb.append(", serviceId=");
        sb.append(this.serviceId);
        sb.append(", payloadType=");
        sb.append(this.payloadType);
        sb.append(", payloadEncoding=");
        sb.append(this.payloadEncoding);
        sb.append(", headers=");
        sb.append(this.headers);
        sb.append(", forceHttp=");
        sb.append(this.forceHttp);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
