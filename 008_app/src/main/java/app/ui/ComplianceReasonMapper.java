/*
 * Maps an Integer status code to a reason label and reports that label, together with the stored
 * id, through the two-argument callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComplianceReasonMapper extends Lambda implements Function1 {
    public final Function2 callback;
    public final String id;

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // Both 3016044 and 7 give "compliance"; any other value, null included, gives "other".
        // Example: 7 leads to callback(id, "compliance"), and 5 leads to callback(id, "other").
        if (num != null && num.intValue() == 3016044) {
            this.callback.invoke(this.id, "compliance");
        } else if (num != null && num.intValue() == 7) {
            this.callback.invoke(this.id, "compliance");
        } else {
            this.callback.invoke(this.id, "other");
        }
        return Unit.INSTANCE;
    }

    public ComplianceReasonMapper(Function2 function2, String str) {
        super(1);
        this.callback = function2;
        this.id = str;
    }
}
