/*
 * Contract that reports whether an address is valid and whether it is the default.
 */
package app.ui;

public interface AddressState {

    boolean isValid();

    boolean isDefault();
}
