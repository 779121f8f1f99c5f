/*
 * Stores TraceRecipient.getEntries() in a static field when this class first initializes.
 */
package app.ui;

import X._02o9;

public final class RoleEntries {
  public static final _02o9<TraceRecipient> ENTRIES = TraceRecipient.getEntries();
}
