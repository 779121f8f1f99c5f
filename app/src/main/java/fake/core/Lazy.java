/*
 * A value obtained through getValue; LazyKt.lazy returns one.
 */
package fake.core;

public interface Lazy {
    Object getValue();
}
