/*
 * Shows a list of OrientationInfo items in a RecyclerView, picking one of four row layouts from
 * each item's itemType. onCreateViewHolder inflates the layout for that type and tags the view. If
 * the view already has a parent, it also detaches it, depending on a settings flag.
 * onBindViewHolder reads the item at the same position and fills titles and body text.
 * Link-bearing text becomes clickable spans through AdLinkTextBuilder, using the ad, creative id
 * and sheet passed to the constructor. Click listeners get this adapter, the position and the
 * item. Callers must fill items themselves; it starts empty.
 */
package app.ui

import Y.ACListenerS114S0200000_33_I1
import Y.ACListenerS160S0100000_33_I1
import Y.ACListenerS50S0201000_33_I1

import android.app.Activity
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IGuestModeService
import com.ss.android.ugc.aweme.commercialize.model.OrientationInfo
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import kotlin.text.Regex

import online.lihon.tiktok.R

/**
 * Adapter showing each orientation info element.
 */
class AdOrientationAdapter(
    val rawAd: AwemeRawAd?,
    val defaultLinkText: String?,
    val creativeId: Long?,
    val tuxSheet: TuxSheet,
    val infoHelper: AdOrientationHelper,
    hostActivity: HostActivity,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor's HostActivity is kept here typed as a plain Activity.
     */
    val hostActivity: Activity = hostActivity

    /**
     * Backing list for every position lookup. It starts empty, so the adapter shows no rows until
     * a caller replaces or fills it.
     */
    var items: MutableList<OrientationInfo> = mutableListOf()

    override fun getItemCount(): Int = items.size

    /**
     * A null itemType counts as 0, the plain text row. Any value outside 0 to 3 makes
     * onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        val info = ListProtector.get(items, position)
        return info.itemType ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types map as 0 text row, 1 footer, 2 switch row, 3 link row.
        val holder = when (viewType) {
            0 -> InfoTextViewHolder(
                ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.d3a, parent, false)
            )
            1 -> FooterViewHolder(
                ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.czj, parent, false)
            )
            2 -> SwitchInfoViewHolder(
                ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.d36, parent, false)
            )
            3 -> LinkInfoViewHolder(
                ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.d3_, parent, false)
            )
            else -> throw IllegalStateException("Unknown view type")
        }
        // If the fragment lookup fails, the error is swallowed and the tag is simply left unset.
        try {
            holder.itemView?.setTag(R.id.ex3, FragmentFinder.findFragment(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // RecyclerView cannot add an item view that already has a parent, so this branch
            // detaches it first.
            if (holder.itemView.parent != null) {
                // Defaults to true, so the detach still runs when the settings lookup throws.
                var catchEnabled = true
                try {
                    SettingsManager.getInstance()
                    catchEnabled = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchEnabled) {
                    val s = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                    s.append(holder::class.java.name).append(" parent ")
                    s.append(parent::class.java.name).append(" viewType ")
                    s.append(viewType)
                    Logger5.log(s.toString())
                    // If the parent is not a ViewGroup, this cast throws and the outer catch
                    // reports it.
                    val p = holder.itemView.parent as ViewGroup?
                    if (p != null) {
                        ViewUtils.removeFromParent(holder.itemView, p)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures go to both reporters, but the holder is still returned.
            CrashReporter3.report(e)
            ErrorReporter.report(e)
        }
        // Records the class name of the most recently created holder in shared crash context.
        CrashContext.lastViewHolderName = holder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from items, so each cast below relies on the holder having been
        // created for that same type.
        when (getItemViewType(position)) {
            0 -> {
                val h = holder as InfoTextViewHolder
                val info = ListProtector.get(items, position)
                // The title is only made visible (0) when it is non-empty. It is never hidden
                // here.
                if (!TextUtils.isEmpty(info.title)) {
                    h.titleView.text = info.title
                    ViewUtils.setVisibility(h.titleView, 0)
                }
                // An empty fullText hides the content (8) and returns early, which skips the icon,
                // listeners and bottom space.
                if (TextUtils.isEmpty(info.fullText)) {
                    ViewUtils.setVisibility(h.contentView, 8)
                    return
                }
                run {
                    // Text is linked when infoType is one of the link types, or when it is 1 and
                    // has a linkUrl. For example, type 1 with an empty linkUrl shows plain text.
                    if (ListUtils3.contains(info.infoType, OrientationInfoTypes.LINK_TYPES) ||
                        !TextUtils.isEmpty(info.linkUrl) && info.infoType == 1
                    ) {
                        h.contentView.text = AdLinkTextBuilder.build(
                            info.fullText ?: "",
                            info.linkText ?: "",
                            info.linkUrl,
                            rawAd,
                            creativeId,
                            tuxSheet
                        )
                        // Without LinkMovementMethod, the clickable spans would not react to taps.
                        h.contentView.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        h.contentView.text = info.fullText
                    }
                }
                // For detail types, the icon and the content share one listener class, with tags 0
                // and 1 telling apart which view was tapped.
                if (ListUtils3.contains(info.infoType, OrientationInfoTypes.DETAIL_TYPES)) {
                    ViewUtils.changeVisibility(h.infoIcon, 0)
                    ViewUtils.setClickListener(h.infoIcon, ACListenerS50S0201000_33_I1(this, position, info, 0))
                    ViewUtils.attachClickListener(h.contentView, ACListenerS50S0201000_33_I1(this, position, info, 1))
                }
                // A null isLastItem counts as false, so the bottom space stays as laid out.
                if (info.isLastItem == true) {
                    ViewUtils.applyVisibility(0, h.bottomSpace)
                }
            }
            1 -> {
                val h = holder as FooterViewHolder
                // The footer is hidden only when consent is missing and the user is not in guest
                // mode. Consent false with guest mode true still shows it.
                val hasGivenConsent = ComplianceServiceProvider.settingsService().hasGivenConsent()
                if (!hasGivenConsent &&
                    !ServiceManager.get().getService(IGuestModeService::class.java).isGuestMode()
                ) {
                    ViewUtils.setViewVisibility(h.container, 8)
                } else {
                    h.textView.text = ListProtector.get(items, position).fullText
                    // The footer click passes this adapter with tag 15.
                    ViewUtils.setOnClickListener(h.container, ACListenerS160S0100000_33_I1(this, 15))
                }
            }
            2 -> {
                val h = holder as SwitchInfoViewHolder
                val info = ListProtector.get(items, position)
                if (!TextUtils.isEmpty(info.title)) {
                    h.titleView.text = info.title
                    ViewUtils.setVisibility(h.titleView, 0)
                }
                // Both toggle texts are required. If either is empty, the content is hidden and
                // the button is left unset.
                if (TextUtils.isEmpty(info.enableText) || TextUtils.isEmpty(info.disableText)) {
                    ViewUtils.setVisibility(h.contentView, 8)
                    return
                }
                // A switch value of 2 picks disableText. Any other value, including null, picks
                // enableText.
                val baseText = if (info.switch != 2) info.enableText else info.disableText
                if (TextUtils.isEmpty(info.linkText)) {
                    h.contentView.text = baseText
                } else {
                    // When linkUrl is null, a fixed default URL is used instead.
                    h.contentView.text = AdLinkTextBuilder.build(
                        baseText ?: "",
                        info.linkText ?: "",
                        info.linkUrl ?: "https://www.tiktok.com/safety/en/ads-and-data/",
                        rawAd,
                        creativeId,
                        tuxSheet
                    )
                }
                h.actionButton.text = info.buttonText
                // The button listener carries the position and item with tag 2.
                ViewUtils.bindClickListener(h.actionButton, ACListenerS50S0201000_33_I1(this, position, info, 2))
                if (info.isLastItem == true) {
                    ViewUtils.applyVisibility(0, h.bottomSpace)
                }
            }
            3 -> {
                val h = holder as LinkInfoViewHolder
                val info = ListProtector.get(items, position)
                if (!TextUtils.isEmpty(info.title)) {
                    h.titleView.text = info.title
                    ViewUtils.setVisibility(h.titleView, 0)
                }
                if (TextUtils.isEmpty(info.fullText)) {
                    ViewUtils.setVisibility(h.linkView, 8)
                    return
                }
                run {
                    // For types 10001 and 10004, each colon and its surrounding whitespace is
                    // removed, so "Age : 18" becomes "Age18". The result is written back into the
                    // item, so later binds see the stripped text. Applying it again changes
                    // nothing.
                    if (info.infoType?.toInt() == 10001 || info.infoType?.toInt() == 10004) {
                        info.linkText = info.linkText?.replace(colonRegex, "")
                        info.fullText = info.fullText?.replace(colonRegex, "")
                    }
                    val infoType = info.infoType
                    // Same link rule as the text row, but here linkText is passed as both the full
                    // and the link text, so the whole linkView is one link.
                    if (ListUtils3.contains(infoType, OrientationInfoTypes.LINK_TYPES) ||
                        infoType?.toInt() == 1 && !TextUtils.isEmpty(info.linkUrl)
                    ) {
                        h.linkView.text = AdLinkTextBuilder.build(
                            info.linkText ?: "",
                            info.linkText ?: "",
                            info.linkUrl,
                            rawAd,
                            creativeId,
                            tuxSheet
                        )
                        h.linkView.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        h.linkView.text = info.linkText
                    }
                }
                // The content shows fullText with every occurrence of linkText removed. For
                // example, "See terms here" minus "terms" gives "See  here". A null linkText
                // leaves the content untouched.
                val linkText = info.linkText
                if (linkText != null) {
                    h.contentView.text = info.fullText?.replace(linkText, "")
                }
                if (info.showQuestionMark == true) {
                    ViewUtils.changeVisibility(h.questionMark, 0)
                    // The question mark listener carries the item with tag 5.
                    ViewUtils.setClickListener(h.questionMark, ACListenerS114S0200000_33_I1(this, info, 5))
                }
                if (info.isLastItem == true) {
                    ViewUtils.applyVisibility(0, h.bottomSpace)
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Compiled once and shared by every bind. It matches a colon together with any whitespace
         * on either side.
         */
        val colonRegex = Regex("\\s*:\\s*")
    }
}
