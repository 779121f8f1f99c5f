/*
 * Builds event parameters that describe the chat entry point, the chat type and the camera,
 * microphone and photo permission state. isPermissionGranted checks one permission against the
 * unwrapped application context. buildPermissionParams calls it for the camera and microphone,
 * asks the permission service about media reads, and maps the requested permission names to group
 * labels through permissionGroupMap. The static block fills that map according to the device SDK
 * level.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

public final class PermissionUtils5 {

    // Permission name to the group name used in event params.
    public static final Map<String, String> permissionGroupMap;

    /**
     * The name is wrapped in a one-element array and then a one-element list, so the loop checks
     * exactly one result. A result of 0 counts as granted, and any other value makes the method
     * return false.
     */
    public static final boolean isPermissionGranted(String str) {
        boolean z;
        String[] permissions = {str};
        Context unwrap = ViewUtils.unwrap(AccountService2.getAppService().getApplicationContext());
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(Integer.valueOf(PermissionUtils.checkSelfPermission(unwrap, permissions[0])));
        int[] intArray = ListUtils3.toIntArray(arrayList);
        int length = intArray.length;
        int i = 0;
        while (i < length) {
            if (intArray[i] != 0) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                return false;
            }
            i++;
        }
        return true;
    }

    public static final Map<String, String> buildPermissionParams(String str, String str2, int i, String[] strArr, Boolean bool) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putEncoded("enter_from", str);
        paramBuilder.putEncoded("enter_dm", str2);
        // str3 first holds the chat type label: 3 means group, and any other value means private.
        // The same variable is reused later for photo_status.
        String str3 = "private";
        if (i == 3) {
            str3 = "group";
        }
        paramBuilder.putEncoded("chat_type", str3);
        boolean cameraGranted = isPermissionGranted("android.permission.CAMERA");
        boolean micGranted = isPermissionGranted("android.permission.RECORD_AUDIO");
        // Photo access is reported as photo_selected_only when only partial media access is
        // granted, and as photo otherwise. Camera and then microphone follow, so a fully granted
        // device lists photo, camera, microphone in that order.
        boolean checkImageAndVideoReadStoragePermissionGranted = ServiceLocator5.getInstance().getPermissionService().checkImageAndVideoReadStoragePermissionGranted();
        ArrayList arrayList = new ArrayList();
        if (checkImageAndVideoReadStoragePermissionGranted) {
            if (ServiceLocator5.getInstance().getPermissionService().isPartialMediaAccessPermissionGranted()) {
                arrayList.add("photo_selected_only");
            } else {
                arrayList.add("photo");
            }
        }
        if (cameraGranted) {
            arrayList.add("camera");
        }
        if (micGranted) {
            arrayList.add("microphone");
        }
        paramBuilder.putString("permission_grant", ListUtils3.joinToString$default(arrayList, null, null, null, 0, null, null, 63));
        // Each requested permission is mapped to its group label. A name missing from the map adds
        // a null entry, and duplicates are kept. For example, CAMERA plus RECORD_AUDIO gives
        // camera,microphone, while READ_MEDIA_IMAGES plus READ_MEDIA_VIDEO gives photo,photo.
        ArrayList arrayList2 = new ArrayList(strArr.length);
        for (String str4 : strArr) {
            arrayList2.add(permissionGroupMap.get(str4));
        }
        paramBuilder.putEncoded("type", ListUtils3.joinToString$default(arrayList2, ",", null, null, 0, null, null, 62));
        // status is written as 1 or 0 only when a Boolean was passed; a null leaves the key out.
        if (bool != null) {
            bool.booleanValue();
            paramBuilder.putInt(bool.booleanValue() ? 1 : 0, "status");
        }
        // photo_status is added only when the requested array contains the literal string photo.
        // Its value is select_photos, access_to_all_photo or not_allowed, depending on
        // MediaTypeHelper.
        if (ArrayUtils.indexOfString("photo", strArr) >= 0) {
            MediaTypeHelper mediaTypeHelper = MediaTypeHelper.INSTANCE;
            PermissionMediaType permissionMediaType = PermissionMediaType.IMAGE_AND_VIDEO;
            mediaTypeHelper.getClass();
            if (MediaTypeHelper.isAccessAllowed(permissionMediaType)) {
                if (MediaTypeHelper.isSelectPhotosMode()) {
                    str3 = "select_photos";
                } else {
                    str3 = "access_to_all_photo";
                }
            } else {
                str3 = "not_allowed";
            }
            paramBuilder.putString("photo_status", str3);
        }
        return paramBuilder.values;
    }

    static {
        // API 34 and higher adds READ_MEDIA_VISUAL_USER_SELECTED. API 33 and higher adds
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. Every level maps WRITE_EXTERNAL_STORAGE to
        // photo.
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            permissionGroupMap = MapsKt.mapOf(new Pair[]{new Pair("android.permission.RECORD_AUDIO", "microphone"), new Pair("android.permission.CAMERA", "camera"), new Pair("android.permission.WRITE_EXTERNAL_STORAGE", "photo"), new Pair("android.permission.READ_MEDIA_VIDEO", "photo"), new Pair("android.permission.READ_MEDIA_IMAGES", "photo"), new Pair("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "photo")});
        } else if (i >= 33) {
            permissionGroupMap = MapsKt.mapOf(new Pair[]{new Pair("android.permission.RECORD_AUDIO", "microphone"), new Pair("android.permission.CAMERA", "camera"), new Pair("android.permission.WRITE_EXTERNAL_STORAGE", "photo"), new Pair("android.permission.READ_MEDIA_VIDEO", "photo"), new Pair("android.permission.READ_MEDIA_IMAGES", "photo")});
        } else {
            permissionGroupMap = MapsKt.mapOf(new Pair[]{new Pair("android.permission.RECORD_AUDIO", "microphone"), new Pair("android.permission.CAMERA", "camera"), new Pair("android.permission.WRITE_EXTERNAL_STORAGE", "photo")});
        }
    }
}
