/*
 * One-argument function; callWithPointer passes it the native pointer.
 */
package fake.functions;

public interface Transformer {
    Object invoke(Object input);
}
