/*
 * Gives every LiveEffect member a neutral default so that a subclass overrides only what it needs.
 * Getters return zero, false, empty strings, empty collections, null or a fresh object, and
 * setters discard their argument, so nothing set on a plain instance can be read back. A few
 * members carry logic: Fr and Or are true only for FlaggedLiveEffect instances, Ct reads the
 * sticker extra through Ks, Cs reports EffectKind.NORMAL and Ar returns -1.
 */
package app.ui

import com.bytedance.android.live.base.model.UrlModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import org.json.JSONArray

/**
 * 饰品缺省方案
 */
open class DefaultLiveEffect : LiveEffect() {

    /**
     * Zero duration; setDuration below keeps nothing, so this stays 0 unless both are overridden.
     */
    override fun getDuration(): Long {
        return 0L
    }

    override fun setDuration(duration: Long) {

    }

    /**
     * Null icon and file URL, so callers reading a default effect must handle a missing UrlModel.
     */
    override fun getIcon(): UrlModel? {
        return null
    }

    override fun getFileUrl(): UrlModel? {
        return null
    }

    override fun getSource(): Int {
        return 0
    }

    override fun getEffectId(): Long {
        return 0L
    }

    override fun getPrice(): Int {
        return 0
    }

    /**
     * Non-null String getters such as this one return an empty string rather than null.
     */
    override fun getDevicePlatform(): String {
        return ""
    }

    override fun getSchema(): String {
        return ""
    }

    override fun Dr() {
    }

    /**
     * True when the runtime object is a FlaggedLiveEffect, false for a plain DefaultLiveEffect. Or
     * below uses the same type test, so the two agree unless one of them is overridden.
     */
    override fun Fr(): Boolean {
        return this is FlaggedLiveEffect
    }

    override fun Gr(z: Boolean) {

    }

    override fun Hr(): String? {
        return null
    }

    /**
     * Boolean getters in this class return false, except Fr and Or, which test the runtime type.
     */
    override fun Ir(): Boolean {
        return false
    }

    override fun Jr(str: String?) {

    }

    override fun Kr(str: String?) {

    }

    override fun Lr(): String? {
        return null
    }

    override fun Mr(): Long {
        return 0L
    }

    override fun Nr(z: Boolean) {
    }

    override fun Ms() {
    }

    /**
     * Same type test as Fr.
     */
    override fun Or(): Boolean {
        return this is FlaggedLiveEffect
    }

    /**
     * Empty read-only list, so callers cannot add entries to it.
     */
    override fun Pr(): List<String> {
        return emptyList()
    }

    /**
     * Er discards the StickerSDKExtra it is given, and Ks returns null, so Ct stays false until a
     * subclass overrides Ks.
     */
    override fun Er(stickerSDKExtra: StickerSDKExtra?) {
    }

    override fun Ks(): StickerSDKExtra? {
        return null
    }

    override fun Qr(): String {
        return ""
    }

    override fun Rr(): String? {
        return null
    }

    override fun Sr(z: Boolean) {
    }

    override fun Tr(): Int {
        return 0
    }

    override fun Ur(): Boolean {
        return false
    }

    override fun Vr(z: Boolean) {
    }

    override fun Wr(): Int {
        return 0
    }

    override fun Xr(): Boolean {
        return false
    }

    /**
     * Builds a new empty ArrayList on each call, so each caller gets its own list, unlike the
     * getters here that return null or emptyList().
     */
    override fun Yr(): List<Int>? {
        return ArrayList()
    }

    override fun Zr(z: Boolean) {
    }

    override fun `as`(str: String?) {
    }

    override fun LJIILL(): String? {
        return null
    }

    override fun At(): String {
        return ""
    }

    /**
     * No ComposerConfig entries, and Es below ignores any list passed to it.
     */
    override fun `is`(): List<LiveEffect.ComposerConfig> {
        return emptyList()
    }

    override fun Cr(): Boolean {
        return false
    }

    override fun bs(): Boolean {
        return false
    }

    override fun Bs(): String {
        return ""
    }

    /**
     * The kind is always NORMAL here, because Gs ignores the kind passed to it.
     */
    override fun Cs(): EffectKind {
        return EffectKind.NORMAL
    }

    override fun LJIL(v: MutableList<LiveEffect?>?) {
    }

    /**
     * The explicit return adds nothing to an otherwise empty body; the flag is dropped.
     */
    override fun Ds(di: Boolean) {
        return
    }
    override fun Es(v: MutableList<LiveEffect.ComposerConfig?>?) {
    }

    override fun Fs(pf: Boolean) {
    }

    override fun Gs(pf: EffectKind?) {
    }

    override fun Hs(): String {
        return ""
    }

