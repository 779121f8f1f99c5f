/*
 * An immutable pair of switches that choose whether image effects and generated text are applied,
 * with value equality over both fields.
 */
package app.ui;

public final class GenerationApplyOptions {
    public final boolean applyImageEffects;
    public final boolean applyGeneratedText;

    public GenerationApplyOptions() {
        this(true, true);
    }

    /**
     * The int argument is not read, so this gives the same both-true options as the no-argument
     * constructor.
     */
    public GenerationApplyOptions(int i) {
        this(true, true);
    }

    public GenerationApplyOptions(boolean applyImageEffects, boolean applyGeneratedText) {
        this.applyImageEffects = applyImageEffects;
        this.applyGeneratedText = applyGeneratedText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenerationApplyOptions)) {
            return false;
        }
        GenerationApplyOptions generationApplyOptions = (GenerationApplyOptions) other;
        if (this.applyImageEffects != generationApplyOptions.applyImageEffects) {
            return false;
        }
        return this.applyGeneratedText == generationApplyOptions.applyGeneratedText;
    }

    @Override
    public final int hashCode() {
        // Combines the two boolean hashes as the first times 31 plus the second, so equal options
        // always give equal hashes, as equals requires.
        return (ViewUtils.hashBoolean(this.applyImageEffects) * 31) +
                ViewUtils.hashBoolean(this.applyGeneratedText);
    }

    @Override
    public final String toString() {
        // The printed name is PhotoAssistantGenerationApplyOptions, not the class name.
        return "PhotoAssistantGenerationApplyOptions(" +
                "applyImageEffects=" +
                this.applyImageEffects +
                ", " +
                "applyGeneratedText=" +
                this.applyGeneratedText +
                ')';
    }
}
