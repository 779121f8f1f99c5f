/*
 * Holds one two-value closure class whose static handlers each cast the captured `primary` and
 * `secondary` values, plus the single argument, to the types that handler expects, then do one UI
 * or data step. The steps include binding assemblers, adding dialog buttons, publishing suggest
 * words, passing fragment arguments to a callback, checking an address item type, applying a
 * loaded music detail and handling an age gate choice. A handler only works if both fields were
 * set to the types it casts to; a mismatch fails with a ClassCastException at the first cast. Most
 * handlers return Unit; the argument-passing and address handlers return the result of the call
 * they make.
 */
package kotlin.jvm.internal

import app.ui.AgeGateAction2
import app.ui.ActivityContextProvider2
import app.ui.AdapterContext
import app.ui.AnimationHolder2
import app.ui.AssemHost
import app.ui.AttrResolver
import app.ui.BlurBackgroundDrawable
import app.ui.BlurMaskConfig
import app.ui.ButtonAccessibilityDelegate
import app.ui.CommerceStatus
import app.ui.ComponentBuilder
import app.ui.DialogBuilder4
import app.ui.DpConverter
import app.ui.EventTracker2
import app.ui.ExperimentLogger
import app.ui.FailureCallback4
import app.ui.FeatureFlagLiveData
import app.ui.FloatValidator
import app.ui.LambdaBase
import app.ui.LazyFlag4
import app.ui.LazyValue
import app.ui.Logger11
import app.ui.MusicCoverHelper
import app.ui.MusicIdResolver
import app.ui.MusicModelValidator
import app.ui.MusicPreloader
import app.ui.MusicRecommendCardType
import app.ui.MusicTypeChecker
import app.ui.Observable2
import app.ui.ParamBuilder
import app.ui.ParamKeys2
import app.ui.PerfEventId
import app.ui.PreloadExperimentFlag
import app.ui.Reflection
import app.ui.Resource2
import app.ui.SchedulerProvider
import app.ui.ServiceLocator5
import app.ui.ShootModeChecker
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.VEPreloadFlag
import app.ui.ViewUtils
import Y.AccountStepConsumer
import Y.DispatchingConsumer2
import adapters.DispatchingRunnable
import android.content.Context
import android.graphics.BlurMaskFilter
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.detail.prefab.ShootAssem
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse
import com.ss.android.ugc.aweme.discover.model.suggest.TypeWords
import com.ss.android.ugc.aweme.discover.model.suggest.Word
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.PUDOAddressEditStrategyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.msadapt.DoubleFragmentMainActivity
import com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.ui.SwitchCreatorInboxRootFragment
import com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.ui.assem.ManualSwitchCreatorInboxAssem
import com.ss.android.ugc.aweme.legacy.network.viewmodel.SuggestWordsViewModel
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentPage
import com.ss.android.ugc.aweme.pns.agegate.viewmodels.PNSBaseAgeGateViewModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.setting.performance.DisableFollowPreloadExperiment
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TtsReuseServiceImpl
import u4.AppConfig

/**
 * Function1 closure with two untyped slots; the companion handlers take the instance explicitly as
 * `i` and read the slots through it, so the same class serves handlers whose slot types differ.
 */
open class AwS395S0200000_30_I1 : LambdaBase(), Function1<Any?, Any?> {
    // Values captured by the lambda
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; its type changes per handler, and onSuggestWordsLoaded and onSuggestWordsFailed
     * even swap which slot holds the view model and which holds the failure callback.
     */
    @JvmField
    var secondary: Any? = null

