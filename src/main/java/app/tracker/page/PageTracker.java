/*
 * Central page-view tracker. PageConfig.build registers PageEntry objects by page key;
 * onPageAppear and onPageDisappear look them up, refresh their PageInfo and pass merged global and
 * page properties to the listener. Static state links consecutive pages: currentEntry is the last
 * page that appeared, and lastRefPage becomes the page name on disappear, so the next page to
 * appear takes it as its referrer. Pending entries are ignored for events and resolved to their
 * launch page on lookup. A page must appear before it disappears, otherwise only a warning is
 * logged.
 */
package app.tracker.page;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.tracker.page.bi.BiLogger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PageTracker {
    public static PageTracker instance;

    public static synchronized PageTracker getInstance() {
        if (instance == null) instance = new PageTracker();
        return instance;
    }

    /**
     * Static fields, so they are shared by every caller regardless of which instance is used.
     */
    public static String lastRefPage;
    public static PageEntry currentEntry;
    /**
     * Concurrent, so the props can be changed from any thread; copyGlobalProperties takes a
     * snapshot per report.
     */
    public static Map<String, String> globalProps = new ConcurrentHashMap<>(11);

    /**
     * Keyed by keyOf, so one target object maps to at most one entry; LinkedHashMap keeps the
     * order of registration.
     */
    public Map<String, PageEntry> entries = new LinkedHashMap<>();//pageKey与PageEntry的映射
    public PageTrackListener listener;
    public BiLogger biLogger;

    public static PageConfig newConfig(Object page, String pageName) {
        return new PageConfig(page, pageName);
    }

    /**
     * A String page is keyed by its text plus its hashCode. Any other object is keyed by its
     * simple class name plus its hashCode, so two instances of one class get separate keys unless
     * their hashCodes match. A null page throws NullPointerException.
     */
    public static String keyOf(Object page) {
        String className = page instanceof String
                ? (String) page
                : page.getClass().getSimpleName();
        return className + page.hashCode();
    }

    /**
     * Runs before each appear is reported; the timestamp is in seconds, and onPageDisappear
     * subtracts it from the current time.
     */
    public final void prepareEntry(PageEntry entry) {
        PageInfo info = entry.getInfo();

        info.setStayTimeStamp(System.currentTimeMillis() / 1000);
        // On a repeat view, the page gets a new pvid, takes the referrer from the last page to
        // disappear and drops its own spm.
        if (info.isShown()) {
            info.setPvid(UUID.randomUUID().toString());
            info.setRefPage(lastRefPage);
            info.setOwnSpm("");
        } else {
            info.markShown();
            if (TextUtils.isEmpty(info.getRefPage())) {
                info.setRefPage(lastRefPage);
            }

            if (TextUtils.isEmpty(info.getLaunchPageKey())) {  // 没有起点页面时继承当前页面的spm
                entry.inheritSpm(getCurrentEntry());
            }
        }
    }

    //页面允许上报且设置了监听时，合并全局属性与页面信息后回调
    public final void reportPage(PageInfo info, int pageType, boolean pageAppear) {
        if (!info.isReportable() || listener == null) return;

        HashMap<String, String> props = copyGlobalProperties();
        // Page fields are added after the globals, so a page value replaces a global one with the
        // same key.
        props.putAll(info.toMap());
        listener.report(props, pageType, pageAppear);
    }

    public HashMap<String, String> copyGlobalProperties() {
        return new HashMap<>(globalProps);
    }

    public PageEntry getCurrentEntry() {
        return currentEntry;
    }

    /**
     * 0 for an Activity, 1 for an androidx Fragment, and 2 for anything else, including String
     * pages.
     */
    public final int pageTypeOf(Object page) {
        if (page instanceof Activity) {
            return 0;
        } else if (page instanceof Fragment) {
            return 1;
        }
        return 2;
    }

    /**
     * Pending entries are followed through their launch keys: if A is pending with launch key B
     * and B is not pending, B is returned. An unknown key yields currentEntry.
     */
    public PageEntry findEntry(String pageKey) {
        PageEntry entry = entries.get(pageKey);
        return entry != null
                ? entry.getInfo().isPending()
                ? findEntry(entry.getInfo().getLaunchPageKey())
                : entry
                : currentEntry;
    }

    //日志打印
    public final void reportInfo(String info) {
        if (biLogger != null) biLogger.logInfo("bi_tracker", info);
    }

    public final void reportWarn(String info) {
        if (biLogger != null) biLogger.logWarn("bi_tracker", info);
    }

    //所有或者单独生命周期-----------------------------------------------------------
    public synchronized void onPageAppear(Object page) {
        String pageKey = keyOf(page);
        PageEntry entry = entries.get(pageKey);
        if (entry != null) {
            PageInfo info = entry.getInfo();
            // Pending pages are skipped silently, with neither a report nor a log.
            if (info.isPending()) return;

            prepareEntry(entry);
            reportPage(info, pageTypeOf(page), true);
            // Updated only after prepareEntry, which must still read the previous page as the
            // current entry and referrer.
            currentEntry = entry;
            lastRefPage = info.getRefPage();
            reportInfo("[pageAppear] " + info.toString());
        } else reportWarn("[pageAppear] " + page + ", pageKey: " + pageKey + " 未初始化，请先调用trackPage");
    }

    public void untrackPage(Object page) {
        removeEntry(page);
    }

    public synchronized void onPageDisappear(Object page) {
        String pageKey = keyOf(page);
        PageEntry entry = entries.get(pageKey);
        if (entry != null) {
            PageInfo info = entry.getInfo();
            if (info.isPending()) return;

            if (info.isShown()) {
                // Seconds since the matching appear; it is used only in the log line and is not
                // reported.
                long stayTime = System.currentTimeMillis() / 1000 - info.getStayTimeStamp();
                reportPage(info, pageTypeOf(page), false);
                // The name of the page that just disappeared becomes the referrer for the next
                // page to appear.
                lastRefPage = info.getPageName();
                reportInfo("[pageDisAppear] duration: " + stayTime + info.toString() +
                        "\n===================================================");
            } else
                reportWarn("[pageDisappear] " + page + ", pageKey: " + pageKey + " 未展示过，同一页面必须先调用pageAppear后才能调用pageDisappear");
        } else reportWarn("[pageDisappear] " + page + ", pageKey: " + pageKey + " 未初始化，请先调用trackPage");
    }

    public final synchronized void removeEntry(Object page) {
        String pageKey = keyOf(page);
        entries.remove(pageKey);
    }

    public void setListener(PageTrackListener listener) {
        this.listener = listener;
    }

    public void setBiLogger(BiLogger biLogger) {
        this.biLogger = biLogger;
    }

    //保存生成的PageEntry
    public synchronized void putEntry(PageEntry entry) {
        // A second entry with the same key replaces the first one.
        entries.put(entry.getPageKey(), entry);
    }
}
