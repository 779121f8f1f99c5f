/*
 * Abstract base for InitConfig2 implementations that adds no members of its own.
 */
package app.ui;

public abstract class BaseConfig2 implements InitConfig2 {

}