    override fun Dt(str: String?) {
    }

    override fun Et(): UrlModel? {
        return null
    }

    override fun It(): String? {
        return null
    }

    override fun Js(): Boolean {
        return false
    }

    override fun Ls(): String? {
        return null
    }

    /**
     * Nullable list getters such as this return null rather than an empty list, so callers need a
     * null check.
     */
    override fun Ns(): MutableList<String>? {
        return null
    }

    override fun Os(): Boolean {
        return false
    }

    override fun Ps(): MutableList<String>? {
        return null
    }

    override fun getResourceId(): String {
        return ""
    }

    override fun Rs(): String {
        return ""
    }

    override fun Ss(num: Int?) {
    }

    /**
     * No download handler; hs below discards the handler given to it, so this stays null.
     */
    override fun Ts(): DownloadHandler? {
        return null
    }

    override fun Us(str: String?) {
    }

    override fun Vs(str: String?) {
    }

    override fun LJ(): Boolean {
        return false
    }

    override fun Ws(): Boolean {
        return false
    }

    override fun Xs(): String {
        return ""
    }

    override fun Ys(z: Boolean) {
    }

    override fun LIZLLL(): Boolean {
        return false
    }

    override fun Zs(): String? {
        return null
    }

    override fun at(): Boolean {
        return false
    }

    override fun As(str: String?) {
    }

    override fun LJFF(str: String?) {
    }

    override fun LJI(): String? {
        return null
    }

    /**
     * Session id is empty, and setSessionId ignores its input, so it cannot be changed on this
     * class.
     */
    override fun getSessionId(): String {
        return ""
    }

    override fun getSearchId(): String? {
        return null
    }

    override fun jt(): Boolean {
        return false
    }


    override fun kt(): String {
        return ""
    }

    override fun lt(j: Long) {
    }


    override fun ot(z: Boolean) {
    }

    override fun os(i: Int) {
    }

    override fun pt(j: Long) {
    }


    override fun rt(str: String?) {
    }

    override fun vs(z: Boolean) {
    }

    override fun st(z: Boolean) {
    }

    override fun LJIIIIZZ(): Boolean {
        return false
    }

    override fun LJIJ(): Boolean {
        return false
    }

    override fun LJIJJ(): Boolean {
        return false
    }

    override fun tr(): String {
        return ""
    }

    override fun xr(): Boolean {
        return false
    }

    override fun ur(): Boolean {
        return false
    }

    override fun LJIIL(): Boolean {
        return false
    }

    /**
     * Returns null while setExtra discards its value; getFilePath and setFilePath follow the same
     * pattern with an empty string.
     */
    override fun getExtra(): String? {
        return null
    }

    override fun getFilePath(): String {
        return ""
    }

    override fun ns(): Boolean {
        return false
    }

    override fun setExtra(str: String?) {
    }

    override fun getGiftId(): Long {
        return 0L
    }

    override fun zr(j: Long) {

    }

    override fun js(): Int {
        return 0
    }

    /**
     * Nullable Int left as null rather than 0, so callers cannot treat it as a real count.
     */
    override fun LJIILIIL(): Int? {
        return null
    }

    override fun qt(): String {
        return ""
    }

    override fun LJIJI(str: String?) {
    }

    override fun wt(): UrlModel? {
        return null
    }

    override fun xs(): Int {
        return 0
    }

    override fun getFromUserId(): Long {
        return 0L
    }

    override fun ws(z: Boolean) {
    }

    /**
     * Final, so subclasses can change the result only through Ks. A Ks returning an extra whose
     * type is "interactiveEffects" makes this true; a null extra, as with the default Ks, makes
     * the ?. call yield null and the comparison false.
     */
    final override fun Ct(): Boolean {
        return "interactiveEffects" == Ks()?.type
    }

    override fun tt(): String {
        return ""
    }

    override fun ut(i: Int) {
    }

    /**
     * Returns an empty map rather than null, even though the type allows null; LJIIJJI below
     * ignores any map passed to it.
     */
    override fun LJJIFFI(): Map<Long, Int>? {
        return emptyMap()
    }

    override fun `ds`(z: Boolean) {
    }

    override fun ys(): MutableList<String>? {
        return null
    }

    override fun LJJIJLIJ(): String {
        return ""
    }

    override fun cs(): Boolean {
        return false
    }

    override fun et(z: Boolean) {
    }

    override fun vr(str: String?) {
    }

    override fun fs(): MutableList<String>? {
        return null
    }

    override fun wr(str: String?) {
    }

    override fun Jt(str: String?) {
    }

    override fun LJJIJL(z: Boolean) {
    }

