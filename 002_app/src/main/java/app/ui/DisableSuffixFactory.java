/*
 * Returns the constant " disable"; its leading space is part of the value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DisableSuffixFactory extends LambdaBase implements Function0 {
  public DisableSuffixFactory() {
    super(0);
  }

  public final Object invoke() {
    return " disable";
  }
}
