/*
 * Decides what follows a permission result. It may log the request and result, then takes the
 * first matching branch in a fixed order of flags. That branch asks for storage permission, shows
 * an album-permission guide dialog, or reports the album denial. onFinished always runs last. The
 * album and select-photos branches use the same permissions and strings but read separate
 * preference keys and lay out their buttons differently.
 */
package app.ui

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog

class PermissionResultHandler(
    private val granted: Boolean,
    private val host: FragmentActivity,
    private val useStoragePermission: Boolean,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
    private val onCancel: () -> Unit,
    private val fromAlbum: Boolean,
    private val shareContext: ShortVideoContext?,
    private val onAlbumDenied: () -> Unit,
    private val source: String,
    private val sourceTag: String,
    private val fromSelectPhotos: Boolean,
    private val fromStorage: Boolean,
    private val skipPermission: Boolean,
    private val onFinished: () -> Unit,
) : PermissionCallback {

    override fun onRequestPermissionsResult(grantResults: IntArray, permissions: Array<String>) {
        // Logging depends only on granted and runs before any branch, whichever branch is taken.
        if (granted) {
            PermissionUtils.logRequest(permissions, host, "shoot_page", null)
            PermissionUtils.logResult(permissions, grantResults, host, "shoot_page", null)
        }

        // Branch order matters: useStoragePermission set to false wins over every other flag. For
        // example, useStoragePermission false with fromAlbum true still goes to
        // requestStoragePermission.
        if (!useStoragePermission) {
            PermissionDialogHelper.requestStoragePermission(host, onGranted, onDenied, onCancel)
        } else if (fromAlbum) {
            // API 33 and later split media access into separate image and video read permissions;
            // older versions use the single write-storage permission.
            val perms = if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            val title = host.getString(2131830054)
            val message = host.getString(2131830053)

            // The preference defaults to true, so the guide dialog shows until the key is stored
            // as false; after that, onAlbumDenied runs at once and no dialog appears.
            if (!PermissionDialogHelper.prefs.getBoolean("should_open_private_album_from_not_now", true)) {
                onAlbumDenied()
            } else {
                // Both show events are logged before the dialog is built, so they are recorded
                // even when showPermissionDialog returns false.
                PermissionUtils.logGuideShow(perms, host, source)
                EventParamsEnricher.logDialogShow(EventParamsEnricher.INSTANCE, shareContext?.shootWay, sourceTag)
                val diB = DialogBuilder3(host).setTitle(title).setMessage(message)
                diB.cancelable = true
                DialogHelper3.setActions(diB) {
                    // The primary button requests perms with onGranted as the follow-up and logs
                    // an allow click; the secondary button reports the album denial and logs a
                    // not-now click.
                    primaryButton(2131830051) {
                        PermissionUtils.request(perms, host, source, onGranted)
                        EventParamsEnricher.logAllowClick(EventParamsEnricher.INSTANCE, shareContext?.shootWay, sourceTag)
                    }
                    secondaryButton(2131830050) {
                        onAlbumDenied()
                        EventParamsEnricher.logNotNowClick(EventParamsEnricher.INSTANCE, shareContext?.shootWay, sourceTag)
                    }
                }
                val dlg = AutoDismissPermissionDialog(host, diB)
                // onCancel is also reachable through the dialog's onPermissionRequest hook, apart
                // from the buttons.
                dlg.onPermissionRequest = { onCancel() }
                // The shared hasShownDialog flag is set only when showPermissionDialog returns
                // true; otherwise it keeps its value.
                if (dlg.showPermissionDialog()) {
                    PermissionDialogHelper.hasShownDialog = true
                }
            }
        } else if (fromSelectPhotos) {
            val perms = if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            val title = host.getString(2131830054)
            val message = host.getString(2131830053)

            // Follows the album branch, but its own preference key means this entry point can be
            // switched off on its own.
            if (!PermissionDialogHelper.prefs.getBoolean("should_open_private_album_from_select_photos_cta", true)) {
                onAlbumDenied()
            } else {
                PermissionUtils.logGuideShow(perms, host, source)
                EventParamsEnricher.logDialogShow(EventParamsEnricher.INSTANCE, shareContext?.shootWay, sourceTag)
                val diB = DialogBuilder3(host).setTitle(title).setMessage(message)
                diB.cancelable = true
                // This dialog has three buttons. The primary one takes the denial path, the first
                // secondary one requests perms with onGranted, and a further secondary one
                // requests perms with onCancel as the follow-up.
                DialogHelper3.setActions(diB) {
                    primaryButton(2131830052) {
                        onAlbumDenied()
                        EventParamsEnricher.logNotNowClick(EventParamsEnricher.INSTANCE, shareContext?.shootWay, sourceTag)
                    }
                    secondaryButton(2131830051) {
                        PermissionUtils.request(perms, host, source, onGranted)
                        EventParamsEnricher.logAllowClick(EventParamsEnricher.INSTANCE, shareContext?.shootWay, sourceTag)
                    }
                    secondaryButton(2131830050) {
                        PermissionUtils.request(perms, host, source, onCancel)
                    }
                }
                val dlg = AutoDismissPermissionDialog(host, diB)
                dlg.onPermissionRequest = { onCancel() }
                if (dlg.showPermissionDialog()) {
                    PermissionDialogHelper.hasShownDialog = true
                }
            }
        } else if (fromStorage) {
            // fromStorage leads to the same storage request as the first branch.
            PermissionDialogHelper.requestStoragePermission(host, onGranted, onDenied, onCancel)
        } else if (skipPermission) {
            // Reached only when skipPermission is the first true flag. If no flag matches at all,
            // nothing but onFinished runs.
            onAlbumDenied()
        }

        // onFinished does not wait for the user to choose in any dialog, because the button
        // actions are only stored as lambdas until clicked.
        onFinished()
    }
}
