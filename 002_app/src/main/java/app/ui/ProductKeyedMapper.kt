/*
 * Keys store products by the key of the query-result product with the same id, dropping unmatched
 * ones; when two products share a key the later one wins.
 */
package app.ui

fun mapProductsToKey(pair: Pair<ProductQueryResult, List<StoreProduct>>): Map<String, StoreProduct> {
    val response = pair.first
    val products = pair.second
    val responseMap = products.associateBy { product ->
        response.products.find { it.productId == product.productId }?.key ?: ""
    }
    return responseMap.filter { it.key.isNotEmpty() }
}
