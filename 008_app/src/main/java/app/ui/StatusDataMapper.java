/*
 * Wraps an AIGEA2UIStatusData in a new A2UIStatusItem on every call. Any other argument type fails
 * the cast.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UIStatusData;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class StatusDataMapper extends _02pH implements Function1<AIGEA2UIStatusData, A2UIItem> {
    @Override
    public final Object invoke(Object obj) {
        return new A2UIStatusItem((AIGEA2UIStatusData) obj);
    }

    public StatusDataMapper() {
        super(1);
    }
}
