/*
 * Chooses which encoded variant of a gift asset to request or read from disk. The choices are a
 * distribution-strategy request and ByteVC1Opt, H264 and ByteVC1 requests, all built by
 * GiftResourceSupportBase helpers. The download-asset-format-priority setting is read on each call
 * and selects the policy. When it is on, both public methods walk the ordered list from
 * buildByteVC1OptCandidates; when it is off, each method follows its own hardcoded order.
 * ResourceManager2 answers whether a request is already downloaded, filePathOf maps the chosen
 * request to a path, and logging happens only when the inherited debug flag is set.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ByteVC1OptResourceSupport extends GiftResourceSupportBase {
    // Candidates in priority order: distribution strategy, ByteVC1Opt, H264, ByteVC1; each paired with a log description.
    public static final List<Pair<ArticleLinkState, String>> buildByteVC1OptCandidates(AssetsModel assetsModel, int maxRetryCount, Integer resourceType) {
        ArrayList candidates = new ArrayList();
        DistributionRequest distributionReq = distributionRequest(assetsModel, maxRetryCount, resourceType);
        if (distributionReq != null) {
            candidates.add(new Pair(distributionReq, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("distributionResourceType=").append(resourceType).append(" request=").append(distributionReq))));
        }
        DistributionRequest byteVC1OptReq = byteVc1OptRequest(maxRetryCount, assetsModel);
        if (byteVC1OptReq != null) {
            candidates.add(new Pair(byteVC1OptReq, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ByteVC1Opt request=").append(byteVC1OptReq))));
        }
        DistributionRequest h264Req = h264Request(maxRetryCount, assetsModel);
        if (h264Req != null) {
            candidates.add(new Pair(h264Req, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("H264 request=").append(h264Req))));
        }
        DistributionRequest byteVC1Req = byteVc1Request(maxRetryCount, assetsModel);
        if (byteVC1Req != null) {
            candidates.add(new Pair(byteVC1Req, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ByteVC1 request=").append(byteVC1Req))));
        }
        return candidates;
    }

    /**
     * Returns the request for the asset. With the priority setting on, the first candidate already
     * downloaded wins; otherwise the top candidate is returned even though it is not on disk, and
     * null comes back only when no candidate was built. Example: with no distribution request,
     * ByteVC1Opt not downloaded and H264 downloaded, the loop skips ByteVC1Opt and returns the
     * H264 request; if nothing were downloaded, the ByteVC1Opt request would come back instead.
     */
    @Override
    public final ArticleLinkState createResourceRequest(AssetsModel assetsModel, int maxRetryCount, Integer resourceType) {
        if (LiveGiftResourceOptSetting.INSTANCE.getDownloadAssetFormatPriority()) {
            List<Pair<ArticleLinkState, String>> candidates = buildByteVC1OptCandidates(assetsModel, maxRetryCount, resourceType);
            for (Pair<ArticleLinkState, String> candidate : candidates) {
                if (ResourceManager2.instance().isDownloaded(candidate.getFirst())) {
                    if (debug) {
                        Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest ").append(candidate.getSecond())));
                    }
                    return candidate.getFirst();
                }
            }
            // Nothing downloaded yet: fall back to the highest-priority candidate.
            Pair first = (Pair) ListUtils3.getOrNull(0, candidates);
            if (debug) {
                Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest ").append(first != null ? (String) first.getSecond() : null)));
            }
            if (first != null) {
                return (ArticleLinkState) first.getFirst();
            }
            return null;
        }
        // Setting off: distribution, H264 and ByteVC1 are each returned only if already
        // downloaded, in that order. ByteVC1Opt, second in the candidate list, is considered only
        // after all three miss.
        DistributionRequest distributionReq = distributionRequest(assetsModel, maxRetryCount, resourceType);
        if (ResourceManager2.instance().isDownloaded(distributionReq)) {
            if (debug) {
                Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest ").append(resourceType).append(" distributionStrategy ").append(distributionReq).append(" downloaded")));
            }
            return distributionReq;
        }
        DistributionRequest h264Req = h264Request(maxRetryCount, assetsModel);
        if (ResourceManager2.instance().isDownloaded(h264Req)) {
            if (debug) {
                Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest H264 ").append(h264Req).append(" downloaded")));
            }
            return h264Req;
        }
        DistributionRequest byteVC1Req = byteVc1Request(maxRetryCount, assetsModel);
        if (ResourceManager2.instance().isDownloaded(byteVC1Req)) {
            if (debug) {
                Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest use bytevc1 :").append(byteVC1Req).append(" H265 downloaded")));
            }
            return byteVC1Req;
        }
        // None of the three is on disk, so ByteVC1Opt is returned whenever it can be built, with
        // no download check, and a fresh asset is requested in that format.
        DistributionRequest byteVC1OptReq = byteVc1OptRequest(maxRetryCount, assetsModel);
        if (byteVC1OptReq != null) {
            if (debug) {
                Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest use ByteVC1Opt :").append(byteVC1OptReq).append(" H265/H264 not downloaded")));
            }
            return byteVC1OptReq;
        }
        // The final fallback is the H264 request built above, which is not checked for download
        // and may itself be null.
        if (debug) {
            Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest use H264 :").append(h264Req).append(" H265opt return null")));
        }
        return h264Req;
    }

    /**
     * Looks up a local file for the asset, building every request here with a retry count of 0.
     * Returns filePathOf of the first downloaded request, or null when none is on disk.
     */
    @Override
    public final String getFilePathIfDownloaded(AssetsModel assetsModel, Integer resourceType) {
        if (LiveGiftResourceOptSetting.INSTANCE.getDownloadAssetFormatPriority()) {
            // Uses the same order as createResourceRequest but has no fallback: if nothing is
            // downloaded, the loop ends and control reaches the null return at the bottom.
            List<Pair<ArticleLinkState, String>> candidates = buildByteVC1OptCandidates(assetsModel, 0, resourceType);
            for (Pair<ArticleLinkState, String> candidate : candidates) {
                if (ResourceManager2.instance().isDownloaded(candidate.getFirst())) {
                    if (debug) {
                        StringBuilder append = StringBuilderUtils.newBuilder().append("getFilePathIfDownloaded ");
                        Object objValueOf = assetsModel != null ? Long.valueOf(assetsModel.id) : null;
                        StringBuilder sbAppend = append.append(objValueOf).append(' ');
                        Object second = candidate.getSecond();
                        Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(sbAppend.append(second).append(" result: true")));
                    }
                    return filePathOf(candidate.getFirst());
                }
            }
        } else {
            ArrayList<ArticleLinkState> requests = new ArrayList<>();
            // Setting off: a non-null distribution request is the only one checked, so a
            // downloaded file of another format is not found. Without it the order is ByteVC1Opt,
            // ByteVC1, H264, which differs from the order createResourceRequest uses when the
            // setting is off.
            DistributionRequest distributionReq = distributionRequest(assetsModel, 0, resourceType);
            if (distributionReq != null) {
                requests.add(distributionReq);
            } else {
                DistributionRequest byteVC1OptReq = byteVc1OptRequest(0, assetsModel);
                if (byteVC1OptReq != null) {
                    requests.add(byteVC1OptReq);
                }
                DistributionRequest byteVC1Req = byteVc1Request(0, assetsModel);
                if (byteVC1Req != null) {
                    requests.add(byteVC1Req);
                }
                DistributionRequest h264Req = h264Request(0, assetsModel);
                if (h264Req != null) {
                    requests.add(h264Req);
                }
            }
            for (ArticleLinkState request : requests) {
                if (ResourceManager2.instance().isDownloaded(request)) {
                    if (debug) {
                        StringBuilder append2 = StringBuilderUtils.newBuilder().append("getFilePathIfDownloaded ");
                        Object objValueOf2 = assetsModel != null ? Long.valueOf(assetsModel.id) : null;
                        Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(append2.append(objValueOf2).append(" result: true")));
                    }
                    return filePathOf(request);
                }
            }
        }
        // Both paths return null; the debug one first logs the miss with the asset id.
        if (debug) {
            StringBuilder append3 = StringBuilderUtils.newBuilder().append(assetsModel != null ? Long.valueOf(assetsModel.id) : null);
            Logger13.log("GiftByteVC1OptResourceSupport", StringBuilderUtils.toText(append3.append(" getFilePathIfDownloaded: false ")));
            return null;
        }
        return null;
    }
}
