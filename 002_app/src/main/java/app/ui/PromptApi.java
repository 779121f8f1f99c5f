/*
 * Contract for the prompt-generation service: one call that takes a key, a text and a prompt model
 * and returns an observable PromptResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;

public interface PromptApi extends ApiComponent {

    PromptApiHolder Companion = PromptApiHolder.INSTANCE;

    AssetObservable<PromptResponse> requestPrompt(String key, String text, PromptModel prompt);
}
