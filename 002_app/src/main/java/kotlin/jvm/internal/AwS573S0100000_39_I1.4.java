/*
 * Holds a set of one-argument callbacks that all work on one captured object, l0, and the incoming
 * argument. The static invoke$N methods take an instance of this class plus the argument, cast
 * both to the types they need, and then act on them. Most of them return Unit after a side effect
 * such as reporting an event, updating UI or camera state, or writing to a stream. A few return a
 * value: a device metric, a cached lookup, a key comparison or a copied state. Some callbacks
 * build further instances of this class around the same captured object, so one callback can hand
 * its target to the next.
 */
package kotlin.jvm.internal;

import app.ads.AdInfo;
import app.runnables.IndexedRunnable;
import app.runnables.IndexedStringRunnable;
import app.ui.ActionSpec;
import app.ui.ActionWrapper;
import app.ui.AdRequestState;
import app.ui.AdSource;
import app.ui.AiChatExtractFramesComp;
import app.ui.AiImagineLog;
import app.ui.AiLiveEmptyState;
import app.ui.AigcReporter;
import app.ui.AppContextHolder;
import app.ui.BatteryMonitor;
import app.ui.BottomTabController;
import app.ui.BottomTabHolder;
import app.ui.BrightnessHelper;
import app.ui.CachedParam;
import app.ui.CameraApiComponent;
import app.ui.CameraCallbackBase;
import app.ui.CheckoutCallback;
import app.ui.CheckoutInfo;
import app.ui.CloseEvent;
import app.ui.ComponentEvent;
import app.ui.CoverArtEvent;
import app.ui.DataSaveSettings;
import app.ui.DefaultStateFactory;
import app.ui.DialogButtonsBuilder;
import app.ui.DialogHolder;
import app.ui.EditorHolder;
import app.ui.EffectConfig;
import app.ui.EncodableMessage;
import app.ui.EncodableRecord;
import app.ui.EventBuilder;
import app.ui.EventBuilderFactory;
import app.ui.ExtractFramesState;
import app.ui.KeyedItemA;
import app.ui.KeyedItemB;
import app.ui.LambdaBase;
import app.ui.LuckyBoxCountDownComponent;
import app.ui.MessageQueue;
import app.ui.ParamDispatcher;
import app.ui.PerformanceMetaData;
import app.ui.PlayerContext;
import app.ui.PlayerMessage;
import app.ui.PlaylistRow;
import app.ui.PowerModeManager;
import app.ui.PreviewSizeCallback;
import app.ui.PreviewSizeProvider;
import app.ui.ResourceUtils;
import app.ui.ResultFailure;
import app.ui.ResultHolder;
import app.ui.Services;
import app.ui.SocialEventHolder;
import app.ui.SocialEventReporter;
import app.ui.StringPayload;
import app.ui.SurfaceProvider;
import app.ui.VolumeController;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.ies.xbridge.base.runtime.depend.DialogBuilder;
import com.ss.android.ugc.asve.context.PreviewSize;
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutProductDetailData;
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutProductVariant;
import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.ui.sheet.ShopifySkuCheckoutBottomSheet;
import com.ss.android.ugc.aweme.component.nativecountdownlabel.AnoleCountDownModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler;
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.FeedBottomLabelLayout;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 callback whose behaviour lives in the static invoke$N methods below; each method
 * receives this instance explicitly rather than using this.
 */
public class AwS573S0100000_39_I1 extends LambdaBase implements Function1 {
    /**
     * Captured target of the callback. The static methods cast it to whatever type they act on: a
     * dispatcher, a component, a dialog builder, an encodable message and so on.
     */
    public Object l0;

