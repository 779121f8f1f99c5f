/*
 * Looks up the owner's ActionButton2 by a fixed view id each time it is invoked, without caching
 * the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FindButtonView extends LambdaBase implements Function0<ActionButton2> {
  public final ViewContainer owner;
  public FindButtonView(ViewContainer owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.findViewById(2080637201);
  }
}
