/*
 * Immutable bundle of business parameters for an apply request, held as primitives, strings and
 * wrapper objects. LinkMicMultiLiveApplyBody.toProto reads every field in declaration order and
 * calls into() on the three wrappers to build the proto message.
 */
package app.ui;

@SuppressWarnings("all")
public final class LinkMicMultiLiveBizApplyConfig {
    /**
     * The long and boolean fields are primitives, so the boxed proto fields built from them are
     * never null; only the wrappers and the strings can be null.
     */
    public final long linkType;
    public final long anchorId;
    public final UserReturnTypeWrapper userReturnType;
    public final boolean follow;
    public final ShareRevenueSettingWrapper shareRevenueSetting;
    public final ShareRevenueRatioWrapper shareRevenueSettingRatio;
    public final String requestParam;
    public final long joinGameSessionId;
    public final String mgEnterParamsProtoJson;
    public final long enterAction;
    public final long enterActionReason;
    public final boolean lineupResumeLink;
    public final long inviterRole;
    public final long inviterUserId;

    /**
     * Assigns each argument unchanged. No field is validated here, so a null wrapper is first
     * dereferenced when toProto runs.
     */
    public LinkMicMultiLiveBizApplyConfig(
        long linkType,
        long anchorId,
        UserReturnTypeWrapper userReturnType,
        boolean follow,
        ShareRevenueSettingWrapper shareRevenueSetting,
        ShareRevenueRatioWrapper shareRevenueSettingRatio,
        String requestParam,
        long joinGameSessionId,
        String mgEnterParamsProtoJson,
        long enterAction,
        long enterActionReason,
        boolean lineupResumeLink,
        long inviterRole,
        long inviterUserId
    ) {
        this.linkType = linkType;
        this.anchorId = anchorId;
        this.userReturnType = userReturnType;
        this.follow = follow;
        this.shareRevenueSetting = shareRevenueSetting;
        this.shareRevenueSettingRatio = shareRevenueSettingRatio;
        this.requestParam = requestParam;
        this.joinGameSessionId = joinGameSessionId;
        this.mgEnterParamsProtoJson = mgEnterParamsProtoJson;
        this.enterAction = enterAction;
        this.enterActionReason = enterActionReason;
        this.lineupResumeLink = lineupResumeLink;
        this.inviterRole = inviterRole;
        this.inviterUserId = inviterUserId;
    }
}
