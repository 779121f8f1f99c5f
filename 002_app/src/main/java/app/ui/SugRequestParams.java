/*
 * Immutable snapshot of suggestion request parameters. copyWith builds a new instance where each
 * bit set in mask takes that field from the source instead of the passed argument: 1 timestamp, 2
 * pageIndex, 4 forceRefresh, 8 query, 16 sessionId, 32 token, 64 limit, 128 offset.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sug 拉取参数快照。
 *
 */
public final class SugRequestParams {

    @NotNull
    public final String query;

    @Nullable
    public final Integer pageIndex;

    @Nullable
    public final String sessionId;

    @Nullable
    public final Long timestamp;

    @Nullable
    public final Integer offset;

    @Nullable
    public final String token;

    @Nullable
    public final Integer limit;

    public final boolean forceRefresh;

    /**
     * Parameter order differs from field order: limit comes third, before sessionId, so positional
     * calls must follow this list.
     */
    public SugRequestParams(
            @NotNull String query,
            @Nullable Integer pageIndex,
            @Nullable Integer limit,
            @Nullable String sessionId,
            @Nullable Long timestamp,
            @Nullable Integer offset,
            @Nullable String token,
            boolean forceRefresh
    ) {
        this.timestamp = timestamp;
        this.pageIndex = pageIndex;
        this.forceRefresh = forceRefresh;
        this.query = query;
        this.sessionId = sessionId;
        this.token = token;
        this.limit = limit;
        this.offset = offset;
    }

    public static SugRequestParams copyWith(
            SugRequestParams sugRequestParams,
            @Nullable Long timestamp,
            Integer pageIndex,
            boolean forceRefresh,
            @NotNull String query,
            @Nullable String sessionId,
            @Nullable String token,
            @Nullable Integer limit,
            @Nullable Integer offset,
            int mask
    ) {
        // Mask 254 keeps everything but timestamp, so copyWith(p, 5L, ..., 254) gives p with
        // timestamp 5; mask 0 uses every argument as passed.
        if ((mask & 1) != 0) {
            timestamp = sugRequestParams.timestamp;
        }
        if ((mask & 2) != 0) {
            pageIndex = sugRequestParams.pageIndex;
        }
        if ((mask & 4) != 0) {
            forceRefresh = sugRequestParams.forceRefresh;
        }
        if ((mask & 8) != 0) {
            query = sugRequestParams.query;
        }
        if ((mask & 16) != 0) {
            sessionId = sugRequestParams.sessionId;
        }
        if ((mask & 32) != 0) {
            token = sugRequestParams.token;
        }
        if ((mask & 64) != 0) {
            limit = sugRequestParams.limit;
        }
        if ((mask & 128) != 0) {
            offset = sugRequestParams.offset;
        }
        // Arguments are passed in constructor order, which differs from copyWith's own parameter
        // order.
        return new SugRequestParams(query, pageIndex, limit, sessionId, timestamp, offset, token, forceRefresh);
    }
}
