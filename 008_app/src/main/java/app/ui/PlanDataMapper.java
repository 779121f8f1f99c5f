/*
 * Wraps an AIGEA2UIPlanData in a new A2UIPlanItem, creating a fresh item on every call. Any other
 * argument type fails the cast.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UIPlanData;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class PlanDataMapper extends _02pH implements Function1<AIGEA2UIPlanData, A2UIItem> {
    @Override
    public final Object invoke(Object obj) {
        return new A2UIPlanItem((AIGEA2UIPlanData) obj);
    }

    public PlanDataMapper() {
        super(1);
    }
}
