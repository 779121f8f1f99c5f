/*
 * Preload item exposing an id, a type and a params map; withParams takes a map and returns a
 * PreloadResource.
 */
package app.ui;

import java.util.Map;

public interface PreloadResource {
    Map<String, Object> getParams();

    String getResourceId();

    String getResourceType();

    PreloadResource withParams(Map<String, ? extends Object> map);
}
