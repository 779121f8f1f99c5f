/*
 * Empty type, parameterized by the kind of business object.
 */
package app.ui;

public interface ComponentModel2<BO extends BusinessObject> {
}
