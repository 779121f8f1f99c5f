package app.ui;

// Companion object of StageCardView
public final class StageCardViewCompanion {
    /**
     * One shared instance; it holds no state.
     */
    public static final StageCardViewCompanion INSTANCE = new StageCardViewCompanion();
}
