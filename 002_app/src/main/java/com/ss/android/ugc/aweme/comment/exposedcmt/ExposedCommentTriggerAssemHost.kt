/*
 * Holds one Boolean visibility subject and the bag of subscriptions made to it. The subject comes
 * from a LazyValue when lazyLevel is negative; otherwise it is created on first use and kept in
 * visibilitySubject.
 */
package com.ss.android.ugc.aweme.comment.exposedcmt

import app.ui.DisposableBag
import app.ui.EventStream
import app.ui.EventSubject
import app.ui.LazyFactory
import app.ui.LazyFieldConfig
import app.ui.LazyValue

class ExposedCommentTriggerAssemHost : IExposedCommentAssemHost {
    var visibilitySubject: EventSubject<Boolean>? = null

    // level < 0 时通过 LazyFactory 懒加载，否则手动缓存
    val lazyLevel: Int = LazyFieldConfig.level

    val disposables: DisposableBag = DisposableBag()

    val lazySubject: LazyValue<EventSubject<Boolean>>? = if (lazyLevel < 0) {
        LazyFactory.create { EventSubject<Boolean>() }
    } else {
        null
    }

    override fun subscribeVisibility(callback: (Boolean) -> Unit) {
        val bag = disposables
        val stream: EventStream<Boolean> = if (lazyLevel < 0) {
            lazySubject!!.value
        } else {
            visibilitySubject ?: EventSubject<Boolean>().apply {
                visibilitySubject = this
            }
        }
        // Each subscription is kept in disposables so the owner can clear them all at once.
        bag.add(stream.subscribe { callback(it) })
    }
}
