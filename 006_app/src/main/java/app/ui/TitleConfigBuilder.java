/*
 * Mutable builder that pairs TitleStates, set through input, with TitleActions, set through
 * action; both chaining methods return the same instance, and build returns it unchanged.
 */
package app.ui;

public final class TitleConfigBuilder implements Builder<TitleConfigBuilder> {
    public TitleActions titleActions;
    /**
     * Null until input or setTitleStates runs; there is no default.
     */
    public TitleStates titleStates;

    public final TitleActions getTitleActions() {
        return this.titleActions;
    }

    public final TitleStates getTitleStates() {
        return this.titleStates;
    }

    public final void setTitleActions(TitleActions titleActions) {
        this.titleActions = titleActions;
    }

    public final void setTitleStates(TitleStates titleStates) {
        this.titleStates = titleStates;
    }

    /**
     * Named input, yet it stores titleStates; setTitleStates writes the same field.
     */
    public final TitleConfigBuilder input(TitleStates titleStates) {
        this.titleStates = titleStates;
        return this;
    }

    public final TitleConfigBuilder action(TitleActions titleActions) {
        this.titleActions = titleActions;
        return this;
    }

    @Override
    public Builder build() {
        buildConfig();
        return this;
    }

    public TitleConfigBuilder buildConfig() {
        return this;
    }
}