    /**
     * Fills in an action spec. Its handler is a new instance of this class wrapping the same
     * ParamDispatcher, so the handler acts on the dispatcher this lambda captured.
     */
    public static final Object invoke$7(AwS573S0100000_39_I1 lambda, Object arg) {
        ActionSpec actionSpec = (ActionSpec) arg;
        actionSpec.name = AFwS211S0000000_35_I1.get$arr$(38);
        actionSpec.type = 4;
        actionSpec.handler = new AwS573S0100000_39_I1((ParamDispatcher) lambda.l0, 13);
        actionSpec.group = AFwS204S0000000_31_I1.get$arr$(19);
        return Unit.INSTANCE;
    }

    /**
     * Returns a device or app metric by key. Integer flags come back as 0 or 1, and font_scale and
     * screen_brightness come back as floats. Any key not listed falls through the switch and
     * throws IllegalStateException.
     */
    public static final Object invoke$8(AwS573S0100000_39_I1 lambda, Object obj) {
        String str = (String) obj;
        switch (str) {
            // Example: a uiMode of 0x21 masks to 0x20, which is 32, so the method returns 1. A
            // day-mode value such as 0x11 masks to 16 and returns 0.
            case "dark_mode":
                // 0x30 masks the night bits of uiMode; 32 means night mode is on
                return (AppContextHolder.getContext().getResources().getConfiguration().uiMode & 0x30) != 32 ? 0 : 1;
            case "stream_music_volume":
                return VolumeController.getStreamMusicVolume(AppContextHolder.getContext());
            case "cpu_usage":
                return DefaultStateFactory.getMonitor().cpuUsage;
            case "battery_temperature":
                return BatteryMonitor.getState(AppContextHolder.getContext()).info.temperature;
            case "screen_brightness_auto_mode":
                return BrightnessHelper.getAutoMode();
            case "is_save_power_mode":
                return PowerModeManager.getInstance().isPowerSaveMode() ? 1 : 0;
            case "font_scale":
                return AppContextHolder.getContext().getResources().getConfiguration().fontScale;
            // Only a stored mode of exactly 1 counts as on. A null value or any other mode yields
            // 0.
            case "data_save_mode": {
                Integer mode = (Integer) DataSaveSettings.INSTANCE.getDataSaveMode().getValue();
                return mode == null || mode.intValue() != 1 ? 0 : 1;
            }
            // Returns the current brightness as a fraction of the maximum, or -1.0 when
            // BrightnessHelper reports -1.
            case "screen_brightness": {
                ParamDispatcher dispatcher = (ParamDispatcher) lambda.l0;
                int brightness = BrightnessHelper.getBrightness();
                float ratio;
                if (brightness != -1) {
                    // scale against the system maximum, or the cached one (255 by default)
                    Float maxBrightness;
                    // A negative maxBrightnessMode selects the system-reported maximum. Otherwise
                    // the dispatcher's cached maximum is used, and 255 is written back into the
                    // cache on first use so later calls reuse it.
                    if (dispatcher.maxBrightnessMode < 0) {
                        maxBrightness = (Float) dispatcher.systemMaxBrightness.getValue();
                    } else {
                        maxBrightness = dispatcher.maxBrightness;
                        if (maxBrightness == null) {
                            maxBrightness = 255.0F;
                            dispatcher.maxBrightness = maxBrightness;
                        }
                    }
                    // Example: a brightness of 128 with the default maximum of 255 gives 128 / 255
                    // ≈ 0.502. The brightness is cast to float first, so the division is not
                    // integer division.
                    ratio = (float) brightness / maxBrightness;
                } else {
                    ratio = -1.0F;
                }
                return ratio;
            }
            default:
                break;
        }
        throw new IllegalStateException("externalDataSet must contain".toString());
    }

    /**
     * Writes into the dispatcher's cache store, then reads the "category_net" entry and looks up
     * the argument in that entry's values map.
     */
    public static final Object invoke$9(AwS573S0100000_39_I1 lambda, Object obj) {
        ((ParamDispatcher) lambda.l0).getCacheStore().put(AFwS219S0000000_39_I1.get$arr$(4), "category_net");
        CachedParam cachedParam = (CachedParam) ((ParamDispatcher) lambda.l0).getCacheStore().get("category_net");
        // Returns null when there is no "category_net" entry or the entry has no values map.
        // Otherwise it returns whatever the map holds for the argument, which may itself be null.
        if (cachedParam != null) {
            ConcurrentHashMap<String, Object> values = cachedParam.values;
            if (values != null) {
                return values.get(obj);
            }
        }
        return null;
    }

