/*
 * Drives a multi-level district picker: it fetches district lists from the repository by query,
 * code and language, caches them by key, and exposes the list for the selected level along with an
 * alphabetical index built from it. Construction starts the first load and a collector that
 * regroups whenever selectedLevel changes. A pick goes through notifyLoaded, which reports the
 * picks to a callback and, in CountryOnly mode, launches selectDistrict to fetch the pick's
 * children into the next level. That launched job is kept in a field, and onCleared cancels it.
 */
package com.bytedance.pipo.checkout.element.component.business.address

import X._03Sq
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import app.ui.AddressField
import app.ui.AddressMode
import app.ui.AutoPickSheetScope
import app.ui.DistrictRepository
import app.ui.LoadState43
import app.ui.ResultState8
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pipo.checkout.api.network.model.request.DistrictRequest
import com.bytedance.pipo.checkout.api.network.model.response.District
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AddressViewModel(
    private val repository: DistrictRepository,
    private val levelMode: AddressMode,
    private val countryCode: String?,
    private val query: String?,
    private val levels: List<AddressField>,
    private val initialLevel: AddressField,
    private val callbacks: Map<AddressField, (List<District?>) -> Unit>
) : LinearStateViewModel<AddressField, List<District>>() {

    private val scope = _03Sq.LIZJ
    private var job: Job? = null
    /**
     * Holds the district list for each level, and every level starts empty; selectDistrict fills
     * the level after the selected one.
     */
    private val districtsByLevel = levels.associateWith { emptyList<District>() }.toMutableMap()
    private val selectedLevel = mutableStateOf(initialLevel)
    private val throttle = AutoPickSheetScope(0, 0)
    /**
     * Keyed by buildCacheKey; each entry is a copy of a non-empty successful response, so failures
     * and empty results are never cached and are fetched again next time.
     */
    private val districtCache = mutableMapOf<String, List<District>>()
    private val groupedDistricts = mutableStateOf(emptyMap<String, List<District>>())
    private val loadState = mutableStateOf(LoadState43.Loading)
    private val initials = mutableStateOf(emptyList<String>())
    private val filter = mutableStateOf("")
    /**
     * Every level is present with a null pick, so in MultiLevel mode notifyLoaded reports one
     * entry per level, with null for levels not yet picked.
     */
    private val selectedDistricts = SnapshotStateMap<AddressField, District?>().apply {
        putAll(levels.map { it to null }.toMap())
    }
    private val levelCompleted = levels.associateWith { false }.toMutableMap()
    private val levelRetryCounts = levels.associateWith { mutableStateOf(-1) }.toMutableMap()
    private val enabledGlobal = mutableStateOf(true)
    private val enabledByLevel: Map<AddressField, MutableState<Boolean>>
    private val supportedLanguages = listOf("ja", "ko", "zh")
    private val unsupportedLanguage: Boolean

    companion object {
        private const val MAX_RETRY = 3
        private const val INITIAL_DELAY_MS = 1000L
        private const val MAX_DELAY_MS = 10000L

        /**
         * Null parts render as the text null: buildCacheKey("123", "JP", null) gives
         * "geonameid-123,code-JP,language-null", so a null and the string "null" share a key.
         */
        @JvmStatic
        fun buildCacheKey(query: String, countryCode: String?, language: String?): String =
            "geonameid-$query,code-$countryCode,language-$language"
    }

    init {
        // In CountryOnly mode each level has its own flag and only the first starts true; in
        // MultiLevel mode every level maps to the one enabledGlobal state, so setting any level's
        // flag sets all of them.
        enabledByLevel = when (levelMode) {
            is AddressMode.CountryOnly -> levels.associateWith {
                mutableStateOf(it == levels.first())
            }.toMutableMap()
            is AddressMode.MultiLevel -> levels.associateWith { enabledGlobal }.toMutableMap()
        }
        derivedStateOf { groupedDistricts.value }
        MutableSharedFlow<Any>()
        MutableSharedFlow<Any>()
        // True when countryCode is null or contains none of ja, ko and zh; updateGroups then
        // builds the letter index instead of a single ungrouped section.
        unsupportedLanguage = countryCode == null || supportedLanguages.none { countryCode.contains(it) }
        viewModelScope.launch(scope) {
            // snapshotFlow emits the current level at once and again on each change, so groups are
            // rebuilt at start and on every level switch.
            snapshotFlow { selectedLevel.value }.collect { updateGroups() }
        }
        viewModelScope.launch(scope) {
            loadDistricts("", countryCode, query)
        }
    }

    val currentDistricts: List<District>
        get() = districtsByLevel[selectedLevel.value] ?: emptyList()

    val loadingState: State<Boolean>
        get() = derivedStateOf { enabledByLevel.values.any { it.value } }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        job = null
    }

    override fun getLevels(): List<AddressField> = levels
    override fun getSelectedLevel(): MutableState<AddressField> = selectedLevel
    override fun getDistrictsByLevel(): Map<AddressField, List<District>> = districtsByLevel

    fun updateGroups() {
        // With nothing loaded, the previous groups stay and loadState is not moved to Showing.
        if (currentDistricts.isEmpty()) return
        if (unsupportedLanguage) {
            // Alphabetical index: group by the upper-cased first letter of the name
            val sorted = currentDistricts.sortedBy { it.name }
            // groupBy keeps sorted order: Osaka, Tokyo, okinawa (uppercase sorts before lowercase)
            // gives O=[Osaka, okinawa] and then T=[Tokyo].
            val grouped = sorted.groupBy { district ->
                district.name?.let {
                    it.first().toString().uppercase(Locale.ROOT)
                } ?: ""
            }
            // Districts with a null name fall under the empty key and are dropped here, so they
            // appear in no section.
            groupedDistricts.value = grouped.filter { it.key.isNotEmpty() }
            initials.value = groupedDistricts.value.keys.toList()
        } else {
            // A single section under the empty key, with no index letters.
            groupedDistricts.value = mapOf("" to currentDistricts)
            initials.value = emptyList()
        }
        loadState.value = LoadState43.Showing
    }

    fun notifyLoaded(callback: (List<District?>) -> Unit) {
        val selected = when (levelMode) {
            is AddressMode.CountryOnly -> listOf(selectedDistricts[selectedLevel.value])
            is AddressMode.MultiLevel -> {
                // Picks are reported in the natural order of AddressField, whatever the map's
                // insertion order.
                val sorted = selectedDistricts.entries.sortedBy { it.key }
                sorted.map { it.value }
            }
        }
        callback(selected)
        levelCompleted[selectedLevel.value] = true
        if (levelMode is AddressMode.CountryOnly) {
            job?.cancel()
            // Any earlier child fetch is cancelled first, so only the latest pick's children are
            // loaded.
            job = viewModelScope.launch(scope) {
                selectedDistricts[selectedLevel.value]?.let { selectDistrict(it) }
            }
        }
    }

    suspend fun selectDistrict(district: District) {
        // Children are looked up with the pick's geonameId as the query and no language.
        val districts = fetchDistricts(district.geonameId.toString(), countryCode, null)
        // When any level's enabled flag is set, the fetched list is discarded and no level
        // changes.
        if (loadingState.value) return
        val nextIndex = levels.indexOf(selectedLevel.value) + 1
        (ListProtector.get(levels, nextIndex) as AddressField?)?.let {
            districtsByLevel[it] = districts
            enabledByLevel[it]?.value = true
        }
    }

    suspend fun fetchDistricts(
        queryValue: String,
        code: String?,
        language: String?
    ): List<District> {
        val translatedQuery = queryValue
        val key = buildCacheKey(translatedQuery, code, language)
        // A cache hit returns a fresh copy, so callers cannot change the cached list.
        districtCache[key]?.let { return it.toList() }

        // Retry with exponential backoff; failures and empty results fall through to the next attempt
        var attempts = 0
        var delayMs = INITIAL_DELAY_MS
        while (attempts < MAX_RETRY) {
            try {
                val response = repository.getDistricts(DistrictRequest(language, translatedQuery, code))
                if (response.status == ResultState8.Success) {
                    val data = response.data
                    if (!data.isNullOrEmpty()) {
                        districtCache[key] = data.toList()
                        return data
                    }
                }
            } catch (e: Exception) {
            }
            attempts++
            if (attempts < MAX_RETRY) {
                // Waits 1000 ms after the first failure and 1500 ms after the second; the third
                // failure returns at once, so the 10000 ms cap is never reached with three
                // attempts.
                delay(delayMs)
                delayMs = minOf((delayMs * 1.5).toLong(), MAX_DELAY_MS)
            }
        }
        // After three failed or empty attempts, callers get an empty list, not an exception.
        return emptyList()
    }

    suspend fun loadDistricts(queryValue: String, code: String?, language: String?) {
        val districts = fetchDistricts(queryValue, code, language)
        setCurrentData(districts)
        updateGroups()
    }
}
