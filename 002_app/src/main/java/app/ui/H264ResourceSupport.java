/*
 * Chooses which encoded variant of a gift asset to request or read from disk, with H264 preferred
 * among requests built by GiftResourceSupportBase helpers. The download-asset-format-priority
 * setting is read on each call and selects the policy. When it is on, both public methods walk the
 * list from buildH264Candidates: distribution, H264, then degraded H264. When it is off, each
 * method uses its own fixed order, which also consults the ByteVC1 and ByteVC1Opt formats.
 * ResourceManager2 reports whether a request is downloaded, and filePathOf maps the chosen request
 * to a path.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class H264ResourceSupport extends GiftResourceSupportBase {
    // Candidates in priority order: distribution strategy, H264, degraded H264; each paired with a log description.
    public static final List<Pair<ArticleLinkState, String>> buildH264Candidates(AssetsModel assetsModel, int maxRetryCount, Integer resourceType) {
        ArrayList candidates = new ArrayList();
        DistributionRequest distributionReq = distributionRequest(assetsModel, maxRetryCount, resourceType);
        if (distributionReq != null) {
            candidates.add(new Pair(distributionReq, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("distributionResourceType=").append(resourceType).append(" request=").append(distributionReq))));
        }
        DistributionRequest h264Req = h264Request(maxRetryCount, assetsModel);
        if (h264Req != null) {
            candidates.add(new Pair(h264Req, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("H264 request=").append(h264Req))));
        }
        DistributionRequest degrade264Req = degradation264Request(maxRetryCount, assetsModel);
        if (degrade264Req != null) {
            candidates.add(new Pair(degrade264Req, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Degradation264 request=").append(degrade264Req))));
        }
        return candidates;
    }

    /**
     * With the priority setting on, returns the first downloaded candidate, otherwise the top
     * candidate even though it is not on disk, or null when the list is empty. Example: with
     * distribution absent, H264 not downloaded and degraded H264 downloaded, the degraded request
     * is returned; with nothing downloaded, the H264 request is returned.
     */
    @Override
    public final ArticleLinkState createResourceRequest(AssetsModel assetsModel, int maxRetryCount, Integer resourceType) {
        if (LiveGiftResourceOptSetting.INSTANCE.getDownloadAssetFormatPriority()) {
            List<Pair<ArticleLinkState, String>> candidates = buildH264Candidates(assetsModel, maxRetryCount, resourceType);
            for (Pair<ArticleLinkState, String> candidate : candidates) {
                if (ResourceManager2.instance().isDownloaded(candidate.getFirst())) {
                    if (debug) {
                        Logger13.log("GiftH264ResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest ").append(candidate.getSecond())));
                    }
                    return candidate.getFirst();
                }
            }
            // Nothing downloaded yet: fall back to the highest-priority candidate.
            Pair first = (Pair) ListUtils3.getOrNull(0, candidates);
            if (debug) {
                Logger13.log("GiftH264ResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest ").append(first != null ? (String) first.getSecond() : null)));
            }
            if (first != null) {
                return (ArticleLinkState) first.getFirst();
            }
            return null;
        }
        // Setting off: distribution, ByteVC1 and ByteVC1Opt are each returned only if already
        // downloaded, in that order, so a file already on disk in another codec is reused before
        // H264. The degraded H264 request is not considered on this path.
        DistributionRequest distributionReq = distributionRequest(assetsModel, maxRetryCount, resourceType);
        if (ResourceManager2.instance().isDownloaded(distributionReq)) {
            if (debug) {
                Logger13.log("GiftH264ResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest ").append(resourceType).append(" distributionStrategy ").append(distributionReq).append(" downloaded")));
            }
            return distributionReq;
        }
        DistributionRequest byteVc1Req = byteVc1Request(maxRetryCount, assetsModel);
        if (ResourceManager2.instance().isDownloaded(byteVc1Req)) {
            if (debug) {
                Logger13.log("GiftH264ResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest use bytevc1 :").append(byteVc1Req).append(" H265 downloaded")));
            }
            return byteVc1Req;
        }
        DistributionRequest byteVc1OptReq2 = byteVc1OptRequest(maxRetryCount, assetsModel);
        if (ResourceManager2.instance().isDownloaded(byteVc1OptReq2)) {
            if (debug) {
                Logger13.log("GiftH264ResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest use ByteVC1Opt :").append(byteVc1OptReq2)));
            }
            return byteVc1OptReq2;
        }
        // Nothing reusable is on disk, so the H264 request is returned without a download check;
        // it may be null if it could not be built.
        DistributionRequest h264Request = h264Request(maxRetryCount, assetsModel);
        if (debug) {
            Logger13.log("GiftH264ResourceSupport", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("createResourceRequest H264 ").append(h264Request)));
        }
        return h264Request;
    }

    /**
     * Looks up a local file for the asset, building every request with a retry count of 0, and
     * returns filePathOf of the first downloaded request or null. With the setting on, it follows
     * the candidate order with no fallback to an undownloaded candidate.
     */
    @Override
    public final String getFilePathIfDownloaded(AssetsModel assetsModel, Integer resourceType) {
        if (LiveGiftResourceOptSetting.INSTANCE.getDownloadAssetFormatPriority()) {
            List<Pair<ArticleLinkState, String>> candidates = buildH264Candidates(assetsModel, 0, resourceType);
            for (Pair<ArticleLinkState, String> candidate : candidates) {
                if (ResourceManager2.instance().isDownloaded(candidate.getFirst())) {
                    if (debug) {
                        StringBuilder append = StringBuilderUtils.newBuilder().append("getFilePathIfDownloaded ");
                        Object objValueOf = assetsModel != null ? Long.valueOf(assetsModel.id) : null;
                        StringBuilder sbAppend = append.append(objValueOf).append(' ');
                        Object second = candidate.getSecond();
                        Logger13.log("GiftH264ResourceSupport", StringBuilderUtils.toText(sbAppend.append(second).append(" result: true")));
                    }
                    return filePathOf(candidate.getFirst());
                }
            }
        } else {
            ArrayList<ArticleLinkState> requests = new ArrayList<>();
            // Setting off: a non-null distribution request is the only one checked, so files of
            // other formats are not found. Otherwise the order is ByteVC1Opt ahead of ByteVC1, the
            // opposite of createResourceRequest, with H264 checked last.
            DistributionRequest distributionReq = distributionRequest(assetsModel, 0, resourceType);
            if (distributionReq != null) {
                requests.add(distributionReq);
            } else {
                DistributionRequest byteVc1OptReq2 = byteVc1OptRequest(0, assetsModel);
                if (byteVc1OptReq2 != null) {
                    requests.add(byteVc1OptReq2);
                }
                DistributionRequest byteVc1Req = byteVc1Request(0, assetsModel);
                if (byteVc1Req != null) {
                    requests.add(byteVc1Req);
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
                        Logger13.log("GiftH264ResourceSupport", StringBuilderUtils.toText(append2.append(objValueOf2).append(" result: true")));
                    }
                    return filePathOf(request);
                }
            }
        }
        // Both paths return null; the debug one first logs the miss with the asset id.
        if (debug) {
            StringBuilder append3 = StringBuilderUtils.newBuilder().append(assetsModel != null ? Long.valueOf(assetsModel.id) : null);
            Logger13.log("GiftH264ResourceSupport", StringBuilderUtils.toText(append3.append(" getFilePathIfDownloaded: false ")));
            return null;
        }
        return null;
    }
}
