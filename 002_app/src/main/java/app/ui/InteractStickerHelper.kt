/*
 * Gathers the interactive sticker data of a video edit model into lists of InteractStickerStruct
 * and into JSON arrays of typed entries, and starts the interactive sticker layout.
 * collectInteractStickers walks every sticker family of the model's sticker model in a fixed order
 * and appends to a list that the caller owns. It also changes some models along the way.
 * putStickerJson turns the text of a StickerNewEngineModel into entries of the form {"type",
 * "data"}, mostly through putEntry. The rest reads feature gates or experiments and either returns
 * early, filters, or packs its arguments into a runnable or a callback holder.
 */
package app.ui

import android.view.ViewStub
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

import network.RetrofitGsonProvider

import config.DmConfig

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object InteractStickerHelper {
    @JvmStatic
    fun getDonationStickerStructs(model: StickerNewEngineModel): List<InteractStickerStruct> {
        // When the donation gate is off, the result is empty no matter how many donation stickers
        // the model holds. Otherwise each donation sticker's struct is passed, as one list,
        // through InteractStickerListConverter.
        return if (!DonationFeatureGate.isEnabled()) {
            emptyList()
        } else {
            model.donationStickers.map { it.interactStickerStruct }
                .let { InteractStickerListConverter.toStructList(it) }
        }
    }

    @JvmStatic
    fun getDonationAnchors(model: VideoPublishEditModel): List<CreateAnchorInfo> {
        // The publish service's preload runs on every call, before any anchor is read. Of all the
        // create anchors, only those whose type matches the donation sticker anchor type are kept.
        AVServiceProvider.get().publishService.preload()
        return CreateAnchorUtils.getCreateAnchors(model).filter { it.type == AnchorType.DONATION_STICKER.TYPE }
    }

    /**
     * Appends and never clears, so calling it twice on the same list duplicates every struct.
     * Entries follow the order of the steps below: add-yours first, then comment, text, location
     * and onward, with one article struct at most at the end.
     */
    @JvmStatic
    fun collectInteractStickers(list: MutableList<InteractStickerStruct>, model: VideoPublishEditModel) {
        list.addAll(model.creativeModel.stickerModel.addYoursStickerModels.map {
            // The 9:16 layout params are computed once per add-yours sticker, inside the map, and
            // their width and height size the converted struct.
            val params = DmConfig.INSTANCE.getLayoutParams(9, 16)
            AddYoursStickerConverter.convert(it, params.width, params.height).interactStickerStruct.apply {
                val addYoursStruct = addYoursStickerStruct
                addYoursStruct?.apply {
                    model.creativeModel.stickerModel.addYoursStickerExtras.apply {
                        if (this.isNotEmpty()) {
                            // Only the first add-yours extra is read. When the extras are empty,
                            // fromItemId and fromQuestion keep whatever the converter set.
                            fromItemId = ListProtector.get(this, 0).fromItemId
                            fromQuestion = ListProtector.get(this, 0).isFromQA
                        }
                    }
                }
                // noGlobal is only ever set to true here, when all three checks pass. It is never
                // cleared.
                if (AddYoursExperiment.isEnabled() && EditModelUtils.isNoGlobalScene(model) && EditModelUtils.allowsNoGlobal(model)) {
                    noGlobal = true
                }
                addYoursStickerStruct = addYoursStruct
            }
        })
        list.addAll(model.creativeModel.stickerModel.commentStickerModels.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.textStickerModels.map {
            it.interactStickerStruct
        }.filter {
            // With the skip setting on, text structs of type 20 are dropped and all other types
            // pass. With it off, every text struct is kept.
            !StickerSettings.skipTextStickerStructs.value || it.type != 20
        })
        model.creativeModel.stickerModel.locationStickerModels.forEach {
            list.add(it.interactStickerStruct)
            // The struct is read before poiData is cleared, so each location sticker in the model
            // loses its POI data as a side effect of collecting.
            it.poiData = null
        }
        list.addAll(model.creativeModel.stickerModel.pollStickers.map {
            it.interactStickerStruct
        })

        // Text stickers also contribute through this converter and again through the per-hashtag
        // structs below, so one text sticker can add several entries.
        list.addAll(TextHashtagConverter.toInteractStickerStructs(model.creativeModel.stickerModel.textStickerModels))
        list.addAll(model.creativeModel.stickerModel.textStickerModels.filter { !it.hashtagList.isNullOrEmpty() }
            .flatMap {
                // The filter above already drops null or empty lists, so this return only
                // satisfies the nullable type.
                val hashtagList = it.hashtagList ?: return@flatMap emptyList<InteractStickerStruct>()
                hashtagList.map { hashtag ->
                    hashtag.apply {
                        // Each hashtag is tied to its text sticker's base model before its struct
                        // is read, so the struct reflects that sticker.
                        baseSticker = it.baseStickerModel
                    }.interactStickerStruct
                }
            })
        // Copies the collection before mapping, so the structs come from a snapshot of it. Each
        // element builds its own struct through generateInteractStruct.
        list.addAll(model.creativeModel.stickerModel.interactStickerStructs.toList()
            .map { it.generateInteractStruct() })
        list.addAll(model.creativeModel.stickerModel.donationStickers.map {
            it.interactStickerStruct
        })
        //音乐贴
        if (AdvancedEditChecker.isAdvancedEdit(model) || MusicStickerGate.isEnabled(model)) {
            list.addAll(model.creativeModel.stickerModel.musicStickerModels.map {
                it.interactStickerStruct
            })
        }
        list.addAll(model.creativeModel.stickerModel.liveCountDownStickerModel.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.liveEventCountDownStickerModel.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.interactiveEmojiStickerModels.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.emojiSliderStickerModels.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.linkStickerModels.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.linkStoryAnchorModels.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.mentionStickerModel.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.hashtagStickerModel.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.liveShareStickerModels.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.secretRepliesStickerModel.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.secretRepliesResponseStickerModel.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.socialAvatarStickerModels.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.sharedCommentStickerModels.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.liveEventStoryStickerModel.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.dmGroupChatStickerModel.map {
            it.interactStickerStruct
        })
        list.addAll(model.creativeModel.stickerModel.storyRemixStickerModels.map {
            it.interactStickerStruct
        })
        // Article stickers from the sticker model and from the image album; only the first one is kept
        list.addAll(ArrayList<InteractStickerStruct>().apply {
            addAll(model.creativeModel.stickerModel.articleStickers.map {
                it.interactStickerStruct
            })
            // Album stickers are kept only when their type equals the article category's type.
            val articleType = InteractStickerCategory.ARTICLE.type
            val albumStructs = ArrayList<InteractStickerStruct>()
            // Any exception while reading album data is swallowed. Structs gathered before the
            // failure stay in albumStructs and are still added.
            runCatching {
                model.imageAlbumData?.stickerInfoNewEngine?.allStickers?.let { stickers ->
                    albumStructs.addAll(stickers.map { it.interactStickerStruct }
                        .filter { it.type == articleType })
                }
                // materialIndex records the image's position in imageList, so a sticker on the
                // third image gets 2. Album-level stickers keep their own materialIndex.
                model.imageAlbumData?.imageList?.forEachIndexed { index, data ->
                    data?.stickerInfoNewEngine?.allStickers?.let { stickers ->
                        albumStructs.addAll(stickers.map { sticker ->
                            sticker.interactStickerStruct.apply {
                                materialIndex = index
                            }
                        }.filter { it.type == articleType })
                    }
                }
            }
            // Sticker-model article structs come before album ones, so take(1) prefers them. For
            // example, one in the model and two in the album adds only the model's struct.
            addAll(albumStructs)
        }.take(1))
    }

    /**
     * Appends entries in a fixed order. Add-yours, poll and comment stickers each give at most one
     * entry, from their first model. The other families give one entry per sticker that has a
     * value.
     */
    @JvmStatic
    fun putStickerJson(array: JSONArray, model: StickerNewEngineModel) {
        (model.addYoursStickerModels.getOrNull(0))?.let {
            putEntry(array, 19, ArrayList<Any>().apply { add(it.topicText) })
        }
        (model.pollStickers.getOrNull(0))?.let {
            // The poll entry is built inline because its data is a JSON object, unlike putEntry's
            // array. A JSONException drops the poll entry without any sign.
            try {
                array.put(
                    JSONObject()
                        .put("type", 3)
                        .put(
                            "data",
                            JSONObject(
                                GsonProtectorUtils.toJson(
                                    RetrofitGsonProvider.INSTANCE.retrofitFactoryGson,
                                    GsonPollConverter.convert(it.interactStickerStruct.pollStruct)
                                )
                            )
                        )
                )
            } catch (e: JSONException) {
            }
        }
        // Usernames from the mentions of all text stickers are combined into one type-16 entry,
        // which is skipped when there are none. Mention stickers below add more type-16 entries,
        // one per sticker.
        model.textStickerModels.asSequence().flatMap { sticker ->
            sticker.mentionList.orEmpty().asSequence()
        }.mapTo(ArrayList()) { mention ->
            mention.username
        }.takeIf { it.isNotEmpty() }?.let {
            putEntry(array, 16, it.toCollection(ArrayList()))
        }

        (model.commentStickerModels.getOrNull(0))?.let {
            it.commentStickerModel?.commentMsg?.let { msg ->
                putEntry(array, 8, ArrayList<Any>().apply { add(msg) })
            }
        }
        // mapNotNull skips countdown stickers without a title, so they add no entry.
        model.liveCountDownStickerModel.mapNotNull {
            it.title
        }.forEach {
            putEntry(array, 12, arrayListOf(it))
        }
        model.mentionStickerModel.map {
            val user = it.user
            // With a user object, the name comes from UserNameUtils. Without one, it comes from
            // the sticker's own nickname or userName. In both cases useNickName picks between
            // nickname and ID.
            if (user != null) {
                if (it.useNickName) UserNameUtils.getNickname(user) else UserNameUtils.getDisplayId(user)
            } else {
                if (it.useNickName) it.nickname else it.userName
            }
        }.forEach {
            putEntry(array, 16, arrayListOf(it))
        }
        model.hashtagStickerModel.mapNotNull {
            it.hashtagName
        }.forEach {
            putEntry(array, 17, arrayListOf(it))
        }
        model.emojiSliderStickerModels.mapNotNull {
            it.questionText
        }.forEach {
            putEntry(array, 21, arrayListOf(it))
        }
        model.linkStickerModels.map {
            it.displayText
        }.forEach {
            putEntry(array, 22, arrayListOf(it))
        }
        // Secret-reply questions and the responses below share type 23. A question and a response
        // give two separate entries.
        model.secretRepliesStickerModel.mapNotNull {
            it.questionText
        }.forEach {
            putEntry(array, 23, arrayListOf(it))
        }
        model.secretRepliesResponseStickerModel.mapNotNull {
            it.responseText
        }.forEach {
            putEntry(array, 23, arrayListOf(it))
        }
        model.sharedCommentStickerModels.map {
            it.commentModel?.commentMsg
        }.forEach {
            putEntry(array, 24, arrayListOf(it))
        }
    }

    /**
     * Data must serialize to JSON array text. Otherwise the JSONArray constructor throws
     * JSONException, and nothing is appended for that entry.
     */
    @JvmStatic
    fun putEntry(array: JSONArray, type: Int, data: Any) {
        try {
            array.put(
                JSONObject()
                    .put("type", type)
                    .put(
                        "data",
                        JSONArray(GsonProtectorUtils.toJson(RetrofitGsonProvider.INSTANCE.retrofitFactoryGson, data))
                    )
            )
        } catch (e: JSONException) {
        }
    }

    /** Posts the interact sticker layout setup when the sticker model allows it. */
    @JvmStatic
    fun postStickerLayout(
        keyBoardHeightRatioToScreen: Float,
        interactStub: ViewStub,
        interactLayoutParams: FrameLayout.LayoutParams,
        layerContainer: FrameLayout?,
        hostActivity: HostActivity,
        lifecycleOwner: LifecycleOwner,
        model: VideoPublishEditModel,
        challengeId: String,
        onAddSticker: () -> Unit,
        onDismissListener: () -> Unit,
        onActionListener: (Int) -> Unit
    ) {
        // When the checker rejects the sticker model, no runnable is created, so none of the
        // callbacks can fire.
        if (!StickerLayoutChecker.shouldShowInteractLayout(model.creativeModel.stickerModel)) return
        // Every argument goes unchanged into StickerLayoutRunnable, which is posted through a
        // SafeHandler built on lifecycleOwner instead of running inline.
        SafeHandler(lifecycleOwner).post(
            StickerLayoutRunnable(
                keyBoardHeightRatioToScreen,
                interactStub,
                interactLayoutParams,
                layerContainer,
                hostActivity,
                lifecycleOwner,
                model,
                challengeId,
                onAddSticker,
                onDismissListener,
                onActionListener
            )
        )
    }

    @JvmStatic
    fun createStickerCallbacks(
        videoPublishEditModel: VideoPublishEditModel,
    ): StickerActionHolder {
        // The experiment is read once, at creation, so the holder keeps that value even if the
        // experiment changes later.
        val enableNleAddStickerOpt = NleAddStickerOptExperiment.isEnabled()
        // Each lambda only returns the same edit model captured here.
        val callbacks = StickerActionHolder(
            enableUndo = { videoPublishEditModel },
            showUndoDialog = { videoPublishEditModel },
            hideUndoDialog = { videoPublishEditModel },
            enableNleAddStickerOpt = enableNleAddStickerOpt
        )
        return callbacks
    }
}
