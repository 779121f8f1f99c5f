/*
 * Registers the social sticker components of the sticker edit scene on a host's registry, through
 * four entry points. register adds sticker components in LAZY mode: two always, and three behind a
 * flag, a feature check and an SPI service. The action listener, preview surface and gradient
 * background entry points register in IMMEDIATE mode. Every registration logs the implementation
 * and API class names, then passes the host key, load mode, API class, implementation class and a
 * creator built from a new binder and the host. Some creators also take extra arguments: a
 * listener, the scene host, a view id or the clip model.
 */
package com.ss.android.ugc.aweme.social.sticker.editcomponent

import app.ui.ActionListener3
import app.ActionListenerComponent
import app.ui.ComponentBinder
import app.ui.ComponentRegistry
import app.ui.ComponentRegistry3
import app.DiContainer
import app.ui.EditModelRef
import app.ui.EditorInfiniStickerComponent
import app.ui.EditorState4
import app.EditorStickerHost
import app.ui.EffectListener4
import app.ui.FeatureFlags110
import app.ui.GradientBgComponent
import app.GradientBgHost
import app.ui.InfiniStickerComponent
import app.ui.InfiniStickerHandler
import app.ui.InteractiveStickerComponent
import app.InteractiveStickerHost
import app.ui.LinkStickerStylePresenter
import app.ui.LinkStickerStyleView
import app.ui.LoadMode
import app.Logger2
import app.PreviewSurfaceComponent
import app.ui.PreviewSurfaceListener2
import app.ui.SceneHost
import app.SocialStickerFlags
import app.ui.StickerTrayComponent
import app.StickerTrayHost
import app.StringBuilderUtils
import app.ui.StringListener
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.sticker.service.IEditStickerSceneSocialStickerRegister
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import kotlin.jvm.internal.AwS103S0201000_36_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS46S0301000_36_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class EditStickerSceneSocialStickerRegisterImpl : IEditStickerSceneSocialStickerRegister {
    override fun register(host: ComponentRegistry3) {
        // LAZY is shared by every registration in this method, while the other entry points use
        // IMMEDIATE.
        val loadMode = LoadMode.LAZY
        Logger2.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("register component ")
                    .append(InteractiveStickerComponent::class.java.name).append(" api ")
                    .append(InteractiveStickerHost::class.java.name)
            )
        )
        // The interactive and editor sticker components are registered on every call, each with
        // its own binder.
        val interactiveBinder = ComponentBinder()
        host.registry.register(
            host.key,
            loadMode,
            null,
            InteractiveStickerHost::class.java,
            InteractiveStickerComponent::class.java,
            AwS570S0100000_36_I1(interactiveBinder, host, 428)
        )
        Logger2.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("register component ")
                    .append(EditorInfiniStickerComponent::class.java.name).append(" api ")
                    .append(EditorStickerHost::class.java.name)
            )
        )
        // The editor infini sticker goes under EditorStickerHost. Its creator differs from the
        // interactive one only in its binder and trailing number.
        val editorBinder = ComponentBinder()
        host.registry.register(
            host.key,
            loadMode,
            null,
            EditorStickerHost::class.java,
            EditorInfiniStickerComponent::class.java,
            AwS570S0100000_36_I1(editorBinder, host, 429)
        )

        // The flag value is cast to Number and truncated to Int, so 1, 1.0 or 1.9 registers the
        // link sticker style, while 0 or 2 skips it. A non-numeric value makes the cast throw,
        // which stops all registrations after this point.
        if ((SocialStickerFlags.current.value as Number).toInt() == 1) {
            Logger2.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(LinkStickerStylePresenter::class.java.name)
                        .append(" api ").append(LinkStickerStyleView::class.java.name)
                )
            )
            val linkStyleBinder = ComponentBinder()
            host.registry.register(
                host.key,
                loadMode,
                null,
                LinkStickerStyleView::class.java,
                LinkStickerStylePresenter::class.java,
                AwS570S0100000_36_I1(linkStyleBinder, host, 430)
            )
        }

        // This registration uses a different creator class from the other sticker components in
        // this method, and its API is a StringListener.
        if (FeatureFlags110.isEnabled()) {
            Logger2.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(InfiniStickerHandler::class.java.name)
                        .append(" api ").append(StringListener::class.java.name)
                )
            )
            val handlerBinder = ComponentBinder()
            host.registry.register(
                host.key,
                loadMode,
                null,
                StringListener::class.java,
                InfiniStickerHandler::class.java,
                AwS557S0100000_23_I1(handlerBinder, host, 246)
            )
        }

        // The service comes from the pluggable SPI lookup. The && stops before enable() when the
        // service is null, so InfiniStickerComponent is registered under EffectListener4 only when
        // a service exists and enable() returns true.
        val service = pluggableSpi(ISocialAvatarStoryPostService::class.java)
        if (service != null && service.enable()) {
            Logger2.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(InfiniStickerComponent::class.java.name)
                        .append(" api ").append(EffectListener4::class.java.name)
                )
            )
            val avatarBinder = ComponentBinder()
            host.registry.register(
                host.key,
                loadMode,
                null,
                EffectListener4::class.java,
                InfiniStickerComponent::class.java,
                AwS570S0100000_36_I1(avatarBinder, host, 431)
            )
        }
    }

    /**
     * Registers a single action listener component in IMMEDIATE mode, with no check on the host
     * beforehand.
     */
    override fun registerActionListener(host: ComponentRegistry3) {
        val loadMode = LoadMode.IMMEDIATE
        Logger2.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("register component ")
                    .append(ActionListenerComponent::class.java.name).append(" api ")
                    .append(ActionListener3::class.java.name)
            )
        )
        val binder = ComponentBinder()
        host.registry.register(
            host.key,
            loadMode,
            null,
            ActionListener3::class.java,
            ActionListenerComponent::class.java,
            AwS570S0100000_36_I1(binder, host, 432)
        )
    }

    /**
     * Registers the preview surface component in IMMEDIATE mode. The playerListenerRef callback,
     * which takes an EditModelRef and an EditorState4, is passed into the creator along with the
     * binder and host.
     */
    override fun registerPreviewSurface(
        host: ComponentRegistry3,
        playerListenerRef: Function2<EditModelRef, EditorState4, Unit>
    ) {
        val loadMode = LoadMode.IMMEDIATE
        Logger2.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("register component ")
                    .append(PreviewSurfaceComponent::class.java.name).append(" api ")
                    .append(PreviewSurfaceListener2::class.java.name)
            )
        )
        val binder = ComponentBinder()
        host.registry.register(
            host.key,
            loadMode,
            null,
            PreviewSurfaceListener2::class.java,
            PreviewSurfaceComponent::class.java,
            AwS401S0200000_36_I1(binder, host, playerListenerRef, 65)
        )
    }

    /**
     * Always registers the gradient background, then registers the sticker tray only when a clip
     * model is given. Both are IMMEDIATE, and both creators receive sceneHost and a view id from
     * R.
     */
    override fun registerGradientBg(
        host: ComponentRegistry3,
        container: DiContainer,
        sceneHost: SceneHost,
        clipModel: VideoPublishEditModel?
    ) {
        val loadMode = LoadMode.IMMEDIATE
        Logger2.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("register component ")
                    .append(GradientBgComponent::class.java.name).append(" api ")
                    .append(GradientBgHost::class.java.name)
            )
        )
        val binder = ComponentBinder()
        // The registry and key are read into locals before the creator is built. These are the
        // same registry and key that the sticker tray registration below reads directly from host.
        val registry: ComponentRegistry = host.registry
        val key = host.key
        val factory = AwS103S0201000_36_I1(binder, host, sceneHost, R.id.h6a, 18)
        registry.register(
            key,
            loadMode,
            null,
            GradientBgHost::class.java,
            GradientBgComponent::class.java,
            factory
        )

        // A null clipModel skips the sticker tray. Inside this block the model is non-null and
        // goes into the creator together with the scene host and its view id.
        if (clipModel != null) {
            Logger2.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(StickerTrayComponent::class.java.name)
                        .append(" api ").append(StickerTrayHost::class.java.name)
                )
            )
            val trayBinder = ComponentBinder()
            host.registry.register(
                host.key,
                loadMode,
                null,
                StickerTrayHost::class.java,
                StickerTrayComponent::class.java,
                AwS46S0301000_36_I1(trayBinder, host, sceneHost, R.id.h57, clipModel, 4)
            )
        }
    }
}
