/*
 * View state holding one player status in a final field, with equals, hashCode and toString built
 * on that status.
 */
package app.ui;

public final class SearchMediaPlayStateWrapper implements ViewState {
    public final PlayerStatus2 state;

    public SearchMediaPlayStateWrapper(PlayerStatus2 state) {
        this.state = state;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SearchMediaPlayStateWrapper)) return false;
        SearchMediaPlayStateWrapper wrapper = (SearchMediaPlayStateWrapper) object;
        // Statuses are compared by reference, so two wrappers are equal only when they hold the
        // same status object. hashCode stays consistent with this because equal wrappers share one
        // status.
        return this.state == wrapper.state;
    }

    public int hashCode() {
        return this.state.hashCode();
    }

    public String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("SearchMediaPlayState(simplePlayState=");
        builder.append(this.state);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
