/*
 * EffectHolder that wraps the one EffectSource given at construction.
 */
package app.ui;

public final class SourceHolder implements EffectHolder {

    public final EffectSource source;

    public SourceHolder(EffectSource source) {
        this.source = source;
    }

}
