/*
 * Single-method factory that builds a card holder from a timing config and layout params.
 */
package app.ui;

@FunctionalInterface
public interface ComponentFactory7<T extends AbstractTimingConfig> {
    BaseCardHolder<?> create(
        T config,
        LayoutParamsHolder3 params
    );
}
