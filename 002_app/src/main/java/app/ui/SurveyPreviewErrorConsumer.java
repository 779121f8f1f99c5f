/*
 * Stateless error handler, shared through INSTANCE, that ignores the value it receives and shows a
 * request-failure toast inside a trace section.
 */
package app.ui;

import X._02vk;

public final class SurveyPreviewErrorConsumer<T> implements _02vk {
    public static final SurveyPreviewErrorConsumer INSTANCE = new SurveyPreviewErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveHostOffline@9958.handleSurveyPreview$subscribe$2");
        ToastUtils.show("request fail");
        TraceLogger.end("LiveHostOffline@9958.handleSurveyPreview$subscribe$2");
    }
}
