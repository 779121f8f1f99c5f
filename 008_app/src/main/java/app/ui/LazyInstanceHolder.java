/*
 * Base for holders that build a ModelHolder lazily on first use. Its coroutine context comes from
 * a scope created on the immediate main dispatcher with a SupervisorJobFactory job.
 */
package app.ui;

import X._03W0;

import kotlin.coroutines.CoroutineContext;

public abstract class LazyInstanceHolder<T extends ModelHolder<?,?>> extends LaunchableTaskBase implements _03W0 {
   public T instance;
   public final CoroutineScope2 scope;

   public LazyInstanceHolder() {
      this.scope = CoroutineScopeFactory.create(((CoroutineDispatcher2) MainDispatcherLoader2.dispatcher.getImmediate()).plus(SupervisorJobFactory.create()));
   }

   public abstract T createInstance();

   /**
    * Returns the cached instance, or else calls createInstance and caches the result. If
    * createInstance returns null, the next call tries again.
    */
   public final T getOrCreateInstance() {
      T tmp = this.instance;
      if (tmp == null) {
         tmp = this.createInstance();
      }

      this.instance = tmp;
      return tmp;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.scope.coroutineContext;
   }
}
