/*
 * Holds a name-to-function map, cast unchecked to the concrete value type and stored without
 * copying.
 */
package app.ui;

import java.util.Map;

public final class FunctionTable {
    public final Map<String, ExprFunction> functions;

    public FunctionTable(Map<String, ? extends ExprFunction> map) {
        this.functions = (Map<String, ExprFunction>) map;
    }
}
