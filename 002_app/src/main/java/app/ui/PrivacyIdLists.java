/*
 * Two fixed sets of integer ids, skipIds and blockedIds, built once at class load.
 */
package app.ui;

import java.util.Set;

public final class PrivacyIdLists {
  public static final Set<Integer> skipIds = ArrayUtils.toSet(new Integer[]{240004, 10099});
  public static final Set<Integer> blockedIds = ArrayUtils.toSet(new Integer[]{
      2945, 2881, 102601, 102600, 10374, 10372, 10018, 10060
  });
}
