/*
 * Shows one user on a reusable card slot. onBind casts the incoming item to NimbleUserData, turns
 * its TakoUserItem into a User and passes that to bindUser, which fills the nickname, @handle,
 * avatar, follower line and follow button. onViewCreated has to run first: it finds these views
 * and styles the card, and every bind step skips a view it did not find. The
 * INimbleUserDependAbility from getAbility can supply its own User for an id and is told about
 * card display, enter source and loading. When the uid or enterFrom changes, onBind starts a
 * background LoadUserJob on the NimbleVM scope, tagged with an increasing request number.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.component.user

import X.AbilityManager
import X.AccountService
import X.AppDispatchers
import X.AssemOwners
import X.AssemViewModels
import X.AvatarImageView
import X.CardViewHelper
import X.CoroutineLauncher
import X.CountFormatter
import X.DimenUtils
import X.DpUtils
import X.FollowClickInterceptor
import X.LazyFactory
import X.LoadUserJob
import X.MarginParams
import X.NimbleAbilityConfig
import X.NimbleUserData
import X.NumberUtils
import X.RelationButtonConfigBuilder
import X.RoundRectDrawableBuilder
import X.SlotItem
import X.SlotItemBinder
import X.ThemeColors
import X.UrlImageSource
import X.UserLongClickListener
import X.VerifyBadgeHelper
import X.ViewExtensions
import X.ViewModelArgs
import X.ViewModelKeys
import X.ViewModelScopeMode
import X.ViewModelStoreProviders
import X.ViewVisibility
import Y.ACListenerS114S0200000_33_I1
import Y.AObjectS98S0100000_33_I1
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleUserDependAbility
import com.ss.android.ugc.aweme.nimblecard.tako.vm.NimbleVM
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBlockInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoFollowInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS459S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS628S0100000_33_I1
import online.lihon.tiktok.R

/**
 * provideLayoutId returns layoutId, and bindFollowerCount compares it with the default
 * R.layout.dys to pick the font and start padding for the follower line.
 */
