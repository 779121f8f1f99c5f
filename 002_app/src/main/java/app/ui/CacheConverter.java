/*
 * Converts between the skylight models and builder-made proto objects in both directions, covering
 * scenes, collection items and whole block lists. The to-DTO methods fill a builder field by field
 * and call build. They replace null lists with the shared _02td.INSTANCE list and pass every list
 * through EmptyListUtil.checkElementsNotNull first. The from-DTO methods call model constructors
 * directly. toBlocksDto uses toCollectionDto for history and trending items, and fromBlocksDto
 * mirrors it through toCommonItem. Scene enums travel as ints through getValue and
 * SceneEnumCompanion.fromValue.
 */
package app.ui;

import X._02td;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlockInfo;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightCommonItem;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.UrlModel;
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene;
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存转换器，负责模型对象与Dto的转换
 *
 */
public final class CacheConverter {
    /**
     * Only the scene id and the title are kept. A null scene enum becomes a null scene_id.
     */
    public static SceneProto toSceneDto(SeriesCenterCenterScene scene) {
        SceneProtoBuilder builder = new SceneProtoBuilder();
        builder.scene_id = scene.scene != null ? Integer.valueOf(scene.scene.getValue()) : null;
        builder.title = scene.name;
        return builder.build();
    }

    /**
     * A missing scene_id is looked up as 0. categoryId and metricName come back null, so a round
     * trip through toSceneDto loses them.
     */
    public static SeriesCenterCenterScene fromSceneDto(SceneProto dto) {
        return new SeriesCenterCenterScene(SceneEnumCompanion.fromValue(dto.scene_id != null ? dto.scene_id : 0), null, dto.title, null);
    }

    public static CollectionProto toCollectionDto(SkylightCommonItem model) {
        CollectionProtoBuilder builder = new CollectionProtoBuilder();
        builder.collection_id = model.collectionId;
        // The Long category is narrowed with an int cast, so values outside int range wrap:
        // 4294967297 becomes 1.
        builder.category = model.category != null ? Integer.valueOf((int) model.category.longValue()) : null;
        builder.is_limited_free = model.isLimitedFree;
        builder.title = model.title;
        UrlModel urlModel = model.urlModel;
        PlayAddr coverDto = null;
        // A cover DTO is built only when the model has a url model; otherwise cover stays null.
        if (urlModel != null) {
            UrlModelProtoBuilder coverBuilder = new UrlModelProtoBuilder();
            coverBuilder.uri = urlModel.uri;
            List list = urlModel.urlList;
            // A null url list is replaced with _02td.INSTANCE, so the builder never receives null.
            if (list == null) {
                list = _02td.INSTANCE;
            }
            EmptyListUtil.checkElementsNotNull(list);
            coverBuilder.url_list = list;
            coverBuilder.width = urlModel.width;
            coverBuilder.height = urlModel.height;
            coverBuilder.url_key = urlModel.urlKey;
            coverDto = coverBuilder.build();
        }
        builder.cover = coverDto;
        builder.last_watched = model.watchedEpisodes;
        builder.num_videos = model.totalEpisodes;
        return builder.build();
    }

    public static SkylightBlocks fromBlocksDto(SkylightModelProto dto) {
        List blocks;
        // A null card list yields SkylightBlocks over _02td.INSTANCE rather than a new ArrayList.
        if (dto.skylight_card_list != null) {
            List<SkylightCardProto> skylightCardList = dto.skylight_card_list;
            // sizeOrDefault sets each result list's initial capacity from its source, with 10
            // passed as the fallback.
            int capacity = CollectionUtils.sizeOrDefault(skylightCardList, 10);

            ArrayList arrayList = new ArrayList(capacity);

            for (SkylightCardProto blockDto : skylightCardList) {
                Integer cardStyle = blockDto.card_style;

                List<CollectionProto> historyList = blockDto.history_list;
                ArrayList<SkylightCommonItem> historyList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(historyList, 10));
                // History and trending entries each go through toCommonItem and keep their source
                // order.
                for (Object obj : historyList) {
                    historyList2.add(toCommonItem((CollectionProto) obj));
                }


                List<CollectionProto> trendingList = blockDto.trending_list;
                ArrayList<SkylightCommonItem> trendingList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(trendingList, 10));
                for (Object obj2 : trendingList) {
                    trendingList2.add(toCommonItem((CollectionProto) obj2));
                }


                List<SceneEntryProto> sceneList = blockDto.scene_list;
                ArrayList<SeriesCenterCenterScene> sceneList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(sceneList, 10));
                for (SceneEntryProto sceneDto : sceneList) {
                    // A missing scene value becomes 0 before fromValue. Unlike fromSceneDto, this
                    // mapping keeps category_id and metric_name.
                    sceneList2.add(new SeriesCenterCenterScene(SceneEnumCompanion.fromValue(sceneDto.scene != null ? sceneDto.scene : 0), sceneDto.category_id, sceneDto.name, sceneDto.metric_name));
                }

