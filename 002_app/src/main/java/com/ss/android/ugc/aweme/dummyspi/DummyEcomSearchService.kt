/*
 * Implements the e-commerce search service interface with fixed answers, so the app runs with no
 * mall or e-commerce search behaviour. Most methods ignore their arguments and return false, zero,
 * null, an empty string or an empty list, or have empty bodies. A few pass an input straight back:
 * appendMallParams, appendEnterType and getDiversionKeyword. The only method that reads anything
 * outside its arguments is shouldShowSuggestGuide, which checks a regional settings flag. No
 * fields or shared state exist, so methods can be called in any order and from any thread without
 * affecting one another.
 */
package com.ss.android.ugc.aweme.dummyspi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.AnchorViewFactory3
import app.ui.ApiCall
import app.ui.AwemeClickListener
import app.ui.ComponentController
import app.ui.EntranceStyle
import app.ui.ExposureCallback
import app.ui.FeedVisionSource
import app.ui.IconTextView
import app.ui.LiveEventParams
import app.ui.MallEnterType
import app.ui.MallType
import app.ui.ObsoleteMarker
import app.ui.SchemaContext
import app.ui.SearchBannerInfo
import app.ui.SearchBarParam
import app.ui.SearchCardInfo
import app.ui.SearchDialogCallback
import app.ui.SearchDialogListener
import app.ui.SearchEcommerceModel
import app.ui.SearchEnterParam
import app.ui.SearchEventListener
import app.ui.SearchFilterInfo
import app.ui.SearchFragmentParam
import app.ui.SearchGuideCallback
import app.ui.SearchGuideListener
import app.ui.SearchIconInfo
import app.ui.SearchInputHolder
import app.ui.SearchLogger
import app.ui.SearchPageState
import app.ui.SearchPanel
import app.ui.SearchPresenterInfo
import app.ui.SearchRecommendInfo
import app.ui.SearchResultCallback
import app.ui.SearchSessionCenter
import app.ui.SearchSkinInfo
import app.ui.SearchStateObserver
import app.ui.SearchStatsInfo
import app.ui.SearchSuggestInfo
import app.ui.SearchTabBar
import app.ui.SearchTagListener
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRoute
import com.bytedance.router.interceptor.IInterceptor
import com.ss.android.ugc.aweme.config.TiktokEcSearchRegionConfigSettings
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.EcSearchDealsSkinData
import com.ss.android.ugc.aweme.search.ecom.data.ECServerPerfInfo
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.ecommerce.diversion.EcSearchDiversionFlowStage
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData
import com.ss.android.ugc.aweme.search.model.IconTextInfo
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.result.AbsSearchBaseFragment
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import org.json.JSONObject

/**
 * Placeholder e-commerce search service: every call is a no-op or returns a neutral default.
 */
class DummyEcomSearchService : IEcomSearchService {
    /**
     * Returns a read-only empty list, so a caller that loops over the interceptors runs none.
     */
    override fun getInterceptors(): List<IInterceptor> {
        return emptyList()
    }

    /**
     * Always reports NO_MALL, since there is no state from which to derive another mall type.
     */
    override fun getMallType(): MallType {
        return MallType.NO_MALL
    }

    /**
     * Ignores ems and builds a new DummySearchAdapter on every call. The return type is non-null,
     * so a fragment instance must be supplied here rather than null, and two calls give two
     * distinct instances.
     */
    override fun createSearchFragment(ems: SearchFragmentParam?): AbsSearchBaseFragment {
        return DummySearchAdapter()
    }

    /**
     * The uri is never read, so a null, malformed or valid uri all yield the same freshly
     * constructed SearchResultParam with default fields.
     */
    override fun parseSearchParam(uri: Uri?): SearchResultParam {
        return SearchResultParam()
    }

    @ObsoleteMarker
    override fun shouldShowSuggestGuide(enableFromMall: Boolean): Boolean {
        // Kotlin's && short-circuits, so the settings value is read only when enableFromMall is
        // true. For example, true with disableSuggestGuideFromMall false gives true, true with
        // that flag true gives false, and false gives false without touching the settings.
        return enableFromMall && !TiktokEcSearchRegionConfigSettings.getValue().disableSuggestGuideFromMall
    }

