/*
 * Hosts the My music page. The activity puts one MyMusicFragment into its container and forwards
 * window focus changes to that fragment's added-songs assem. The fragment attaches three assems to
 * parts of its layout and then asks the activity-level MyMusicMainPageViewModel to load the page's
 * data.
 */
package com.ss.android.ugc.aweme.music.mymusic.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.AssemViewModelFactory
import com.ss.android.ugc.aweme.music.mymusic.card.MyMusicCardAssem
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem
import com.ss.android.ugc.aweme.music.mymusic.tab.foryou.ForYouListAssem
import online.lihon.tiktok.R

/** The My music page, opened by the route //music/library/external_new. */
class MyMusicActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_music)
        // Only on a fresh start. After recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.my_music_page, MyMusicFragment()).commitNow()
        }
    }

    /**
     * Does nothing when the fragment is not found or has not yet built its views, because
     * addedSongs stays null until onViewCreated.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        (supportFragmentManager.findFragmentById(R.id.my_music_page) as? MyMusicFragment)?.addedSongs?.onWindowFocusChanged(hasFocus)
    }
}

/** The page's assems: the cards, the for-you list and the added songs; it loads the page's data. */
class MyMusicFragment : Fragment() {
    var addedSongs: AddedSongsListAssem? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_music, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MyMusicCardAssem().attach(this, null, view.requireViewById<View>(R.id.my_music_cards))
        ForYouListAssem().apply {
            attach(this@MyMusicFragment, null, view.requireViewById<View>(R.id.my_music_for_you))
            createListContent().attachTo(view.requireViewById<ViewGroup>(R.id.for_you_list))
        }
        addedSongs = AddedSongsListAssem().apply { attach(this@MyMusicFragment, null, view.requireViewById<View>(R.id.my_music_added)) }
        // Loading starts after all three assems are attached. The view model is the activity-level
        // instance that the assems also take.
        AssemViewModelFactory.find(requireActivity(), MyMusicMainPageViewModel::class).loadData()
    }
}
