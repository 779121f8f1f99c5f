/*
 * Suspending product endpoints: the three map-taking methods share one shape with two strings and
 * a string map, fetchProductById takes only two strings, and each completes with a Result wrapping
 * UniversalProductDto.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto;

import java.util.Map;

public interface UcpProductApi {
    Object fetchProduct(String str, String str2, Map<String, String> map, Continuation<? super Result<UniversalProductDto>> continuation);

    Object fetchVariant(String str, String str2, Map<String, String> map, Continuation<? super Result<UniversalProductDto>> continuation);

    Object fetchGlobalProduct(String str, String str2, Map<String, String> map, Continuation<? super Result<UniversalProductDto>> continuation);

    Object fetchProductById(String str, String str2, Continuation<? super Result<UniversalProductDto>> continuation);
}
