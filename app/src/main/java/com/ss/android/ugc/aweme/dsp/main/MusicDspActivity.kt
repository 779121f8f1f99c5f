/*
 * Sets up the player page: both tab buttons select a tab on the shared TabLayoutVM by their shown
 * text, the tag panel assem is attached to its container, and the daily mix tab is selected last.
 */
package com.ss.android.ugc.aweme.dsp.main

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ui.AssemViewModelFactory
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.TabLayoutVM
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.panel.AdjustTagPanelAssem
import online.lihon.tiktok.R

/** The music player page (routes //music/dsp/internal and //music/dsp/external): its tabs, and the tag panel of the daily mix. */
class MusicDspActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_dsp)
        val tabs = AssemViewModelFactory.find(this, TabLayoutVM::class)
        for (id in intArrayOf(R.id.dsp_tab_daily_mix, R.id.dsp_tab_library)) {
            requireViewById<Button>(id).setOnClickListener { tabs.selectTab((it as Button).text.toString()) }
        }
        AdjustTagPanelAssem().attach(null, this, requireViewById<View>(R.id.dsp_tag_panel))
        // Tabs are keyed by text, so this matches the daily mix button only while that button
        // shows this same string.
        tabs.selectTab(getString(R.string.dsp_tab_daily_mix))
    }
}
