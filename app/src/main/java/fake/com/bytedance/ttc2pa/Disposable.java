/*
 * One destroy method; RustArcClass implements it to give up its reference.
 */
package fake.com.bytedance.ttc2pa;

public interface Disposable {
    void destroy();
}
