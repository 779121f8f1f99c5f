/*
 * Contract for starting prompt requests and observing their current PromptRequestState.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState;

public interface PromptRequestController extends ApiComponent {

    void init();

    ObservableState<PromptRequestState> getPromptRequestState();
}
