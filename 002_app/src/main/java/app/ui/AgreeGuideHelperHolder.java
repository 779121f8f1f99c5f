package app.ui;

/**
 * Shared-model key that holds the AgreeApplyGuideHelper.
 */
public final class AgreeGuideHelperHolder extends DefaultValueKey<AgreeApplyGuideHelper> {
}
