/*
 * Creates a new ScopeHolder3 on every call and gives it a fresh UserScopeProvider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class UserScopeFactory extends LambdaBase implements Function0<ScopeHolder3> {
  public UserScopeFactory() { super(0); }
  @Override public final Object invoke() {
    return new ScopeHolder3(new UserScopeProvider());
  }
}
