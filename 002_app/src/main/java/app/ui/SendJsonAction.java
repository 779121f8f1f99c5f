/*
 * Function object that passes a stored JSON object to a callback's sendJson.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SendJsonAction extends LambdaBase implements Function1 {
    public final JSONObject json;

    public SendJsonAction(JSONObject json) {
        super(1);
        this.json = json;
    }

    /**
     * The argument must be an ImageInfoCallback; it receives the JSON object captured at
     * construction.
     */
    @Override
    final public Object invoke(Object callback) {
        ((ImageInfoCallback) callback).sendJson(this.json);
        return Unit.INSTANCE;
    }
}
