/*
 * Empty superclass of LazyKt.
 */
package fake.core;

public class LazyBase {
}