    /**
     * Predicate over KeyedItemB. It returns the result of Intrinsics.LJFF applied to the item's
     * key and the captured item's key.
     */
    public static final Object invoke$65(AwS573S0100000_39_I1 lambda, Object item) {
        return Intrinsics.LJFF(((KeyedItemB) item).key, ((KeyedItemB) lambda.l0).key);
    }

    /**
     * Same check as the previous method, applied to KeyedItemA keys.
     */
    public static final Object invoke$66(AwS573S0100000_39_I1 lambda, Object item) {
        return Intrinsics.LJFF(((KeyedItemA) item).key, ((KeyedItemA) lambda.l0).key);
    }

    /**
     * Logs a "cancel" event tagged "fast" or "slow" according to the captured handler's isFastPath
     * flag. The argument is ignored.
     */
    public static final Object invoke$67(AwS573S0100000_39_I1 lambda, Object event) {
        AigcReporter.logEvent(
                "cancel",
                ((AIGCPictureHandler) lambda.l0).isFastPath ? "fast" : "slow");
        return Unit.INSTANCE;
    }

    /**
     * Copies request data onto the ad info. The source is overwritten only when the request state
     * has one, so a null adSource leaves the ad info's existing source in place. The id is always
     * copied.
     */
    public static final Object invoke$68(AwS573S0100000_39_I1 lambda, Object item) {
        AdInfo adInfo = (AdInfo) item;
        AdRequestState state = (AdRequestState) lambda.l0;
        AdSource adSource = state.adSource;
        if (adSource != null) {
            adInfo.source = adSource;
        }
        adInfo.id = state.info.id;
        return Unit.INSTANCE;
    }

