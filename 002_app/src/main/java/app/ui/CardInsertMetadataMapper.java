/*
 * Takes a LayoutRequest and returns the card insert service's metadata for the request's context,
 * looking the service up through SearchServiceHolder on every call; CardInsertSpec passes it as
 * its third argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CardInsertMetadataMapper extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        LayoutRequest request = (LayoutRequest) input;
        return SearchServiceHolder.instance
            .getCardInsertService()
            .getCardInsertMetadata(request.context);
    }

    public CardInsertMetadataMapper() {
        super(1);
    }
}
