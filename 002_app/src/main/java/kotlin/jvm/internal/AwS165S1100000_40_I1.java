/*
 * Groups seventeen zero-argument actions into one Function0 class that holds one object in host
 * and one string in phase; invoke switches on kind to a static body that casts host back to a
 * single fixed type. Some bodies build log messages about config modules, core services or a start
 * failure and return that String rather than Unit. Others report hybrid container load events
 * through HybridReporter, or an anole_ad callback event through EventBuilder. The rest perform
 * side effects: opening the DIY prop editor, resetting a container's render state and cache,
 * setting a rating, or handing phase to a callback. The kind must match the constructor used.
 */
package kotlin.jvm.internal;

import app.ui.CollectionAnchor;
import app.ui.ConfigModule;
import app.ui.CreativeEventParams;
import app.ui.EffectFilter;
import app.ui.EffectIntentFactory;
import app.EventBuilder;
import app.ui.EventBuilderFactory;
import app.HostActivity;
import app.ui.HybridContainer;
import app.ui.HybridLogger;
import app.ui.HybridReporter;
import app.ui.HybridSnapshot;
import app.ui.IntentRouter;
import app.LambdaBase;
import app.ui.LoadEvent4;
import app.ui.LoadResult11;
import app.ui.LoadStatus14;
import app.ui.ModuleSpec;
import app.ui.Navigator;
import app.ui.PresenterHost;
import app.ui.RenderState3;

import android.content.Intent;

