/*
 * Configures an image request for the hub tab. Every request gets the hub tag, and only type codes
 * 1 and 2 also get the border postprocessor.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HubTabBinder extends Lambda implements Function1<ImageRequestBuilder, Unit> {
    public final Integer type;
    public final Context context;

    @Override
    public final Object invoke(Object arg) {
        ImageRequestBuilder request = (ImageRequestBuilder) arg;
        Integer typeValue = type;
        // Only types 1 and 2 get the extra image processor.
        setProcessor: {
            // A null type fails both checks and skips the processor. For example, type 2 fails
            // this test, passes the recheck and falls through to the processor, while type 3
            // breaks out.
            if (typeValue == null || typeValue.intValue() != 1) {
                Integer recheckedType = type;
                if (recheckedType == null || recheckedType.intValue() != 2) {
                    break setProcessor;
                }
            }
            request.postprocessor = new ImageBorder(25, 3, context);
        }
        // Runs for all types, including null, and replaces any tags already set on the request.
        request.tags = ImageUtils.wrap(new HubTabTag("aime_hub"));
        return Unit.INSTANCE;
    }

    public HubTabBinder(Context context, Integer typeCode) {
        super(1);
        type = typeCode;
        this.context = context;
    }
}
