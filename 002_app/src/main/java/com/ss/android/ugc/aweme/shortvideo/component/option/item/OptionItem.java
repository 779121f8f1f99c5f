/*
 * Abstract option item: subclasses supply the renderer, layout strategy, state supplier, default
 * action and resource release. setupItem applies whatever createLayoutConfig returns.
 * attachController binds a controller with the DEFAULT trigger only when getController gives a
 * non-null value. The base getController returns null, so a subclass must override it for any
 * binding to happen.
 */
package com.ss.android.ugc.aweme.shortvideo.component.option.item;

import app.ui.ApiComponent;
import app.ui.DiContainer;
import app.ui.ItemBinder;
import app.ui.OptionStrategy;
import app.ui.TcmPageType;

import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController;

import kotlin.jvm.functions.Function0;

public abstract class OptionItem<API extends ApiComponent, STATE, ACTION> extends OptionItemBase<API, STATE, ACTION> {
    @Override
    public abstract void onReleaseResources();

    @Override
    public abstract TcmPageType createRenderer();

    public abstract OptionStrategy createLayoutConfig();

    @Override
    public abstract Function0<STATE> getStateSupplier();

    @Override
    public abstract ACTION getDefaultAction();

    @Override
    public void setupItem() {
        // createLayoutConfig is called again on every setupItem, so each call may apply a fresh
        // strategy object.
        applyStrategy(createLayoutConfig());
    }
    
    @Override
    public void attachController() {
        OptionController<?, STATE, ACTION> controller = getController();
        if (controller != null) {
            bindController(controller, ItemBinder.Trigger.DEFAULT);
        }
    }

    public OptionItem(DiContainer diContainer) {
        super(diContainer);
    }
    
    public OptionController<?, STATE, ACTION> getController() {
        // A null here makes attachController skip binding entirely.
        return null;
    }
}