import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.DiyPropVideoStickerHandler;
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.DiyPropUploadVideoAutoCutConfigure;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS165S1100000_40_I1 extends LambdaBase implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public Object host;
    /**
     * String payload whose role depends on kind: a log prefix, the phase sent with a report, the
     * cache key for releaseCacheWithKey, the rating for setRating, or the argument passed to a
     * Function1 callback.
     */
    public String phase;

    /**
     * Kind 0 builds the editor intent from the handler's factory, its name, phase, and the
     * auto-cut config that the handler's provider derives from currentEffect. The support flag has
     * three states: TRUE or FALSE from EffectFilter when an effect is selected, and null when none
     * is. The intent is attached to the activity through IntentRouter before Navigator.start
     * launches it with an AwS635S0100000_40_I1 callback of kind 1.
     */
    public static final Object launchDiyPropEditor(AwS165S1100000_40_I1 task) {
        DiyPropVideoStickerHandler handler = (DiyPropVideoStickerHandler) task.host;
        EffectIntentFactory factory = handler.intentFactory;
        String name = handler.name;
        String phase = task.phase;
        DiyPropUploadVideoAutoCutConfigure cfg = handler.autoCutConfigureProvider.invoke(handler.currentEffect);
        Effect effect = ((DiyPropVideoStickerHandler) task.host).currentEffect;
        Intent intent = factory.createIntent(name, phase, cfg, null, null,
                effect != null ? Boolean.valueOf(EffectFilter.isSupported(effect)) : null, null);
        HostActivity activity = ((DiyPropVideoStickerHandler) task.host).activity;
        IntentRouter.getInstance().attach(((DiyPropVideoStickerHandler) task.host).activity, intent);
        Navigator.start(activity, intent, new AwS635S0100000_40_I1((DiyPropVideoStickerHandler) task.host, 1));
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 returns the message instead of logging it, so the text is only built when invoke
     * runs. For example, phase "boot" and module name "net" give "boot module 'net' onInit begin".
     */
    public static final Object logModuleInitBegin(AwS165S1100000_40_I1 task) {
        return task.phase + " module '" + ((ConfigModule) task.host).getName() + "' onInit begin";
    }

    /**
     * Kind 10 builds a LoadStatus14 from the container's isLoadFailed flag and three missing-part
     * flags. The last flag is true when sparkMixture is null or has no view; the ||
     * short-circuits, so getView is never called on a null sparkMixture. With sparkMixture null,
     * the third and fourth flags are both true.
     */
    public static final Object reportLoadFailed(AwS165S1100000_40_I1 task) {
        HybridReporter.report(
                LoadEvent4.LOAD_FAILED,
                ((HybridContainer) task.host).getScene(),
                task.phase,
                ((HybridContainer) task.host).hybridContainerOption,
                new LoadStatus14(
                        ((HybridContainer) task.host).isLoadFailed,
                        ((HybridContainer) task.host).iAdHybridLoadStatus == null,
                        ((HybridContainer) task.host).sparkMixture == null,
                        (((HybridContainer) task.host).sparkMixture == null ||
                                ((HybridContainer) task.host).sparkMixture.getView() == null)));
        return Unit.INSTANCE;
    }

    /**
     * Kind 11 reports LOAD_START with no status object.
     */
    public static final Object reportLoadStart(AwS165S1100000_40_I1 task) {
        HybridReporter.report(LoadEvent4.LOAD_START,
                ((HybridContainer) task.host).getScene(),
                task.phase,
                ((HybridContainer) task.host).hybridContainerOption,
                null);
        return Unit.INSTANCE;
    }

    /**
     * Kind 12 expects a LoadResult11 in host and records whether its container is null. The
     * creative id defaults to an empty string when the presenter, its event params or creativeId
     * is null, while the group id and log extra stay null in those cases.
     */
    public static final Object reportContainerStatus(AwS165S1100000_40_I1 task) {
        LoadResult11 result = (LoadResult11) task.host;
        PresenterHost host = result.host;
        boolean isNullInstance = result.container == null;
        String phase = task.phase;
        String cid = "";
        String ccid = null;
        String extra = null;
        if (host != null) {
            CreativeEventParams params = host.eventParams;
            if (params != null) {
                if (params.creativeId != null) {
                    cid = params.creativeId;
                }
                ccid = params.groupId;
                extra = params.logExtra;
            }
        }
        EventBuilder builder = EventBuilderFactory.create("anole_ad", "anole_spark_callback", cid, ccid, extra);
        // EventBuilder.put takes the value first and the key second; the event is only sent by the
        // final send call.
        builder.put(host != null ? host.componentType : null, "component_type");
        builder.put(LoadEvent4.CONTAINER_INSTANCE, "type");
        builder.put(isNullInstance, "is_container_instance_null");
        builder.put(phase, "extra_msg");
        builder.send();
        return Unit.INSTANCE;
    }

    /**
     * Kind 13 hands phase to the stored one-argument callback, discards the callback's return
     * value and returns Unit.
     */
    public static final Object invokeCallback(AwS165S1100000_40_I1 task) {
        ((Function1) task.host).invoke(task.phase);
        return Unit.INSTANCE;
    }

    /**
     * Kind 14 passes phase to the anchor as the rating string.
     */
    public static final Object setRating(AwS165S1100000_40_I1 task) {
        ((CollectionAnchor) task.host).setRating(task.phase);
        return Unit.INSTANCE;
    }

    /**
     * Kind 15 relies on Java string concatenation printing a null message as "null": phase "init"
     * with no message gives "start failed at phase=init: null".
     */
    public static final Object startFailedMessage(AwS165S1100000_40_I1 task) {
        return "start failed at phase=" + task.phase + ": " + ((Throwable) task.host).getMessage();
    }

    /**
     * Kind 16 logs phase together with the snapshot's tag and extra, passing false as the first
     * argument.
     */
    public static final Object logSnapshot(AwS165S1100000_40_I1 task) {
        HybridSnapshot snapshot = (HybridSnapshot) task.host;
        HybridLogger.log(false, task.phase, snapshot.tag, snapshot.extra);
        return Unit.INSTANCE;
    }

    public static final Object logModuleInitDone(AwS165S1100000_40_I1 task) {
        return task.phase + " module '" + ((ConfigModule) task.host).getName() + "' onInit done";
    }

    /**
     * Kind 3 reads the ModuleSpec's name field and uses phase as the discovery source, for example
     * "core service 'net' discovered via boot".
     */
    public static final Object logCoreServiceDiscovered(AwS165S1100000_40_I1 task) {
        return "core service '" + ((ModuleSpec) task.host).name + "' discovered via " + task.phase;
    }

    /**
     * Kind 4 uses the same prefix and quoting format as the init messages of kinds 1 and 2.
     */
    public static final Object logModuleSkipped(AwS165S1100000_40_I1 task) {
        return task.phase + " module '" + ((ConfigModule) task.host).getName() + "' skipped (disabled)";
    }

    /**
     * Kind 5 uses the same status layout as reportLoadFailed, except that the first slot is null
     * instead of isLoadFailed.
     */
    public static final Object reportPreloadSuccess(AwS165S1100000_40_I1 task) {
        HybridReporter.report(
                LoadEvent4.PRELOAD_SUCCESS,
                ((HybridContainer) task.host).getScene(),
                task.phase,
                ((HybridContainer) task.host).hybridContainerOption,
                new LoadStatus14(
                        null,
                        ((HybridContainer) task.host).iAdHybridLoadStatus == null,
                        ((HybridContainer) task.host).sparkMixture == null,
                        (((HybridContainer) task.host).sparkMixture == null ||
                                ((HybridContainer) task.host).sparkMixture.getView() == null)));
        return Unit.INSTANCE;
    }

    /**
     * Kind 6 marks the container NOT_LOADED and then releases the cache entry keyed by phase.
     */
    public static final Object resetHybridState(AwS165S1100000_40_I1 task) {
        ((HybridContainer) task.host).renderState = RenderState3.NOT_LOADED;
        ((HybridContainer) task.host).releaseCacheWithKey(task.phase);
        return Unit.INSTANCE;
    }

    /**
     * Kind 7 reports PRELOAD_VIEW without a status object.
     */
    public static final Object reportPreloadView(AwS165S1100000_40_I1 task) {
        HybridReporter.report(LoadEvent4.PRELOAD_VIEW,
                ((HybridContainer) task.host).getScene(),
                task.phase,
                ((HybridContainer) task.host).hybridContainerOption,
                null);
        return Unit.INSTANCE;
    }

    /**
     * Kind 8 sends the same PRELOAD_SUCCESS report as kind 5, built from the same container
     * fields.
     */
    public static final Object reportPreloadSuccessAgain(AwS165S1100000_40_I1 task) {
        HybridReporter.report(
                LoadEvent4.PRELOAD_SUCCESS,
                ((HybridContainer) task.host).getScene(),
                task.phase,
                ((HybridContainer) task.host).hybridContainerOption,
                new LoadStatus14(
                        null,
                        ((HybridContainer) task.host).iAdHybridLoadStatus == null,
                        ((HybridContainer) task.host).sparkMixture == null,
                        (((HybridContainer) task.host).sparkMixture == null ||
                                ((HybridContainer) task.host).sparkMixture.getView() == null)));
        return Unit.INSTANCE;
    }

    /**
     * Kind 9 reports LOAD_URL with the preload-style status whose first slot is null.
     */
    public static final Object reportLoadUrl(AwS165S1100000_40_I1 task) {
        HybridReporter.report(LoadEvent4.LOAD_URL,
                ((HybridContainer) task.host).getScene(),
                task.phase,
                ((HybridContainer) task.host).hybridContainerOption,
                new LoadStatus14(
                        null,
                        ((HybridContainer) task.host).iAdHybridLoadStatus == null,
                        ((HybridContainer) task.host).sparkMixture == null,
                        (((HybridContainer) task.host).sparkMixture == null ||
                                ((HybridContainer) task.host).sparkMixture.getView() == null)));
        return Unit.INSTANCE;
    }

    /**
     * Slots for kind 3. Each constructor stores one typed host and the phase string, and super(0)
     * matches the zero-argument invoke.
     */
    public AwS165S1100000_40_I1(ModuleSpec moduleSpec, String phase, int i) {
        super(0);
        this.kind = i;
        this.host = moduleSpec;
        this.phase = phase;
    }

    /**
     * Slots for the module log messages of kinds 1, 2 and 4.
     */
    public AwS165S1100000_40_I1(ConfigModule configModule, String phase, int i) {
        super(0);
        this.kind = i;
        this.phase = phase;
        this.host = configModule;
    }

    public AwS165S1100000_40_I1(CollectionAnchor collectionAnchor, String phase, int i) {
        super(0);
        this.kind = i;
        this.host = collectionAnchor;
        this.phase = phase;
    }

    public AwS165S1100000_40_I1(HybridSnapshot hybridSnapshot, String phase, int i) {
        super(0);
        this.kind = i;
        this.host = hybridSnapshot;
        this.phase = phase;
    }

    /**
     * Slots for reportContainerStatus, kind 12.
     */
    public AwS165S1100000_40_I1(LoadResult11 loadResult11, String phase, int i) {
        super(0);
        this.kind = i;
        this.host = loadResult11;
        this.phase = phase;
    }

    /**
     * Slots for kinds 5 to 11, all of which cast host to HybridContainer.
     */
    public AwS165S1100000_40_I1(HybridContainer hybridContainer, String phase, int i) {
        super(0);
        this.kind = i;
        this.host = hybridContainer;
        this.phase = phase;
    }

    public AwS165S1100000_40_I1(DiyPropVideoStickerHandler handler, String phase, int i) {
        super(0);
        this.kind = i;
        this.host = handler;
        this.phase = phase;
    }

    /**
     * Takes phase before the Throwable; the Throwable lands in host, where startFailedMessage
     * reads its message.
     */
    public AwS165S1100000_40_I1(String phase, Throwable throwable, int i) {
        super(0);
        this.kind = i;
        this.phase = phase;
        this.host = throwable;
    }

    /**
     * Phase also comes first here; the Function1 stored in host is what invokeCallback calls with
     * phase.
     */
    public AwS165S1100000_40_I1(String phase, Function1 callback, int i) {
        super(0);
        this.kind = i;
        this.host = callback;
        this.phase = phase;
    }

    /**
     * Routes kinds 0 to 16 to their bodies. The log-message kinds return a String, the other kinds
     * return Unit, and any other kind returns null.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return launchDiyPropEditor(this);
            case 1:
                return logModuleInitBegin(this);
            case 2:
                return logModuleInitDone(this);
            case 3:
                return logCoreServiceDiscovered(this);
            case 4:
                return logModuleSkipped(this);
            case 5:
                return reportPreloadSuccess(this);
            case 6:
                return resetHybridState(this);
            case 7:
                return reportPreloadView(this);
            case 8:
                return reportPreloadSuccessAgain(this);
            case 9:
                return reportLoadUrl(this);
            case 10:
                return reportLoadFailed(this);
            case 11:
                return reportLoadStart(this);
            case 12:
                return reportContainerStatus(this);
            case 13:
                return invokeCallback(this);
            case 14:
                return setRating(this);
            case 15:
                return startFailedMessage(this);
            case 16:
                return logSnapshot(this);
            default:
                return null;
        }
    }
}
