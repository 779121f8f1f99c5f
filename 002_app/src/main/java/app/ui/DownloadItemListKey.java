/*
 * Singleton key named download_item_list whose value type is a list of DownloadItemResult.
 */
package app.ui;

import X._02qW;
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

/**
 * Key for download item list.
 *
 */
public final class DownloadItemListKey extends BaseTrackingKey {
  public static final DownloadItemListKey INSTANCE = new DownloadItemListKey();

  /**
   * The element type comes from wrapping _02qW.LIZ(DownloadItemResult.class) in ClassValueType.
   * VideoResultListKey builds the same structure as a separate instance.
   */
  public static final ListValueType<DownloadItemResult> downloadItemListType = new ListValueType<>(new ClassValueType<>(_02qW.LIZ(DownloadItemResult.class)));

  @Override
  public final ParamType getParamType() {
    return downloadItemListType;
  }

  @Override
  public final String getName() {
    return "download_item_list";
  }
}
