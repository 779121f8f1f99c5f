/*
 * Returns the user-scope object from a process-wide UserScopeService held in
 * UserScopeServiceHolder. The service is created through ServiceRegistry on first use.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class UserScopeProvider extends LambdaBase implements Function0<UserScope> {
  public UserScopeProvider() { super(0); }
  @Override public final Object invoke() {
  UserScopeServiceHolder holder = UserScopeServiceHolder.INSTANCE;
  UserScopeService service = holder.service;
  // Create the shared service once, guarded by double-checked locking.
  if (service == null) {
    synchronized (holder) {
      // The value is read again under the lock because another thread may have created the service
      // after the first check.
      service = holder.service;
      if (service == null) {
        service = (UserScopeService) ServiceRegistry.createUserScopeService();
        holder.service = service;
      }
    }
  }
  // The cast requires the registry's service to also implement UserScopeOwner; any other type
  // throws ClassCastException here.
  return ((UserScopeOwner) service).getUserScopeObject();
  }
}
