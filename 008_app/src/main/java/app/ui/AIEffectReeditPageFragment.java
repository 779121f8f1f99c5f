/*
 * Hosts the re-edit page: onCreateView inflates the layout and fills a ContainerBinding with the
 * action button, divider and frame, then onViewCreated wires clicks, registers scene services and
 * slot components, takes a snapshot of the current edit mode and starts observers in the lifecycle
 * scope. Every step in onViewCreated that touches a view reads binding, so it depends on
 * onCreateView having returned normally first; while binding is null the click wiring is skipped.
 * The binding field is shared state, because ReeditStateUpdateCoroutine reads binding.button to
 * switch it on or off.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.reedit.AIEffectV2VReeditFragment;

public final class AIEffectReeditPageFragment extends SceneHost {
    /**
     * Null until onCreateView succeeds; every reader here null-checks it before use.
     */
    public ContainerBinding binding;
    public final ReeditHost reeditFragment;
    public final TokenModel sceneProvider;
    public final AIEffectPreviewViewModel previewViewModel;
    public boolean initialized;
    /**
     * Set once in onViewCreated; null when no container, TokenModel or edit-mode stream is found.
     */
    public PresetEditMode reeditState;

    public AIEffectReeditPageFragment(AIEffectPreviewViewModel previewViewModel, TokenModel sceneProvider, AIEffectV2VReeditFragment reeditFragment) {
        this.previewViewModel = previewViewModel;
        this.sceneProvider = sceneProvider;
        this.reeditFragment = reeditFragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ContainerBinding containerBinding = this.binding;
        if (containerBinding != null) {
            View divider = containerBinding.divider;
            if (divider != null) {
                // Clicks on the divider go to a ReeditDismissListener that holds this fragment.
                ViewUtils.bindClickListener(new ReeditDismissListener(this), divider);
            }
        }
        ContainerBinding containerBinding2 = this.binding;
        if (containerBinding2 != null) {
            ActionButton actionButton = containerBinding2.button;
            if (actionButton != null) {
                actionButton.applyBackground(new GradientBackgroundApplier());
                ViewUtils.bindClickListener(new GenerateClickListener(this), actionButton);
            }
        }
        // A single ServiceCallbacks instance is created and handed to the registrar, so the
        // registered services call back into this fragment.
        ServiceCallbacks serviceCallbacks = new ServiceCallbacks(this);
        SceneServices.register(this, null, false, new ServiceRegistrar(this, serviceCallbacks), 3);
        UIExtensions.registerSlots(this, null, new RegisterSlotComponentsAction(this));
        DiContainer diContainer = UIExtensions.findDiContainer(this);
        TokenModel tokenModel;
        ValueStream editMode;
        PresetEditMode state;
        // Short-circuit chain: it stops at the first missing container, TokenModel or stream, and
        // state is then null.
        if (diContainer != null && (tokenModel = (TokenModel) diContainer.resolve(TokenModel.class, null)) != null && (editMode = tokenModel.getEditMode()) != null) {
            state = (PresetEditMode) editMode.getValue();
        } else {
            state = null;
        }
        this.reeditState = state;
        // The container is looked up again; when none is found no observer coroutine is launched,
        // and a null resolved model is passed on as is.
        DiContainer diContainer2 = UIExtensions.findDiContainer(this);
        if (diContainer2 != null) {
            TokenModel observedModel = (TokenModel) diContainer2.resolve(TokenModel.class, null);
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new InitObserversCoroutine(observedModel, this, null), 3);
        }
    }

    @Override
    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewUtils.inflate(inflater, 1678180358, container, false);
        // id always holds the id of the lookup in progress, so a failed lookup falls through with
        // that id. Example: button found, divider missing, so id is the divider's id and the
        // exception names the divider resource.
        int id = 1678114989;
        ActionButton button = (ActionButton) ViewFinder.find(1678114989, view);
        if (button != null) {
            id = 1678115366;
            View divider = ViewFinder.find(1678115366, view);
            if (divider != null) {
                id = 1678115495;
                FrameLayout frame = (FrameLayout) ViewFinder.find(1678115495, view);
                if (frame != null) {
                    id = 1678115646;
                    // This fourth view only has to exist; it is not stored in the binding.
                    if (ViewFinder.find(1678115646, view) != null) {
                        // The inflated root must be a ConstraintLayout, or the cast throws.
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new ContainerBinding(root, button, divider, frame);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