                // The fifth SkylightBlockInfo argument is always null here, so nothing in that
                // slot is restored from the DTO.
                arrayList.add(new SkylightBlockInfo(cardStyle, historyList2, trendingList2, sceneList2, null));
            }
            blocks = arrayList;
        } else {
            blocks = _02td.INSTANCE;
        }
        return new SkylightBlocks(blocks);
    }

    /**
     * A missing category becomes 0L, and a present one is widened from int to long, so categories
     * within int range round-trip unchanged. A missing cover gives a null UrlModel.
     */
    public static SkylightCommonItem toCommonItem(CollectionProto dto) {
        return new SkylightCommonItem(
                dto.collection_id,
                dto.category != null ? (long) dto.category.intValue() : 0L,
                dto.is_limited_free,
                dto.title,
                dto.cover != null ? new UrlModel(dto.cover.uri, dto.cover.url_list, dto.cover.width, dto.cover.height, dto.cover.url_key) : null,
                dto.last_watched,
                dto.num_videos
        );
    }

    /**
     * Writes each block's card style and its history, trending and scene lists. Every list, the
     * outer one included, gets _02td.INSTANCE when null and is checked by checkElementsNotNull
     * before being set.
     */
    public static SkylightModelProto toBlocksDto(SkylightBlocks model) {
        SkylightModelBuilder builder = new SkylightModelBuilder();
        List blocks;
        if (model.blocks != null) {
            List<SkylightBlockInfo> list = model.blocks;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            for (SkylightBlockInfo block : list) {
                SkylightCardBuilder blockBuilder = new SkylightCardBuilder();
                blockBuilder.card_style = block.cardStyle;
                List<SkylightCommonItem> historyList = block.historyList;
                List historyDtos;
                if (historyList != null) {
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(historyList, 10));
                    for (Object obj : historyList) {
                        // Items go through toCollectionDto, so each one gets the same category
                        // narrowing and cover handling.
                        arrayList2.add(CacheConverter.toCollectionDto((SkylightCommonItem) obj));
                    }
                    historyDtos = arrayList2;
                } else {
                    historyDtos = _02td.INSTANCE;
                }
                EmptyListUtil.checkElementsNotNull(historyDtos);
                blockBuilder.history_list = historyDtos;
                List<SkylightCommonItem> trendingList = block.trendingList;
                List trendingDtos;
                if (trendingList != null) {
                    ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(trendingList, 10));
                    for (Object obj2 : trendingList) {
                        arrayList3.add(CacheConverter.toCollectionDto((SkylightCommonItem) obj2));
                    }
                    trendingDtos = arrayList3;
                } else {
                    trendingDtos = _02td.INSTANCE;
                }
                EmptyListUtil.checkElementsNotNull(trendingDtos);
                blockBuilder.trending_list = trendingDtos;
                List<SeriesCenterCenterScene> sceneList = block.sceneList;
                List sceneDtos;
                if (sceneList != null) {
                    ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(sceneList, 10));
                    for (SeriesCenterCenterScene sceneModel : sceneList) {
                        SceneEntryBuilder sceneEntryBuilder = new SceneEntryBuilder();
                        // A null scene enum is stored as a null scene int, which fromBlocksDto
                        // reads back as value 0.
                        sceneEntryBuilder.scene = sceneModel.scene != null ? Integer.valueOf(sceneModel.scene.getValue()) : null;
                        sceneEntryBuilder.category_id = sceneModel.categoryId;
                        sceneEntryBuilder.name = sceneModel.name;
                        sceneEntryBuilder.metric_name = sceneModel.metricName;
                        arrayList4.add(sceneEntryBuilder.build());
                    }
                    sceneDtos = arrayList4;
                } else {
                    sceneDtos = _02td.INSTANCE;
                }
                EmptyListUtil.checkElementsNotNull(sceneDtos);
                blockBuilder.scene_list = sceneDtos;
                arrayList.add(blockBuilder.build());
            }
            blocks = arrayList;
        } else {
            blocks = _02td.INSTANCE;
        }
        EmptyListUtil.checkElementsNotNull(blocks);
        builder.skylight_card_list = blocks;
        return builder.build();
    }
}
