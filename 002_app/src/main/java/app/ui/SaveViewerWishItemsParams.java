/*
 * Parameter model for saving viewer wish items. saveType, entrance and wishItems are required.
 * templateId and templateName are optional, so their getters may return null. Each wish item is a
 * map of field names to values.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;
import java.util.Map;

@ParamModelAnnotation
public interface SaveViewerWishItemsParams extends XBaseParamModel {

  @ParamField(
      isGetter = true,
      keyPath = "saveType",
      required = true
  )
  String getSaveType();

  @ParamField(
      isGetter = true,
      keyPath = "entrance",
      required = true
  )
  String getEntrance();

  @ParamField(
      isGetter = true,
      keyPath = "wishItems",
      required = true
  )
  List<Map<String, Object>> getWishItems();

  @ParamField(
      isGetter = true,
      keyPath = "templateId",
      required = false
  )
  Number getTemplateId();

  @ParamField(
      isGetter = true,
      keyPath = "templateName",
      required = false
  )
  String getTemplateName();

}