    companion object {
        /**
         * Binds the Assembler argument to the activity in `primary`, passing a new
         * AwS564S0100000_30_I1 built from the host in `secondary` and the code 246.
         */
        @JvmStatic
        fun bindDoubleFragment(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val assembler = o as Assembler
            assembler.bindActivity(i.primary as DoubleFragmentMainActivity, AwS564S0100000_30_I1((i.secondary as AssemHost), 246))
            return Unit
        }

        @JvmStatic
        fun buildConfirmDialog(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val mci = o as DialogBuilder4
            mci.addButton(0, (i.primary as Context).getString(2131827884), AwS564S0100000_30_I1(i.secondary as Function0<*>, 249))
            mci.addButton(1, (i.primary as Context).getString(2131827883), null)
            return Unit
        }

        @JvmStatic
        fun configureSwitchCreatorInbox(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val m1 = o as ComponentBuilder
            m1.assemType = Reflection.of(ManualSwitchCreatorInboxAssem::class.java)
            val l0 = i.primary as Assembler
            val l1 = i.secondary as SwitchCreatorInboxRootFragment
            l0.bindFragment(l1, AwS564S0100000_30_I1(l1, 252))
            m1.layoutId = online.lihon.tiktok.R.id.xzl
            return Unit
        }

        @JvmStatic
        fun onSuggestWordsLoaded(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val response = o as SuggestWordResponse
            val data = response.data
            if (data != null) {
                val l0 = i.primary as SuggestWordsViewModel
                val l1 = i.secondary as FailureCallback4
                for (words in data) {
                    // Only groups typed "inbox" are filtered and published with content; every
                    // other type falls through to publishing an empty TypeWords.
                    if (words.type == "inbox") {
                        val words1 = words.words
                        if (words1 != null) {
                            val list = ArrayList<Word>()
                            for (o2 in words1) {
                                val o3 = o2
                                val word = o3 as Word
                                // TextUtils.isEmpty treats null and "" alike. Example: three
                                // words, one with an empty showWord, leave a list of two.
                                if (!TextUtils.isEmpty(word.getWord()) && !TextUtils.isEmpty(word.getShowWord())) {
                                    list.add(o3)
                                }
                            }
                            // An inbox group keeps only its filtered words and gets the response's
                            // logId before it is wrapped in Resource2 and published.
                            if (list.isNotEmpty()) {
                                val data1 = l0.suggestLiveData()
                                words.logId = response.logId
                                words.words = list
                                (data1 as MutableLiveData<Any?>).value = Resource2(words)
                                // Skips the failure callback below; it is reached only when the
                                // inbox group had null words or none survived filtering.
                                continue
                            }
                        }
                        // Called once per inbox group that yields nothing, and no value is
                        // published for that group.
                        l1.onFailed()
                        continue
                    }
                    // Any non-"inbox" group publishes an empty TypeWords.
                    l0.suggestLiveData().value = Resource2(TypeWords())
                }
            }
            return Unit
        }

        @JvmStatic
        fun onSuggestWordsFailed(i: AwS395S0200000_30_I1, o: Any?): Any? {
            (i.primary as FailureCallback4).onFailed()
            (i.secondary as SuggestWordsViewModel).suggestLiveData().value = Resource2()
            return Unit
        }

        @JvmStatic
        fun forwardFragmentArguments(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val l0 = i.primary as Function2<Any?, Any?, Any?>
            val l1 = i.secondary as Fragment
            val o2 = o
            return l0.invoke(o2, l1.arguments)
        }

        @JvmStatic
        fun passFragmentArguments(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val l0 = i.primary as Function2<Any?, Any?, Any?>
            val l1 = i.secondary as Fragment
            val o2 = o
            return l0.invoke(o2, l1.arguments)
        }

        @JvmStatic
        fun isAddressItemOfType(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val intValue = (o as Number).toInt()
            val l0 = i.primary as PUDOAddressEditStrategyService
            val l1 = i.secondary as AdapterContext
            val id = -101
            return l0.isItemOfType(intValue, id, l1)
        }

        @JvmStatic
        fun invokeWithFragmentArguments(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val l0 = i.primary as Function2<Any?, Any?, Any?>
            val l1 = i.secondary as Fragment
            val o2 = o
            return l0.invoke(o2, l1.arguments)
        }

        @JvmStatic
        fun applyFragmentArguments(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val l0 = i.primary as Function2<Any?, Any?, Any?>
            val l1 = i.secondary as Fragment
            val o2 = o
            return l0.invoke(o2, l1.arguments)
        }

        @JvmStatic
        fun onMusicDetailLoaded(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val detail = o as MusicDetail
            val l0 = i.primary as MusicShootAssem
            l0.currentDetail = detail
            val music = detail.music
            if (music != null) {
                l0.music = music
                // pgcMusicInfo is set only for cover music; otherwise it is reset to null so an
                // earlier detail's value is not kept.
                l0.pgcMusicInfo = if (MusicCoverHelper.isCover(music)) {
                    detail.matchedPgcMusicInfo
                } else {
                    null
                }
                val music1 = (i.primary as MusicShootAssem).music
                if (MusicTypeChecker.isSimilar(music1)) {
                    val view = (i.primary as MusicShootAssem).titleView()
                    if (view is TuxTextView && view != null) {
                        val context2 = (i.primary as MusicShootAssem).contextOrNull()
                        // Falls back to the literal "Create similar" when the assem has no
                        // context.
                        val string = context2?.resources?.getString(2131849864) ?: "Create similar"
                        view.text = string
                    }
                }
                val hitScene = detail.hitScene(1)
                val l01 = i.primary as MusicShootAssem
                // `decorated` is set before any work, so decoration runs at most once per assem,
                // and only while it is active and the detail hits scene 1.
                if (l01.active && !l01.decorated && hitScene) {
                    l01.decorated = true
                    val nv = l01.holder2
                    if (nv != null) {
                        val context2 = nv.view.context
                        if (context2 != null) {
                            AnimationHolder2.attach(nv.primaryLayer, nv.view)
                            AnimationHolder2.attach(nv.secondaryLayer, nv.view)
                            AnimationHolder2.attach(nv.tertiaryLayer, nv.view)
                            // Offsets of 4 dp and 2 dp are converted to pixels for the blur mask
                            // config.
                            val f1 = DpConverter.dpToPx(4)
                            val blur = BlurMaskFilter.Blur.NORMAL
                            val f2 = DpConverter.dpToPx(2)
                            val integer = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.pe, context2)
                            // Without the first theme color nothing is drawn. The two background
                            // colors fall back to 0 (transparent) when their attributes do not
                            // resolve.
                            if (integer != null) {
                                val intValue = integer
                                val k8n = BlurMaskConfig(f1, blur, f2, intValue)
                                val view = nv.view
                                val integer1 = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0r, context2)
                                val i1 = integer1 ?: 0
                                val integer2 = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0f, context2)
                                val i2 = integer2 ?: 0
                                view.setBackgroundDrawable(BlurBackgroundDrawable(i1, i2, k8n))
                            }
                        }
                    }
                    // The delayed runnable is posted 1000 ms later on the `secondary` view
                    // whenever decoration starts, even if there is no holder or context.
                    val l1 = i.secondary as View
                    val l02 = i.primary as MusicShootAssem
                    HandlerHook.viewPostDelay(l1, DispatchingRunnable(l02, 14), 1000L)
                }
                // With this flag on, a preloader is created only if none exists yet. With it off,
                // a new preloader replaces the old one on every detail.
                val l: LazyValue = FeatureFlagLiveData.lazyEnabled
                if (l.value as Boolean) {
                    val l02 = i.primary as MusicShootAssem
                    if (l02.musicPreloader == null) {
                        val activity = l02.activity
                        val l03 = i.primary as MusicShootAssem
                        // The third preloader argument is true only when the shoot mode check
                        // passes and the assem is in photo mode.
                        val z = if (ShootModeChecker.check() && (i.primary as MusicShootAssem).isPhotoMode()) {
                            true
                        } else {
                            false
                        }
                        l02.musicPreloader = MusicPreloader(activity, l03, z)
                    }
                } else {
                    val l02 = i.primary as MusicShootAssem
                    val activity = l02.activity
                    val l03 = i.primary as MusicShootAssem
                    val z = if (ShootModeChecker.check() && (i.primary as MusicShootAssem).isPhotoMode()) {
                        true
                    } else {
                        false
                    }
                    l02.musicPreloader = MusicPreloader(activity, l03, z)
                }
                val l02 = i.primary as MusicShootAssem
                // Caches the panel host's lifecycle helper on the assem.
                l02.panelHolder = l02.panelHost().lifecycleHelper
                val l03 = i.primary as MusicShootAssem
                // Preload event values: a missing userCount becomes -1 and booleans become 1 or 0.
                // Example: photo mode, not previous, cached gives is_photo_mode=1,
                // is_previous_mode=0, is_cached=1.
                if (PreloadExperimentFlag.lazyEnabled.value as Boolean) {
                    val music2 = detail.music
                    val integer = if (music2 != null) music2.userCount else null
                    val i1: Int = if (l03.isPhotoMode()) {
                        1
                    } else {
                        0
                    }
                    val isPrevious: Int = if (detail.isPrevious) {
                        1
                    } else {
                        0
                    }
                    val i2: Int = if (l03.musicCached) {
                        1
                    } else {
                        0
                    }
                    val params = ParamBuilder()
                    params.putEncoded("type", "music_detail")
                    params.putInt(integer?.toInt() ?: -1, "music_user_count")
                    params.putInt(i1, "is_photo_mode")
                    params.putInt(isPrevious, "is_previous_mode")
                    params.putInt(i2, "is_cached")
                    EventTracker2.track("tool_performance_detail_pre_load", params.values)
                }
                val music2 = detail.music
                val preloadExp = DisableFollowPreloadExperiment.config
                val integer = if (music2 != null) music2.userCount else null
                // The experiment wins over both preload paths. Example: config open,
                // musicMinFollowShoot 50 and userCount 12 means only a log line and no preload. A
                // null userCount never blocks.
                if (music2 != null && integer != null && ((preloadExp.value as DisableFollowPreloadExperiment.DisableFollowPreloadConfig).isOpen) && integer < (preloadExp.value as DisableFollowPreloadExperiment.DisableFollowPreloadConfig).musicMinFollowShoot) {
                    val nh = ExperimentLogger.DEFAULT
                    val builder = StringBuilderUtils.newBuilder().append("DisableFollowPreload: disable preload, because userCount: ")
                    val music3 = detail.music
                    Logger11.log(
                        nh,
                        "MusicDetail_Shoot",
                        StringBuilderUtils.toStr(builder.append(music3?.userCount).append(" less than ").append((DisableFollowPreloadExperiment.config.value as DisableFollowPreloadExperiment.DisableFollowPreloadConfig).musicMinFollowShoot))
                    )
                } else if (l.value as Boolean) {
                    // `musicCached` is set before subscribing, so a second detail does not start a
                    // second cache job.
                    if (!l03.musicCached) {
                        // The music source depends on LazyFlag4: the assem's current music or the
                        // detail's own music.
                        val music3 = if (LazyFlag4.lazyEnabled.value as Boolean) {
                            l03.currentMusic()
                        } else {
                            detail.music
                        }
                        val model: MusicModel? = music3?.convertToMusicModel()?.also { it.setSimilarMusic(l03.similarMusic()) }
                        // A model qualifies if it has a non-empty local path or passes
                        // MusicModelValidator.
                        if (model != null && (!TextUtils.isEmpty(model.getLocalPath()) || MusicModelValidator.isValid(model))) {
                            l03.musicCached = true
                            // The work is subscribed on the computation scheduler, and the
                            // Disposable is kept in the assem's `disposables`.
                            val disposable = Observable2.just(model).subscribeOn(SchedulerProvider.computation()).subscribe(AccountStepConsumer(l03, detail, 121))
                            l03.disposables.add(disposable)
                        }
                    }
                } else if (!detail.isFromCache) {
                    // Reached only when the preload flag is off and the detail is fresh. The
                    // detail is handed to DispatchingConsumer2 on the computation scheduler.
                    Observable2.just(detail).subscribeOn(SchedulerProvider.computation()).subscribe(DispatchingConsumer2(l03, detail, 14))
                }
                val l04 = i.primary as MusicShootAssem
                val service: CreativeToolsPluginService? = pluggableSpi(CreativeToolsPluginService::class.java)
                // TTS reuse runs only when the plugin service exists and reports it can be used
                // for this activity.
                if (service != null && service.canUse(l04.activity)) {
                    val info = l04.ttsVoiceInfo()
                    if (info != null) {
                        val ttsReuseParams = info.ttsReuseParams
                        if (ttsReuseParams != null) {
                            for (model in ttsReuseParams) {
                                // The audio SDK handler is initialised once for each model with an
                                // empty speaker id, which can mean several calls. The batch audio
                                // and effect fetches then run once for the whole list.
                                if (StringUtils4.isEmpty(model.streamSpeakerId)) {
                                    TtsReuseServiceImpl.get().initAudioSDKHandler()
                                }
                            }
                            TtsReuseServiceImpl.get().fetchBatchTtsAudio(ttsReuseParams)
                            TtsReuseServiceImpl.get().fetchEffectModel(ttsReuseParams)
                        }
                    }
                }
                val s = MusicIdResolver.resolve(detail)
                // A null result means the entry is shown with visibility 0 (VISIBLE). A non-null
                // string is hidden with 8 (GONE) and reported as `not_available_reason`.
                if (s == null) {
                    ViewUtils.setVisibility(0, (i.primary as MusicShootAssem).visibilityView())
                    val l05: ShootAssem = i.primary as MusicShootAssem
                    if (l05.lifecycleHelper != null) {
                        // The accessibility delegate is attached only when the assem has a
                        // lifecycle helper.
                        AppConfig.setDelegate(l05.titleView(), ButtonAccessibilityDelegate(11))
                    }
                } else {
                    val l05 = i.primary as MusicShootAssem
                    val detail1 = l05.currentDetail
                    // The unused-entry event is sent only for details not taken from cache.
                    if (detail1 != null && !detail1.isFromCache) {
                        val params = ParamBuilder()
                        params.putEncoded("group_id", l05.getAwemeId())
                        val detail2 = l05.currentDetail
                        val mid = if (detail2 == null) {
                            null
                        } else {
                            val music = detail2.music
                            if (music == null) {
                                null
                            } else {
                                music.getMid()
                            }
                        }

                        params.putEncoded("music_id", mid)
                        val intent = ActivityContextProvider2.intentOf(l05.fragment)
                        val i1 = if (intent == null) {
                            null
                        } else {
                            // aweme_type is null with no intent, and 0 when the intent lacks the
                            // extra.
                            intent.getIntExtra("aweme_type", 0)
                        }

                        params.putObject(i1, "aweme_type")
                        params.putEncoded("enter_from", l05.enterFrom())
                        val intent1 = ActivityContextProvider2.intentOf(l05.fragment)
                        var stringExtra: String? = null
                        if (intent1 != null) {
                            // Any exception while reading the extra is swallowed, and enter_method
                            // becomes null.
                            stringExtra = try {
                                intent1.getStringExtra("enter_method")
                            } catch (th: Exception) {
                                null
                            }

                        }
                        params.putEncoded("enter_method", stringExtra)
                        params.putEncoded("not_available_reason", s)
                        EventTracker2.track("enter_music_detail_unused", params.values)
                    }
                    ViewUtils.setVisibility(8, (i.primary as MusicShootAssem).visibilityView())
                }
                // shoot_show is sent for fresh details, and also for cached ones when `from` is
                // "homepage_hot".
                if (!detail.isFromCache || "homepage_hot" == (i.primary as MusicShootAssem).from) {
                    val detail1 = (i.primary as MusicShootAssem).currentDetail
                    if (detail1 != null) {
                        val music3 = detail1.music
                        if (music3 != null) {
                            val model = music3.convertToMusicModel()
                            if (model != null) {
                                val l05b = i.primary as MusicShootAssem
                                val musicId = model.getMusicId()
                                val s1 = l05b.processId()
                                val awemeId = l05b.getAwemeId()
                                // is_show is 1 only when the visibility view is currently VISIBLE.
                                val i1 = if (l05b.visibilityView().visibility == 0) 1 else 0
                                val f1 = FloatValidator.validate(model.musicVolumeInfo)
                                val map = l05b.extras()
                                val s2 = if (map == null) null else {
                                    val obj = map.get("is_music_chart")
                                    if (obj == null) null else obj.toString()
                                }

                                val map1 = l05b.extras()
                                val s3 = if (map1 == null) null else {
                                    val obj = map1.get("search_source")
                                    if (obj == null) null else obj.toString()
                                }

                                val params = ParamBuilder()
                                params.putEncoded("enter_from", "single_song")
                                params.putEncoded("enter_method", "single_song")
                                params.putEncoded("music_id", musicId)
                                params.putEncoded("group_id", awemeId)
                                params.putEncoded("shoot_way", "single_song")
                                params.putEncoded("process_id", s1)
                                params.putInt(i1, "is_show")
                                params.putEncoded("is_music_chart", s2)
                                params.putEncoded("search_source", s3)
                                // The volume difference is added only when the validator returns a
                                // value and isValid accepts it.
                                if (f1 != null) {
                                    val floatValue = f1
                                    if (FloatValidator.isValid(floatValue)) {
                                        params.putFloat(floatValue, "bgm_volume_difference_with_feed_db")
                                    }
                                }
                                EventTracker2.track("shoot_show", params.values)
                            }
                        }
                    }
                }
                val l05c = i.primary as MusicShootAssem
                // Resumes a shoot that waited for this detail. It does so for a fresh detail, or
                // for a cached one arriving from "homepage_hot".
                if (l05c.waitingForDetail && (!detail.isFromCache || ("homepage_hot" == l05c.from && detail.isFromCache))) {
                    val l06 = i.primary as MusicShootAssem
                    // The flag is cleared first, so a later detail cannot start the shoot again.
                    l06.waitingForDetail = false
                    // A deferred shoot is resumed. Otherwise the wait-for-detail timing ends and
                    // startShoot runs directly.
                    if (l06.shootDeferred) {
                        l06.resumeDeferredShoot()
                    } else {
                        ServiceManager.get().getService(IExternalService::class.java).provideAVPerformance().end("tool_performance_music_shoot_same_wait_detail", "enter_shoot_page")
                        (i.primary as MusicShootAssem).startShoot()
                    }
                }
                // Perf context, card version and the page_visit event are recorded only for fresh
                // details.
                if (!detail.isFromCache) {
                    (i.primary as MusicShootAssem).perfTracker.withContext(detail)
                    val dn = (i.primary as MusicShootAssem).perfTracker
                    dn.withParam(ParamKeys2.CARD_VERSION, MusicRecommendCardType.getRecommendCardType(detail).version)
                    // NO_RECOMMEND_CARD is logged only when there is no commerce recommendation,
                    // the card type is NOTHING, and the commerce media service is enabled.
                    if ((i.primary as MusicShootAssem).getCommerceRecommend() == null) {
                        if (MusicRecommendCardType.getRecommendCardType(detail) == CommerceStatus.NOTHING && ServiceManager.get().getService(ICommerceMediaService::class.java).isEnabled()) {
                            val dp = (i.primary as MusicShootAssem).perfTracker
                            dp.log(PerfEventId.NO_RECOMMEND_CARD)
                        }
                    }
                    (i.primary as MusicShootAssem).trackEvent("page_visit", null)
                }
                // The VE library preload is started asynchronously when its flag is enabled.
                if (VEPreloadFlag.isEnabled()) {
                    ServiceLocator5.get().veService().preloadVESoAsync()
                }
            }
            return Unit
        }

        @JvmStatic
        fun buildManageTopicsDialog(i: AwS395S0200000_30_I1, o: Any?): Any? {
            val mci = o as DialogBuilder4
            mci.addButton(0, (i.primary as Context).getString(2131835336), AwS564S0100000_30_I1((i.secondary as ManageTopicsContentPage), 283))
            mci.addButton(1, (i.primary as Context).getString(2131835337), AwS564S0100000_30_I1((i.secondary as ManageTopicsContentPage), 284))
            return Unit
        }

        @JvmStatic
        fun onAgeGateAction(i: AwS395S0200000_30_I1, o: Any?): Any? {
            if ((o as Number).toInt() == AgeGateAction2.EXIT.type) {
                (i.primary as PNSBaseAgeGateViewModel).debugMatchByView.postValue(true)
                val ov = (i.primary as PNSBaseAgeGateViewModel).cancelListener
                ov?.onCancel()
            } else {
                (i.secondary as Function0<*>).invoke()
            }
            return Unit
        }
    }
}
