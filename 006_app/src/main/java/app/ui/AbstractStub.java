/*
 * Empty abstract base class that declares no members for subclasses.
 */
package app.ui;

public abstract class AbstractStub {
}
