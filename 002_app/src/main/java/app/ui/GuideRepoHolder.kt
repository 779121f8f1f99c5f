/*
 * Holds one shared Keva repo named "repo_camera_layout", opened on first access to repo.
 */
package app.ui

import com.bytedance.keva.Keva

internal object GuideRepoHolder {
    val repo: Keva by lazy { Keva.getRepo("repo_camera_layout") }
}
