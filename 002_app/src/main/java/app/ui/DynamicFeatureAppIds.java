/*
 * Fixed set of app ids that DynamicFeatureGate treats as dynamic feature installs.
 */
package app.ui;

import java.util.Set;

public final class DynamicFeatureAppIds {
   public static final Set<Integer> appIds = ArrayUtils.setOf(new Integer[]{1180, 1233, 259, 473824, 845221});
}
