/*
 * A data key typed to ExtendedPresenter, built on DefaultValueKey.
 */
package app.ui;

public final class LiveDataKeyC extends DefaultValueKey<ExtendedPresenter> {
}