    override fun LJJJJIZL(): JSONArray? {
        return null
    }

    override fun LJJIIJZLJL(): Long {
        return 0L
    }

    override fun LJJIJIIJIL(j: Long) {
    }

    override fun LJJIJIIJI(j: Long) {
    }

    override fun LJJIJIL(i: Int) {
    }

    override fun LJIIZILJ(integer: Int?) {

    }

    override fun Bt(): Boolean {
        return false
    }

    /**
     * A new LogParams2 is built on each call, so changes made to the returned object are lost.
     */
    override fun getLogParams(): LogParams2 {
        return LogParams2()
    }

    override fun Ft(z: Boolean) {
    }

    override fun ls(): Boolean {
        return false
    }

    override fun zt(): Boolean {
        return false
    }

    override fun LJIIJ(): Long {
        return 0L
    }

    override fun LJIIIZ(j: Long) {
    }

    override fun Qs(): Long {
        return 0L
    }

    override fun LJJIJ(z: Boolean) {
    }

    override fun dt(str: String?) {
    }

    /**
     * Minus one is the only negative default; the other Int getters here return 0, and the
     * nullable ones return null.
     */
    override fun Ar(): Int {
        return -1
    }

    override fun LJJII(): String? {
        return null
    }

    override fun LJJI(j: Long) {
    }

    override fun es(): String {
        return ""
    }

    override fun ft(i: Int) {
    }

    override fun gt(): UrlModel? {
        return null
    }

    override fun zs(): Int {
        return 0
    }

    override fun getParent(): String? {
        return null
    }

    override fun LJJIIZI(j: Long) {
    }

    override fun LIZIZ(): MutableList<String?>? {
        return null
    }

    /**
     * Null child list; LJJIII below discards the LiveEffect it is given, so nothing is collected.
     */
    override fun LJIJJLI(): MutableList<LiveEffect?>? {
        return null
    }

    override fun LJIILLIIL(b: Boolean?) {
    }

    override fun LJJIII(liveEffect: LiveEffect?) {
    }

    override fun nt(): String? {
        return null
    }

    override fun gs(z: Boolean) {
    }

    override fun LIZJ(): MutableList<String?>? {
        return null
    }

    /**
     * Returns an empty string even though the type allows null, unlike the other nullable String
     * getters in this class, which return null.
     */
    override fun Ht(): String? {
        return ""
    }

    override fun ct(z: Boolean) {
    }

    override fun xt(): Boolean {
        return false
    }

    override fun Kt(): Boolean {
        return false
    }

    override fun yr(): Boolean {
        return false
    }

    override fun getMusic(): MutableList<String>? {
        return null
    }

    override fun LIZ(): String {
        return ""
    }

    override fun ps(): String? {
        return null
    }

    override fun LJJ(str: String?) {
    }

    override fun ht(): Long {
        return 0L
    }

    override fun getName(): String {
        return ""
    }

    override fun setName(str: String?) {
    }

    override fun LJJIIJ(j: Long) {
    }

    override fun LJII(i: Int) {
    }

    /**
     * Nullable Boolean left as null rather than false, so callers can tell that no value was set.
     */
    override fun Br(): Boolean? {
        return null
    }

    /**
     * Discards the handler, so Ts still returns null afterwards.
     */
    override fun hs(handler: DownloadHandler?) {

    }

    override fun getMsgId(): Long {
        return 0L
    }

    override fun LJIIJJI(map: MutableMap<Long, Int>?) {
    }

    override fun setFilePath(str: String?) {
    }

    override fun getTags(): MutableList<String>? {
        return null
    }

    override fun ms(): Boolean {
        return false
    }

    override fun LJJIIZ(): String {
        return ""
    }

    override fun ts(str: String?) {
    }

    override fun rs(): String? {
        return null
    }

    override fun mt(z: Boolean) {
    }

    override fun setSessionId(str: String?) {
    }

    override fun getPanel(): String {
        return ""
    }

    override fun qs(z: Boolean) {
    }

    /**
     * Position is null rather than 0.
     */
    override fun getPosition(): Int? {
        return null
    }

    override fun ss(z: Boolean) {
    }

    override fun yt(): List<String> {
        return emptyList()
    }

    override fun Gt(str: String?) {
    }

    override fun Is(): String? {
        return null
    }

    override fun LJIILJJIL(): String? {
        return null
    }

    override fun bt(z: Boolean) {
    }

    /**
     * A repeat count of 0.
     */
    override fun getRepeatCount(): Int {
        return 0
    }

    override fun ks() {
    }

    override fun us(str: String?) {
    }

    /**
     * Like every Boolean setter in this class, it stores nothing.
     */
    override fun vt(z: Boolean) {
    }
}
