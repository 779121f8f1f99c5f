/*
 * Declares the remote payment calls for orders, balance, goods, products and transactions in
 * suspend style. Each call takes a continuation, and most give their payload wrapped in
 * ApiResult5.
 */
package app.ui;

import java.util.List;

public interface IapRemoteApi {
    Object createOrder(OrderRequest orderRequest, SuspendContinuation<? super ApiResult5<OrderResponse>> continuation);

    Object queryBalance(String str, String str2, String str3, SuspendContinuation<? super ApiResult5<BalanceResponse>> continuation);

    Object queryGoods(String str, List<String> list, SuspendContinuation<? super ApiResult5<List<GoodsItem>>> continuation);

    Object queryOrderStatus(String str, String str2, String str3, String str4, SuspendContinuation<? super ApiResult5<OrderResponse>> continuation);

    Object queryProducts(String str, List<String> list, List<String> list2, SuspendContinuation<? super ApiResult5<List<Product2>>> continuation);

    /**
     * The continuation here is untyped, so this signature does not fix the result type.
     */
    Object queryTransactions(long j, long j2, String str, String str2, SuspendContinuation continuation);
}
