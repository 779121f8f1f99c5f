package app.ui;

/**
 * Accessor pair for the delegate bound to a public-screen view.
 */
public interface ViewBinderHolder {
    ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> getViewBinder();

    void setViewBinder(ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> delegateBase);
}
