/*
 * Lazily builds the log line for a teen verification request from the abbreviated link id and the
 * link type, using a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VerifyTeenRequestLog extends LambdaBase implements Function0 {

    public VerifyTeenRequestLog(String linkId, int linkType) {
        super(0);
        this.linkId = linkId;
        this.linkType = linkType;
    }

    public final String linkId;
    public final int linkType;

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.obtain().append("verify request: api=teen, link_id=");
        QrScanRouter router = QrScanRouter.INSTANCE;
        // Unlike the parent request log, there is no fallback here when the link id is empty.
        String linkId = this.linkId;
        router.getClass();
        return StringBuilderUtils.release(sb.append(QrScanRouter.abbreviateTitle(linkId)).append(", link_type=").append(this.linkType));
    }
}
