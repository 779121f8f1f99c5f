/*
 * Contract for reading camera permission as an int status code.
 */
package com.ss.android.ugc.aweme.web.permission;

public interface IAdWebPermissionService {
    int getCameraPermissionStatus();
}
