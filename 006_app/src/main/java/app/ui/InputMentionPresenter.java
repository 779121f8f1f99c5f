/*
 * Presents the input box's mention feature. On creation it subscribes three observers to the
 * mention input view's results, state and enabled streams, each bound to this component. Its
 * collaborators (the input view, the mention panel view and the host activity) are resolved from
 * the DI container as lazy delegates in the constructor and read through kProperties. configure
 * shows a permission dialog and hands the caller's callback to the confirm listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class InputMentionPresenter extends BaseComponent<ConfigConsumer> implements ConfigConsumer, DiContainerOwner {
    public final ConfigConsumer apiComponent = this;

    @NotNull
    public final SceneHost owner;

    @NotNull
    public final DiContainer diContainer;

    public final PropertyDelegate inputBoxApiLazy;
    public final PropertyDelegate inputMentionPanelApiLazy;
    public final PropertyDelegate activityLazy;

    /**
     * Property descriptors indexed 0 to 2 for the input box, mention panel and activity delegates;
     * each getter must pass the matching index.
     */
    public static final ReflectedProperty<Object>[] kProperties;
    @Override
    public void onCreate() {
        super.onCreate();
        observeViewModel();
    }

    /**
     * Each observer receives this presenter to act on and is registered with this component as its
     * lifecycle owner.
     */
    private void observeViewModel() {
        getInputBoxApi2().observeMentionResults().observe(this, new MentionResultsObserver<>(this));
        getInputBoxApi2().observeMentionState().observe(this, new MentionStateObserver<>(this));
        getInputBoxApi2().observeMentionEnabled().observe(this, new MentionEnabledObserver<>(this));
    }

    @NotNull
    private MentionInputView getInputBoxApi2() {
        return (MentionInputView) inputBoxApiLazy.getValue(this, kProperties[0]);
    }

    @NotNull
    public final MentionPanelView getInputMentionPanelApi2() {
        return (MentionPanelView) inputMentionPanelApiLazy.getValue(this, kProperties[1]);
    }

    @NotNull
    public final HostActivity getActivity() {
        return (HostActivity) activityLazy.getValue(this, kProperties[2]);
    }

    @NotNull
    public ApiComponent getApiComponent() {
        return apiComponent;
    }

    @NotNull
    public DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public ConfigConsumer getSelf() {
        return apiComponent;
    }

    @Override
    public void configure(Function1<? super ConfigData, Unit> callback) {
        // Builds the dialog on the lazily resolved activity, with title and message taken from
        // string resources; the callback goes to ConfirmClickListener rather than being invoked
        // here.
        DialogBuilder3 builder = new DialogBuilder3(getActivity());
        builder.setTitle(ResUtils.getString(2131847570));
        builder.setMessage(ResUtils.getString(2131847569));
        DialogBuilderExtensions.setConfirmListener(builder, new ConfirmClickListener(this, callback));
        AutoDismissPermissionDialog dialog = new AutoDismissPermissionDialog(getActivity(), builder);
        dialog.showPermissionDialog();
    }

    public InputMentionPresenter(@NotNull SceneHost owner, @NotNull DiContainer diContainer) {
        super();
        this.owner = owner;
        this.diContainer = diContainer;

        // Delegates resolve through getDiContainer, which reads the diContainer field, so these
        // lines must stay after the field assignments or they would see null.
        this.inputBoxApiLazy = DiProvider.resolve(getDiContainer(), MentionInputView.class, null);

        inputMentionPanelApiLazy = DiProvider.resolve(getDiContainer(), MentionPanelView.class, null);

        activityLazy = DiProvider.resolve(getDiContainer(), HostActivity.class, null);
    }

    
    static {
        // Array order must match the indices used in getInputBoxApi2, getInputMentionPanelApi2 and
        // getActivity.
        ReflectedProperty[] kPropertyArray = new ReflectedProperty[3];
        kPropertyArray[0] = new ReflectedPropertyReference(InputMentionPresenter.class, "inputBoxApi", "getInputBoxApi()Lcom/ss/android/ugc/aweme/aiuikit/impl/input/box/api/InputBoxApi;", 0);
        kPropertyArray[1] = new ReflectedPropertyReference(InputMentionPresenter.class, "inputMentionPanelApi", "getInputMentionPanelApi()Lcom/ss/android/ugc/aweme/aiuikit/impl/input/mentionpanel/api/InputMentionPanelApi;", 0);
        kPropertyArray[2] = new ReflectedPropertyReference(InputMentionPresenter.class, "activity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0);
        kProperties = kPropertyArray;
    }
}