    /**
     * Behaves exactly like createSearchFragment: ems is ignored and a new DummySearchAdapter is
     * returned each time.
     */
    override fun createAnotherSearchFragment(ems: SearchFragmentParam?): AbsSearchBaseFragment {
        return DummySearchAdapter()
    }

    /**
     * The same constant is returned for every uri, including null.
     */
    override fun getMallEnterType(uri: Uri?): MallEnterType {
        return MallEnterType.NOT_FROM_MALL_UG_OR_REVERT
    }

    /**
     * The declared type is Any?, so true arrives as a boxed Boolean. Neither uri nor ctx is
     * inspected, so every schema passes.
     */
    override fun checkSchema(uri: Uri?, ctx: SchemaContext?): Any? {
        return true
    }

    /**
     * The first component is false and the second is null for any uri and key, so a caller reading
     * the string must handle null.
     */
    override fun getSearchConfig(uri: Uri?, key: String?): Pair<Boolean, String?> {
        return Pair(false, null)
    }

    /**
     * All five arguments are discarded, including the logger, so nothing is logged and the infect
     * flag has no effect.
     */
    override fun setLiveMallParams(
        key: String?,
        logPre: String?,
        p: String?,
        logger: SearchLogger?,
        infect: Boolean
    ) {
    }

    /**
     * The return type is non-null, so an empty string is given for every key instead of null.
     */
    override fun getLiveMallParam(key: String?): String {
        return ""
    }

    override fun handleSearchCardForMall(infos: SearchCardInfo?) {
    }

    override fun perfMonitor(info: ECServerPerfInfo?, meta: JSONObject?, tag: String?) {
    }

    /**
     * Returns false for every uri, null included.
     */
    override fun isEcSearchUri(uri: Uri?): Boolean {
        return false
    }

    override fun resetSearchCache() {
    }

    override fun sendClickEventV2(aweme: Aweme?, logger: String?) {
    }

    override fun reportMallEvent(event: String?, id: String?) {
    }

    override fun bindSearchInput(
        holder: SearchInputHolder?,
        editText: EditText?,
        clearView: ImageView?,
        enable: Boolean
    ) {
    }

    override fun isEnabledSearchInput(): Boolean {
        return false
    }

    override fun setSearchParams(
        sr: SearchResultParam?,
        enable: Boolean,
        code: Int,
        status: Int,
        bar: SearchSessionCenter?
    ) {
    }

    /**
     * Returns null for any uri; the nullable return type leaves handling of the missing data to
     * the caller.
     */
    override fun getMallTabSearchParams(uri: Uri?): ECSearchEntranceData? {
        return null
    }

    override fun sdkExtParam(sr: SearchResultParam?, state: SearchPageState?) {
    }

    override fun isEcSearchPanel(panel: SearchPanel?): Boolean {
        return false
    }

    override fun onActivityDestroy(data: SearchResultParam?) {
    }

    override fun saveSrParams(data: SearchResultParam?) {
    }

    /**
     * No Intent is built, so the result is null for every activity and uri pair.
     */
    override fun buildMallScheme(activity: Activity?, uri: Uri?): Intent? {
        return null
    }

    override fun fetchSearchParamData(uri: Uri?, param: SearchResultParam?) {
    }

    override fun searchEventForTag(view: View?, position: Int?, tag: String?) {
    }

    override fun isChildFragmentEc(fragment: Fragment?): Boolean {
        return false
    }

    override fun clearSrParams(param: SearchResultParam?) {
    }

    override fun handleMallEnter(
        uri: Uri?,
        enterType: MallEnterType?,
        enterParam: SearchEnterParam?,
        param: SearchResultParam?
    ) {
    }

    override fun isMallMainSchema(uri: Uri?): Boolean {
        return false
    }

    override fun getGoodsCard(key: String?): PriorityProtocol? {
        return null
    }

    override fun presenterResume() {
    }

    override fun preloadMall(context: Context?) {
    }

    override fun openMallPage(context: Context?, uri: Uri?, bundle: Bundle?, extra: Any?) {
    }

    /**
     * Never intercepts: the answer is false whatever panel, keyword or enterFrom is passed.
     */
    override fun shouldInterceptSearch(panel: SearchPanel?, keyword: String?, enterFrom: String?): Boolean {
        return false
    }

    override fun isMallSearchUri(uri: Uri?): Boolean {
        return false
    }

    override fun getMallUserInfo(): String? {
        return null
    }

