/*
 * No-argument function returning Object; lazy initializers and closures implement it.
 */
package fake.functions;

public interface Supplier2 {
    Object invoke();
}
