/*
 * Shared property accessor for NewUserInterestCardState.submitButtonEnabled. get casts its Object
 * argument to that state and returns the boxed flag.
 */
package app.ui;

import X._02qU;

public final class SubmitButtonEnabledProperty extends _02qU {
    public static final SubmitButtonEnabledProperty INSTANCE = new SubmitButtonEnabledProperty();

    public SubmitButtonEnabledProperty() {
        super(NewUserInterestCardState.class, "submitButtonEnabled", "getSubmitButtonEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((NewUserInterestCardState) obj).submitButtonEnabled;
    }
}
