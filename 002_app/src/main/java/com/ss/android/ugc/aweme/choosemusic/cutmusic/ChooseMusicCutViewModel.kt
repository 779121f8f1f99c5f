/*
 * Holds the music-cut screen's live data for the selected music, the cut state and the cut result,
 * each created on first request. The feature variant picks the storage: a negative variant serves
 * each value from its lazy holder, otherwise the getter fills a nullable public field. Callers
 * should use the getters, since the plain fields stay null until their getter runs on a
 * non-negative variant.
 */
package com.ss.android.ugc.aweme.choosemusic.cutmusic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.CutState
import app.ui.FeatureFlags52
import app.ui.MusicEventParams
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class ChooseMusicCutViewModel : ViewModel() {
    /**
     * Read once when the view model is built, so a later change to FeatureFlags52.variant does not
     * affect this instance.
     */
    @JvmField
    val featureVariant: Int = FeatureFlags52.variant

    // A negative variant serves the live data from these lazily created holders instead of the plain fields.
    @JvmField
    val selectedMusicLazy: Lazy<MutableLiveData<MusicModel?>>? =
        if (featureVariant < 0) lazy { MutableLiveData<MusicModel?>(null) } else null

    // Created under the same variant but not read by this class.
    @JvmField
    val spareLiveDataLazy: Lazy<MutableLiveData<Any?>>? =
        if (featureVariant < 0) lazy { MutableLiveData<Any?>(null) } else null

    @JvmField
    val cutResultLazy: Lazy<MutableLiveData<MusicEventParams?>>? =
        if (featureVariant < 0) lazy { MutableLiveData<MusicEventParams?>(null) } else null

    // Created under the same variant but not read by this class.
    @JvmField
    val reserveLiveDataLazy: Lazy<MutableLiveData<Any?>>? =
        if (featureVariant < 0) lazy { MutableLiveData<Any?>(null) } else null

    @JvmField
    val cutStateLazy: Lazy<MutableLiveData<CutState?>>? =
        if (featureVariant < 0) lazy { MutableLiveData<CutState?>(null) } else null

    @JvmField
    var selectedMusic: MutableLiveData<MusicModel?>? = null

    /**
     * On a non-negative variant, the first call creates the live data and stores it in the field,
     * so later calls return the same object.
     */
    fun getSelectedMusic(): MutableLiveData<MusicModel?> {
        if (featureVariant < 0) {
            // The lazy holder is non-null exactly when the variant is negative, so this !! cannot
            // fail here.
            return selectedMusicLazy!!.value
        }
        var selectedMusic = this.selectedMusic        
        if (selectedMusic == null) {
            selectedMusic = MutableLiveData(null)
            this.selectedMusic = selectedMusic
        }
        
        
        
        return selectedMusic
    }
    
    @JvmField
    var cutState: MutableLiveData<CutState?>? = null

    /**
     * Same variant split and first-call caching as getSelectedMusic.
     */
    fun getCutState(): MutableLiveData<CutState?> {
        if (featureVariant < 0) {
            return cutStateLazy!!.value
        }
        var cutState = this.cutState        
        if (cutState == null) {
            cutState = MutableLiveData(null)
            this.cutState = cutState
        }
        
        
        
        return cutState
    }
    
    
    
    @JvmField
    var cutResult: MutableLiveData<MusicEventParams?>? = null

    /**
     * Same variant split and first-call caching as getSelectedMusic, using cutResultLazy or the
     * cutResult field.
     */
    fun getCutResult(): MutableLiveData<MusicEventParams?> {
        if (featureVariant < 0) {
            return cutResultLazy!!.value
        }
        var cutResult = this.cutResult        
        if (cutResult == null) {
            cutResult = MutableLiveData(null)
            this.cutResult = cutResult
        }
        
        
        
        return cutResult
    }
}
