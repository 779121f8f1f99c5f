/*
 * Fills the ad profile header. When data is bound it shows the author's nickname, loads the avatar
 * and sets the description text, each into a lazily found view. The description prefers the
 * author's ad description and falls back to the item's own text. It is set again, with its gravity
 * reset, whenever the widget becomes hidden, and each refresh adds and registers a new global
 * layout listener on the description view.
 */
package com.ss.android.ugc.aweme.commercialize.profile

import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AvatarUrls
import app.ui.GlobalLayoutDispatcher4
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.ListenerRegistry
import app.ui.ProfileData
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import kotlin.jvm.internal.AwS536S0100000_33_I1

class AdNewFakeUserProfileHeaderWidget : AbsAdProfileWidget() {

    private val avatarView = LazyFactory.create(AwS536S0100000_33_I1(this, 150))

    private val titleView = LazyFactory.create(AwS536S0100000_33_I1(this, 152))

    private val descView = LazyFactory.create(AwS536S0100000_33_I1(this, 151))

    private val lazyExtraView = LazyFactory.create(AwS536S0100000_33_I1(this, 153))

    /**
     * Runs the base binding first, then reads every field from aweme.
     */
    override fun bindData(data: ProfileData) {
        super.bindData(data)
        (titleView.getValue() as TextView?)?.text = aweme?.author?.nickname
        val artworks = AvatarUrls.from(
            aweme?.author
        )
        // No avatar is loaded when AvatarUrls yields null; the request gets its target before it
        // is passed to ViewUtils.display.
        if (artworks != null) {
            val request = ImageLoader.load(artworks)
            request.into(avatarView.getValue() as SmartImageView?)
            ViewUtils.display(request)
        }
        refreshDescText()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            // Only a hide resets the gravity to 8388627 and refreshes the text; becoming visible
            // does nothing.
            getDescView()?.gravity = 8388627
            refreshDescText()
        }
    }

    fun refreshDescText() {
        getDescView()?.viewTreeObserver?.let {
            // Adds a new listener on every call and also records it with ListenerRegistry under
            // the OnGlobalLayoutListener type.
            GlobalLayoutDispatcher4(this, 0).also { _listener ->
                it.addOnGlobalLayoutListener(_listener)
                ListenerRegistry.register(it, _listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
        // A null or empty ad description falls back to aweme.desc; for example, an author with no
        // ad description shows the item's text.
        if (!TextUtils.isEmpty(
                aweme
                    ?.author
                    ?.adAuthorDesc
            )
        ) {
            getDescView()?.text = aweme?.author?.adAuthorDesc
        } else {
            getDescView()?.text = aweme?.desc
        }
    }

    fun getDescView(): TextView? {
        return descView.getValue() as TextView?
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
