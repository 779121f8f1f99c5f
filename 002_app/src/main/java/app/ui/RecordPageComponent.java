/*
 * Implements the record page API on BaseComponent with a live boolean that starts false. markReady
 * sets it to true, and getReadyFlag and getReadyState both return that same object.
 * whenComponentReady hands the type and callback to the inherited whenReady with this component as
 * owner.
 */
package app.ui;

import com.bytedance.als.MutableLiveValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordPageComponent extends BaseComponent implements RecordPageApi {
    public final DiContainer diContainer;
    public final MutableLiveValue<Boolean> readyFlag = new MutableLiveValue<>(Boolean.FALSE);

    public RecordPageComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
    }

    @Override // X.RecordPageApi
    public void markReady() {
        // Only ever sets true; nothing here resets the flag to false.
        this.readyFlag.setValue(Boolean.TRUE);
    }

    @Override // X.RecordPageApi
    public <T extends ApiComponent> void whenComponentReady(Class<T> type, Function1<? super T, Unit> callback) {
        whenReady(this, type, callback);
    }

    @Override
    public ApiComponent getApiComponent() {
        // The getSelf result is discarded, and this is returned directly.
        getSelf();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public RecordPageApi getSelf() {
        return this;
    }

    public MutableLiveValue<Boolean> getReadyFlag() {
        return this.readyFlag;
    }

    @Override
    public ValueHolder3<Boolean> getReadyState() {
        return this.readyFlag;
    }
}
