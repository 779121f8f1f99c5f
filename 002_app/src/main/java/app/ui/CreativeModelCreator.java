/*
 * Rebuilds one large creation-state object from an Android Parcel by reading each of its parts in
 * one fixed sequence and handing them all to a single constructor. createFromParcel is the only
 * reading path. Every read consumes bytes from the same parcel cursor, so the point where one
 * value ends is where the next one begins, and that cursor is the only state the reads share.
 * Parts come in several encodings: nested creators reading inline, nested creators guarded by a
 * presence int, class-named readParcelable or readSerializable values, and plain strings, ints, an
 * optional list and a string list. newArray only allocates typed arrays for the Parcelable
 * machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.commerce.tools.common.CommerceToolsModel;
import com.ss.android.ugc.aweme.creative.model.AICreateModel;
import com.ss.android.ugc.aweme.creative.model.AIDubbing;
import com.ss.android.ugc.aweme.creative.model.AIGCExtraModel;
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.AIGroupShotTemplateModel;
import com.ss.android.ugc.aweme.creative.model.AISelfModel;
import com.ss.android.ugc.aweme.creative.model.AISelfScanFaceModel;
import com.ss.android.ugc.aweme.creative.model.AYMobCacheModel;
import com.ss.android.ugc.aweme.creative.model.AigcMetadataModel;
import com.ss.android.ugc.aweme.creative.model.AudioAlgorithmModel;
import com.ss.android.ugc.aweme.creative.model.AudioCopyrightDetectModel;
import com.ss.android.ugc.aweme.creative.model.AudioVolumeAdjustModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutAnchorModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.AutoPickModel;
import com.ss.android.ugc.aweme.creative.model.CelebrationData;
import com.ss.android.ugc.aweme.creative.model.ChangeAvatarModel;
import com.ss.android.ugc.aweme.creative.model.CheckPointModel;
import com.ss.android.ugc.aweme.creative.model.CollabInfoModel;
import com.ss.android.ugc.aweme.creative.model.CommonMobParamModel;
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.CreatorModel;
import com.ss.android.ugc.aweme.creative.model.CutSameModel;
import com.ss.android.ugc.aweme.creative.model.DMMediaModel;
import com.ss.android.ugc.aweme.creative.model.DetailPageRecallDraftModel;
import com.ss.android.ugc.aweme.creative.model.DraftBoxModel;
import com.ss.android.ugc.aweme.creative.model.EditPageRestoreActivityModel;
import com.ss.android.ugc.aweme.creative.model.EditPostModel;
import com.ss.android.ugc.aweme.creative.model.EffectDataTransport;
import com.ss.android.ugc.aweme.creative.model.EffectShowModel;
import com.ss.android.ugc.aweme.creative.model.FeedPropPinModel;
import com.ss.android.ugc.aweme.creative.model.FilterModel;
import com.ss.android.ugc.aweme.creative.model.GpsConsumingOptModel;
import com.ss.android.ugc.aweme.creative.model.GreenScreenEffectModel;
import com.ss.android.ugc.aweme.creative.model.HDRModel;
import com.ss.android.ugc.aweme.creative.model.InlineCaptionExperimentInformation;
import com.ss.android.ugc.aweme.creative.model.InlineCaptionModel;
import com.ss.android.ugc.aweme.creative.model.LandingModel;
import com.ss.android.ugc.aweme.creative.model.LiveModel;
import com.ss.android.ugc.aweme.creative.model.LoadMusicAndEffectModel;
import com.ss.android.ugc.aweme.creative.model.LoudnessBalanceModel;
import com.ss.android.ugc.aweme.creative.model.MdpInfoModel;
import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel;
import com.ss.android.ugc.aweme.creative.model.MicDataModel;
import com.ss.android.ugc.aweme.creative.model.MicroAppModel;
import com.ss.android.ugc.aweme.creative.model.MinisGameModel;
import com.ss.android.ugc.aweme.creative.model.MirrorMode;
import com.ss.android.ugc.aweme.creative.model.MobileEffectsModel2;
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData;
import com.ss.android.ugc.aweme.creative.model.MusicVolumeInfoModel;
import com.ss.android.ugc.aweme.creative.model.NLEInfoModel;
import com.ss.android.ugc.aweme.creative.model.NewBackgroundVideoPipelineModel;
import com.ss.android.ugc.aweme.creative.model.NowsShootModel;
import com.ss.android.ugc.aweme.creative.model.OnThisDayData;
import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData;
import com.ss.android.ugc.aweme.creative.model.PaidContentVideoModel;
import com.ss.android.ugc.aweme.creative.model.PcsCourseVideoModel;
import com.ss.android.ugc.aweme.creative.model.PhotoModeEditingStage;
import com.ss.android.ugc.aweme.creative.model.PhotoModeTemplateData;
import com.ss.android.ugc.aweme.creative.model.PostLandingModel;
import com.ss.android.ugc.aweme.creative.model.PrivacySettingModel;
import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;
import com.ss.android.ugc.aweme.creative.model.PublishItemTrackModel;
import com.ss.android.ugc.aweme.creative.model.RecordEffectModel;
import com.ss.android.ugc.aweme.creative.model.ReuseAwemeTTSAndVCRefIDsModel;
import com.ss.android.ugc.aweme.creative.model.ReuseSoundAndEffectModel;
import com.ss.android.ugc.aweme.creative.model.SchedulePostTime;
import com.ss.android.ugc.aweme.creative.model.SoundEffectInfoModel;
import com.ss.android.ugc.aweme.creative.model.StoryShootModel;
import com.ss.android.ugc.aweme.creative.model.StreamVoiceConversionModel;
import com.ss.android.ugc.aweme.creative.model.TemplateAnchorData;
import com.ss.android.ugc.aweme.creative.model.TemplateConsumeData;
import com.ss.android.ugc.aweme.creative.model.TemplateData;
import com.ss.android.ugc.aweme.creative.model.TemplateDynamicSlotModel;
import com.ss.android.ugc.aweme.creative.model.TemplateSchemaData;
import com.ss.android.ugc.aweme.creative.model.UgcTemplateData;
import com.ss.android.ugc.aweme.creative.model.VEBytevc1Model;
import com.ss.android.ugc.aweme.creative.model.VoiceConversionModel;
import com.ss.android.ugc.aweme.creative.model.VolumeInfoModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel;
import com.ss.android.ugc.aweme.creative.model.aichateditor.AIChatEditorConversationContext;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCWorkflowModel;
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.album.AlbumMobModel;
import com.ss.android.ugc.aweme.creative.model.album.AlbumModel;
import com.ss.android.ugc.aweme.creative.model.album.AlbumOpenApiModel;
import com.ss.android.ugc.aweme.creative.model.album.ImportModel;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.audio.AudioAECModel;
import com.ss.android.ugc.aweme.creative.model.audio.AudioLoudnessModel;
import com.ss.android.ugc.aweme.creative.model.audio.CapcutVcTTSModel;
import com.ss.android.ugc.aweme.creative.model.audio.InstantCloneConsumptionModel;
import com.ss.android.ugc.aweme.creative.model.audio.OriginalSoundModel;
import com.ss.android.ugc.aweme.creative.model.audio.TTSModel;
import com.ss.android.ugc.aweme.creative.model.audio.TTSStickerModel;
import com.ss.android.ugc.aweme.creative.model.beauty.BeautyModel;
import com.ss.android.ugc.aweme.creative.model.conflicts.RecordConflictsModel;
import com.ss.android.ugc.aweme.creative.model.countdown.CountDownModel;
import com.ss.android.ugc.aweme.creative.model.creation.CreationTypeModel;
import com.ss.android.ugc.aweme.creative.model.creatorapp.CreatorAppModel;
import com.ss.android.ugc.aweme.creative.model.declaration.DeclarationModel;
import com.ss.android.ugc.aweme.creative.model.draft.DraftInfoModel;
import com.ss.android.ugc.aweme.creative.model.duet.DuetModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditBackSaveModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditPhotoModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditSaveLocalModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditStickerModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditVideoEnhanceModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageEditModel;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SoundSyncModel;
import com.ss.android.ugc.aweme.creative.model.edit.Text2ImageModel;
import com.ss.android.ugc.aweme.creative.model.edit.VideoImageSeparateSwitchModel;
import com.ss.android.ugc.aweme.creative.model.edit.aicover.AICoverMobModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProDraftModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel;
import com.ss.android.ugc.aweme.creative.model.event.EventData;
import com.ss.android.ugc.aweme.creative.model.extra.CustomParcelableExtraInfo;
import com.ss.android.ugc.aweme.creative.model.filter.RecordFilterModel;
import com.ss.android.ugc.aweme.creative.model.grid.QuickGridModel;
import com.ss.android.ugc.aweme.creative.model.landscape.LandscapeVideoModel;
import com.ss.android.ugc.aweme.creative.model.live.GamePoiModel;
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel;
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel;
import com.ss.android.ugc.aweme.creative.model.migrate.MigrateModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.StickPointModel;
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishBackSaveModel;
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishModel;
import com.ss.android.ugc.aweme.creative.model.photomode.template.ImageEffectTemplateReuseData;
import com.ss.android.ugc.aweme.creative.model.platform.OpenPlatformModel;
import com.ss.android.ugc.aweme.creative.model.poi.PoiLynxInfoModel;
import com.ss.android.ugc.aweme.creative.model.poi.PoiPostEntryInfoModel;
import com.ss.android.ugc.aweme.creative.model.product.ProductRecommendModel;
import com.ss.android.ugc.aweme.creative.model.publish.FollowUpPublishTrackerModel;
import com.ss.android.ugc.aweme.creative.model.publish.PostPageModel;
import com.ss.android.ugc.aweme.creative.model.publish.PrePublishStatusModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishCustomCoverModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishMobParams;
import com.ss.android.ugc.aweme.creative.model.publish.PublishModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishPreviewModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishSecureModel;
import com.ss.android.ugc.aweme.creative.model.publish.SparkPublishModel;
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.creative.model.record.FlashModel;
import com.ss.android.ugc.aweme.creative.model.record.RecordData;
import com.ss.android.ugc.aweme.creative.model.record.RecordDowngradeModel;
import com.ss.android.ugc.aweme.creative.model.record.RecordMobModel;
import com.ss.android.ugc.aweme.creative.model.record.RecordTeleprompterModel;
import com.ss.android.ugc.aweme.creative.model.record.ShootLinkPerfMobModel;
import com.ss.android.ugc.aweme.creative.model.restore.RestoreModel;
import com.ss.android.ugc.aweme.creative.model.search.CreationSearchModel;
import com.ss.android.ugc.aweme.creative.model.social.SocialModel;
import com.ss.android.ugc.aweme.creative.model.stickers.MusicAndTimeModel;
import com.ss.android.ugc.aweme.creative.model.stickers.PovModel;
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel;
import com.ss.android.ugc.aweme.creative.model.stitch.StitchModel;
import com.ss.android.ugc.aweme.creative.model.story.StoryEditModel;
import com.ss.android.ugc.aweme.creative.model.story.StreaksData;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerModel;
import com.ss.android.ugc.aweme.creative.model.tangram.TangramPersistenceModel;
import com.ss.android.ugc.aweme.creative.model.tangram.TangramTempModel;
import com.ss.android.ugc.aweme.creative.model.template.MvModel;
import com.ss.android.ugc.aweme.creative.model.tns.AnsaPromptModel;
import com.ss.android.ugc.aweme.creative.model.trending.TrendingUploadModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel;
import com.ss.android.ugc.aweme.edit.TTStoryUploadModel;
import com.ss.android.ugc.aweme.edit.TextPublishUploadModel;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.feed.model.TtsVoiceInfo;
import com.ss.android.ugc.aweme.feed.model.im.MixStickerInfo;
import com.ss.android.ugc.aweme.infosticker.InfoStickerCategoryParams;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi.PoiMobParam;
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct;
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectParam;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;
import com.ss.android.ugc.aweme.shortvideo.upload.StoryPublishNetworkInfo;
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel;

import java.util.ArrayList;

import X._059h;

/**
 * Declared with the raw Parcelable.Creator type, so both methods return Object and Object[] and
 * callers receive a CreativeModel only through a cast. The class has no fields, so one instance
 * can serve any number of reads, each working only on the parcel passed to it.
 */
