/*
 * Holds category-browsing state in observable holders: the selected category, the category list,
 * fetched data per category with its extra result data, the current data item and one-shot errors.
 * Every setter posts its write to the main thread through MainThreadExecutor4, while getters read
 * the holders directly. A read made right after a set may therefore still return the old value.
 * putCategoryData builds a fresh map each time, so the stored map is replaced rather than changed
 * in place.
 */
package app.data

import app.ui.EventLiveData2
import app.ui.MainThreadExecutor4
import app.ui.TemplateDataStore
import com.bytedance.als.BackHandler2
import kotlin.Pair

open class CategoryDataStore<CATEGORY, DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA, DATA_INFO> :
    TemplateDataStore<CATEGORY, DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA, DATA_INFO> {

    @JvmField
    val categoryState: BackHandler2<CATEGORY> = BackHandler2<CATEGORY>(null)
    @JvmField
    val dataState: BackHandler2<DATA?> = BackHandler2<DATA?>(null)

    @JvmField
    val categoriesState: BackHandler2<List<CATEGORY>> = BackHandler2<List<CATEGORY>>(emptyList())
    /**
     * Maps each category to a pair made of that fetch's extra data and its item list. The map
     * starts empty.
     */
    @JvmField
    val categoryDataMapState: BackHandler2<Map<CATEGORY, Pair<FETCH_DATA_RESULT_EXTRA_DATA, List<DATA>>>> =
        BackHandler2<Map<CATEGORY, Pair<FETCH_DATA_RESULT_EXTRA_DATA, List<DATA>>>>(
            emptyMap()
        )
    /**
     * Errors go to an event holder rather than BackHandler2, unlike the other state.
     */
    @JvmField
    val errorState: EventLiveData2<ERROR_DATA> = EventLiveData2<ERROR_DATA>()


    final override fun getCategoryState(): BackHandler2<CATEGORY> {
        return categoryState
    }

    final override fun setData(data: DATA) {
        MainThreadExecutor4.post { dataState.setValue(data) }
    }

    final override fun getDataState(): BackHandler2<DATA?> {
        return dataState
    }

    final override fun getCategoryDataMapState(): BackHandler2<Map<CATEGORY, Pair<FETCH_DATA_RESULT_EXTRA_DATA, List<DATA>>>> {
        return categoryDataMapState
    }

    final override fun setCategories(categories: List<CATEGORY>) {
        MainThreadExecutor4.post { categoriesState.setValue(categories) }
    }

    final override fun getCurrentData(): DATA? {
        return dataState.getValue()
    }

    final override fun getCategoriesState(): BackHandler2<List<CATEGORY>> {
        return categoriesState
    }

    /**
     * The copy keeps insertion order, and a repeated category replaces its earlier value without
     * changing its position. The copy is taken on the calling thread when the call is made, and
     * only publishing it is posted.
     */
    override fun putCategoryData(
        category: CATEGORY,
        extraData: FETCH_DATA_RESULT_EXTRA_DATA,
        data: List<DATA>
    ) {
        val categoryDataMapLinkedHashMap: MutableMap<CATEGORY, Pair<FETCH_DATA_RESULT_EXTRA_DATA, List<DATA>>>? =
            LinkedHashMap<CATEGORY, Pair<FETCH_DATA_RESULT_EXTRA_DATA, List<DATA>>>(categoryDataMapState.getValue())
        categoryDataMapLinkedHashMap!!.put(category, Pair<FETCH_DATA_RESULT_EXTRA_DATA, List<DATA>>(extraData, data))
        MainThreadExecutor4.post { categoryDataMapState.setValue(categoryDataMapLinkedHashMap) }
    }

    /**
     * Reads the map at once, so data from a putCategoryData whose post has not run yet is not
     * visible. An unknown category gives null.
     */
    final override fun getDataForCategory(category: CATEGORY): List<DATA>? {
        val pair = categoryDataMapState.getValue().get(category)
        return if (pair == null) null else pair.second
    }

    /**
     * Both values are set in one posted task with the list first, so an observer of categoryState
     * already finds the new list in place. No fetch is started here.
     */
    override fun setCategoryAndFetch(category: CATEGORY, categories: List<CATEGORY>) {
        MainThreadExecutor4.post {
            categoriesState.setValue(categories)
            categoryState.setValue(category)
        }
    }

    final override fun setError(data: ERROR_DATA) {
        MainThreadExecutor4.post { errorState.setValue(data) }
    }

    final override fun getErrorState(): EventLiveData2<ERROR_DATA> {
        return errorState
    }

    final override fun getCurrentCategory(): CATEGORY {
        return categoryState.getValue()
    }

    final override fun getCategories(): List<CATEGORY> {
        return categoriesState.getValue()
    }
}
