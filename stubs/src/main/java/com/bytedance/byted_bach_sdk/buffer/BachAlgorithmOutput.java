// Stand-in for the maker's on-device AI engine: what its card OCR graph put out for one frame, by output
// name (isValid, passQC, cardCoordStr, card_number, expiry_date, holder_name, corners, crop_x, crop_y,
// crop_w, crop_h, low_light, label_a, label_b, confidence, score).
package com.bytedance.byted_bach_sdk.buffer;

import java.util.Map;

public final class BachAlgorithmOutput {
    private final Map<String, Object> outputs;

    public BachAlgorithmOutput(Map<String, Object> outputs) {
        this.outputs = outputs;
    }

    public Object get(String name) {
        return outputs.get(name);
    }
}
