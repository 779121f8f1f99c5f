/*
 * Provides the chat room's album entry points. openPanel launches the album panel through
 * MediaTypeHelper with a token cert and open and cancel lambdas. SheetPrompt composes the prompt
 * sheet content, and showWallpaperPicker shows the wallpaper album picker as a bottom sheet. The
 * picker sheet is sized like the camera album sheet, but here the Android version, not an
 * edge-to-edge setting, decides the top limit and the edge flag.
 */
package app.ui

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.tux.sheet.BaseSheet
import com.ss.android.ugc.aweme.album.WallpaperAlbumPickerFragment
import kotlin.jvm.functions.Function0

class WallpaperAlbumLauncher : UiService {

    override fun openPanel(hostActivity: HostActivity, isCameraVisible: Boolean, onCloseCallback: Function0<Unit>?) {
        // The cert is built from this fixed label on each call and passed to the launch with the
        // open and cancel handlers.
        val tokenCert = TokenCert.with("bpea-chat_room_album_panel")

        MediaTypeHelper.INSTANCE.launch(hostActivity, tokenCert, WallpaperOpenLambda(hostActivity, isCameraVisible), WallpaperCancelLambda(onCloseCallback))
    }

    fun createPanelController(): BitmapProcessor2 {
        // A new controller is returned on each call; none is cached.
        return WallpaperPanelController()
    }

    @Composable
    fun SheetPromptContent(buttonSpacing: Dp, onConfirm: Function0<Unit>) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top gap comes from the LocalSheetTopSpacing composition local, so the caller's
            // surrounding sheet decides it.
            Spacer(Modifier.height(LocalSheetTopSpacing.current))
            SheetIllustration(
                painter = rememberIllustrationPainter(Illustrations.ALBUM),
                contentDescription = "",
                size = IllustrationSizes.LARGE
            )
            Spacer(Modifier.height(20.dp))
            SheetText(
                text = stringResource(2131847948),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.a4,
                style = AppTheme.typography.headline,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))
            SheetText(
                text = stringResource(2131847947),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.c4,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center
            )
            // The caller chooses the gap between the body text and the confirm button.
            Spacer(Modifier.height(buttonSpacing))
            SheetButton(
                onClick = onConfirm,
                text = stringResource(2131840070),
                modifier = Modifier.fillMaxWidth(),
                sizes = ButtonSizes.defaults()
            )
        }
    }



    @Composable
    override fun SheetPrompt(buttonSpacing: Dp, onConfirm: Function0<Unit>) {

        // Delegates straight to the content composable with the same arguments.
        SheetPromptContent(buttonSpacing, onConfirm)

    }


    override fun showWallpaperPicker(activity: HostActivity, fragmentManager: FragmentManager, onWallpaperPicked: WallpaperPickListener?) {
        // A new picker fragment is built on each call. The callback may be null, in which case a
        // pick is not reported.
        val wallpaperAlbumPickerSheet = WallpaperAlbumPickerFragment()
        wallpaperAlbumPickerSheet.pickCallback = onWallpaperPicked;
        // Screen height for bottom sheet.
        val screenHeight = ScreenUtils3.screenHeight(activity);
        // From Android 15 on, the status bar height is left out of the sheet's height.
        val systemTopSpace =
                if ((Build.VERSION.SDK_INT < 35))
                    // With a 2400 screen and a 100 status bar, API 34 gets sizes 1800 and 2400,
                    // while API 35 gets 1800 and 2300.
                    screenHeight
                else
                    screenHeight - ScreenUtils3.statusBarHeight(activity)
        val builder = SheetBuilder(false);
        builder.sheet.LLJLILLLLZIIL = wallpaperAlbumPickerSheet;
        builder.sheet.LLLIIII = true;
        builder.sheet.LLLII = false;
        (builder.sheet as BaseSheet).LLJJJIL =
                ColorResources.colorOf(
                        R.color.im_chat_black_translucent_center_70,
                        activity
                )
        builder.setFullHeight(true)
        builder.setSize((screenHeight * 0.75).toInt(), systemTopSpace)
        builder.setStyle(2)
        (builder.sheet as BaseSheet).LLJJIJIL = if (Build.VERSION.SDK_INT >= 35) true else false;

        // Shown on the given fragment manager rather than the activity's own, under the picker's
        // tag.
        builder.sheet.show(fragmentManager, "WallpaperAlbumPickerSheet")
    }

}