    override fun isFromMall(uri: Uri?): Boolean {
        return false
    }

    override fun sendSearchEvent(
        event: String?,
        keyword: String?,
        enterFrom: String?,
        model: SearchEcommerceModel?,
        param: SearchResultParam?,
        state: SearchPageState?,
        params: Map<*, *>?,
        searchId: String?,
        logId: String?
    ) {
    }

    override fun reportAwemeShow(aweme: Aweme?) {
    }

    override fun onSearchExit() {
    }

    /**
     * Returns null rather than an empty map, so callers cannot iterate the result without a null
     * check.
     */
    override fun getLogParams(key: String?): Map<String, String>? {
        return null
    }

    override fun reportAdEvent(uri: Uri?, params: String?) {
    }

    /**
     * Returns an empty string; the incoming label is not echoed back.
     */
    override fun getLiveLabel(label: String?, params: LiveEventParams?): String {
        return ""
    }

    override fun onSchemaOpen(uri: Uri?) {
    }

    /**
     * The callback is never invoked, so no result is ever delivered through it.
     */
    override fun handleEcBlock(
        uri: Uri?,
        param: SearchResultParam?,
        key: String?,
        callback: Function1<*, *>?
    ) {
    }

    override fun createIconTextView(context: Context?, info: IconTextInfo?): IconTextView? {
        return null
    }

    /**
     * Returns url unchanged, so "a?b=1" comes back as "a?b=1" and null stays null; the uri is not
     * read.
     */
    override fun appendMallParams(uri: Uri?, url: String?): String? {
        return url
    }

    override fun getSearchStatsInfo(): SearchStatsInfo? {
        return null
    }

    override fun reportSearchCreate(page: String?, type: String?, boolean: Boolean) {
    }

    override fun reportExposure(
        view: View?,
        event: String?,
        id: String?,
        params: Map<String, String>?,
        callback: ExposureCallback?
    ) {
    }

    /**
     * Reports a height of 0 pixels whatever the layout.
     */
    override fun getSearchBarHeight(): Int {
        return 0
    }

    override fun getParamFromUrl(url: String?, key: String?): String? {
        return null
    }

    /**
     * Always reports tab index 0.
     */
    override fun getSearchTabIndex(): Int {
        return 0
    }

    override fun getSearchPresenterInfo(): SearchPresenterInfo? {
        return null
    }

    override fun buildSearchUrl(
        keyword: String?,
        uri: Uri?,
        enterFrom: String?,
        searchId: String?,
        filter: SearchFilterInfo?,
        listener: SearchEventListener?
    ): String? {
        return null
    }

    override fun onSearchResult(
        param: SearchResultParam?,
        state: SearchPageState?,
        session: SearchSessionCenter?,
        panel: SearchPanel?
    ) {
    }

    override fun setLeaveScroll(view: RecyclerView?, keyword: String?, enterFrom: String?) {
    }

    /**
     * The callback is never invoked, so a search requested here produces no result or error.
     */
    override fun requestSearch(
        keyword: String?,
        enterFrom: String?,
        searchId: String?,
        callback: SearchResultCallback?
    ) {
    }

    /**
     * Nothing is added to the container and the listener is never called, whatever the show flag
     * says.
     */
    override fun showSearchGuide(
        model: SearchEcommerceModel?,
        context: Context?,
        container: ViewGroup?,
        textView: TextView?,
        iconInfo: SearchIconInfo?,
        show: Boolean,
        listener: SearchGuideListener?
    ) {
    }

    override fun registerStateObserver(observer: SearchStateObserver?) {
    }

    override fun buildSmartRouteForMall(context: Context?): SmartRoute? {
        return null
    }

    override fun getCommerceService(): String {
        return ""
    }

    override fun isEcSearchDeepLink(uri: Uri?): Boolean {
        return false
    }

    override fun getSearchSuggestModel(): SearchSuggestInfo? {
        return null
    }

    override fun reportSchemaOpen(uri: Uri?, enterFrom: String?, success: Boolean, reason: String?) {
    }

    /**
     * Passes the uri back unchanged and ignores enterType, so a null uri returns null.
     */
    override fun appendEnterType(uri: Uri?, enterType: MallEnterType?): Uri? {
        return uri
    }

