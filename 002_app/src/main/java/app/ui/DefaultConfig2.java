/*
 * Concrete final subclass of BaseConfig2 that adds no members.
 */
package app.ui;

public final class DefaultConfig2 extends BaseConfig2 {

}