public class NimbleUserAssem @JvmOverloads public constructor(public final val layoutId: Int = R.layout.dys) : ReusedUISlotAssem<NimbleUserAssem>(), SlotItemBinder {
  public final var cachedAbility: INimbleUserDependAbility? = null
  public final var avatarView: AvatarImageView? = null
  public final var blockFlag: Boolean = false
  public final var contentView: View? = null
  public final var enterFrom: String? = null
  /**
   * Read once at construction; a negative value makes abilityLazy non-null and sends getAbility
   * down the lazy path.
   */
  public final val featureValue: Int = NimbleAbilityConfig.LOOKUP_MODE
  public final var followButton: RelationButton? = null
  public final var followerCountView: TuxTextView? = null
  /**
   * onBind increments this before each load launch, so the first LoadUserJob gets request number
   * 1, the next gets 2, and so on.
   */
  public final var loadCount: Int = 0
  public final var nicknameView: TuxTextView? = null
  /**
   * Holds the last bound user; bindUser compares its uid to decide whether to reload the avatar,
   * and onBind compares it to decide whether to start a new load.
   */
  public final var user: User? = null
  public final var userNameView: TuxTextView? = null
  private final val userViewModel: NimbleVM by AssemViewModels.create(
    this,
    ViewModelKeys.defaultKey(this, NimbleVM::class),
    ViewModelArgs.DEFAULT,
    ViewModelStoreProviders.DEFAULT,
    AObjectS98S0100000_33_I1(NimbleVM::class, 65),
    null,
    ViewModelScopeMode.DEFAULT,
  )
  /**
   * Built only when featureValue is negative, which is the only case where getAbility dereferences
   * it with !!.
   */
  public final val abilityLazy = if (featureValue < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 224)) else null

  public fun bindFollowButton(user: User) {
    // On the signed-in user's own card the button is hidden, and the method returns before any
    // interceptor, listener or tracker is attached.
    if (TextUtils.equals(user.getUid(), AccountService.getUserService().getCurUserId())) {
      ViewVisibility.hide(this.followButton)
      return
    }
    // A follow status of -1 hides the button, but the interceptor, listener and tracker below are
    // still attached to it.
    if (user.getFollowStatus() != -1) {
      val relationButton: RelationButton? = this.followButton
      if (relationButton != null) {
        val builder = RelationButtonConfigBuilder(user)
        builder.owner = this
        // Tries the assem's own ViewModelStoreOwner first, then the host owner; if neither one is
        // a ViewModelStoreOwner, the builder gets null.
        var owner: Any? = AssemOwners.findViewModelStoreOwner(this)
        if (owner !is ViewModelStoreOwner) {
          owner = AssemOwners.findHostOwner(this)
          if (owner !is ViewModelStoreOwner) {
            owner = null
          }
        }
        builder.viewModelStoreOwner = owner as ViewModelStoreOwner?
        relationButton.bind(builder.build())
      }
      ViewVisibility.show(this.followButton)
    } else {
      ViewVisibility.hide(this.followButton)
    }
    // These three hooks capture the current user and are set again on every bind, replacing the
    // ones from the item this view showed before.
    var followButton: RelationButton? = this.followButton
    if (followButton != null) {
      followButton.setFollowClickInterceptor(FollowClickInterceptor(user, this, null))
    }
    followButton = this.followButton
    if (followButton != null) {
      followButton.setDataChangeListener(AwS398S0200000_33_I1(this, user, 35))
    }
    followButton = this.followButton
    if (followButton != null) {
      followButton.setTracker(AwS429S0200000_33_I1(this, user, 15))
    }
  }

  public fun bindFollowerCount(user: User?) {
    // If onViewCreated found no follower view, nothing in this method runs.
    val followerCountView = this.followerCountView ?: return
    var isBlock = false
    if (user != null && user.isBlock) {
      isBlock = true
    }
    // A user with isBlock gets a tinted background with 4dp corners, a 5dp top margin, 4dp start
    // padding and a fixed string resource in place of the count.
    if (isBlock) {
      val context = getHostContext()
      if (context != null) {
        val builder = RoundRectDrawableBuilder()
        builder.color = ThemeColors.resolveColorCompat(R.attr.bv, context)
        builder.cornerRadius = DimenUtils.dpToPxF(4)
        followerCountView.setBackground(builder.build(context))
      }
      val params = followerCountView.getLayoutParams()
      var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
      // The top margin changes only when the layout params are MarginParams; otherwise null is
      // passed to updateLayoutParams.
      if (params is MarginParams) {
        marginLayoutParams = params as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = DpUtils.dpToPx(5.0)
      }
      ViewExtensions.updateLayoutParams(followerCountView, marginLayoutParams)
      followerCountView.setPadding(
        DpUtils.dpToPx(4.0),
        followerCountView.getPaddingTop(),
        followerCountView.getPaddingEnd(),
        followerCountView.getPaddingBottom(),
      )
      followerCountView.setTuxFont(61)
      followerCountView.setTextColorRes(R.attr.es)
      followerCountView.setTuxFont(92)
      followerCountView.setTextColorRes(R.attr.uu)
      followerCountView.setText(2131848731)
    } else {
      // Clears the block-style background, so a recycled view that last showed a blocked user does
      // not keep it; the top margin drops to 2dp.
      followerCountView.setBackground(null)
      val params = followerCountView.getLayoutParams()
      var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
      if (params is MarginParams) {
        marginLayoutParams = params as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = DpUtils.dpToPx(2.0)
      }
      ViewExtensions.updateLayoutParams(followerCountView, marginLayoutParams)
      followerCountView.setTextColorRes(R.attr.a2d)
      // The default layout leaves the padding as it is; any other layout sets the start padding
      // back to 0, removing the 4dp from the block branch.
      if (this.layoutId == R.layout.dys) {
        followerCountView.setTuxFont(71)
      } else {
        followerCountView.setPadding(
          0,
          followerCountView.getPaddingTop(),
          followerCountView.getPaddingEnd(),
          followerCountView.getPaddingBottom(),
        )
        followerCountView.setTuxFont(61)
      }
      // With a null user the previous text stays in place.
      if (user != null) {
        val followerCount: Int = user.getFollowerCount()
        val formattedCount = CountFormatter.format(followerCount)
        // The raw count selects the plural form and the formatted count is inserted into it; if
        // there is no host context, the text is set to null.
        val countText: String? = getHostContext()?.resources?.getQuantityString(
          2131755738,
          followerCount,
          formattedCount,
        )
        followerCountView.setText(countText)
      }
    }
  }

  public fun bindUser(user: User, enterFrom: String?) {
    // This is also true on the first bind, because a null this.user gives a null uid that differs
    // from the new one; rebinding the same uid skips the avatar reload.
    val changeAvatar: Boolean = this.user?.getUid() != user.getUid()
    this.user = user
    this.enterFrom = enterFrom
    val nicknameView = this.nicknameView
    if (nicknameView != null) {
      nicknameView.setText(user.getNickname())
    }
    val context = getHostContext()
    if (context != null) {
      VerifyBadgeHelper.bind(context, user.getCustomVerify(), user.getEnterpriseVerifyReason(), this.nicknameView)
    }
    val userNameView = this.userNameView
    if (userNameView != null) {
      val uniqueId: String? = user.getUniqueId()
      // A missing uniqueId shows empty text instead of "@null".
      userNameView.setText(if (uniqueId != null) "@$uniqueId" else "")
    }
    if (changeAvatar) {
      val avatarThumb: UrlModel? = user.getAvatarThumb()
      if (avatarThumb != null) {
        val urls: List<String>? = avatarThumb.getUrlList()
        if (urls != null) {
          val avatarView = this.avatarView
          if (avatarView != null) {
            AvatarImageView.loadImage(avatarView, UrlImageSource(urls), false, intArrayOf(64, 64), null, false, false, null, null, false, null, 1002)
          }
        }
      }
    }
    bindFollowerCount(user)
    bindFollowButton(user)
    val containerView: View = getContainerView()
    // The click listener captures this user and is replaced on every bind.
    ViewExtensions.setOnClickListenerSafely(ACListenerS114S0200000_33_I1(this, user, 14), containerView)
    val ability = getAbility()
    // A long-click listener is set only while an ability exists; otherwise it is cleared, so a
    // recycled container does not keep an old one.
    if (ability != null) {
      ability.showCard()
      getContainerView().setOnLongClickListener(UserLongClickListener(this, 0))
    } else {
      getContainerView().setOnLongClickListener(null)
    }
    val ability1 = getAbility()
    if (ability1 != null) {
      ability1.setEnterFrom(user.getUid())
    }
  }

  public fun getAbility(): INimbleUserDependAbility? {
    // A negative lookup mode resolves through the lazy holder; otherwise the ability is found once and cached.
    if (featureValue < 0) {
      return abilityLazy!!.getValue() as INimbleUserDependAbility?
    }
    var ability = cachedAbility
    if (ability == null) {
      // If find returns null, cachedAbility stays null and the lookup runs again on the next call.
      ability = AbilityManager.find(AbilityManager.ownerOf(this), INimbleUserDependAbility::class.java, null)
      cachedAbility = ability
    }
    return ability
  }

  public override fun onRecycle() {
  }

  public override fun onRefresh(incomingData: Any?) {
  }

  /**
   * Every item is accepted here; onBind then casts it to NimbleUserData.
   */
  public override fun canBind(incomingData: Any?): Boolean {
    return true
  }

  /**
   * Payloads are ignored, so a partial update does a full rebind.
   */
  public override fun onBindWithPayloads(incomingData: SlotItem, payloads: List<*>) {
    onBind(incomingData)
  }

  public override fun provideLayoutId(): Int {
    return layoutId
  }

  public override fun onBind(incomingData: Any) {
    val d: NimbleUserData = incomingData as NimbleUserData
    val takoUser: TakoUserItem? = d.user
    // A missing user, or a userId of 0 or less, hides the container; for example, userId 42
    // continues and becomes uid "42".
    if (takoUser != null && takoUser.userId > 0L) {
      val user: User = User()
      user.setUid(takoUser.userId.toString())
      user.setNickname(takoUser.nickname)
      user.setUniqueId(takoUser.username)
      user.signature = takoUser.description
      user.setCustomVerify(takoUser.certInfo.customVerify)
      val followInfo: TakoFollowInfo = takoUser.relationInfo.followInfo
      user.setFollowStatus(followInfo.followStatus)
      user.setFollowerStatus(followInfo.followerStatus)
      user.setFollowerCount(followInfo.followerCount)
      val avatarModel = UrlModel()
      avatarModel.setUrlList(takoUser.avatar.urlList)
      user.setAvatarThumb(avatarModel)
      val blockInfo: TakoBlockInfo = takoUser.relationInfo.blockInfo
      user.isBlock = blockInfo.isBlock
      user.setBlocked(blockInfo.isBlocked)
      user.setPrivateAccount(takoUser.privateInfo.isPrivateAccount)
      val uid: String? = user.getUid()
      if (uid != null && uid.length != 0) {
        ViewVisibility.show(getContainerView())
        // Both comparisons have to run before bindUser, which overwrites this.user and
        // this.enterFrom.
        val userChanged: Boolean = user.getUid() != this.user?.getUid()
        val enterFromChanged: Boolean = d.enterFrom != this.enterFrom
        val ability = getAbility()
        // The ability's User for this uid takes precedence; the freshly built one is used only
        // when there is no ability or it returns null.
        val boundUser: User = ability?.getUserById(user.getUid()) ?: user
        bindUser(boundUser, d.enterFrom)
        // Rebinding the same uid with the same enterFrom refreshes the views through bindUser but
        // starts no new load.
        if (userChanged || enterFromChanged) {
          // The pre-increment means each launch carries a number one higher than the last.
          val requestId = ++loadCount
          val viewModel: NimbleVM = userViewModel
          val userUid: String = user.getUid()
          val userCreationListener = AwS459S0200000_33_I1(this, d, 33)
          CoroutineLauncher.launchDefault(
            viewModel.viewModelScope,
            AppDispatchers.BACKGROUND,
            null,
            LoadUserJob(userUid, viewModel, userCreationListener, requestId, null),
            2,
          )
        }
        return
      }
      ViewVisibility.hide(getContainerView())
      return
    }
    ViewVisibility.hide(getContainerView())
  }

  public override fun onViewCreated(view: View) {
    // If R.id.q00 is missing, the root view is used as the content view.
    val iv: View? = view.findViewById(R.id.q00)
    this.contentView = iv
    var contentView: View = view
    if (iv != null) {
      contentView = iv
    }
    val ability = getAbility()
    if (ability != null) {
      // Any user the ability holds is cleared when the view is created, before the first bind.
      ability.clearUser()
    }
    val builder = RoundRectDrawableBuilder()
    builder.color = ThemeColors.resolveColor(R.attr.c3, contentView.getContext())
    // The card gets 12dp corners and a stroke 0.5dp wide, rounded to whole pixels.
    builder.cornerRadius = DimenUtils.dpToPxF(12.0f)
    builder.strokeWidth = NumberUtils.roundToInt(DimenUtils.dpToPxF(0.5))
    builder.strokeColor = ThemeColors.resolveColor(R.attr.a0o, contentView.getContext())
    contentView.setBackground(builder.build(contentView.getContext()))
    // These lookups run inside contentView; a missing id leaves its field null, and the bind
    // methods check for that.
    this.avatarView = contentView.findViewById<View>(R.id.lsa) as AvatarImageView?
    this.nicknameView = contentView.findViewById<View>(R.id.tvNickName) as TuxTextView?
    this.userNameView = contentView.findViewById<View>(R.id.tvUserName) as TuxTextView?
    this.followerCountView = contentView.findViewById<View>(R.id.tvFollowerCount) as TuxTextView?
    this.followButton = contentView.findViewById<View>(R.id.u68) as RelationButton?
    CardViewHelper.setup(contentView)
    val ability1 = getAbility()
    if (ability1 != null) {
      AwS628S0100000_33_I1(this, 1)
      // showFollowTip and hideLoading are each called once per view creation, and only when an
      // ability is present.
      ability1.showFollowTip()
    }
    val ability2 = getAbility()
    if (ability2 != null) {
      AwS567S0100000_33_I1(this, 130)
      ability2.hideLoading()
    }
  }

  public override fun unBind() {
  }
}
