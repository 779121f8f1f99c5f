/*
 * Generic abstract base for parameter type descriptors; it declares no members.
 */
package app.ui;

public abstract class ParamType<T> {

}
