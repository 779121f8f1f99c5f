/*
 * Holds two flags and a list of custom benefit strings; unlike the lists in sibling classes, this
 * list starts null.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.List;

public final class BenefitsInfo {
    @_02u2("is_subscribe")
    public boolean isSubscribe;

    @_02u2("is_default_benefits")
    public boolean isDefaultBenefits;

    @_02u2("customized_benefits")
    public List<String> customizedBenefits;
}
