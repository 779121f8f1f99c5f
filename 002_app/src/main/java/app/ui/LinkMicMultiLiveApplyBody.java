/*
 * Immutable holder for an apply request. toProto turns it into an ApplyRequestProto, converting
 * each wrapper through into() or toProto(), and flattens the nested LinkMicMultiLiveBizApplyConfig
 * into a LinkMicMultiLiveBizApplyParams message.
 */
package app.ui;

@SuppressWarnings("all")
public final class LinkMicMultiLiveApplyBody {
    public final String token;
    public final ApplySourceHolder applySource;
    public final ApplyIntentHolder applyIntent;
    public final LinkExtraWrapper linkExtra;
    public final long joinAction;
    public final LinkMicMultiLiveBizApplyConfig bizConfig;
    public final String title;
    public final String subtitle;
    public final String footer;

    /**
     * Only applySource is null-checked, and null is passed on in its place. applyIntent,
     * linkExtra, bizConfig and bizConfig's three wrappers are dereferenced directly, so each must
     * be non-null. The third argument is always Boolean.FALSE, and the primitive longs and
     * booleans are autoboxed into the proto's boxed fields.
     */
    public final ApplyRequestProto toProto() {
        return new ApplyRequestProto(
            token,
            applySource != null ? applySource.toProto() : null,
            Boolean.FALSE,
            applyIntent.into(),
            linkExtra.into(),
            joinAction,
            new LinkMicMultiLiveBizApplyParams(
                bizConfig.linkType,
                bizConfig.anchorId,
                bizConfig.userReturnType.into(),
                bizConfig.follow,
                bizConfig.shareRevenueSetting.into(),
                bizConfig.shareRevenueSettingRatio.into(),
                bizConfig.requestParam,
                bizConfig.joinGameSessionId,
                bizConfig.mgEnterParamsProtoJson,
                bizConfig.enterAction,
                bizConfig.enterActionReason,
                bizConfig.lineupResumeLink,
                bizConfig.inviterRole,
                bizConfig.inviterUserId
            ),
            title,
            subtitle,
            footer
        );
    }

    /**
     * Stores each argument exactly as given, with no checks.
     */
    public LinkMicMultiLiveApplyBody(
        String token,
        ApplySourceHolder applySource,
        ApplyIntentHolder applyIntent,
        LinkExtraWrapper linkExtra,
        long joinAction,
        LinkMicMultiLiveBizApplyConfig bizConfig,
        String title,
        String subtitle,
        String footer
    ) {
        this.token = token;
        this.applySource = applySource;
        this.applyIntent = applyIntent;
        this.linkExtra = linkExtra;
        this.joinAction = joinAction;
        this.bizConfig = bizConfig;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }
}
