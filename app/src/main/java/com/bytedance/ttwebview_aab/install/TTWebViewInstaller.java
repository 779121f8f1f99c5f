/*
 * Uninstalls the downloaded resource package by deleting the file ttwebview_res.apk from the app
 * context's files directory.
 */
package com.bytedance.ttwebview_aab.install;

import com.bytedance.ttwebview_aab.TTWebContext;
import com.bytedance.ttwebview_aab.utils.FileUtils;

public class TTWebViewInstaller {

    public static void uninstallTTWebView() {
        FileUtils.deleteFileInFileDir(
                TTWebContext.getInstance().getContext(),
                "ttwebview_res.apk");
    }
}
