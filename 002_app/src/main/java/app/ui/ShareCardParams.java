/*
 * Parameter model for a share card request, binding getters to the keys clientKey, path,
 * previewImageUrl, queryParams, subtitle, templateType and title. None of these keys is marked
 * required. queryParams is typed as a map of arbitrary values, and templateType as a Number.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@ParamModelAnnotation
public interface ShareCardParams extends XBaseParamModel {
    @BridgeModelField(isGetter = true, keyPath = "clientKey", required = false)
    String getClientKey();

    @BridgeModelField(isGetter = true, keyPath = "path", required = false)
    String getPath();

    @BridgeModelField(isGetter = true, keyPath = "previewImageUrl", required = false)
    String getPreviewImageUrl();

    @BridgeModelField(isGetter = true, keyPath = "queryParams", required = false)
    Map<String, Object> getQueryParams();

    @BridgeModelField(isGetter = true, keyPath = "subtitle", required = false)
    String getSubtitle();

    @BridgeModelField(isGetter = true, keyPath = "templateType", required = false)
    Number getTemplateType();

    @BridgeModelField(isGetter = true, keyPath = "title", required = false)
    String getTitle();
}
