/*
 * Holds a params map that is final and always null.
 */
package app.ui;

import java.util.Map;

public final class ParamsHolder9 {

    public final Map<String, String> params = null;

}
