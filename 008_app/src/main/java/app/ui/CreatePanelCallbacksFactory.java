/*
 * Builds a new EffectEditorState on each invoke, holding five callbacks that all act on one
 * AIEffectStyleSelectPanelComponent: exit, retry, an effect predicate, an item-shown logger and a
 * confirm action. Exit hides the panel, runs its onDismiss callback when one is set, and then
 * clears the panel's callbacks. Retry fetches the model list again for the style that is selected
 * when retry runs. Confirm launches ConfirmEffectCoroutine in the panel's lifecycle scope with the
 * chosen effect and its string argument. Each callback logs under the same tag before it acts.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.als.ui.UIPanelComponent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreatePanelCallbacksFactory extends LambdaBase implements Function0<EffectEditorState> {
    public final AIEffectStyleSelectPanelComponent panel;

    public CreatePanelCallbacksFactory(AIEffectStyleSelectPanelComponent aIEffectStyleSelectPanelComponent) {
        super(0);
        this.panel = aIEffectStyleSelectPanelComponent;
    }

    @Override
    public final EffectEditorState invoke() {
        return new EffectEditorState(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Logger41.info("AIEffectStyleSelectPanelComponent", "onExit");
                ((UIPanelComponent) panel).hide();
                
                // onDismiss may be null. Reading it once into a local means the null check and the
                // call both use the same value.
                Function0<Unit> dismissCallback = panel.onDismiss;
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
                
                panel.clearCallbacks();
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Logger41.info("AIEffectStyleSelectPanelComponent", "onRetry");
                AIEffectStyleSelectPanelComponent component = panel;
                // The query comes from the selected style at the moment retry runs, not when the
                // factory was built, so a style picked later is the one refetched.
                component.fetchModelList(
                    EffectUtils4.toModelQuery(component.getStyleSelectApi5().getSelectedStyle())
                );
                return Unit.INSTANCE;
            }
        }, new Function1<Effect, Boolean>() {
            // Answers false for every effect it is given, whatever that effect is.
            @Override
            public Boolean invoke(Effect effect) {
                return Boolean.FALSE;
            }
        }, new Function1<Effect, Unit>() {
            @Override
            public Unit invoke(Effect effect) {
                Logger41.info("AIEffectStyleSelectPanelComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onModelItemShow, name ").append(effect.getName())));
                return Unit.INSTANCE;
            }
        }, new Function2<String, Effect, Unit>() {
            @Override
            public Unit invoke(String s, Effect effect) {
                // The effect, the panel and the string are all handed to ConfirmEffectCoroutine,
                // which runs in the panel's lifecycle scope and not in a scope the caller owns.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(panel), null, null, new ConfirmEffectCoroutine(effect, panel, s, null), 3);
                return Unit.INSTANCE;
            }
        });
    }
}
