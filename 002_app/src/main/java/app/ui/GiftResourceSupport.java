/*
 * Picks which encoded variant of a gift asset to request, and finds the local file path of a
 * variant that is already downloaded. Both public methods work in one of two modes set by the
 * download-format-priority setting. With the setting on, they go through the ordered candidate
 * list from buildResourceRequests and take the first variant ResourceManager2 reports as
 * downloaded. With it off, they use a fixed fallback chain that takes the first non-null request
 * from distributionStrategyRequest, cropRequest, byteVc1OptRequest and h264Request. Every DEBUG
 * log goes to one shared tag.
 */
package app.ui;

import X._02td;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class GiftResourceSupport extends GiftResourceSupportBase {
    /**
     * Returns the request to download for the asset, or null when no variant applies. In priority
     * mode a downloaded variant wins over a variant that ranks higher in the list but is not on
     * disk.
     */
    @Override
    public final ArticleLinkState createResourceRequest(AssetsModel assets, int assetType, Integer distributionResourceType) {
        // The setting is read once per call, so each call uses a single mode from start to end.
        boolean downloadAssetFormatPriority = LiveGiftResourceOptSetting.INSTANCE.getDownloadAssetFormatPriority();
        if (downloadAssetFormatPriority) {
            List<Pair<ArticleLinkState, String>> requests =
                    buildResourceRequests(assets, assetType, distributionResourceType);
            // Prefer a format that is already downloaded.
            for (Pair<ArticleLinkState, String> pair : requests) {
                // Example: candidates [crop, h264] with only h264 on disk returns the h264 request
                // without starting a new download.
                if (ResourceManager2.get().isDownloaded(pair.getFirst())) {
                    if (DEBUG) {
                        Logger7.logVerbose("GiftTrantorCropBVC1ResourceSupport",
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                        .append("createResourceRequest ")
                                        .append(pair.getSecond())));
                    }
                    return pair.getFirst();
                }
            }
            // When nothing is downloaded yet, the first candidate is chosen, so list order decides
            // what gets fetched; an empty list gives a null selection.
            Pair<ArticleLinkState, String> selected =
                    (Pair<ArticleLinkState, String>) ListUtils2.getOrNull(0, requests);
            if (DEBUG) {
                Logger7.logVerbose("GiftTrantorCropBVC1ResourceSupport",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append(assets != null ? assets.id : null)
                                .append(" createResourceRequest ")
                                .append(selected != null ? selected.getSecond() : null)));
            }
            // A null selection makes the whole method return null, so callers must handle a
            // missing request.
            return selected != null ? selected.getFirst() : null;
        }
        // Non-priority mode tries each builder in turn and returns the first non-null one.
        // byteVc1Request and degradation264Request are never consulted here; they only appear in
        // the priority list.
        ArticleLinkState primary = distributionStrategyRequest(assets, assetType, distributionResourceType);
        if (primary != null) {
            if (DEBUG) {
                Logger7.logVerbose("GiftTrantorCropBVC1ResourceSupport",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append(assets != null ? assets.id : null)
                                .append(" createResourceRequest ")
                                .append(distributionResourceType)
                                .append(" distributionStrategyRequest: ")
                                .append(primary)));
            }
            return primary;
        }
        // Reached only when distributionStrategyRequest returned null for this asset and type.
        ArticleLinkState effect = cropRequest(assetType, assets);
        if (effect != null) {
            if (DEBUG) {
                Logger7.logVerbose("GiftTrantorCropBVC1ResourceSupport",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append(assets != null ? assets.id : null)
                                .append(" createResourceRequest crop: ")
                                .append(effect)));
            }
            return effect;
        }
        // Reached only when the distribution and crop requests were both null.
        ArticleLinkState common = byteVc1OptRequest(assetType, assets);
        if (common != null) {
            if (DEBUG) {
                Logger7.logVerbose("GiftTrantorCropBVC1ResourceSupport",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append(assets != null ? assets.id : null)
                                .append(" createResourceRequest ByteVC1Opt :")
                                .append(common)));
            }
            return common;
        }
        // The last fallback is returned even when it is null, after it is logged.
        ArticleLinkState fallback = h264Request(assetType, assets);
        if (DEBUG) {
            Logger7.logVerbose("GiftTrantorCropBVC1ResourceSupport",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(assets != null ? assets.id : null)
                            .append(" createResourceRequest H264: ")
                            .append(fallback)));
        }
        return fallback;
    }

    /**
     * Builds the ranked candidate list: distribution, crop, byteVc1Opt, byteVc1, H264, then
     * degradation264. Each entry is added only when its builder returns non-null, so the list has
     * zero to six entries. Example: only crop and H264 non-null gives [crop, H264]. The second
     * element of each pair is a label used in logs only.
     */
    public static final List<Pair<ArticleLinkState, String>> buildResourceRequests(
            AssetsModel assets,
            int assetType,
            Integer distributionResourceType) {
        // A new list is built on each call and nothing is cached, so the result always reflects
        // the current state of the asset.
        ArrayList<Pair<ArticleLinkState, String>> requests = new ArrayList<>();
        DistributionRequest distribution =
                GiftResourceSupportBase.distributionStrategyRequest(assets, assetType, distributionResourceType);
        // The label includes distributionResourceType, which can be null and then appears as
        // "null".
        if (distribution != null) {
            requests.add(new Pair<>(distribution, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("distributionResourceType=")
                            .append(distributionResourceType)
                            .append(" request=")
                            .append(distribution))));
        }
        DistributionRequest crop = GiftResourceSupportBase.cropRequest(assetType, assets);
        if (crop != null) {
            requests.add(new Pair<>(crop, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("TrantorCropBVC1 request=")
                            .append(crop))));
        }
        DistributionRequest byteVc1Opt = GiftResourceSupportBase.byteVc1OptRequest(assetType, assets);
        if (byteVc1Opt != null) {
            requests.add(new Pair<>(byteVc1Opt, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("ByteVC1Opt request=")
                            .append(byteVc1Opt))));
        }
        // The plain byteVc1 variant ranks after the optimized one, so byteVc1Opt is tried first
        // when both exist.
        DistributionRequest byteVc1 = GiftResourceSupportBase.byteVc1Request(assetType, assets);
        if (byteVc1 != null) {
            requests.add(new Pair<>(byteVc1, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("ByteVC1 request=")
                            .append(byteVc1))));
        }
        DistributionRequest h264 = GiftResourceSupportBase.h264Request(assetType, assets);
        if (h264 != null) {
            requests.add(new Pair<>(h264, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("H264 request=")
                            .append(h264))));
        }
        // The degradation variant is added last, so it is chosen only when no earlier variant is
        // downloaded or available.
        DistributionRequest h264Degradation = GiftResourceSupportBase.degradation264Request(assetType, assets);
        if (h264Degradation != null) {
            requests.add(new Pair<>(h264Degradation, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("Degradation264 request=")
                            .append(h264Degradation))));
        }
        // The list can be empty, and callers treat an empty list as having no candidate.
        return requests;
    }

    /**
     * Returns the file path of the first variant found downloaded, or null. Its mode and order
     * match createResourceRequest, so the path it finds is for the same variant that
     * createResourceRequest would request.
     */
    @Override
    public final String getFilePathIfDownloaded(AssetsModel assets, Integer distributionResourceType) {
        if (LiveGiftResourceOptSetting.INSTANCE.getDownloadAssetFormatPriority()) {
            // The asset type is fixed at 0 for this lookup, whatever type the download used.
            List<Pair<ArticleLinkState, String>> requests =
                    buildResourceRequests(assets, 0, distributionResourceType);
            for (Pair<ArticleLinkState, String> pair : requests) {
                if (ResourceManager2.get().isDownloaded(pair.getFirst())) {
                    if (DEBUG) {
                        Logger7.logVerbose("GiftTrantorCropBVC1ResourceSupport",
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                        .append("getFilePathIfDownloaded ")
                                        .append(assets != null ? assets.id : null)
                                        .append(' ')
                                        .append(pair.getSecond())
                                        .append(" result: true")));
                    }
                    // The path comes from the same request object that passed isDownloaded, so the
                    // check and the path refer to one variant.
                    return GiftResourceSupportBase.filePathOf(pair.getFirst());
                }
            }
        } else {
            // Only the first available request type is checked.
            List<ArticleLinkState> primaryOnly;
            // Only one request is checked in this mode: the first non-null one in the fallback
            // chain. A downloaded variant lower in the chain is not found.
            ArticleLinkState primary = distributionStrategyRequest(assets, 0, distributionResourceType);
            if (primary != null) {
                primaryOnly = Collections.singletonList(primary);
            } else {
                ArticleLinkState crop = cropRequest(0, assets);
                if (crop != null) {
                    primaryOnly = Collections.singletonList(crop);
                } else {
                    ArticleLinkState byteVc1Opt = byteVc1OptRequest(0, assets);
                    if (byteVc1Opt != null) {
                        primaryOnly = Collections.singletonList(byteVc1Opt);
                    } else {
                        ArticleLinkState h264 = h264Request(0, assets);
                        // When every builder returns null, _02td.INSTANCE is iterated in place of
                        // a single request.
                        primaryOnly = h264 != null ? Collections.singletonList(h264) : _02td.INSTANCE;
                    }
                }
            }
            // The list holds at most one element here, so at most one isDownloaded check is made.
            for (ArticleLinkState link : primaryOnly) {
                if (ResourceManager2.get().isDownloaded(link)) {
                    if (DEBUG) {
                        Logger7.logVerbose("GiftTrantorCropBVC1ResourceSupport",
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                        .append("getFilePathIfDownloaded ")
                                        .append(assets != null ? assets.id : null)
                                        .append(" result: true")));
                    }
                    return GiftResourceSupportBase.filePathOf(link);
                }
            }
        }
        if (DEBUG) {
            Logger7.logVerbose("GiftTrantorCropBVC1ResourceSupport",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(assets != null ? assets.id : null)
                            .append(" getFilePathIfDownloaded: false ")));
        }
        // Null is returned both when no candidate exists and when none is downloaded; callers
        // cannot tell these apart.
        return null;
    }
}
