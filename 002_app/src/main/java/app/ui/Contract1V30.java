/*
 * Empty interface with no methods; Impl1V31 is its implementer here.
 */
package app.ui;

public interface Contract1V30 {
}
