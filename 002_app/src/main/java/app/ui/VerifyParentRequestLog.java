/*
 * Lazily builds the log line for a parent verification request, showing the abbreviated link id
 * and the link type.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VerifyParentRequestLog extends LambdaBase implements Function0 {

    public final String linkId;
    public final int linkType;

    public VerifyParentRequestLog(String linkId, int linkType, String title) {
        super(0);
        this.linkId = linkId;
        this.linkType = linkType;
        // The title argument is stored as the fallback id, which is shown when the link id is
        // empty.
        this.fallbackLinkId = title;
    }

    public final String fallbackLinkId;

    @Override
    public Object invoke() {
        StringBuilder sb = new StringBuilder("verify request: api=parent, link_id=");
        QrScanRouter router = QrScanRouter.INSTANCE;
        // linkId must not be null, because its length is read without a null check.
        String linkId = this.linkId;
        // Fall back to the alternate id when the link id is empty
        if (linkId.length() == 0) {
            // If the fallback is null as well, the line shows an empty id.
            linkId = this.fallbackLinkId != null ? this.fallbackLinkId : "";
        }
        router.getClass();
        return sb
                .append(QrScanRouter.abbreviateTitle(linkId))
                .append(", link_type=")
                .append(this.linkType)
                .toString();
    }
}
