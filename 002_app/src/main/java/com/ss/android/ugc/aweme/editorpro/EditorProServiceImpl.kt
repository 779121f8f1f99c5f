package com.ss.android.ugc.aweme.editorpro

import X.BottomTabApi
import X.DiContainer
import X.EditorLandingSwitch
import X.EditorProEntrance
import X.EditorProSwitch
import X.EditorSchemaRouter
import X.GuideTracker2
import X.LandingFlag
import X.RecordTabApi
import X.SceneHost
import X.SchemaPathParser

import android.app.Activity

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.IEditorProService

import hoi.InputModeSelector

class EditorProServiceImpl : IEditorProService {
    override fun createEditorPro(
        sceneId: Long,
        parentId: Long,
        activity: Activity?,
        diContainer: DiContainer?
    ): EditorProEntrance {
        return EditorProEntrance(sceneId, parentId, activity, diContainer)
    }

    override fun handleSchema(schema: String?, from: SceneHost?, shortVideoContext: ShortVideoContext?) {
        if (schema.isNullOrEmpty() || !schema.startsWith("editor://")) return
        val isPro = schema.startsWith("editor://pro")
        val editType = schema.substringAfterLast("/", schema)
        EditorSchemaRouter.openEditor(from, shortVideoContext, editType, isPro)
        GuideTracker2.track(SchemaPathParser.extractPath(schema), shortVideoContext, isPro)
    }

    /**
     * The first gate passes if both switches are on, or the landing tab is "editor_tab", or
     * LandingFlag is set. Local drafts and imports are then excluded, and finally both input-mode
     * checks must be false.
     */
    override fun shouldShowEditorTab(shortVideoContext: ShortVideoContext?): Boolean {
        if (!EditorProSwitch.isEditorPro() || !EditorLandingSwitch.isLandingEnabled()) {
            if (shortVideoContext?.creativeModel?.landingModel?.landingTab != "editor_tab" && !LandingFlag.enabled) {
                return false
            }
        }
        if (shortVideoContext != null && (shortVideoContext.isLocalDraft() || shortVideoContext.isImported())) {
            return false
        }
        return !InputModeSelector.isEnabled() && !InputModeSelector.isAllowed()
    }

    /**
     * With a null container, neither tab call happens.
     */
    override fun restoreTabs(diContainer: DiContainer?) {
        diContainer?.get(null, BottomTabApi::class.java)
            ?.showBottomTab(true)
        diContainer?.get(null, RecordTabApi::class.java)
            ?.setTabEnabled(false)
    }
}
