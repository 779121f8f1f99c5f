/*
 * Step that accepts an IAPQueryRequest only when at least one product id is non-empty, and then
 * returns the original request unchanged.
 */
package app.ui;

import com.bytedance.iap.core.model.IAPQueryRequest;

import java.util.ArrayList;
import java.util.List;

public final class ProductQueryInputValidator implements Action3 {
    @Override
    public final Object execute(Object input, Continuation continuation) {
        IAPQueryRequest request = (IAPQueryRequest) input;
        List<String> productIds = request.productIds;
        // The filtered ids only decide validity, so empty ids stay in the returned request.
        // Example: ["", "a"] passes, while ["", ""] or an empty list throws; a null id throws
        // NullPointerException.
        ArrayList nonEmptyIds = new ArrayList<>();
        for (Object id : productIds) {
            if (((String) id).length() != 0) {
                nonEmptyIds.add(id);
            }
        }
        if (nonEmptyIds.isEmpty()) {
            throw new IllegalArgumentException("query request invalid");
        } else {
            return request;
        }
    }

    @Override
    public final String getName() {
        return "validate_query_input";
    }
}
