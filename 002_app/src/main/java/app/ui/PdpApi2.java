/*
 * Product fetch API with three suspending variants of one request shape, each paired with a
 * boolean check of whether that variant can be used. The fetch methods follow the suspend
 * convention: they take a continuation and return either the suspension marker or the final value.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto;

import java.util.Map;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface PdpApi2 {

    /**
     * Requests one product by id and channel, with extra string parameters, yielding a Result of
     * UniversalProductDto.
     */
    Object fetchProduct(String productId,
                        String channel,
                        Map<String, String> extras,
                        Continuation<? super Result<UniversalProductDto>> continuation);

    Object fetchProductAlt(String productId,
                           String channel,
                           Map<String, String> extras,
                           Continuation<? super Result<UniversalProductDto>> continuation);

    Object fetchProductBackup(String productId,
                              String channel,
                              Map<String, String> extras,
                              Continuation<? super Result<UniversalProductDto>> continuation);

    /**
     * Tells whether fetchProduct may be called.
     */
    boolean canFetchProduct();

    boolean canFetchProductAlt();

    boolean canFetchProductBackup();
}
