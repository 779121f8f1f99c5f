/*
 * Singleton key named result_url_list whose value type is a list of DownloadInput.
 */
package app.ui;

import X._02qW;
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadInput;

/**
 * Key for result URL list.
 *
 */
public final class ResultUrlListKey extends BaseTrackingKey {
  public static final ResultUrlListKey INSTANCE = new ResultUrlListKey();

  /**
   * The element type is a ClassValueType over _02qW.LIZ(DownloadInput.class), built once at class
   * initialisation.
   */
  public static final ListValueType<DownloadInput> downloadInputListType = new ListValueType<>(new ClassValueType<>(_02qW.LIZ(DownloadInput.class)));

  @Override
  public final ParamType getParamType() {
    return downloadInputListType;
  }

  @Override
  public final String getName() {
    return "result_url_list";
  }
}
