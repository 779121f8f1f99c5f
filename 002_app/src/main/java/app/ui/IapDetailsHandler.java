/*
 * Builds the bridge response for a product-details lookup once the lookup result arrives. accept
 * indexes the returned products by (productId, optionType, productType), then walks the requested
 * list in order and emits one detail per request. Each detail is filled from the matching product
 * or left with null fields. It reports timing to IapPerfReporter, folds per-option-type errors
 * into an error map, and sends the finished IapDetailsResponse through the stored completion
 * block.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class IapDetailsHandler<T>
  implements Consumer2
{
  public final String bizParam;
  public final CompletionBlock<IapDetailsResponse> completionBlock;
  public final IapDetailsApiClient productMapper;
  public final List<IapProductRequest> requestedProducts;
  /**
   * Subtracted from SystemClock.elapsedRealtime in accept, so it must come from that clock, as the
   * value returned by reportPerfStart does.
   */
  public final long startTimeMs;

  public IapDetailsHandler(List<IapProductRequest> list, long l, CompletionBlock<IapDetailsResponse> completionBlock, String str, IapDetailsApiClient iapDetailsApiClient)
  {
    this.requestedProducts = list;
    this.startTimeMs = l;
    this.completionBlock = completionBlock;
    this.bizParam = str;
    this.productMapper = iapDetailsApiClient;
  }

  @Override
  public final void accept(Object obj)
  {
    TraceLogger.enter("GetIapProductDetailsMethod@1a36.handle$disposable$1");
    List<IapProductRequest> requestedProducts = this.requestedProducts;
    CompletionBlock<IapDetailsResponse> completionBlock = this.completionBlock;
    IapDetailsApiClient productMapper = this.productMapper;
    ProductDetailsResult result = (ProductDetailsResult) obj;
    // result.products must be non-null, because the indexing loop and the isEmpty check below both
    // dereference it.
    List products = result.products;
    int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(products, 10));
    // The floor of 16 keeps small or empty results from allocating a tiny table.
    if (capacity < 16)
      capacity = 16;
    Map map = new LinkedHashMap(capacity);
    // Index the returned products by (productId, optionType, productType)
    for (Object object2 : products) {
      IapProductInfo iapProductInfo = (IapProductInfo) object2;
      // Two products with the same key leave only the later one in the map.
      map.put(new ProductKey(iapProductInfo.productId, iapProductInfo.optionType, iapProductInfo.productType), object2);
    }
    List detail = new ArrayList(CollectionUtils.sizeOrDefault(requestedProducts, 10));
    for (IapProductRequest request : requestedProducts) {
      // The request's key comes from productMapper, so it has to match how ProductKey is built
      // from returned products; an unmatched request still yields a detail, with every field null.
      IapProductInfo product = (IapProductInfo) map.get(productMapper.productKey(request));
      String title = null;
      String priceText = null;
      String currency = null;
      String priceAmount = null;
      String billingPeriod = null;
      String position = null;
      String description = null;
      String offerToken = null;
      if (product != null) {
        title = product.title;
        priceText = product.priceText;
        currency = product.currency;
        priceAmount = product.priceAmount;
        billingPeriod = product.billingPeriod;
        position = product.position;
        description = product.description;
        offerToken = product.offerToken;
      }
      // detail has the same size and order as requestedProducts; for example, three requests with
      // one match give three entries, two of them empty.
      detail.add(IapDetailFactory.createDetail(request, title, priceText, currency, priceAmount, billingPeriod, position, description, offerToken));
    }
    // Success means the server returned any product at all, even one that matches no request.
    boolean success = !products.isEmpty();
    if (success) {
      IapPerfReporter.reportJsbCall(SystemClock.elapsedRealtime() - this.startTimeMs, "getIapProductDetails", "success", (String) null, (String) null, (String) null, (Map) null);
    } else {
      IapPerfReporter.reportJsbCall(SystemClock.elapsedRealtime() - this.startTimeMs, "getIapProductDetails", "fail", "0", "no resolvable optionType", "server", (Map) null);
    }
    ParamMap2 detail2 = new ParamMap2();
    ErrorInfo oneTimeError = result.oneTimeError;
    if (oneTimeError != null) {
      Integer value = oneTimeError.code.getValue();
      // Each option type's error goes under its own key as a code and message map, so both can be
      // present at once.
      detail2.put("onetime", MapUtils2.mapOf(new Pair[] {new Pair("code", value), new Pair("message", oneTimeError.message)}));
    }
    ErrorInfo subscriptionError = result.subscriptionError;
    if (subscriptionError != null) {
      Integer value2 = subscriptionError.code.getValue();
      detail2.put("subscription", MapUtils2.mapOf(new Pair[] {new Pair("code", value2), new Pair("message", subscriptionError.message)}));
    }
    Map base = MapUtils.toMap(detail2);
    IapDetailsResponse resultModel = (IapDetailsResponse) ModelFactory.createModel(IapDetailsResponse.class, this.bizParam);
    resultModel.setSuccess(success);
    resultModel.setData(detail);
    if (success) {
      // On success the error map is sent only when some option type reported an error; otherwise
      // error is null.
      base = base.isEmpty() ^ true ? base : null;
    } else {
      // On failure a top-level code 0 and message are combined with any per-option-type entries.
      base = MapUtils2.plus(MapUtils2.mapOf(new Pair[] {new Pair("code", 0), new Pair("message", "no resolvable optionType")}), base);
    }
    resultModel.setError(base);
    BridgeCallbacks.sendResult(completionBlock, resultModel);
    TraceLogger.exit("GetIapProductDetailsMethod@1a36.handle$disposable$1");
  }
}
