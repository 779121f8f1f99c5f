/*
 * Declares the private bridge method "saveViewerWishItems" and ties it to its parameter and result
 * model interfaces. The class stays abstract, so a subclass supplies the handling. Its name,
 * access level and model classes are fixed final values returned by the overrides.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SaveViewerWishItemsMethod extends BaseBridgeMethod<SaveViewerWishItemsParams, SaveViewerWishItemsResult> {

  @BridgeMethodSpec(name = "saveViewerWishItems", params = {"saveType", "entrance", "wishItems", "templateId", "templateName"})
  public final String name = "saveViewerWishItems";

  public final AccessLevel access = AccessLevel.PRIVATE;
  public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "38948"));

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final Class<? extends SaveViewerWishItemsParams> provideParamModel() {
    return SaveViewerWishItemsParams.class;
  }

  @Override
  public final Class<? extends SaveViewerWishItemsResult> provideResultModel() {
    return SaveViewerWishItemsResult.class;
  }
}
