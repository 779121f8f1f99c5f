/*
 * Carries one string under the key "sk", empty by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnnualPageTFRequest {
    @_02u2("sk")
    public String sk = "";
}
