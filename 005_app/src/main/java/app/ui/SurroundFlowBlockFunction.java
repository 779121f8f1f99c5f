/*
 * Turns a text block whose layout name passes b0.LJJIJIIJI against "video_surrounded_markdown"
 * into output lines plus a JSON placeholder. The block's surrounded video ids are matched against
 * its sub videos. If any match, a data-flow marker line carrying a fresh id is added to result,
 * followed by the summary. The matched videos are then packed into a TakoPlaceholderSource, whose
 * JSON is stored in placeholders under that same id. The returned flag tells the caller whether
 * the block was handled.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBlockInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoCertInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoFollowInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPrivateInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoRelationInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.b0;

public final class SurroundFlowBlockFunction extends FunctionReferenceBase implements TriFunction<TextBlock, ArrayList<String>, HashMap<String, String>, Boolean> {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TextBlock block = (TextBlock) obj;
        ArrayList<String> result = (ArrayList<String>) obj2;
        HashMap<String, String> placeholders = (HashMap<String, String>) obj3;
        String layoutName = block.getLayoutName();
        boolean handled = true;
        // A null layout name, or one failing the check, leaves result and placeholders untouched
        // and returns false.
        if (layoutName != null && b0.LJJIJIIJI(layoutName, "video_surrounded_markdown", false)) {
            // The tako summary is used when it is non-empty; otherwise the processed summary is
            // used.
            String summary = block.getTakoSummary();
            if (summary == null || summary.length() <= 0) {
                summary = block.getProcessedSummary();
            }

            List surroundedIds;
            // Only MultiVideo blocks carry surrounded ids; any other block yields no videos.
            if (block instanceof MultiVideo) {
                surroundedIds = ((MultiVideo) block).getSurroundedVideoIds();
            } else {
                surroundedIds = null;
            }

            List subVideos = block.getSubVideos();
            Collection videos;
            if (surroundedIds != null && !surroundedIds.isEmpty() && subVideos != null && !subVideos.isEmpty()) {
                // Resolve the surrounded ids against the sub videos, keeping their order and dropping duplicate aids.
                int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(subVideos, 10));
                LinkedHashMap byAid = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object video : subVideos) {
                    // A later sub video with the same aid replaces an earlier one in this lookup.
                    byAid.put(((Aweme) video).getAid(), video);
                }

                ArrayList ordered = new ArrayList<>();
                for (Object id : surroundedIds) {
                    // Ids with no matching sub video are skipped. For example, sub aids a, b, c
                    // and surrounded ids c, a, x, c give c, a, c here, and c, a after the next
                    // loop.
                    Object video = byAid.get(id);
                    if (video != null) {
                        ordered.add(video);
                    }
                }

                HashSet seenAids = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                for (Object video : ordered) {
                    if (seenAids.add(((Aweme) video).getAid())) {
                        distinct.add(video);
                    }
                }
                videos = distinct;
            } else {
                videos = EmptyItems.INSTANCE;
            }

            // With no matched videos, only the summary is appended; no marker or placeholder is
            // added.
            if (!videos.isEmpty()) {
                // The same flowId links the marker line in result to the JSON entry in
                // placeholders.
                String flowId = IdGenerator.nextId();
                // The id sits inside an attribute value as JSON with HTML-escaped quotes.
                result.add(StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("<data-flow type=\"uncertain\" value=\"{&quot;id&quot;:&quot;")
                        .append(flowId)
                        .append("&quot;}\"></data-flow>")));
                SurroundFlowBuilder.appendSummary(summary, result);

                Integer position = 0;
                ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(videos, 10));
                for (Object element : videos) {
                    Aweme aweme = (Aweme) element;
                    String aid = aweme.getAid();
                    // A missing aid becomes an empty string.
                    if (aid == null) {
                        aid = "";
                    }
                    AwemeStatistics statistics = aweme.getStatistics();
                    // The digg count defaults to 0 without statistics. The cover url list defaults
                    // to an empty list when the video, cover or urls are missing.
                    long diggCount = statistics != null ? statistics.getDiggCount() : 0L;
                    Video video = aweme.getVideo();
                    UrlModel cover;
                    List urlList;
                    if (video == null || (cover = video.getCover()) == null || (urlList = cover.getUrlList()) == null) {
                        urlList = EmptyItems.INSTANCE;
                    }
                    // Only the cover url list is filled in. The avatar and author below are fixed
                    // placeholder values with empty names and no urls.
                    BaseImage coverImage = new BaseImage(null, null, urlList, null, 0, 0, null, null, null, null, null, null,
                            null, null, null, 0, 0, null, 262139, null);
                    BaseImage avatar = new BaseImage(null, null, null, null, 0, 0, null, null, null, null, null, null,
                            null, null, null, 0, 0, null, 262143, null);
                    TakoCertInfo certInfo = new TakoCertInfo(false, "");
                    TakoBlockInfo blockInfo = new TakoBlockInfo(false, false);
                    TakoFollowInfo followInfo = new TakoFollowInfo(-1, -1, 0);
                    TakoRelationInfo relationInfo = new TakoRelationInfo(blockInfo, followInfo);
                    TakoPrivateInfo privateInfo = new TakoPrivateInfo(false);
                    TakoUserItem author = new TakoUserItem(0L, "", "", avatar, "", certInfo, relationInfo, privateInfo);
                    LinkedHashMap extra = new LinkedHashMap<>();
                    items.add(new TakoVideoItem(aid, diggCount, coverImage, author, "", 0L, null, null, extra, null, null));
                }

                // The source carries the flow id, position 0 and the converted video items in
                // matched order.
                TakoPlaceholderSource source = new TakoPlaceholderSource(flowId, position, items, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null);
                String json = JsonParser.toJson(source);
                // A null JSON result is stored as an empty string, so the flow id always gets an
                // entry.
                placeholders.put(flowId, json != null ? json : "");
            } else {
                SurroundFlowBuilder.appendSummary(summary, result);
            }
        } else {
            handled = false;
        }

        return handled;
    }

    public SurroundFlowBlockFunction(Object receiver) {
        super(3, receiver, SurroundFlowBuilder.class, "buildSurroundFlowBlock", "buildSurroundFlowBlock(Lcom/ss/android/ugc/aweme/search/pages/result/nimble/model/fusioncard/IFusionBlock;Ljava/util/ArrayList;Ljava/util/HashMap;)Z", 0);
    }
}
