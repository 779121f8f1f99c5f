package com.ss.android.ugc.aweme.biz.wallet

/**
 * A creator's wallet registration: the page's url (its query names the source, scene and merchant)
 * and the phone number step it asks for (SET_MOBILE, CHANGE_MOBILE or an activation).
 */
class CreatorKYCWalletRegisterManager(val url: String, val registerType: String?)
