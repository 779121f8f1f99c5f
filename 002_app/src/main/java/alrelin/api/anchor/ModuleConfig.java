/*
 * Configuration for one module. The id, name, data, preload and show keys, the dependency string
 * and the schema URL all default to empty strings. The rule and style element lists also start
 * empty.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class ModuleConfig {

    @_02u2("data_key")
    public String dataKey = "";

    @_02u2("dependency")
    public String dependency = "";

    @_02u2("id")
    public String id = "";

    @_02u2("name")
    public String name = "";

    @_02u2("preload_key")
    public String preloadKey = "";

    @_02u2("rules")
    public List<Rule> rules = new ArrayList();

    @_02u2("schema_url")
    public String schemaUrl = "";

    @_02u2("show_key")
    public String showKey = "";

    @_02u2("styles")
    public List<StyleElement> styles = new ArrayList();
}
