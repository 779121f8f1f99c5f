/*
 * Immutable pair of int codes, dropType and bombSource, with a readable toString.
 */
package app.ui;

public final class ScoreChangeReason {

    public final int dropType;

    public final int bombSource;

    public ScoreChangeReason(int dropType, int bombSource) {
        this.dropType = dropType;
        this.bombSource = bombSource;
    }

    @Override
    public final String toString() {
        // Builds the text with a pooled builder; for example, dropType 1 and bombSource 2 give
        // ScoreChangeReason(dropType=1, bombSource=2).
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("ScoreChangeReason(dropType=");
        sb.append(this.dropType);
        sb.append(", bombSource=");
        sb.append(this.bombSource);
        sb.append(')');
        return StringBuilderPool.build(sb);
    }
}
