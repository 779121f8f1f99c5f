/*
 * Singleton key named video_result_list holding a list of DownloadItemResult.
 * VideoResultListTransformer emits a pair under this same name.
 */
package app.ui;

import X._02qW;
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

/**
 * Key for video result list.
 *
 */
public final class VideoResultListKey extends BaseTrackingKey {
  public static final VideoResultListKey INSTANCE = new VideoResultListKey();

  /**
   * Same element type as DownloadItemListKey, but a separate ListValueType object.
   */
  public static final ListValueType<DownloadItemResult> downloadItemListType = new ListValueType<>(new ClassValueType<>(_02qW.LIZ(DownloadItemResult.class)));

  @Override
  public final ParamType getParamType() {
    return downloadItemListType;
  }

  @Override
  public final String getName() {
    return "video_result_list";
  }
}
