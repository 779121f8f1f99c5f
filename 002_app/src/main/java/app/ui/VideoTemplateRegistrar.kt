/*
 * Registers six components for the videoTemplate scene in the scope's registry, binding each one
 * to the API class it serves. Three are slot components tied to caller-given view slot ids and
 * start hidden, and three are plain components with no view slot. Each factory goes through its
 * own ComponentHolder together with the shared ComponentRegistry2.
 */
package app.ui

fun registerComponents(
    scope: RegistryScope,
    sceneHost: SceneHost?,
    sceneViewSlotId: Int,
    screenViewSlotId: Int,
    countDownSlotId: Int,
    loadMode: LoadMode,
    config: RegisterConfig?,
) {
    val registry = scope.registry
    val component3 = ComponentRegistry2(registry, "videoTemplate")
    Logger2.log(
        "register component " + SceneHolder::class.java.name + " api " + VideoTemplateApi::class.java.name
    )
    // sceneHost, which may be null, is handed to every component built with it, while the export
    // and camera components receive only the factory context.
    val sceneHolderRef = ComponentHolder()
    // Only this first registration uses the caller's loadMode and config; the others set their own
    // mode and pass a null config.
    registry.register(
        "videoTemplate",
        loadMode,
        config,
        VideoTemplateApi::class.java,
        SceneHolder::class.java,
    ) { context -> sceneHolderRef.getOrCreate(component3) { SceneHolder(context, sceneHost) } }
    Logger2.log(
        "register slotUIComponent " + ScreenHost::class.java.name + " api " + VtSlotBottomApi::class.java.name
    )
    val screenHostRef = ComponentHolder()
    // Slot registrations add a host class and a view slot id, and the component's view starts
    // hidden.
    registry.registerSlot(
        "videoTemplate",
        LoadMode.LAZY,
        null,
        VtSlotBottomApi::class.java,
        ScreenHost::class.java,
        CameraSlotHost::class.java,
        viewSlot = screenViewSlotId,
        visibilityState = VisibilityState.HIDE
    ) { context -> screenHostRef.getOrCreate(component3) { ScreenHost(context, sceneHost) } }
    Logger2.log(
        "register slotUIComponent " + CameraTemplatePlayerComponent::class.java.name + " api " + StateHolder6::class.java.name
    )
    val playerRef = ComponentHolder()
    registry.registerSlot(
        "videoTemplate",
        LoadMode.IMMEDIATE,
        null,
        StateHolder6::class.java,
        CameraTemplatePlayerComponent::class.java,
        SceneFragment::class.java,
        viewSlot = sceneViewSlotId,
        visibilityState = VisibilityState.HIDE
    ) { context -> playerRef.getOrCreate(component3) { CameraTemplatePlayerComponent(context, sceneHost) } }
    Logger2.log(
        "register slotUIComponent " + RecordProgressComponent::class.java.name + " api " + RecordPresenter4::class.java.name
    )
    val recordProgressRef = ComponentHolder()
    registry.registerSlot(
        "videoTemplate",
        LoadMode.IMMEDIATE,
        null,
        RecordPresenter4::class.java,
        RecordProgressComponent::class.java,
        CountDownContainerFragment::class.java,
        viewSlot = countDownSlotId,
        visibilityState = VisibilityState.HIDE
    ) { context -> recordProgressRef.getOrCreate(component3) { RecordProgressComponent(context, sceneHost) } }
    Logger2.log(
        "register component " + TemplateExportComponent::class.java.name + " api " + EditorState::class.java.name
    )
    val exportRef = ComponentHolder()
    // The factory context goes straight into TemplateExportComponent's constructor, so here it
    // serves as that component's DiContainer.
    registry.register(
        "videoTemplate",
        LoadMode.LAZY,
        null,
        EditorState::class.java,
        TemplateExportComponent::class.java
    ) { context -> exportRef.getOrCreate(component3) { TemplateExportComponent(context) } }
    Logger2.log(
        "register component " + VideoTemplateCameraComponent::class.java.name + " api " + ViewModelLike::class.java.name
    )
    val cameraRef = ComponentHolder()
    registry.register(
        "videoTemplate",
        LoadMode.IMMEDIATE,
        null,
        ViewModelLike::class.java,
        VideoTemplateCameraComponent::class.java
    ) { context -> cameraRef.getOrCreate(component3) { VideoTemplateCameraComponent(context) } }
}
