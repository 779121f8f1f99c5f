/*
 * Lazily opens the paid-banner Keva store and reads a campaign-id setting.
 */
package app.ui

object PopupCountStore {
    val countLazy = lazyValue { defaultFlagger.getKeva("profile_paid_banner_manager") }
    val campaignLazy = lazyValue { selectorConfig2.getData("popup_campaign_id", "") }
}
