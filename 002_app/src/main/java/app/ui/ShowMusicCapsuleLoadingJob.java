/*
 * Coroutine body that updates the music capsule for a material task and reports loading time when
 * a timed load ends. It first decides whether the material brings music. Music assets always do;
 * with the download flag on, AI templates with an asset id, edit effects, and the listed template
 * types with a music id count too. Without music, a loading capsule is returned to the current
 * music. Otherwise a call with applyNow true starts timing and shows loading, and a later call
 * with applyNow false reports the elapsed time once and restores the capsule. The delegate's
 * startTimeMillis links those calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.gamora.editor.mixediting.operation.MaterialOperationDownloadDelegate$showMusicCapsuleLoading$1",
    f = "MaterialOperationDownloadDelegate.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ShowMusicCapsuleLoadingJob extends SuspendLambda implements Function2 {
    // Shared by every job this delegate launches. Its startTimeMillis connects a starting call to
    // the later reporting call.
    public final MusicCapsuleDelegate delegate;
    public final MixMaterialTask material;
    public final boolean applyNow;
    public final boolean forceApply;
    // Sent as the report's status. A value of -1 suppresses the report.
    public final int status;
    public final boolean reportEnabled;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a fresh job bound to the given continuation and runs its body at once with Unit.
        return ((CoroutineScope) (Object) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace begin is matched by an end on both return paths, so any new early return needs
        // its own end call.
        TraceLogger.begin("MaterialOperationDownloadDelegate@7905.showMusicCapsuleLoading$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resumption result is rethrown before any capsule work.
        ResultUtils.throwOnFailure(result);
        MixMaterialTask task = this.material;
        // Breaking out of hasMusic skips the no-music restore and goes on to the capsule handling
        // below. Reaching the end of templateMusic falls into the restore.
        hasMusic: {
            if (!MixEditingHelper.isMusicAsset(task)) {
                templateMusic: {
                    if (DownloadFlags.isEnabled()) {
                        int consumerType = task.asset.getAsset_consumer_type();
                        boolean hasTemplateMusic;
                        // An AI template with a blank asset id gets false here and so takes the
                        // restore path.
                        if (consumerType == AssetConsumerType.AI_TEMPLATE.getValue()) {
                            hasTemplateMusic = StringUtils2.isNotBlank(task.asset.getAsset_id());
                        } else {
                            if (consumerType == AssetConsumerType.EDIT_EFFECT.getValue()) {
                                // Edit effects count as carrying music even with a blank music id,
                                // although isMusicAsset returned false for them.
                                break hasMusic;
                            }
                            // Any consumer type not listed here takes the restore path.
                            if (consumerType != AssetConsumerType.CC_TEMPLATE.getValue()
                                    && consumerType != AssetConsumerType.AI_ALIVE_TEMPLATE.getValue()
                                    && consumerType != AssetConsumerType.EOY_INSERT_TEMPLATE.getValue()
                                    && consumerType != AssetConsumerType.AUTOCUT_INSERT_TEMPLATE.getValue()
                                    && consumerType != AssetConsumerType.AUTOPICK_INSERT_TEMPLATE.getValue()) {
                                break templateMusic;
                            }
                            hasTemplateMusic = StringUtils2.isNotBlank(task.asset.getBusiness_extra().getMusic_id());
                        }
                        if (hasTemplateMusic) {
                            break hasMusic;
                        }
                    }
                }
                // The material brings no music: put the current music back on the capsule.
                MusicCapsule capsule = this.delegate.owner.getMusicCapsule();
                // The restore runs only while the capsule is loading. Each step re-reads the
                // capsule from the owner and checks it for null.
                if (capsule != null && capsule.isLoading()) {
                    MusicCapsule hidingCapsule = this.delegate.owner.getMusicCapsule();
                    if (hidingCapsule != null) {
                        hidingCapsule.hideLoading();
                    }
                    MusicCapsule restoringCapsule = this.delegate.owner.getMusicCapsule();
                    if (restoringCapsule != null) {
                        restoringCapsule.showMusic(MusicBeanUtilKt.extractAVMusic(this.delegate.owner.getEditModel().creativeModel.musicBuzModel), null);
                    }
                }
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("MaterialOperationDownloadDelegate@7905.showMusicCapsuleLoading$1");
                return unit;
            }
        }
        // Start of a load. The time is recorded even when the capsule is already loading, which
        // restarts the timer, but the loading state is shown only when the capsule is not already
        // loading.
        if (this.applyNow) {
            this.delegate.startTimeMillis = System.currentTimeMillis();
            MusicCapsule capsule = this.delegate.owner.getMusicCapsule();
            if (capsule == null || !capsule.isLoading()) {
                // With the flag on, showLoading is told whether the material is a music asset.
                // With the flag off, this point is reached only by music assets, and the default
                // loading is shown.
                if (DownloadFlags.isEnabled()) {
                    boolean musicAsset = MixEditingHelper.isMusicAsset(this.material);
                    MusicCapsule loadingCapsule = this.delegate.owner.getMusicCapsule();
                    if (loadingCapsule != null) {
                        loadingCapsule.showLoading(musicAsset);
                    }
                } else {
                    MusicCapsule loadingCapsule = this.delegate.owner.getMusicCapsule();
                    if (loadingCapsule != null) {
                        loadingCapsule.showDefaultLoading();
                    }
                }
            }
        } else if (DownloadFlags.isEnabled()) {
            MusicCapsuleDelegate capsuleDelegate = this.delegate;
            // A report needs a recorded start, a status other than -1 and reportEnabled. Clearing
            // startTimeMillis afterwards keeps a second end call from reporting again.
            if (capsuleDelegate.startTimeMillis > 0L && this.status != -1 && this.reportEnabled) {
                VideoPublishEditModel model = capsuleDelegate.owner.getEditModel();
                MixMaterialTask reportTask = this.material;
                int reportStatus = this.status;
                // For example, a start at 1000 ms with the current time at 3500 ms gives a
                // duration of 2500.
                long duration = System.currentTimeMillis() - this.delegate.startTimeMillis;
                Asset asset = reportTask.asset;
                EventParamsBuilder params = new EventParamsBuilder();
                MixEditingMaterialType type = MaterialTypeResolver.getMaterialType(asset);
                // SOUND_SYNC and AI_TEMPLATE take music_id from the asset id. The effect, lyrics
                // and template types take it from the business extra music id, only when it is
                // non-null. Other types send no music_id.
                switch (type) {
                    case EFFECT_TYPE:
                        {
                            String musicId = asset.getBusiness_extra().getMusic_id();
                            if (musicId != null) {
                                params.appendParam("music_id", musicId);
                            }
                            break;
                        }
                    case SOUND_SYNC:
                        params.appendParam("music_id", asset.getAsset_id());
                        break;
                    case LYRICS_RULE_TEMPLATE:
                        {
                            String musicId = asset.getBusiness_extra().getMusic_id();
                            if (musicId != null) {
                                params.appendParam("music_id", musicId);
                            }
                            break;
                        }
                    case PUGC_TEMPLATE:
                    case UGC_TEMPLATE:
                    case AIGT:
                    case SGT:
                    case CC_TEMPLATE:
                    case AI_ALIVE_TEMPLATE:
                    case AUTO_PICK_TEMPLATE:
                        {
                            String musicId = asset.getBusiness_extra().getMusic_id();
                            if (musicId != null) {
                                params.appendParam("music_id", musicId);
                            }
                            break;
                        }
                    case AI_TEMPLATE:
                        params.appendParam("music_id", asset.getAsset_id());
                        break;
                    default:
                        break;
                }
                CutsameDataItem cutsameItem = AutoCutHelper.findCutsameItem(asset);
                params.appendParam("autocut_resource_id", asset.getAsset_id());
                params.appendParam("autocut_template_type", MaterialLoadingMob.getAutoCutTemplateType(asset));
                TemplateType templateType;
                String templateTypeName;
                // The name is empty when no cutsame item is found or its template type does not
                // parse.
                if (cutsameItem != null && (templateType = TemplateTypeParser.parse(cutsameItem.templateType)) != null) {
                    templateTypeName = TemplateTypeNames.getReportName(templateType);
                } else {
                    templateTypeName = "";
                }
                params.appendParam("tt_template_type", templateTypeName);
                TemplateType assetTemplateType = AssetTemplateTypes.getTemplateType(asset);
                Integer templateTypeValue = assetTemplateType != null ? Integer.valueOf(assetTemplateType.getValue()) : null;
                String sceneType = asset.getBusiness_extra().getScene_type();
                // The scene type is passed only while its report flag is on; otherwise null goes
                // in its place.
                MixEditingMob.appendSceneParams(params, SceneTypeReportFlag.isEnabled() ? sceneType : null, templateTypeValue);
                params.appendParam("creation_id", model.getCreationId());
                params.appendParam("shoot_way", model.mShootWay);
                params.appendParam("content_type", EditModelMobUtils.getContentType(model));
                params.appendParam("content_source", EditModelMobUtils.getContentSource(model));
                params.appendLong(duration, "duration");
                params.appendInt(reportStatus, "status");
                // Drafts report 1 and everything else reports 0.
                params.appendInt(model.creativeModel.draftInfoModel.isDraft ? 1 : 0, "is_draft");
                EventReporter.report("tools_mix_material_loading_music", params.params);
                // Clearing the start time closes this timing, so the next report needs a new
                // applyNow call.
                this.delegate.startTimeMillis = 0L;
            }
            // Other materials leave the capsule unchanged after the report.
            if (this.forceApply || MixEditingHelper.isMusicAsset(this.material) || this.material.asset.getAsset_consumer_type() == AssetConsumerType.EDIT_EFFECT.getValue()) {
                MusicCapsule capsule = this.delegate.owner.getMusicCapsule();
                if (capsule != null && capsule.isLoading()) {
                    MusicCapsule hidingCapsule = this.delegate.owner.getMusicCapsule();
                    if (hidingCapsule != null) {
                        hidingCapsule.hideLoading();
                    }
                    MusicCapsule restoringCapsule = this.delegate.owner.getMusicCapsule();
                    if (restoringCapsule != null) {
                        restoringCapsule.showMusic(MusicBeanUtilKt.extractAVMusic(this.delegate.owner.getEditModel().creativeModel.musicBuzModel), null);
                    }
                }
            }
        } else {
            // End of a load with the flag off. The capsule is restored without checking whether it
            // is loading, nothing is reported, and startTimeMillis keeps its value.
            MusicCapsule hidingCapsule = this.delegate.owner.getMusicCapsule();
            if (hidingCapsule != null) {
                hidingCapsule.hideLoading();
            }
            MusicCapsule restoringCapsule = this.delegate.owner.getMusicCapsule();
            if (restoringCapsule != null) {
                restoringCapsule.showMusic(MusicBeanUtilKt.extractAVMusic(this.delegate.owner.getEditModel().creativeModel.musicBuzModel), null);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MaterialOperationDownloadDelegate@7905.showMusicCapsuleLoading$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Copies every captured field into a new instance tied to the given continuation.
        return (Continuation<Unit>) (Continuation) (new ShowMusicCapsuleLoadingJob(this.material, this.delegate, this.applyNow, this.status, this.reportEnabled, this.forceApply, (Continuation) continuation));
    }

    public ShowMusicCapsuleLoadingJob(MixMaterialTask mixMaterialTask, MusicCapsuleDelegate musicCapsuleDelegate, boolean applyNow, int status, boolean reportEnabled, boolean forceApply, Continuation<? super ShowMusicCapsuleLoadingJob> continuation) {
        super(2, (Continuation) continuation);
        this.material = mixMaterialTask;
        this.delegate = musicCapsuleDelegate;
        this.applyNow = applyNow;
        this.status = status;
        this.reportEnabled = reportEnabled;
        this.forceApply = forceApply;
    }
}
