/*
 * Factory functions that build sticker panel providers and related scene objects. The three panel
 * builders follow one pattern: get categories for the activity from StickerCategoryProvider,
 * construct a StickerManagerFactory or one of its subclasses with the same arguments, then give it
 * a new AigcMediaItemRepo as request cache and a DefaultPanelDelegate. accountSource picks the
 * category source from the login state. The scene helpers wrap a DiContainer with generated
 * callbacks.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.StickerActionItem
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerScene
import media.AigcMediaItemRepo
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS146S1100000_20_I1
import kotlin.jvm.internal.AwS211S0300000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import shortvideo.sticker.StickerManagerFactory

fun accountSource(): CategorySource {
    // The login state is read on each call, so the returned source matches the account at that
    // moment.
    return if (AVServiceLocator.get().accountService.isLoggedIn()) LoggedInSource.instance else LoggedOutSource.instance
}

fun createStickerAction(scene: Int, parentScene: ParentScene, sticker: DiContainer): StickerActionItem {
    return StickerActionItem(
        sticker,
        parentScene,
        scene,
        AwS554S0100000_20_I1(sticker, 297)
    )
}

fun createCustomEffectPanelProvider(
    shortVideoContext: ShortVideoContext,
    activity: ActivityHost,
    config: PanelItemConfig,
    categorySource: CategorySource,
    effectService: StickerEffectService,
    lifecycleOwner: LifecycleOwner
): CustomEffectPanelProvider {
    val categories = StickerCategoryProvider.categoriesFor(activity)
    return CustomEffectPanelProvider(
        activity,
        lifecycleOwner,
        shortVideoContext,
        config,
        categorySource,
        effectService,
        categories
    ).apply {
        // CustomEffectPanelProvider copies requestCache into each panel it creates, but only when
        // it is non-null. It therefore needs to be set here before panels are requested.
        requestCache = AigcMediaItemRepo()
        panelDelegate = DefaultPanelDelegate()
    }
}

fun createBasePanel(
    shortVideoContext: ShortVideoContext,
    activity: ActivityHost,
    config: PanelItemConfig,
    categorySource: CategorySource,
    effectService: StickerEffectService,
    lifecycleOwner: LifecycleOwner
): StickerManagerFactory {
    val categories = StickerCategoryProvider.categoriesFor(activity)
    return StickerManagerFactory(
        activity,
        lifecycleOwner,
        shortVideoContext,
        config,
        categorySource,
        effectService,
        categories
    ).apply {
        requestCache = AigcMediaItemRepo()
        panelDelegate = DefaultPanelDelegate()
    }
}

/**
 * The default function captures both param and container. The container, function and the possibly
 * null onPropertyChanged are bundled into a single callback for the scene. DisplayOptions defaults
 * to both flags false.
 */
fun createRecordStickerScene(
    param: String,
    container: DiContainer,
    onPropertyChanged: Function1<Any?, Unit>? = null,
    options: DisplayOptions = DisplayOptions(false, false),
    function: Function0<Any?> = AwS146S1100000_20_I1(param, container, 3)
): RecordStickerScene {
    return RecordStickerScene(
        container,
        StickerExtras(),
        options,
        AwS211S0300000_20_I1(container, function, onPropertyChanged, 12)
    )
}

fun createDefaultPanel(
    shortVideoContext: ShortVideoContext,
    activity: ActivityHost,
    config: PanelItemConfig,
    categorySource: CategorySource,
    effectService: StickerEffectService,
    lifecycleOwner: LifecycleOwner
): DefaultEffectPanelProvider {
    val categories = StickerCategoryProvider.categoriesFor(activity)
    return DefaultEffectPanelProvider(
        activity,
        lifecycleOwner,
        shortVideoContext,
        config,
        categorySource,
        effectService,
        categories
    ).apply {
        // Each call creates its own repo and delegate, so no two providers share them.
        requestCache = AigcMediaItemRepo()
        panelDelegate = DefaultPanelDelegate()
    }
}
