/*
 * Builds a CrossPageInfo snapshot of the page list and the current page. It prefers a value saved
 * in the data store under CrossStackPageStack.dataKey and falls back to the in-memory
 * PageNameRegistry. A disabled config, a launch stage outside the sampled one, or any thrown error
 * yields a CrossPageInfo with both fields null. The stored value feeds both fields, but a List can
 * only produce pages and an Integer or String can only produce a page name, so one of the two
 * stays null on that path.
 */
package app.ui;

import com.bytedance.pumbaa.common.business.pl.CrossStackPageStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CrossStackPageSupplier extends LambdaBase<Object> implements Function0<Object> {
    public CrossStackPageSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object data;
        List pages;
        String pageName;
        try {
            if (!CrossStackPageStack.config.enable) {
                return new CrossPageInfo(null, null);
            }
            DataStore dataStore = ServiceLocator.getDataStore();
            if (dataStore != null) {
                data = dataStore.getData(CrossStackPageStack.dataKey);
            } else {
                data = null;
            }
            // A stored value ends the lookup here, even one of an unexpected type; the registry
            // fallback below is used only when the store is absent or holds nothing under the key.
            if (data != null) {
                // With the page map enabled, pages are stored as ids and mapped back to names
                if (CrossStackPageStack.config.enablePageMap) {
                    if (data instanceof List) {
                        List list = (List) data;
                        if (list != null && !list.isEmpty()) {
                            ArrayList names = new ArrayList();
                            pages = names;
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                // Each element must be a Number; any other element throws
                                // ClassCastException, which the outer catch turns into an empty
                                // CrossPageInfo. Ids with no registered name keep their decimal
                                // text, so [3, 7] with only 3 mapped to "home" gives ["home",
                                // "7"].
                                int intValue = ((Number) it.next()).intValue();
                                String str = PageNameRegistry.pageNames.get(intValue);
                                if (str != null) {
                                    names.add(str);
                                } else {
                                    names.add(String.valueOf(intValue));
                                }
                            }
                        } else {
                            pages = null;
                        }
                    } else {
                        pages = null;
                    }
                } else if (data instanceof List) {
                    pages = (List) data;
                } else {
                    pages = null;
                }
                if (CrossStackPageStack.config.enablePageMap) {
                    if (data instanceof Integer) {
                        Integer num = (Integer) data;
                        if (num != null) {
                            String defaultName = PageNameRegistry.defaultName;
                            pageName = PageNameRegistry.pageNames.get(num.intValue());
                            if (pageName == null) {
                                pageName = num.toString();
                            }
                        } else {
                            pageName = null;
                        }
                    } else {
                        pageName = null;
                    }
                } else if (data instanceof String) {
                    pageName = (String) data;
                } else {
                    pageName = null;
                }
                return new CrossPageInfo(pages, pageName);
            }
            // When sampleTimeType is non-zero, the registry is read only while the launch stage
            // equals sampleStage.
            if (CrossStackPageStack.config.sampleTimeType != 0 && ViewUtils.getLaunchStage() != CrossStackPageStack.sampleStage) {
                return new CrossPageInfo(null, null);
            }
            RingBuffer<String> buffer = PageNameRegistry.recentPages;
            // A missing ring buffer leaves pages null, while the registry's current page is still
            // reported.
            return new CrossPageInfo(buffer != null ? CollectionUtils.toList(buffer) : null, PageNameRegistry.currentPage);
        } catch (Throwable unused) {
            return new CrossPageInfo(null, null);
        }
    }
}
