/*
 * Singleton key named uploaded_file_list whose value type is a list of UploadedFileItem.
 */
package app.ui;

import X._02qW;
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem;

/**
 * Key for uploaded file list information.
 *
 */
public final class UploadedFileListKey extends BaseTrackingKey {
  public static final UploadedFileListKey INSTANCE = new UploadedFileListKey();

  /**
   * Built once at class initialisation from _02qW.LIZ(UploadedFileItem.class).
   * UploadedFileListTypeRef names the same List<? extends UploadedFileItem> shape.
   */
  public static final ListValueType<UploadedFileItem> uploadedFileListType = new ListValueType<>(new ClassValueType<>(_02qW.LIZ(UploadedFileItem.class)));

  @Override
  public final ParamType getParamType() {
    return uploadedFileListType;
  }

  @Override
  public final String getName() {
    return "uploaded_file_list";
  }
}
