/*
 * Finds where a video sits inside a list of fusion blocks and builds report fields for it.
 * findReport scans blocks in order and returns on the first MultiVideo whose type 3 sub videos or
 * type 2 surrounded ids contain the video's aid; buildTrackKey tags that result with the key and
 * the zero-based block index.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiVideoPositionFinder {
    public static final int DEFAULT_VALUE = 0;

    public static FusionResult findReport(Aweme aweme, List<FusionBlock> blocks, String key,
                                         Function1<? super Aweme, Boolean> autoPlayChecker) {
        // No blocks, or a video without an aid, yields null, as does a scan that finds no match.
        if (blocks == null || blocks.isEmpty()) {
            return null;
        }
        String aid = aweme.getAid();
        if (aid == null) {
            return null;
        }
        Iterator<FusionBlock> it = blocks.iterator();
        int blockIndex = 0;
        while (it.hasNext()) {
            int index = blockIndex + 1;
            FusionBlock fusionBlock = it.next();
            if (fusionBlock instanceof MultiVideo) {
                MultiVideo multiVideo = (MultiVideo) fusionBlock;
                Integer type = multiVideo.getType();
                if (type != null) {
                    // type 3: horizontally scrolled sub videos
                    if (type.intValue() == 3) {
                        List<Aweme> subVideos = multiVideo.getSubVideos();
                        if (subVideos != null) {
                            ArrayList subAids = new ArrayList();
                            for (Aweme subVideo : subVideos) {
                                String subAid = subVideo.getAid();
                                if (subAid != null) {
                                    subAids.add(subAid);
                                }
                            }
                            if (subAids.contains(aid)) {
                                // Position is one-based among sub videos with non-null aids: for
                                // aids a, b, c and aid b it is 2, and a sub video lacking an aid
                                // shifts later ones down by one.
                                int position = subAids.indexOf(aid) + 1;
                                // Without a checker the autoplay flag defaults to true, which is
                                // reported as "1".
                                boolean checked = autoPlayChecker != null ? ((Boolean) autoPlayChecker.invoke(aweme)).booleanValue() : true;
                                return new FusionResult("horizontal_video_scroll", String.valueOf(position), buildTrackKey(Integer.valueOf(blockIndex), key), checked ? "1" : "0");
                            }
                        }
                    } else {
                        // type 2: videos surrounding the block
                        if (type.intValue() == 2) {
                            List<String> surroundedVideoIds = multiVideo.getSurroundedVideoIds();
                            if (!(surroundedVideoIds == null || surroundedVideoIds.isEmpty()) && surroundedVideoIds.contains(aid)) {
                                // The surrounded case always reports position "1" and flag "1";
                                // one id gives single_video, more give multi_video.
                                return new FusionResult(surroundedVideoIds.size() == 1 ? "single_video" : "multi_video", "1", buildTrackKey(Integer.valueOf(blockIndex), key), "1");
                            }
                        }
                    }
                }
            }
            blockIndex = index;
        }
        return null;
    }

    /**
     * Returns an empty string when the key is null or empty or the index is null; key k with index
     * 2 gives k_2.
     */
    public static String buildTrackKey(Integer blockIndex, String key) {
        return (key == null || key.length() == 0 || blockIndex == null) ? "" : StringBuilderUtils.build(StringBuilderUtils.create().append(key).append('_').append(blockIndex));
    }
}
