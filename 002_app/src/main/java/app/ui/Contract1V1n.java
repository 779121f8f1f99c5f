/*
 * Empty interface with no methods; implementers gain only the type.
 */
package app.ui;

public interface Contract1V1n {
}