    /**
     * Pushes sizes into the preview callback. The texture size is set only when the player reports
     * at least two dimensions, width then height. The preview size is set only when the service
     * returns one, so either call may be skipped on its own.
     */
    public static final Object invoke$69(AwS573S0100000_39_I1 lambda, Object obj2) {
        PreviewSizeCallback callback = (PreviewSizeCallback) obj2;
        int[] videoSize = ((EffectConfig) lambda.l0).player.getPlayerContext().getVideoSize();
        if (videoSize.length > 1) {
            callback.setTextureSize(videoSize[0], videoSize[1]);
        }
        PreviewSize previewSize = ((PreviewSizeProvider) Services.getInstance()).getPreviewSize();
        if (previewSize != null) {
            callback.setPreviewSize(previewSize.width, previewSize.height);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports the cover-art event together with the prepare data held by the captured social event
     * holder.
     */
    public static final Object invoke$70(AwS573S0100000_39_I1 lambda, Object obj) {
        SocialEventReporter.report(
                (CoverArtEvent) obj,
                ((SocialEventHolder) lambda.l0).prepareData);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the fetched panel result straight to the captured listener's onSuccess.
     */
    public static Object invoke$71(AwS573S0100000_39_I1 lambda, Object obj2) {
        ((IFetchPanelInfoListener) lambda.l0).onSuccess(obj2);
        return Unit.INSTANCE;
    }

    /**
     * Returns a new extract-frames state carrying the captured bitmap. The value 251 is binary
     * 11111011, so only bit 2 is clear, which is the same position as the Bitmap among the values
     * passed. The other slots are passed as null, false or 0.
     */
    public static final Object invoke$72(AwS573S0100000_39_I1 lambda, Object obj2) {
        return ExtractFramesState.copy(
                (ExtractFramesState)
                        obj2, null,
                false,
                (Bitmap) lambda.l0,
                0,
                0,
                false,
                false,
                null,
                251
        );
    }

    /**
     * Does not handle the video path inline. It posts a runnable carrying the component and path
     * through LifecycleOwnerExtensionsKt.postWithLifecycle, with the component as the lifecycle
     * owner.
     */
    public static final Object invoke$73(AwS573S0100000_39_I1 lambda, Object obj2) {
        String videoPath = (String) obj2;
        AiChatExtractFramesComp comp = (AiChatExtractFramesComp) lambda.l0;
        LifecycleOwnerExtensionsKt.postWithLifecycle(comp, new IndexedStringRunnable(
                comp,
                videoPath,
                5));
        return Unit.INSTANCE;
    }

    /**
     * Same copy as invoke$72: the captured bitmap goes into the third slot, and the mask 251
     * leaves only bit 2 clear.
     */
    public static final Object invoke$74(AwS573S0100000_39_I1 lambda, Object obj2) {
        return ExtractFramesState.copy(
                (ExtractFramesState)
                        obj2, null,
                false,
                (Bitmap) lambda.l0,
                0,
                0,
                false,
                false,
                null,
                251
        );
    }

    /**
     * Handles a surface becoming available. The provider is stored first, so later editor work can
     * reach it even when no editors start here.
     */
    public static final Object invoke$75(AwS573S0100000_39_I1 lambda, Object obj2) {
        SurfaceProvider surfaceProvider = (SurfaceProvider) obj2;
        AiChatExtractFramesComp comp = (AiChatExtractFramesComp) lambda.l0;
        comp.surfaceProvider = surfaceProvider;
        String pendingVideoPath = comp.pendingVideoPath;
        // Editors start only when a video path is already waiting and no editor holder exists yet.
        // A repeated surface callback therefore does not start a second editor. With no pending
        // path, the surface is just stored.
        if (pendingVideoPath != null && comp.editorHolder == null) {
            AiImagineLog.logDebug("AiChatExtractFramesComp", "onSurfaceAvailable");
            ((AiChatExtractFramesComp) lambda.l0).initEditorsWithVideo(
                    pendingVideoPath,
                    surfaceProvider.getSurfaceView());
        }
        return Unit.INSTANCE;
    }

    /**
     * Converts a progress value to a time with timeFromProgress and posts an action carrying that
     * time. It updates the editor state only when an editor exists, then always refreshes the
     * video preview.
     */
    public static final Object invoke$76(AwS573S0100000_39_I1 lambda, Object obj2) {
        int currentPos = ((AiChatExtractFramesComp) lambda.l0).timeFromProgress(((Number) obj2).floatValue());
        ((AiChatExtractFramesComp) lambda.l0).postAction(new AwS38S0001000_38_I1(currentPos, 5));
        AiLiveEmptyState state = AiLiveEmptyState.of(currentPos);
        EditorHolder editorHolder = ((AiChatExtractFramesComp) lambda.l0).editorHolder;
        if (editorHolder != null) {
            editorHolder.updateState(state);
        }
        ((AiChatExtractFramesComp) lambda.l0).updateVideoPreviewContent();
        return Unit.INSTANCE;
    }

    /**
     * Same progress-to-time conversion, but the state is built with ofFraction. After the optional
     * editor update, follow-up work is queued through runOnEditor instead of refreshing the
     * preview directly.
     */
    public static final Object invoke$77(AwS573S0100000_39_I1 lambda, Object obj2) {
        AiLiveEmptyState state = AiLiveEmptyState.ofFraction(
                ((AiChatExtractFramesComp) lambda.l0).timeFromProgress(((Number) obj2).floatValue()));
        EditorHolder editorHolder = ((AiChatExtractFramesComp) lambda.l0).editorHolder;
        if (editorHolder != null) {
            editorHolder.updateState(state);
        }
        AiChatExtractFramesComp comp = (AiChatExtractFramesComp) lambda.l0;
        comp.runOnEditor(new IndexedRunnable(comp, 78));
        return Unit.INSTANCE;
    }

    /**
     * Passes the certificate to the captured camera callback's onCertificate.
     */
    public static final Object invoke$78(AwS573S0100000_39_I1 lambda, Object obj2) {
        Cert cert = (Cert) obj2;
        ((CameraCallbackBase) lambda.l0).onCertificate(cert);
        return Unit.INSTANCE;
    }

    /**
     * Sets the certificate on the camera API component with the flag false.
     */
    public static final Object invoke$79(AwS573S0100000_39_I1 lambda, Object obj2) {
        Cert cert = (Cert) obj2;
        ((CameraApiComponent) lambda.l0).setCertificate(cert, false);
        return Unit.INSTANCE;
    }

    /**
     * Releases the camera's audio controller using the supplied certificate.
     */
    public static final Object invoke$80(AwS573S0100000_39_I1 lambda, Object obj2) {
        Cert cert = (Cert) obj2;
        ((CameraApiComponent) lambda.l0).getCameraController().getAudioController().release(cert);
        return Unit.INSTANCE;
    }

    /**
     * Sets the certificate on the camera's audio controller with the flag false.
     */
    public static final Object invoke$81(AwS573S0100000_39_I1 lambda, Object obj2) {
        Cert cert = (Cert) obj2;
        ((CameraApiComponent) lambda.l0).getCameraController().getAudioController().setCertificate(cert, false);
        return Unit.INSTANCE;
    }

    /**
     * Marks the dialog as confirmed before refreshing the playlist row's controller, so the
     * refresh runs after the flag is set.
     */
    public static final Object invoke$82(AwS573S0100000_39_I1 lambda, Object obj2) {
        ((DialogHolder) obj2).confirmed = true;
        ((PlaylistRow) lambda.l0).rowController.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Adds two dialog buttons with string resources. Button 0 gets a new instance of this class
     * wrapping the same playlist row, and button 1 gets the shared object from
     * AFwS219S0000000_39_I1.get$arr$(74).
     */
    public static final Object invoke$83(AwS573S0100000_39_I1 lambda, Object obj2) {
        DialogButtonsBuilder builder = (DialogButtonsBuilder) obj2;
        builder.addButton(0, ResourceUtils.getString(2131857464), new AwS573S0100000_39_I1((PlaylistRow) lambda.l0, 82));
        builder.addButton(1, ResourceUtils.getString(2131857462), AFwS219S0000000_39_I1.get$arr$(74));
        return Unit.INSTANCE;
    }

    /**
     * Sets the countdown text on the label's tag view. A null layout skips the update, and any
     * Throwable from the update is caught and wrapped in a ResultFailure instead of propagating.
     * Either way, the method returns Unit.
     */
    public static final Object invoke$84(AwS573S0100000_39_I1 lambda, Object obj2) {
        String text = (String) obj2;
        LuckyBoxCountDownComponent component = (LuckyBoxCountDownComponent) lambda.l0;
        try {
            FeedBottomLabelLayout layout = component.layout;
            Unit unit;
            if (layout != null) {
                layout.getTagTextView().setText(text);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            ResultHolder.constructor_impl(unit);
        } catch (Throwable throwable) {
            ResultHolder.constructor_impl(new ResultFailure(throwable));
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches the countdown events to the parent scene in a fixed order. First comes a
     * ComponentEvent for each target component, then a CloseEvent only when the argument is false,
     * and always a "count_down_finish" action last.
     */
    public static final Object invoke$85(AwS573S0100000_39_I1 lambda, Object obj2) {
        boolean finish = (Boolean) obj2;
        LuckyBoxCountDownComponent component = (LuckyBoxCountDownComponent) lambda.l0;
        AnoleCountDownModel model = component.model;
        // A missing model or target list skips the per-component events, but the close and finish
        // events below are still sent.
        if (model != null) {
            List<String> targetComponents = model.targetComponents;
            if (targetComponents != null) {
                for (String item : targetComponents) {
                    component.parentScene.dispatchEvent(
                            new ComponentEvent(item),
                            component
                    );
                }
            }
        }
        if (!finish) {
            CloseEvent closeEvent = new CloseEvent(((LuckyBoxCountDownComponent) lambda.l0).featureApi.type);
            LuckyBoxCountDownComponent current = (LuckyBoxCountDownComponent) lambda.l0;
            current.parentScene.dispatchEvent(closeEvent, current);
        }
        ActionWrapper finishAction = new ActionWrapper<>(new StringPayload("count_down_finish"));
        LuckyBoxCountDownComponent current = (LuckyBoxCountDownComponent) lambda.l0;
        current.parentScene.dispatchEvent(finishAction, current);
        return Unit.INSTANCE;
    }

    /**
     * Posts the player message to the captured queue under the ALPHA_PLAYER context. A null
     * message is dropped.
     */
    public static final Object invoke$86(AwS573S0100000_39_I1 lambda, Object obj2) {
        PlayerMessage message = (PlayerMessage) obj2;
        if (message != null) {
            ((MessageQueue) lambda.l0).queue.post(PlayerContext.ALPHA_PLAYER, message);
        }
        return Unit.INSTANCE;
    }

    /**
     * Stamps the preload flag from the performance metadata, using false when there is none, and
     * then reports the event with the captured prepare data.
     */
    public static final Object invoke$87(AwS573S0100000_39_I1 lambda, Object obj2) {
        CoverArtEvent event = (CoverArtEvent) obj2;
        PerformanceMetaData performanceMetaData = ((StorySocialEventPrepareData) lambda.l0).getPerformanceMetaData();
        event.preload = performanceMetaData != null ? performanceMetaData.isPreload() : false;
        SocialEventReporter.report(
                event,
                (StorySocialEventPrepareData) lambda.l0);
        return Unit.INSTANCE;
    }

    /**
     * Maps true to hiding the bottom tab and false to showing it. Nothing happens while the holder
     * has no controller.
     */
    public static final Object invoke$88(AwS573S0100000_39_I1 lambda, Object value) {
        if ((Boolean) value) {
            BottomTabController controller = ((BottomTabHolder) lambda.l0).bottomTabController;
            if (controller != null) {
                controller.hideBottomTab();
            }
        } else {
            BottomTabController controller = ((BottomTabHolder) lambda.l0).bottomTabController;
            if (controller != null) {
                controller.showBottomTab();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same mapping as invoke$88: true hides the bottom tab and false shows it.
     */
    public static final Object invoke$89(AwS573S0100000_39_I1 lambda, Object value) {
        if ((Boolean) value) {
            BottomTabController controller = ((BottomTabHolder) lambda.l0).bottomTabController;
            if (controller != null) {
                controller.hideBottomTab();
            }
        } else {
            BottomTabController controller = ((BottomTabHolder) lambda.l0).bottomTabController;
            if (controller != null) {
                controller.showBottomTab();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Inverse of the previous two callbacks: true shows the bottom tab and false hides it.
     */
    public static final Object invoke$90(AwS573S0100000_39_I1 lambda, Object value) {
        if ((Boolean) value) {
            BottomTabController controller = ((BottomTabHolder) lambda.l0).bottomTabController;
            if (controller != null) {
                controller.showBottomTab();
            }
        } else {
            BottomTabController controller = ((BottomTabHolder) lambda.l0).bottomTabController;
            if (controller != null) {
                controller.hideBottomTab();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Locks the bottom tab on true and unlocks it on false. Nothing happens while no controller is
     * attached.
     */
    public static final Object invoke$91(AwS573S0100000_39_I1 lambda, Object value) {
        if ((Boolean) value) {
            BottomTabController controller = ((BottomTabHolder) lambda.l0).bottomTabController;
            if (controller != null) {
                controller.lockTab();
            }
        } else {
            BottomTabController controller = ((BottomTabHolder) lambda.l0).bottomTabController;
            if (controller != null) {
                controller.unlockTab();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the captured message to the given output stream. Anything encode throws propagates to
     * the caller.
     */
    public static final Object invoke$92(AwS573S0100000_39_I1 lambda, Object output) {
        ((EncodableMessage) lambda.l0).encode((OutputStream) output);
        return Unit.INSTANCE;
    }

    public static final Object invoke$93(AwS573S0100000_39_I1 lambda, Object output) {
        ((EncodableMessage) lambda.l0).encode((OutputStream) output);
        return Unit.INSTANCE;
    }

    /**
     * Writes the captured record to the given output stream.
     */
    public static final Object invoke$94(AwS573S0100000_39_I1 lambda, Object output) {
        ((EncodableRecord) lambda.l0).encode((OutputStream) output);
        return Unit.INSTANCE;
    }

    public static final Object invoke$95(AwS573S0100000_39_I1 lambda, Object output) {
        ((EncodableRecord) lambda.l0).encode((OutputStream) output);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the checkout result to the sheet's callback when one is set. With no callback, the
     * result is dropped.
     */
    public static final Object invoke$96(AwS573S0100000_39_I1 lambda, Object value) {
        boolean result = (Boolean) value;
        CheckoutCallback checkoutCallback = ((ShopifySkuCheckoutBottomSheet) lambda.l0).checkoutCallback;
        if (checkoutCallback != null) {
            checkoutCallback.onResult(result);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends a "sku_checkout_option_selector_click" event built from the sheet's state. Each put
     * call passes the value first and the parameter name second. The clicked option value is sent
     * as option_name.
     */
    public static final Object invoke$97(AwS573S0100000_39_I1 lambda, Object value) {
        ShopifySkuCheckoutBottomSheet sheet = (ShopifySkuCheckoutBottomSheet) lambda.l0;
        CheckoutInfo checkoutInfo = sheet.checkoutInfo;
        String productId = sheet.productId;
        ShopifySkuCheckoutProductDetailData data = sheet.productDetailData;
        EventBuilder event = EventBuilderFactory.create("draw_ad", "sku_checkout_option_selector_click", checkoutInfo.awemeRawAd);
        event.put(checkoutInfo.from, "sku_enter_from");
        event.put(productId, "product_id");
        event.put(checkoutInfo.pdpUrl, "pdp_url");
        ShopifySkuCheckoutProductVariant selectedOrFirstAvailableVariant;
        String variantId;
        // The variant id is null when there is no product detail data or no selected or available
        // variant. The product name is null whenever the detail data is null.
        if (data != null && (selectedOrFirstAvailableVariant = data.selectedOrFirstAvailableVariant) != null) {
            variantId = selectedOrFirstAvailableVariant.getVariantId();
        } else {
            variantId = null;
        }
        event.put(variantId, "variant_id");
        event.put(data != null ? data.title : null, "product_name");
        event.put(value, "option_name");
        event.send();
        return Unit.INSTANCE;
    }

    /**
     * Forwards a click to the builder's positive listener with which = -1, the value of
     * DialogInterface.BUTTON_POSITIVE. Nothing happens when no positive listener is set.
     */
    public static final Object invoke$98(AwS573S0100000_39_I1 lambda, Object params) {
        DialogHolder dialogHolder = (DialogHolder) params;
        DialogInterface.OnClickListener positiveClickListener = ((DialogBuilder) lambda.l0).positiveClickListener;
        if (positiveClickListener != null) {
            positiveClickListener.onClick(dialogHolder.getDialog(), -1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards a click to the negative listener with which = -2, the value of
     * DialogInterface.BUTTON_NEGATIVE. It is skipped when that listener is null.
     */
    public static final Object invoke$99(AwS573S0100000_39_I1 lambda, Object params) {
        DialogHolder dialogHolder = (DialogHolder) params;
        DialogInterface.OnClickListener negativeClickListener = ((DialogBuilder) lambda.l0).negativeClickListener;
        if (negativeClickListener != null) {
            negativeClickListener.onClick(dialogHolder.getDialog(), -2);
        }
        return Unit.INSTANCE;
    }
}
