/*
 * Property reference to GroupPollState.scrollToOptionEvent, the event that OptionUpdater replaces
 * when keepSelected is set. get reads that field from the given state.
 */
package app.ui;

public final class ScrollToOptionEventProperty extends PropertyReferenceBase {
    public static final ScrollToOptionEventProperty INSTANCE = new ScrollToOptionEventProperty();

    public ScrollToOptionEventProperty() {
        super(GroupPollState.class, "scrollToOptionEvent", "getScrollToOptionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupPollState) obj).scrollToOptionEvent;
    }
}
