/*
 * Immutable holder for one AIGC offline push: its business type, server task id, entry source,
 * success flag and result text, all fixed at construction.
 */
package app.ui;

public final class AigcOfflinePushMessage {

    public final String businessType;

    public final String serverTaskId;

    public final String enterFrom;

    public final boolean isSuccess;

    public final String results;

    public AigcOfflinePushMessage(String businessType, String serverTaskId, String enterFrom, boolean isSuccess, String results) {
        this.businessType = businessType;
        this.serverTaskId = serverTaskId;
        this.enterFrom = enterFrom;
        this.isSuccess = isSuccess;
        this.results = results;
    }

    @Override
    public final String toString() {
        // The printed label is AIGCOfflineInnerPushMessage, not the class name, so logs show that
        // label; null fields print as "null".
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("AIGCOfflineInnerPushMessage(businessType=").append(businessType).append(", serverTaskId=").append(serverTaskId).append(", enterFrom=").append(enterFrom).append(", isSuccess=").append(isSuccess).append(", results=").append(results).append(')'));
    }
}
