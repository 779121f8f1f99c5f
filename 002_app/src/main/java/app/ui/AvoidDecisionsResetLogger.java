/*
 * Supplies, on demand, a fixed log line for the resetAvoidDecisions step; every invoke returns the
 * same string.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvoidDecisionsResetLogger extends LambdaBase implements Function0 {
  @Override
  public String invoke() {
    return "ComponentPriorityMaker --- resetAvoidDecisions =====================";
  }

  public AvoidDecisionsResetLogger() {
    super(0);
  }
}
