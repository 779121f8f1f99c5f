/*
 * Turns a DownloadResultWrapper's items into an artifact made by AIGCWorkflowArtifactFactory and
 * returns it, keyed by video_result_list, through _02oW.LJ.
 */
package app.ui;

import X._02oW;
import X._03X3;
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

import kotlin.Pair;

public final class VideoResultListTransformer<OUT> implements ArtifactBuilderInterface {
  public static final VideoResultListTransformer instance = new VideoResultListTransformer<>();

  @Override
  public final Object buildVideoResults(Object input, _03X3 continuation) {
    // The input must be a DownloadResultWrapper; any other type throws ClassCastException.
    DownloadResultWrapper wrapper = (DownloadResultWrapper) input;
    List<DownloadItemResult> list = wrapper.items;
    // The factory is fetched from ServiceManager on every call rather than cached.
    ArtifactValue value = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(list);
    return _02oW.LJ(new Pair<>("video_result_list", value));
  }
}