public final class CreativeModelCreator
        implements Parcelable.Creator {
    /**
     * Reads every part in sequence and passes them by position to the CreativeModel constructor.
     * The parcel carries no field names or lengths, so three things must match how the bytes were
     * written: the order of reads, the read method used for each value, and whether a value is
     * flagged. One extra or missing read shifts every later value, so later parts are built from
     * the wrong bytes or a nested read throws. Exceptions from nested creators or casts propagate
     * unchanged, and no partial model is returned.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Values are read in a fixed order; a leading int of 0 marks an optional value as null.
        CreativeInitialModel creativeInitialModel = CreativeInitialModel.CREATOR.createFromParcel(parcel);
        EventData eventData = EventData.CREATOR.createFromParcel(parcel);
        // Each creator call starts reading exactly where the previous one stopped, so these parts
        // depend on every earlier part reading its full length and no more.
        RecordData recordData = RecordData.CREATOR.createFromParcel(parcel);
        RecordEffectModel recordEffectModel = RecordEffectModel.CREATOR.createFromParcel(parcel);
        LoadMusicAndEffectModel loadMusicAndEffectModel = LoadMusicAndEffectModel.CREATOR.createFromParcel(parcel);
        RecordDowngradeModel recordDowngradeModel = RecordDowngradeModel.CREATOR.createFromParcel(parcel);
        ReuseSoundAndEffectModel reuseSoundAndEffectModel = ReuseSoundAndEffectModel.CREATOR.createFromParcel(parcel);
        AYMobCacheModel aYMobCacheModel = AYMobCacheModel.CREATOR.createFromParcel(parcel);
        LandingModel landingModel = LandingModel.CREATOR.createFromParcel(parcel);
        // First presence-flagged part. If the next int is 0, no model bytes follow and
        // musicAndTimeModel is null. If it is 1 or any other nonzero value, the nested creator
        // reads the model that directly follows the flag. The same two-way test is repeated for
        // every flagged read below, so adding or dropping a flag on only one side misaligns
        // everything after it.
        MusicAndTimeModel musicAndTimeModel = parcel.readInt() == 0 ? null : MusicAndTimeModel.CREATOR.createFromParcel(parcel);
        FlashModel flashModel = FlashModel.CREATOR.createFromParcel(parcel);
        BeautyModel beautyModel = BeautyModel.CREATOR.createFromParcel(parcel);
        CountDownModel countDownModel = CountDownModel.CREATOR.createFromParcel(parcel);
        RecordMobModel recordMobModel = RecordMobModel.CREATOR.createFromParcel(parcel);
        RecordTeleprompterModel recordTeleprompterModel = RecordTeleprompterModel.CREATOR.createFromParcel(parcel);
        ShootLinkPerfMobModel shootLinkPerfMobModel = ShootLinkPerfMobModel.CREATOR.createFromParcel(parcel);
        AlbumModel albumModel = AlbumModel.CREATOR.createFromParcel(parcel);
        GreenScreenEffectModel greenScreenEffectModel = GreenScreenEffectModel.CREATOR.createFromParcel(parcel);
        // readParcelable first reads a class name and resolves it through the class loader that
        // loaded CreativeModel, then runs that class's creator. A null name yields null. Unlike
        // the direct CREATOR calls, this encoding can carry null or a subclass. The cast throws
        // ClassCastException if the parcel names an unrelated type. Every readParcelable in this
        // method uses the same loader.
        NewGreenScreenEffectModel newGreenScreenEffectModel = (NewGreenScreenEffectModel)parcel.readParcelable(CreativeModel.class.getClassLoader());
        ImportModel importModel = ImportModel.CREATOR.createFromParcel(parcel);
        AlbumMobModel albumMobModel = AlbumMobModel.CREATOR.createFromParcel(parcel);
        VolumeInfoModel volumeInfoModel = VolumeInfoModel.CREATOR.createFromParcel(parcel);
        MusicVolumeInfoModel musicVolumeInfoModel = MusicVolumeInfoModel.CREATOR.createFromParcel(parcel);
        SoundEffectInfoModel soundEffectInfoModel = SoundEffectInfoModel.CREATOR.createFromParcel(parcel);
        MusicBuzModel musicBuzModel = MusicBuzModel.CREATOR.createFromParcel(parcel);
        MdpInfoModel mdpInfoModel = MdpInfoModel.CREATOR.createFromParcel(parcel);
        StickPointModel stickPointModel = StickPointModel.CREATOR.createFromParcel(parcel);
        // Flagged like musicAndTimeModel. A zero flag consumes only that one int, and editModel is
        // read from the very next bytes.
        CutSameModel cutSameModel = parcel.readInt() == 0 ? null : CutSameModel.CREATOR.createFromParcel(parcel);
        EditModel editModel = EditModel.CREATOR.createFromParcel(parcel);
        // readSerializable reads a class name and then a standard Java serialization stream, so
        // this part bypasses the Parcelable protocol. A value written as null comes back as null.
        // The cast fails with ClassCastException if the stream decodes to another type, and stream
        // or class-lookup errors surface as a RuntimeException from the parcel.
        CanvasVideoData canvasVideoData = (CanvasVideoData)parcel.readSerializable();
        EditEffectModel editEffectModel = EditEffectModel.CREATOR.createFromParcel(parcel);
        EditBackSaveModel editBackSaveModel = EditBackSaveModel.CREATOR.createFromParcel(parcel);
        NLEInfoModel nLEInfoModel = NLEInfoModel.CREATOR.createFromParcel(parcel);
        EditStickerModel editStickerModel = EditStickerModel.CREATOR.createFromParcel(parcel);
        EditorProAIGCInfoModel editorProAIGCInfoModel = EditorProAIGCInfoModel.CREATOR.createFromParcel(parcel);
        // Two class-named reads in a row. Each consumes its own name plus its payload, so either
        // one can be null independently of the other.
        InfoStickerModel infoStickerModel = (InfoStickerModel)parcel.readParcelable(CreativeModel.class.getClassLoader());
        InfoStickerCategoryParams infoStickerCategoryParams = (InfoStickerCategoryParams)parcel.readParcelable(CreativeModel.class.getClassLoader());
        EditVideoEnhanceModel editVideoEnhanceModel = EditVideoEnhanceModel.CREATOR.createFromParcel(parcel);
        EditSaveLocalModel editSaveLocalModel = EditSaveLocalModel.CREATOR.createFromParcel(parcel);
        // Flagged part in the middle of the edit block. Every part around it is unflagged and must
        // be written in full.
        Cut2EditTransferModel cut2EditTransferModel = parcel.readInt() == 0 ? null : Cut2EditTransferModel.CREATOR.createFromParcel(parcel);
        EditPageRestoreActivityModel editPageRestoreActivityModel = EditPageRestoreActivityModel.CREATOR.createFromParcel(parcel);
        // Bare int with no presence test. Any value, including 0, is passed straight to the
        // constructor slot between the restore-activity model and the creation type.
        int editPageIntValue = parcel.readInt();
        CreationTypeModel creationTypeModel = CreationTypeModel.CREATOR.createFromParcel(parcel);
        // First of two ImageAlbumData reads. This one is flagged and may be null. The second, read
        // after autoCutAnchorModel, has no flag and always runs the nested creator. The two fill
        // separate constructor slots, so their positions must not be swapped.
        ImageAlbumData imageAlbumData = parcel.readInt() == 0 ? null : ImageAlbumData.CREATOR.createFromParcel(parcel);
        EditPhotoModel editPhotoModel = EditPhotoModel.CREATOR.createFromParcel(parcel);
        ImageEditModel imageEditModel = ImageEditModel.CREATOR.createFromParcel(parcel);
        AICoverMobModel aICoverMobModel = AICoverMobModel.CREATOR.createFromParcel(parcel);
        ImagePublishModel imagePublishModel = ImagePublishModel.CREATOR.createFromParcel(parcel);
        ImagePublishBackSaveModel imagePublishBackSaveModel = ImagePublishBackSaveModel.CREATOR.createFromParcel(parcel);
        SoundSyncModel soundSyncModel = SoundSyncModel.CREATOR.createFromParcel(parcel);
        FilterModel filterModel = FilterModel.CREATOR.createFromParcel(parcel);
        RecordFilterModel recordFilterModel = RecordFilterModel.CREATOR.createFromParcel(parcel);
        // MirrorMode is read through its nested creator like the models around it, with no flag,
        // so a full value must always be present at this point.
        MirrorMode mirrorMode = MirrorMode.CREATOR.createFromParcel(parcel);
        DuetModel duetModel = DuetModel.CREATOR.createFromParcel(parcel);
        // readString returns null when a null string was written, because the string encoding
        // carries its own null marker. duetText and duetSecondText can therefore each be null
        // without a separate presence int. The plain int after them is read unconditionally.
        String duetText = parcel.readString();
        String duetSecondText = parcel.readString();
        int duetIntValue = parcel.readInt();
        // From here the reads move through publish-related parts. All of them are unflagged except
        // storyPublishNetworkInfo, so each must be written as a full instance.
        StitchModel stitchModel = StitchModel.CREATOR.createFromParcel(parcel);
        MobileEffectsModel2 mobileEffectsModel2 = MobileEffectsModel2.CREATOR.createFromParcel(parcel);
        PrePublishStatusModel prePublishStatusModel = PrePublishStatusModel.CREATOR.createFromParcel(parcel);
        PostPageModel postPageModel = PostPageModel.CREATOR.createFromParcel(parcel);
        FollowUpPublishTrackerModel followUpPublishTrackerModel = FollowUpPublishTrackerModel.CREATOR.createFromParcel(parcel);
        PostLandingModel postLandingModel = PostLandingModel.CREATOR.createFromParcel(parcel);
        PublishPreviewModel publishPreviewModel = PublishPreviewModel.CREATOR.createFromParcel(parcel);
        PublishModel publishModel = PublishModel.CREATOR.createFromParcel(parcel);
        // Flagged part. A parcel holding 0 here skips straight to publishSecureModel, which is
        // read from the next int onward.
        StoryPublishNetworkInfo storyPublishNetworkInfo = parcel.readInt() == 0 ? null : StoryPublishNetworkInfo.CREATOR.createFromParcel(parcel);
        PublishSecureModel publishSecureModel = PublishSecureModel.CREATOR.createFromParcel(parcel);
        SparkPublishModel sparkPublishModel = SparkPublishModel.CREATOR.createFromParcel(parcel);
        Text2ImageModel text2ImageModel = Text2ImageModel.CREATOR.createFromParcel(parcel);
        PublishCustomCoverModel publishCustomCoverModel = PublishCustomCoverModel.CREATOR.createFromParcel(parcel);
        PublishMobParams publishMobParams = PublishMobParams.CREATOR.createFromParcel(parcel);
        // Class-named read in the middle of direct creator calls. It can be null, while its
        // neighbours cannot.
        CoverPublishModel coverPublishModel = (CoverPublishModel)parcel.readParcelable(CreativeModel.class.getClassLoader());
        DraftInfoModel draftInfoModel = DraftInfoModel.CREATOR.createFromParcel(parcel);
        MicDataModel micDataModel = MicDataModel.CREATOR.createFromParcel(parcel);
        CheckPointModel checkPointModel = CheckPointModel.CREATOR.createFromParcel(parcel);
        LoudnessBalanceModel loudnessBalanceModel = LoudnessBalanceModel.CREATOR.createFromParcel(parcel);
        AudioAlgorithmModel audioAlgorithmModel = AudioAlgorithmModel.CREATOR.createFromParcel(parcel);
        AudioVolumeAdjustModel audioVolumeAdjustModel = AudioVolumeAdjustModel.CREATOR.createFromParcel(parcel);
        AudioCopyrightDetectModel audioCopyrightDetectModel = AudioCopyrightDetectModel.CREATOR.createFromParcel(parcel);
        VoiceConversionModel voiceConversionModel = VoiceConversionModel.CREATOR.createFromParcel(parcel);
        ReuseAwemeTTSAndVCRefIDsModel reuseAwemeTTSAndVCRefIDsModel = ReuseAwemeTTSAndVCRefIDsModel.CREATOR.createFromParcel(parcel);
        // In the audio run from micDataModel to audioLoudnessModel, this is the only
        // Java-serialized value. The parcel switches to serialization for this one object and back
        // to inline creators right after it.
        TtsVoiceInfo ttsVoiceInfo = (TtsVoiceInfo)parcel.readSerializable();
        InstantCloneConsumptionModel instantCloneConsumptionModel = InstantCloneConsumptionModel.CREATOR.createFromParcel(parcel);
        MixEditingModel mixEditingModel = MixEditingModel.CREATOR.createFromParcel(parcel);
        TTSModel tTSModel = TTSModel.CREATOR.createFromParcel(parcel);
        CapcutVcTTSModel capcutVcTTSModel = CapcutVcTTSModel.CREATOR.createFromParcel(parcel);
        StreamVoiceConversionModel streamVoiceConversionModel = StreamVoiceConversionModel.CREATOR.createFromParcel(parcel);
        // audioEffectParam and tTSVoiceModel below use class-named reads and may be null. The
        // unflagged creator reads around them cannot be null.
        AudioEffectParam audioEffectParam = (AudioEffectParam)parcel.readParcelable(CreativeModel.class.getClassLoader());
        OriginalSoundModel originalSoundModel = OriginalSoundModel.CREATOR.createFromParcel(parcel);
        TTSVoiceModel tTSVoiceModel = (TTSVoiceModel)parcel.readParcelable(CreativeModel.class.getClassLoader());
        TTSStickerModel tTSStickerModel = TTSStickerModel.CREATOR.createFromParcel(parcel);
        AudioAECModel audioAECModel = AudioAECModel.CREATOR.createFromParcel(parcel);
        AudioLoudnessModel audioLoudnessModel = AudioLoudnessModel.CREATOR.createFromParcel(parcel);
        // A boolean stored as an int: 0 is false and any nonzero value is true, so 2 also reads as
        // true. This is not a presence flag, so nothing extra is read after it, unlike the flagged
        // reads that follow.
        boolean audioFlag = parcel.readInt() != 0;
        // Three flagged parts in a row, each with its own test. For example, ints 0, then 1
        // followed by the DMMediaModel bytes, then 0 give nowsShootModel null, dMMediaModel built
        // and pcsCourseVideoModel null.
        NowsShootModel nowsShootModel = parcel.readInt() == 0 ? null : NowsShootModel.CREATOR.createFromParcel(parcel);
        DMMediaModel dMMediaModel = parcel.readInt() == 0 ? null : DMMediaModel.CREATOR.createFromParcel(parcel);
        PcsCourseVideoModel pcsCourseVideoModel = parcel.readInt() == 0 ? null : PcsCourseVideoModel.CREATOR.createFromParcel(parcel);
        EffectDataTransport effectDataTransport = EffectDataTransport.CREATOR.createFromParcel(parcel);
        // Class-named read placed between an unflagged creator and four flagged parts. Its null
        // marker comes from readParcelable, not from a presence int.
        CommerceToolsModel commerceToolsModel = (CommerceToolsModel)parcel.readParcelable(CreativeModel.class.getClassLoader());
        // Four consecutive flagged parts, from schedulePostTime to experimentInformation. Each
        // zero flag consumes one int and produces null for that slot only.
        SchedulePostTime schedulePostTime = parcel.readInt() == 0 ? null : SchedulePostTime.CREATOR.createFromParcel(parcel);
        AIDubbing aIDubbing = parcel.readInt() == 0 ? null : AIDubbing.CREATOR.createFromParcel(parcel);
        InlineCaptionModel inlineCaptionModel = parcel.readInt() == 0 ? null : InlineCaptionModel.CREATOR.createFromParcel(parcel);
        InlineCaptionExperimentInformation experimentInformation = parcel.readInt() == 0 ? null : InlineCaptionExperimentInformation.CREATOR.createFromParcel(parcel);
        AutoCutModel autoCutModel = AutoCutModel.CREATOR.createFromParcel(parcel);
        AutoPickModel autoPickModel = AutoPickModel.CREATOR.createFromParcel(parcel);
        AutoCutAnchorModel autoCutAnchorModel = AutoCutAnchorModel.CREATOR.createFromParcel(parcel);
        // Second ImageAlbumData, read without a flag. A full instance must be written here even
        // when the earlier flagged copy was null.
        ImageAlbumData imageAlbumData2 = ImageAlbumData.CREATOR.createFromParcel(parcel);
        PhotoModeEditingStage photoModeEditingStage = PhotoModeEditingStage.CREATOR.createFromParcel(parcel);
        TemplateSchemaData templateSchemaData = TemplateSchemaData.CREATOR.createFromParcel(parcel);
        UgcTemplateData ugcTemplateData = UgcTemplateData.CREATOR.createFromParcel(parcel);
        PhotoModeTemplateData photoModeTemplateData = PhotoModeTemplateData.CREATOR.createFromParcel(parcel);
        // Among the template reads from photoModeEditingStage to templateConsumeData, only
        // photoTemplateInfo and templateDynamicSlotModel carry a presence int. The rest must be
        // written as full instances.
        PhotoTemplateInfo photoTemplateInfo = parcel.readInt() == 0 ? null : PhotoTemplateInfo.CREATOR.createFromParcel(parcel);
        ImageEffectTemplateReuseData imageEffectTemplateReuseData = ImageEffectTemplateReuseData.CREATOR.createFromParcel(parcel);
        PUgcTemplateData pUgcTemplateData = PUgcTemplateData.CREATOR.createFromParcel(parcel);
        MvModel mvModel = MvModel.CREATOR.createFromParcel(parcel);
        TemplateDynamicSlotModel templateDynamicSlotModel = parcel.readInt() == 0 ? null : TemplateDynamicSlotModel.CREATOR.createFromParcel(parcel);
        TemplateData templateData = TemplateData.CREATOR.createFromParcel(parcel);
        TemplateAnchorData templateAnchorData = TemplateAnchorData.CREATOR.createFromParcel(parcel);
        TemplateConsumeData templateConsumeData = TemplateConsumeData.CREATOR.createFromParcel(parcel);
        // editPostModel and video2StickerModel are flagged in turn. Both can be null at once, and
        // then exactly two ints are consumed before trendingUploadModel.
        EditPostModel editPostModel = parcel.readInt() == 0 ? null : EditPostModel.CREATOR.createFromParcel(parcel);
        Video2StickerModel video2StickerModel = parcel.readInt() == 0 ? null : Video2StickerModel.CREATOR.createFromParcel(parcel);
        TrendingUploadModel trendingUploadModel = TrendingUploadModel.CREATOR.createFromParcel(parcel);
        HDRModel hDRModel = HDRModel.CREATOR.createFromParcel(parcel);
        VEBytevc1Model vEBytevc1Model = VEBytevc1Model.CREATOR.createFromParcel(parcel);
        CommonMobParamModel commonMobParamModel = CommonMobParamModel.CREATOR.createFromParcel(parcel);
        PrivacySettingModel privacySettingModel = PrivacySettingModel.CREATOR.createFromParcel(parcel);
        CreatorModel creatorModel = CreatorModel.CREATOR.createFromParcel(parcel);
        AnsaPromptModel ansaPromptModel = AnsaPromptModel.CREATOR.createFromParcel(parcel);
        ChangeAvatarModel changeAvatarModel = ChangeAvatarModel.CREATOR.createFromParcel(parcel);
        OnThisDayData onThisDayData = OnThisDayData.CREATOR.createFromParcel(parcel);
        // Flagged part in a run of unflagged ones. Only this slot in the run can come back null.
        CelebrationData celebrationData = parcel.readInt() == 0 ? null : CelebrationData.CREATOR.createFromParcel(parcel);
        MusicShareStoryData musicShareStoryData = MusicShareStoryData.CREATOR.createFromParcel(parcel);
        StickerNewEngineModel stickerNewEngineModel = StickerNewEngineModel.CREATOR.createFromParcel(parcel);
        // Flagged, like celebrationData. The unflagged magic-effect, paid-content and story parts
        // follow straight after it.
        PublishItemTrackModel publishItemTrackModel = parcel.readInt() == 0 ? null : PublishItemTrackModel.CREATOR.createFromParcel(parcel);
        MagicCombineEffectModel magicCombineEffectModel = MagicCombineEffectModel.CREATOR.createFromParcel(parcel);
        PaidContentVideoModel paidContentVideoModel = PaidContentVideoModel.CREATOR.createFromParcel(parcel);
        StoryShootModel storyShootModel = StoryShootModel.CREATOR.createFromParcel(parcel);
        StoryEditModel storyEditModel = StoryEditModel.CREATOR.createFromParcel(parcel);
        // Two flagged upload parts in a row, each tested separately.
        TTStoryUploadModel tTStoryUploadModel = parcel.readInt() == 0 ? null : TTStoryUploadModel.CREATOR.createFromParcel(parcel);
        TextPublishUploadModel textPublishUploadModel = parcel.readInt() == 0 ? null : TextPublishUploadModel.CREATOR.createFromParcel(parcel);
        CollabInfoModel collabInfoModel = CollabInfoModel.CREATOR.createFromParcel(parcel);
        // streaksData and extractFramesModel are Java-serialized values, each placed between
        // inline creators. Each read consumes its own name plus its stream.
        StreaksData streaksData = (StreaksData)parcel.readSerializable();
        StorySocialEventStickerModel storySocialEventStickerModel = StorySocialEventStickerModel.CREATOR.createFromParcel(parcel);
        ExtractFramesModel extractFramesModel = (ExtractFramesModel)parcel.readSerializable();
        SocialModel socialModel = SocialModel.CREATOR.createFromParcel(parcel);
        CreativeFlowData creativeFlowData = CreativeFlowData.CREATOR.createFromParcel(parcel);
        CreativeInfo creativeInfo = CreativeInfo.CREATOR.createFromParcel(parcel);
        // Five consecutive readSerializable calls, each decoding one self-describing object.
        // poiData and poiData2 are separate reads of the same type that fill separate constructor
        // slots, so their order alone decides which slot each value lands in.
        MicroAppModel microAppModel = (MicroAppModel)parcel.readSerializable();
        AVUploadMiscInfoStruct aVUploadMiscInfoStruct = (AVUploadMiscInfoStruct)parcel.readSerializable();
        PoiData poiData = (PoiData)parcel.readSerializable();
        // Read as a serializable object and cast to _059h. A stream holding any other type throws
        // ClassCastException at this cast.
        _059h poiExtra = (_059h)parcel.readSerializable();
        PoiData poiData2 = (PoiData)parcel.readSerializable();
        PoiLynxInfoModel poiLynxInfoModel = PoiLynxInfoModel.CREATOR.createFromParcel(parcel);
        PoiPostEntryInfoModel poiPostEntryInfoModel = PoiPostEntryInfoModel.CREATOR.createFromParcel(parcel);
        // Serialized again after two inline creators, so the parcel alternates encodings in this
        // stretch.
        PoiMobParam poiMobParam = (PoiMobParam)parcel.readSerializable();
        GpsConsumingOptModel gpsConsumingOptModel = GpsConsumingOptModel.CREATOR.createFromParcel(parcel);
        // Flagged part. A zero flag leaves customParcelableExtraInfo null and moves straight on to
        // the editor-pro models.
        CustomParcelableExtraInfo customParcelableExtraInfo = parcel.readInt() == 0 ? null : CustomParcelableExtraInfo.CREATOR.createFromParcel(parcel);
        EditorProDraftModel editorProDraftModel = EditorProDraftModel.CREATOR.createFromParcel(parcel);
        EditorProSchemeModel editorProSchemeModel = EditorProSchemeModel.CREATOR.createFromParcel(parcel);
        OpenPlatformModel openPlatformModel = OpenPlatformModel.CREATOR.createFromParcel(parcel);
        MigrateModel migrateModel = MigrateModel.CREATOR.createFromParcel(parcel);
        // A plain string with its own null marker, read between two unflagged creators.
        String migrateText = parcel.readString();
        AISelfModel aISelfModel = AISelfModel.CREATOR.createFromParcel(parcel);
        AISelfScanFaceModel aISelfScanFaceModel = AISelfScanFaceModel.CREATOR.createFromParcel(parcel);
        RestoreModel restoreModel = RestoreModel.CREATOR.createFromParcel(parcel);
        // Two flagged parts in a row, each tested on its own int, so either can be null
        // independently.
        TangramTempModel tangramTempModel = parcel.readInt() == 0 ? null : TangramTempModel.CREATOR.createFromParcel(parcel);
        TangramPersistenceModel tangramPersistenceModel = parcel.readInt() == 0 ? null : TangramPersistenceModel.CREATOR.createFromParcel(parcel);
        GamePoiModel gamePoiModel = GamePoiModel.CREATOR.createFromParcel(parcel);
        ProductRecommendModel productRecommendModel = ProductRecommendModel.CREATOR.createFromParcel(parcel);
        // Flagged part. liveRecordModel after it is unflagged and always read.
        AICreateModel aICreateModel = parcel.readInt() == 0 ? null : AICreateModel.CREATOR.createFromParcel(parcel);
        LiveRecordModel liveRecordModel = LiveRecordModel.CREATOR.createFromParcel(parcel);
        // Optional list stored as a presence int, then an element count, then that many
        // MediaLocationMetaDataModel records back to back with no per-element flag. Ints 0 give a
        // null list and no count is read. Ints 1, 2 followed by two records give a list of size 2.
        // Ints 1, 0 give an empty list that is not null.
        ArrayList<MediaLocationMetaDataModel> mediaLocations;
        if (parcel.readInt() == 0) {
            mediaLocations = null;
        } else {
            // The count sizes the ArrayList up front. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException before any element is read.
            int count = parcel.readInt();
            mediaLocations = new ArrayList<>(count);
            // The loop stops when i equals count, so a count of 0 reads nothing. Each pass
            // advances the parcel by one full record, leaving the cursor at locationText once the
            // loop ends.
            for (int i = 0; i != count; i++) {
                mediaLocations.add(MediaLocationMetaDataModel.CREATOR.createFromParcel(parcel));
            }
        }
        // Two strings read back to back. Each can be null through the string encoding itself.
        String locationText = parcel.readString();
        String locationSecondText = parcel.readString();
        PropFromGroupModel propFromGroupModel = PropFromGroupModel.CREATOR.createFromParcel(parcel);
        FeedPropPinModel feedPropPinModel = FeedPropPinModel.CREATOR.createFromParcel(parcel);
        EffectShowModel effectShowModel = EffectShowModel.CREATOR.createFromParcel(parcel);
        // A string after the effect model, read with no flag, followed by the unflagged AIGC extra
        // model and its two strings.
        String effectShowText = parcel.readString();
        AIGCExtraModel aIGCExtraModel = AIGCExtraModel.CREATOR.createFromParcel(parcel);
        String aigcExtraText = parcel.readString();
        String aigcExtraSecondText = parcel.readString();
        // Flagged model followed by two strings that are always read, whether or not the model was
        // present.
        CreatorAppModel creatorAppModel = parcel.readInt() == 0 ? null : CreatorAppModel.CREATOR.createFromParcel(parcel);
        String creatorAppText = parcel.readString();
        String creatorAppSecondText = parcel.readString();
        // Two flagged parts in a row, then a string that is read unconditionally.
        AIGroupShotTemplateModel aIGroupShotTemplateModel = parcel.readInt() == 0 ? null : AIGroupShotTemplateModel.CREATOR.createFromParcel(parcel);
        MinisGameModel minisGameModel = parcel.readInt() == 0 ? null : MinisGameModel.CREATOR.createFromParcel(parcel);
        String minisGameText = parcel.readString();
        // createStringArrayList reads its own length. It returns null for a list written as null,
        // and otherwise a list of that many strings, each of which may itself be null. No presence
        // int comes before it.
        ArrayList<String> stringList = parcel.createStringArrayList();
        // Two booleans stored as ints, where nonzero means true. They are not presence flags and
        // are not followed by extra reads.
        boolean firstListFlag = parcel.readInt() != 0;
        boolean secondListFlag = parcel.readInt() != 0;
        // An optional Integer uses two ints: a presence int, then the value only when the first is
        // nonzero. Ints 1, 42 give 42. Ints 1, 0 give Integer 0, which the presence int separates
        // from absence. A single 0 gives null and consumes one int, so thirdListFlag is read from
        // the very next int.
        Integer optionalInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        boolean thirdListFlag = parcel.readInt() != 0;
        String optionalText = parcel.readString();
        // Same two-int pattern as optionalInt. It sits after a boolean and a string, and the AI
        // live-photo model is read directly after it.
        Integer secondOptionalInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // A run of unflagged creators with one flagged exception, livePhotoModel. Every other part
        // up to landscapeVideoModel must be written in full.
        AILivePhotoModel aILivePhotoModel = AILivePhotoModel.CREATOR.createFromParcel(parcel);
        AIGCBusinessModelSet aIGCBusinessModelSet = AIGCBusinessModelSet.CREATOR.createFromParcel(parcel);
        AIGCWorkflowModel aIGCWorkflowModel = AIGCWorkflowModel.CREATOR.createFromParcel(parcel);
        NewBackgroundVideoPipelineModel newBackgroundVideoPipelineModel = NewBackgroundVideoPipelineModel.CREATOR.createFromParcel(parcel);
        DetailPageRecallDraftModel detailPageRecallDraftModel = DetailPageRecallDraftModel.CREATOR.createFromParcel(parcel);
        DraftBoxModel draftBoxModel = DraftBoxModel.CREATOR.createFromParcel(parcel);
        LivePhotoModel livePhotoModel = parcel.readInt() == 0 ? null : LivePhotoModel.CREATOR.createFromParcel(parcel);
        AIGCOfflineModel aIGCOfflineModel = AIGCOfflineModel.CREATOR.createFromParcel(parcel);
        AigcMetadataModel aigcMetadataModel = AigcMetadataModel.CREATOR.createFromParcel(parcel);
        LandscapeVideoModel landscapeVideoModel = LandscapeVideoModel.CREATOR.createFromParcel(parcel);
        // Six flagged parts in a row, from cameraLayoutModel to quickGridModel. A parcel where all
        // six are absent holds just six zero ints here.
        CameraLayoutModel cameraLayoutModel = parcel.readInt() == 0 ? null : CameraLayoutModel.CREATOR.createFromParcel(parcel);
        AIChatGenModel aIChatGenModel = parcel.readInt() == 0 ? null : AIChatGenModel.CREATOR.createFromParcel(parcel);
        AIChatEditorConversationContext aIChatEditorConversationContext = parcel.readInt() == 0 ? null : AIChatEditorConversationContext.CREATOR.createFromParcel(parcel);
        CreationSearchModel creationSearchModel = parcel.readInt() == 0 ? null : CreationSearchModel.CREATOR.createFromParcel(parcel);
        VideoImageSeparateSwitchModel videoImageSeparateSwitchModel = parcel.readInt() == 0 ? null : VideoImageSeparateSwitchModel.CREATOR.createFromParcel(parcel);
        QuickGridModel quickGridModel = parcel.readInt() == 0 ? null : QuickGridModel.CREATOR.createFromParcel(parcel);
        // The only Java-serialized value in the closing block. It sits between two runs of flagged
        // parts, and its null marker comes from the serialization encoding, not a presence int.
        MixStickerInfo mixStickerInfo = (MixStickerInfo)parcel.readSerializable();
        // Four more flagged parts, declarationModel to albumOpenApiModel, each tested on its own
        // leading int.
        DeclarationModel declarationModel = parcel.readInt() == 0 ? null : DeclarationModel.CREATOR.createFromParcel(parcel);
        LiveModel liveModel = parcel.readInt() == 0 ? null : LiveModel.CREATOR.createFromParcel(parcel);
        PovModel povModel = parcel.readInt() == 0 ? null : PovModel.CREATOR.createFromParcel(parcel);
        AlbumOpenApiModel albumOpenApiModel = parcel.readInt() == 0 ? null : AlbumOpenApiModel.CREATOR.createFromParcel(parcel);
        // Last read, and not flagged, so the parcel must end with a full RecordConflictsModel.
        // Nothing here checks whether the cursor has reached the end of the data, so bytes written
        // after this point are left unread.
        RecordConflictsModel recordConflictsModel = RecordConflictsModel.CREATOR.createFromParcel(parcel);
        // Every value is passed by position. Several slots share a type, such as the two
        // ImageAlbumData values, the two PoiData values, many strings, booleans and Integers. The
        // compiler cannot catch two of these being swapped, so this argument order must match the
        // constructor's parameter order as strictly as the read order matches the written order.
        return new CreativeModel(creativeInitialModel, eventData, recordData, recordEffectModel, loadMusicAndEffectModel, recordDowngradeModel, reuseSoundAndEffectModel, aYMobCacheModel, landingModel, musicAndTimeModel, flashModel, beautyModel, countDownModel, recordMobModel, recordTeleprompterModel, shootLinkPerfMobModel, albumModel, greenScreenEffectModel, newGreenScreenEffectModel, importModel, albumMobModel, volumeInfoModel, musicVolumeInfoModel, soundEffectInfoModel, musicBuzModel, mdpInfoModel, stickPointModel, cutSameModel, editModel, canvasVideoData, editEffectModel, editBackSaveModel, nLEInfoModel, editStickerModel, editorProAIGCInfoModel, infoStickerModel, infoStickerCategoryParams, editVideoEnhanceModel, editSaveLocalModel, cut2EditTransferModel, editPageRestoreActivityModel, editPageIntValue, creationTypeModel, imageAlbumData, editPhotoModel, imageEditModel, aICoverMobModel, imagePublishModel, imagePublishBackSaveModel, soundSyncModel, filterModel, recordFilterModel, mirrorMode, duetModel, duetText, duetSecondText, duetIntValue, stitchModel, mobileEffectsModel2, prePublishStatusModel, postPageModel, followUpPublishTrackerModel, postLandingModel, publishPreviewModel, publishModel, storyPublishNetworkInfo, publishSecureModel, sparkPublishModel, text2ImageModel, publishCustomCoverModel, publishMobParams, coverPublishModel, draftInfoModel, micDataModel, checkPointModel, loudnessBalanceModel, audioAlgorithmModel, audioVolumeAdjustModel, audioCopyrightDetectModel, voiceConversionModel, reuseAwemeTTSAndVCRefIDsModel, ttsVoiceInfo, instantCloneConsumptionModel, mixEditingModel, tTSModel, capcutVcTTSModel, streamVoiceConversionModel, audioEffectParam, originalSoundModel, tTSVoiceModel, tTSStickerModel, audioAECModel, audioLoudnessModel, audioFlag, nowsShootModel, dMMediaModel, pcsCourseVideoModel, effectDataTransport, commerceToolsModel, schedulePostTime, aIDubbing, inlineCaptionModel, experimentInformation, autoCutModel, autoPickModel, autoCutAnchorModel, imageAlbumData2, photoModeEditingStage, templateSchemaData, ugcTemplateData, photoModeTemplateData, photoTemplateInfo, imageEffectTemplateReuseData, pUgcTemplateData, mvModel, templateDynamicSlotModel, templateData, templateAnchorData, templateConsumeData, editPostModel, video2StickerModel, trendingUploadModel, hDRModel, vEBytevc1Model, commonMobParamModel, privacySettingModel, creatorModel, ansaPromptModel, changeAvatarModel, onThisDayData, celebrationData, musicShareStoryData, stickerNewEngineModel, publishItemTrackModel, magicCombineEffectModel, paidContentVideoModel, storyShootModel, storyEditModel, tTStoryUploadModel, textPublishUploadModel, collabInfoModel, streaksData, storySocialEventStickerModel, extractFramesModel, socialModel, creativeFlowData, creativeInfo, microAppModel, aVUploadMiscInfoStruct, poiData, poiExtra, poiData2, poiLynxInfoModel, poiPostEntryInfoModel, poiMobParam, gpsConsumingOptModel, customParcelableExtraInfo, editorProDraftModel, editorProSchemeModel, openPlatformModel, migrateModel, migrateText, aISelfModel, aISelfScanFaceModel, restoreModel, tangramTempModel, tangramPersistenceModel, gamePoiModel, productRecommendModel, aICreateModel, liveRecordModel, mediaLocations, locationText, locationSecondText, propFromGroupModel, feedPropPinModel, effectShowModel, effectShowText, aIGCExtraModel, aigcExtraText, aigcExtraSecondText, creatorAppModel, creatorAppText, creatorAppSecondText, aIGroupShotTemplateModel, minisGameModel, minisGameText, stringList, firstListFlag, secondListFlag, optionalInt, thirdListFlag, optionalText, secondOptionalInt, aILivePhotoModel, aIGCBusinessModelSet, aIGCWorkflowModel, newBackgroundVideoPipelineModel, detailPageRecallDraftModel, draftBoxModel, livePhotoModel, aIGCOfflineModel, aigcMetadataModel, landscapeVideoModel, cameraLayoutModel, aIChatGenModel, aIChatEditorConversationContext, creationSearchModel, videoImageSeparateSwitchModel, quickGridModel, mixStickerInfo, declarationModel, liveModel, povModel, albumOpenApiModel, recordConflictsModel);
    }

    /**
     * Required by the Creator contract so the Parcelable machinery can build arrays of this type,
     * for example when reading a typed array of parcelables.
     */
    @Override
    public final Object[] newArray(int n) {
        // Returns a CreativeModel array of length n with every element null, and reads nothing
        // from any parcel. A negative n makes array creation throw NegativeArraySizeException.
        return new CreativeModel[n];
    }
}
