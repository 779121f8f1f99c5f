/*
 * Builds a one-entry map with key "oidc_scene", whose value is the holder's server code passed
 * through String.valueOf.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class OidcSceneParams {
    public static final Map<String, String> buildOidcScene(ServerCodeHolder params) {
        String serverCode = String.valueOf(params.getServerCode());
        Pair<String, String> pair = new Pair<>("oidc_scene", serverCode);
        return MapUtils.mapOf(pair);
    }
}
