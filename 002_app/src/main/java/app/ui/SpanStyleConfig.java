/*
 * Immutable holder of five boxed values, any of which may be null; the constructor takes enabled
 * last even though that field is declared first.
 */
package app.ui;

public final class SpanStyleConfig {
    public final Boolean enabled;
    public final String name;
    public final String text;
    public final Integer minValue;
    public final Integer maxValue;

    public SpanStyleConfig(String name, String text, Integer minValue,
                           Integer maxValue, Boolean enabled) {
        this.enabled = enabled;
        this.name = name;
        this.text = text;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
