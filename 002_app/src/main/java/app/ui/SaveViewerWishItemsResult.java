/*
 * Empty result model; a successful save returns no extra fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface SaveViewerWishItemsResult extends XBaseResultModel {

}
