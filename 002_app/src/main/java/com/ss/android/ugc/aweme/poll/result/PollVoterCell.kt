/*
 * Shows one voter in a poll result list: the name, the avatar and a tap handler that passes the
 * voter to GroupPollResultViewModel. Each cell creates at most one avatar loader, tied to its
 * avatar view. avatarLoaderMode is read once at construction and decides whether that loader sits
 * behind a lazy delegate or a nullable cache field. unBind releases the loader before the cell is
 * reused.
 */
package com.ss.android.ugc.aweme.poll.result

import app.ui.AvatarLoadOptions
import app.ui.AvatarLoaderFactory
import app.ui.FeatureFlags52
import app.ui.PollVoterItem
import app.ui.ViewUtils
import app.ui.assemViewModel

import android.view.View
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader

import online.lihon.tiktok.R

public final class PollVoterCell : PowerCell<PollVoterItem>() {
  private var cachedAvatarLoader: IDMAvatarLoader? = null

  // A negative mode creates the loader through a lazy delegate instead of caching it on first use
  private val avatarLoaderMode: Int = FeatureFlags52.avatarLoaderMode

  private val avatarView: Lazy<SmartImageView> = lazy { itemView.findViewById<SmartImageView>(R.id.avatar) }

  /**
   * This is non-null only when the mode is negative; the `!!` in the avatarLoader getter depends
   * on that same check.
   */
  private val lazyAvatarLoader: Lazy<IDMAvatarLoader>? = if (avatarLoaderMode < 0) {
      lazy { AvatarLoaderFactory.getLoader().create(avatarView.value, "group_member_cell") }
  } else null

  private val nameText: Lazy<TextView> = lazy {
      itemView.findViewById<TextView>(R.id.name)
  }

  private val vm: GroupPollResultViewModel by assemViewModel()

  val avatarLoader: IDMAvatarLoader
    get() {
      return if (avatarLoaderMode < 0) {
        lazyAvatarLoader!!.value
      } else {
        // When the mode is not negative, the first access creates the loader and stores it, and
        // later accesses return the stored one.
        cachedAvatarLoader ?: run {
          AvatarLoaderFactory.getLoader()
            .create(avatarView.value, "group_member_cell")
            .also { cachedAvatarLoader = it }
        }
      }
    }

  public override fun getLayoutId(): Int {
    return R.layout.cnd
  }

  public override fun unBind() {
    super.unBind()
    // This goes through the getter, so it creates a loader if the cell was never bound.
    avatarLoader.unBind()
  }

  public override fun onBindItemView(item: PollVoterItem) {
    nameText.value.setText(item.name)
    avatarLoader.load(
      item.avatar,
      item.avatarKey,
      AvatarLoadOptions()
    )
    ViewUtils.bindClickListener(View.OnClickListener {
      vm.clickPollVoter(itemView.context, item)
    }, itemView)
  }
}
