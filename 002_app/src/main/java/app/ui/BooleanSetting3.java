/*
 * Boolean-typed BaseSetting subclass with no fields, constructors or methods declared.
 */
package app.ui;

public final class BooleanSetting3 extends BaseSetting<Boolean> {

}
