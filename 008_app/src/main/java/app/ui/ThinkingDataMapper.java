/*
 * Wraps an AIGEA2UIThinkingData in a new A2UIThinkingItem, one fresh item per call. Any other
 * argument type fails the cast.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UIThinkingData;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ThinkingDataMapper extends _02pH implements Function1<AIGEA2UIThinkingData, A2UIItem> {
    @Override
    public final Object invoke(Object obj) {
        return new A2UIThinkingItem((AIGEA2UIThinkingData) obj);
    }

    public ThinkingDataMapper() {
        super(1);
    }
}
