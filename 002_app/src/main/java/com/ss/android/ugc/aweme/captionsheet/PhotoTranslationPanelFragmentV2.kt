/*
 * Sets up a caption translation panel for photo posts once the panel view is ready. onPanelReady
 * loads do-not-translate language codes, then either shows a banner and stops, or builds a
 * SubtitlePanel in the action bar and starts ShowSubtitleRoutine on the lifecycle scope. For
 * logged-in users it also binds and refreshes the panel and reports exposure. The subtitlePanel
 * field is written when the panel is built and read again for its callback and for the panel-show
 * event logged at the end.
 */
package com.ss.android.ugc.aweme.captionsheet

import androidx.lifecycle.lifecycleScope
import app.ui.AccountServiceHolder
import app.ui.AppSettingsHolder
import app.ui.AwemeBubbleHelper
import app.ui.CaptionSettings
import app.ui.CoroutineLauncher
import app.ui.DeviceUtils
import app.ui.EnterMethod5
import app.ui.FlagHolder
import app.ui.LazyFactory
import app.ui.ListStateB
import app.ui.LocaleGate
import app.ui.PhotoPanelMode
import app.ui.RegionGate
import app.ui.ScreenFlags
import app.ui.ServiceLocator11
import app.ui.ShowSubtitleRoutine
import app.ui.SubtitlePanel
import app.ui.UserInfoProvider
import android.view.View
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import kotlin.jvm.internal.AwS402S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

class PhotoTranslationPanelFragmentV2(i: Int) : CaptionsPanelFragment(0) {

    constructor() : this(0)

    @JvmField
    var subtitlePanel: SubtitlePanel? = null
    @JvmField
    val panelTag: String = "PhotoTranslPanelV2"
    @JvmField
    val translationEnabled: Boolean = true
    @JvmField
    val panelMode: PhotoPanelMode = PhotoPanelMode.PHOTO_MODE

    /**
     * getTitle casts this value to String, so a factory result of any other type throws there.
     */
    @JvmField
    val titleLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 44))

    override fun getPanelTag(): String = panelTag
    override fun isTranslationEnabled(): Boolean = translationEnabled
    /**
     * Evaluated on every call, with the screen flag checked first. For example, flag off, region
     * gate active and locale gate inactive picks the second string, while flag on picks the first
     * whatever the gates say.
     */
    override fun getHintText(): String = if (ScreenFlags.isEnabled()) {
        getString(2131839977)
    } else if (RegionGate.isActive() && !LocaleGate.isActive()) {
        getString(2131829368)
    } else {
        getString(2131829606)
    }
    override fun getPanelMode(): PhotoPanelMode = panelMode
    override fun getTitle(): String = titleLazy.value as String

    override fun onPanelReady(view: View) {
        // Loaded before any early return, so the codes are set even when only the banner is shown.
        doNotTranslateLanguageCodes = ServiceLocator11.instance().settings().getSelectedDoNotTranslateLanguageCodes()

        val enterMethod = enterMethod
        // Banner entry returns at once, so no subtitle panel is built and no panel-show event is
        // logged.
        if (enterMethod?.value == EnterMethod5.COMMENT_TRANS_CTA_BANNER_V2.value) {
            showTranslationBanner()
            return
        }

        // A hidden bubble skips all panel setup but still reaches the panel-show logging below.
        if (!AwemeBubbleHelper.settings.isHidden(diContainer?.awemeHolder?.aweme)) {
            // A logged-out user whose language matches both the description and the photo title gets no translation bar
            if ((AccountServiceHolder.provide() as UserInfoProvider).isLogin ||
                AppSettingsHolder.instance.currentLanguage() != diContainer?.awemeHolder?.aweme?.descLanguage ||
                AppSettingsHolder.instance.currentLanguage() != diContainer?.awemeHolder?.aweme?.photoTitleLanguageCode
            ) {
                // Without an action bar controller no new panel is made, and the next block works
                // on whatever panel an earlier call stored, if any.
                actionBarController?.let { bar ->
                    val panel = SubtitlePanel(
                        ListStateB(
                            CaptionSettings.instance().language,
                            getString(2131829165),
                            getHintText()
                        )
                    )
                    subtitlePanel = panel
                    bar.show(panel)
                }
                subtitlePanel?.let { panel ->
                    panel.attachCallback(AwS402S0200000_37_I1(panel, this, 6))
                    CoroutineLauncher.launch(
                        lifecycleScope,
                        null,
                        null,
                        ShowSubtitleRoutine(panel, this, null),
                        3
                    )
                }
            }
            if (FlagHolder.isEnabled()) {
                showFirstTip()
            }
            // Logged-out users leave here, after the panel and tip, and so never reach header
            // binding or the panel-show log.
            if (!(AccountServiceHolder.provide() as UserInfoProvider).isLogin) {
                return
            }
            bindHeader()
            refreshPanel()
            reportView()
            trackExposure()
        }

        val curUserId = (AccountServiceHolder.provide() as UserInfoProvider).curUserId
        val authorUid = diContainer?.awemeHolder?.aweme?.getAuthorUid() ?: ""
        val state = captionState()
        // An unset enter method is logged as LONG_PRESS. The selected type is null unless the
        // panel's current state has translation active; it is then "see_original" when the
        // original is showing and "see_translation" otherwise.
        state.logPanelShow(
            aid = null,
            enterMethod = this.enterMethod ?: EnterMethod5.LONG_PRESS,
            translatedLanguageCode = null,
            originTranslationType = null,
            layoutInfo = null,
            selectedTranslationType = if (subtitlePanel?.current()?.translationActive == true) {
                if (subtitlePanel?.current()?.showingOriginal == true) "see_original" else "see_translation"
            } else null,
            panelScreenOrientation = DeviceUtils.computeLayout(context, diContainer?.getContextInfo()),
            photo = diContainer?.awemeHolder?.aweme?.awemeType,
            isUsedByAuthor = (curUserId == authorUid),
            translatedDescLanguageCode = null,
            translatedTitleLanguageCode = null,
            isUsedByCorrectedTranslationContext = null
        )
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYtOTs6Jys/ISHELIOSo2PGscISAnJxE+KCEgJCQ4ICA9GCQiLCMVOiQrJCo9PBN+"
    }
}
