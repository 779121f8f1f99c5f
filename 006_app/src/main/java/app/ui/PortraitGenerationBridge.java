/*
 * Component API for portrait generation: a String result delivered through a continuation, cancel
 * and cache clearing, plus setters for payload, prompt and status.
 */
package app.ui;

import X._03X3;

public interface PortraitGenerationBridge extends ApiComponent {
    Object awaitResult(_03X3<? super String> continuation);

    void cancel();

    void clearCache();

    void onReady();

    String resolveUrl(String url);

    void setPayload(PortraitPayload payload);

    void setPrompt(String prompt);

    void setStatus(String status);
}
