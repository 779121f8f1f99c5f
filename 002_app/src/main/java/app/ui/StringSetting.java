/*
 * String-typed BaseSetting subclass that declares no members of its own.
 */
package app.ui;

public final class StringSetting extends BaseSetting<String> {

}