    /**
     * No request is created; the null ApiCall means a caller has nothing to enqueue or execute.
     */
    override fun getSuggestIntelligentWords(
        suggestWords: String?,
        mEcEnterFrom: String?,
        mParams: String?,
        searchKeyWord: String?,
        realLive: String?
    ): ApiCall<SuggestWordResponse>? {
        return null
    }

    override fun isSearchPanelVisible(panel: SearchPanel?): Boolean {
        return false
    }

    override fun getEntranceData(position: Int): ECSearchEntranceData? {
        return null
    }

    override fun createGuideController(context: Context?, callback: SearchGuideCallback?): ComponentController? {
        return null
    }

    override fun getBannerCard(uri: Uri?): SearchBannerInfo? {
        return null
    }

    override fun getRecommendInfo(): SearchRecommendInfo? {
        return null
    }

    override fun attachSearchBar(barParam: SearchBarParam?, state: SearchPageState?, panel: SearchPanel?) {
    }

    override fun reportOuterInteractive(params: Map<String, Any>?) {
    }

    override fun loadSkinImage(image: SmartImageView?, skin: SearchSkinInfo?) {
    }

    /**
     * Neither onShow nor onHide is invoked, so the tab bar's visibility is left as the caller set
     * it.
     */
    override fun setupTabBar(
        tabBar: SearchTabBar?,
        params: Map<*, *>?,
        onShow: (() -> Unit)?,
        onHide: (() -> Unit)?
    ) {
    }

    override fun bindAwemeView(view: View?, aweme: Aweme?, listener: AwemeClickListener?) {
    }

    override fun onSearchPageShow() {
    }

    override fun onSearchPageHide() {
    }

    /**
     * Returns no skin for either value of the flag.
     */
    override fun getDefaultSkin(state: SearchPageState?, aBoolean: Boolean): EcSearchDealsSkinData? {
        return null
    }

    /**
     * Returns false, shows nothing, and never calls the callback or the listener.
     */
    override fun showSearchDialog(
        context: Context?,
        holder: SearchInputHolder?,
        editText: EditText?,
        clearView: ImageView?,
        callback: SearchDialogCallback?,
        listener: SearchDialogListener?
    ): Boolean {
        return false
    }

    override fun getCommonParams(): Map<String, String>? {
        return null
    }

    override fun getSkinInfo(param: SearchResultParam?, dark: Boolean): SearchSkinInfo? {
        return null
    }

    override fun getViewLabel(view: View?, text: String?): String? {
        return null
    }

    override fun isSuggestAwemeValid(mAweme: Aweme?, first: Boolean, second: Boolean): Boolean {
        return false
    }

    /**
     * Returns the keyword unchanged at every stage; null in gives null out.
     */
    override fun getDiversionKeyword(keyword: String?, stage: EcSearchDiversionFlowStage?): String? {
        return keyword
    }

    override fun showTagView(
        model: SearchEcommerceModel?,
        context: Context?,
        container: ViewGroup?,
        listener: SearchTagListener?
    ) {
    }

    override fun parseSearchCard(uri: Uri?): SearchCardInfo? {
        return null
    }

    override fun reportPageEnter(finder: PageFinder?, page: String?, enterFrom: String?, first: Boolean) {
    }

    override fun reportViewClick(view: View?) {
    }

    override fun getExtraParams(key: String?): Map<String, String>? {
        return null
    }

    /**
     * The non-null function parameter is never invoked, and no view factory is built, so the
     * result is always null.
     */
    override fun getEntranceView(
        context: Context?,
        source: FeedVisionSource?,
        style: EntranceStyle?,
        owner: LifecycleOwner?,
        function: () -> Unit
    ): AnchorViewFactory3? {
        return null
    }

    override fun getParamByName(name: String?): String? {
        return null
    }

    /**
     * The return type is non-null, so an empty string is returned in place of a user id.
     */
    override fun getUserId(): String {
        return ""
    }

    override fun notifyFromRnAndH5(json: JSONObject?) {
    }

    /**
     * Nothing is recorded for any enter or stay time.
     */
    override fun reportPDPLeaveRate(view: View?, enterTime: Long?, stayTime: Long, params: Map<String, Any>?) {
    }

    /**
     * No keys are checked, so this never throws, even when required keys are missing from params.
     */
    override fun verifySearchParams(params: Map<String, Any>?, keys: List<String>?) {
    }
}
