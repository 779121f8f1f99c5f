/*
 * Empty base class; ObjectDerived extends it and adds nothing.
 */
package fake.collections;

public class ObjectBase {
}
