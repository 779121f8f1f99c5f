/*
 * Singleton state key whose stored value is a LabelCard.
 */
package app.ui;

public final class LabelCardState extends StateKey<LabelCard> {

    public static final LabelCardState INSTANCE = new LabelCardState();
}
