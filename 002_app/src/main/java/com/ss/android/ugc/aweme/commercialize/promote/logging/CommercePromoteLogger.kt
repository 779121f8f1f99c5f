/*
 * Promote-side commerce logger that wraps each event call in a typed record and passes it to the
 * inherited log function under one of three log types. The plain and Int-id variants forward to
 * their callback variants with an empty lambda, so all of those paths end in
 * logCommerceEventWithCallback or logCommerceEventWithIdCallback. The Long-id variant has no
 * callback form and logs directly. internalLogics pairs eight LogicKeys parameter keys with empty
 * blocks.
 */
package com.ss.android.ugc.aweme.commercialize.promote.logging

import app.ui.BaseCommerceLogger
import app.ui.InternalLogic
import app.ui.LogEventWithCallback
import app.ui.LogEventWithIntCallback
import app.ui.LogEventWithLong
import app.ui.LogTypes
import app.ui.LogicKeys
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteLogger
import com.ss.android.ugc.aweme.feed.model.Aweme

class CommercePromoteLogger : BaseCommerceLogger(), ICommercePromoteLogger {
    /**
     * Every key here gets an empty block, so this class adds no behaviour of its own for any key.
     */
    override val internalLogics: Array<InternalLogic<*>> = with(LogicKeys) {
        arrayOf(
            InternalLogic(commonParams) { },
            InternalLogic(awemeParams) { },
            InternalLogic(enterParams) { },
            InternalLogic(requestParams) { },
            InternalLogic(authorParams) { },
            InternalLogic(loginParams) { },
            InternalLogic(logExtraParams) { },
            InternalLogic(valueParams) { }
        )
    }

    override fun logCommerceEvent(
        aweme: Aweme,
        enterFrom: String,
        enterMethod: String,
        requestId: String,
        authorId: String,
        isLightPlatLogin: String,
        logExtra: String
    ) {
        // An empty callback makes this the same event as the callback variant, with nothing run
        // afterwards.
        logCommerceEventWithCallback(aweme, enterFrom, enterMethod, requestId, authorId, isLightPlatLogin, logExtra) { }
    }

    override fun logCommerceEventWithCallback(
        aweme: Aweme,
        enterFrom: String,
        enterMethod: String,
        requestId: String,
        authorId: String,
        isLightPlatLogin: String,
        logExtra: String,
        callback: (LogEventWithCallback) -> Unit
    ) {
        log(
            LogTypes.commerceEvent,
            LogEventWithCallback(aweme, enterFrom, enterMethod, requestId, isLightPlatLogin, authorId, logExtra, callback)
        )
    }

    /**
     * Unlike its siblings, this method takes enterFrom before aweme; the call below puts them back
     * in the order the callback variant expects.
     */
    override fun logCommerceEventWithId(
        enterFrom: String,
        aweme: Aweme,
        enterMethod: String,
        requestId: String,
        authorId: String,
        isLightPlatLogin: String,
        logExtra: String,
        eventItemId: Int?
    ) {
        // The empty trailing lambda is the callback, so an Int id logs exactly like
        // logCommerceEventWithIdCallback with nothing run afterwards.
        logCommerceEventWithIdCallback(
            aweme,
            eventItemId,
            enterFrom,
            enterMethod,
            requestId,
            authorId,
            isLightPlatLogin,
            logExtra
        ) { }
    }

    /**
     * Logged under its own type with a Long item id, so it does not share the Int-id record type.
     */
    override fun logCommerceEventWithLong(
        aweme: Aweme,
        eventItemId: Long?,
        enterFrom: String,
        enterMethod: String,
        requestId: String,
        authorId: String,
        isLightPlatLogin: String,
        logExtra: String
    ) {
        log(
            LogTypes.commerceEventWithLong,
            LogEventWithLong(aweme, eventItemId, enterFrom, enterMethod, requestId, authorId, isLightPlatLogin, logExtra)
        )
    }

    /**
     * The nullable eventItemId is stored in the record as given; nothing here checks it or fills
     * in a default.
     */
    override fun logCommerceEventWithIdCallback(
        aweme: Aweme,
        eventItemId: Int?,
        enterFrom: String,
        enterMethod: String,
        requestId: String,
        authorId: String,
        isLightPlatLogin: String,
        logExtra: String,
        callback: (LogEventWithIntCallback) -> Unit
    ) {
        log(
            LogTypes.commerceEventWithId,
            LogEventWithIntCallback(aweme, eventItemId, enterFrom, enterMethod, requestId, isLightPlatLogin, authorId, logExtra, callback)
        )
    }
}
