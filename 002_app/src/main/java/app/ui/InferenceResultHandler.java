/*
 * Parses the string 'data' output of a finished inference as a list of score lists and passes it
 * to the listener. It reports the outcome under the INFERENCE type before calling onSuccess or
 * onFailed.
 */
package app.ui;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * 推理结果解析 — 将结果中的 JSON 评分数据反序列化后转发给监听者，
 * 失败时上报并通知 onFailed
 */
public final class InferenceResultHandler implements InferenceCallback {

    public final InferenceScoreListener listener;

    public InferenceResultHandler(PriorityScoreCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(ModelInput input) {
        if (input.success) {
            Object raw = input.getOutputs().get("data");
            // A missing or non-string output counts as empty and fails with 'empty inference
            // result'.
            String json = raw instanceof String ? (String) raw : null;
            if (json == null || json.length() == 0) {
                ProcessorException e = new ProcessorException("empty inference result", "runtime");
                MessageRequestReporter.reportInferenceResult(MessageRequestInferenceType.INFERENCE, false, e.getMessage());
                listener.onFailed();
                return;
            }
            try {
                Type type = new ScoreListTypeToken().getType();
                List list = (List) JsonParser.fromJson(json, type);
                // JSON that parses to null becomes an empty list, so onSuccess never receives
                // null.
                List result = list == null ? Collections.emptyList() : list;
                MessageRequestReporter.reportInferenceResult(MessageRequestInferenceType.INFERENCE, true, null);
                listener.onSuccess(result);
            } catch (Exception e) {
                MessageRequestReporter.reportInferenceResult(MessageRequestInferenceType.INFERENCE, false, e.getMessage());
                this.listener.onFailed();
            }
        } else {
            Throwable error = input.error;
            MessageRequestReporter.reportInferenceResult(MessageRequestInferenceType.INFERENCE, false, error != null ? error.getMessage() : null);
            this.listener.onFailed();
        }
    }
}
