/*
 * Sets the top row's height and content gravity for each bound feed item. For a photo-mode post
 * with no subtitle, no title and no matched friend, more than one image and a context, it adds up
 * the width of all images laid side by side at a fixed height. If that row exceeds the screen
 * width minus 84 dp, the row becomes 40 dp high and its content is centred vertically. Otherwise
 * the height stays -2.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.ui.AssemUtils
import app.ui.AwemeChecker
import app.ui.AwemeCountChecker
import app.ui.AwemeFeedItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FeedUiUtils
import app.ui.ListUtils11
import app.ui.PhotoModeImageUtils
import app.ui.ScreenUtils
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo
import com.ss.android.ugc.aweme.feed.model.getPhotoModeTitleLine
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import online.lihon.tiktok.R

class FriendsV3TopAreaAssem : BaseFriendsV3CellContentAssem() {

    override fun hasItems(items: List<Any>?) = !ListUtils11.isEmpty(items)

    override fun onViewCreated(binding: View) {
        val isEnabled = FeatureFlags.isEnabled()
        AssemUtils.bind(this, null) {
        }
    }

    override fun onBind(data: Any?) {
        val aweme = data as AwemeFeedItem
        val photoFrame = aweme.aweme
        val context = context

        val desc = aweme.subtitle
        var isMultilineText = false
        var photofeedHeight = -2
        if (photoFrame != null && AwemeChecker.isPhotoMode(photoFrame)) {
            // A subtitle counts as text only when it is non-null and non-empty.
            val alt = !(desc == null || desc.length == 0)
            val title = photoFrame.getPhotoModeTitleLine()
            // A non-empty title line counts as a title; when it is empty, the image info's
            // hasTitle decides, and missing image info counts as no title.
            val hasAlbumSource = title == null || title.length == 0
            val hasTitle =
                if (hasAlbumSource) photoFrame.getPhotoModeImageInfo()?.hasTitle() == true else true
            val hasMatchedFriend = photoFrame.author?.matchedFriendStruct != null
            // Any text shown above the images, whether subtitle, title or matched friend, keeps
            // the default height.
            if (!alt && !hasTitle && !hasMatchedFriend) {
                val photoModeImageInfo1: PhotoModeImageInfo? = photoFrame.getPhotoModeImageInfo()
                if (photoModeImageInfo1 != null) {
                    val photoModeImages1 = PhotoModeImageUtils.buildPhotoModeImages(photoModeImageInfo1)
                    if (photoModeImages1.isNotEmpty()
                        && AwemeCountChecker.getImageCount(photoFrame) > 1
                        && context != null
                    ) {
                        // Available row width is the screen width minus 68 dp and 16 dp.
                        val photoFeedMaxWidthPortrait =
                            ScreenUtils.getScreenWidth(context) - DimenUtils.toPx(DpConverter.dpToPx(68)) -
                                DimenUtils.toPx(DpConverter.dpToPx(16))
                        // Each image is sized at a 200 dp height: landscape gives 200 / 0.75 ≈ 267
                        // dp, portrait 150 dp and square 200 dp. Images are 6 dp apart. Example:
                        // two portrait images total 150 + 6 + 150 = 306 dp, which overflows any
                        // screen narrower than 390 dp.
                        val photoFeed30 = DimenUtils.toPx(DpConverter.dpToPx(200))
                        val photoHorizontalSpace = DimenUtils.toPx(DpConverter.dpToPx(6))
                        // Width of the whole image row when every image is shown at the feed height
                        var totalImageWidth = 0.0f
                        var index = 0
                        for (image in photoModeImages1) {
                            val currentIndex = index + 1
                            val imageWidth = image.width
                            val imageHeight = image.height
                            totalImageWidth += (if (imageWidth > imageHeight) {
                                photoFeed30 / 0.75
                            } else if (imageWidth < imageHeight) {
                                photoFeed30 * 0.75
                            } else {
                                photoFeed30
                            }).toFloat()
                            // The gap is added after every image but the last, so n images get n -
                            // 1 gaps.
                            if (index != photoModeImages1.size - 1) {
                                totalImageWidth += photoHorizontalSpace.toFloat()
                            }
                            index = currentIndex
                        }
                        // Only a row wider than the available width switches the height to 40 dp
                        // and marks the content as multiline.
                        if (totalImageWidth > photoFeedMaxWidthPortrait) {
                            isMultilineText = true
                            photofeedHeight = DimenUtils.toPx(DpConverter.dpToPx(40))
                        }
                    }
                }
            }
        }
        // The height is set on every bind, so a reused cell returns to -2 when the new item does
        // not qualify.
        FeedUiUtils.setViewHeight(photofeedHeight, rootView)
        val contentContainer = rootView.findViewById<View>(R.id.ctn)
        if (contentContainer != null) {
            val params = contentContainer.getLayoutParams()
            // Layout params that are not LinearLayout params are left untouched. Gravity is TOP
            // only when the row kept its default height and FeatureFlags is off; otherwise it is
            // CENTER_VERTICAL.
            if (params != null && params is LinearLayout.LayoutParams) {
                params.gravity =
                    if (!isMultilineText && !FeatureFlags.isEnabled()) Gravity.TOP else Gravity.CENTER_VERTICAL
            }
        }
    }

}
