/*
 * Holds two fixed values, a two-argument function and a mutable current value. The constructor
 * takes the function first, and its third value becomes current.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ValueHolder17<T> {

  public final T first;
  public final T second;
  public final Function2<? super T, ? super T, Unit> combine;

  public T current;

  public ValueHolder17(Function2 function2, Object t, Object t2, Object t3) {
    this.first = (T) t;
    this.second = (T) t2;
    this.combine = function2;
    this.current = (T) t3;
  }

}
