/*
 * Immutable pair of a source tag and a pop product response. The no-argument constructor leaves
 * both fields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;

public final class PopProductResult {
    public final String source;
    public final BaseResponse<PopProductResp> response;

    public PopProductResult() {
        this(null, null);
    }

    public PopProductResult(String source, BaseResponse<PopProductResp> response) {
        this.source = source;
        this.response = response;
    }
}
