/*
 * Wraps one PageInfo built from a page's key, name, launch key and flags, and gives it a fresh
 * random pvid. While it is being built, it looks up the launch page through PageTracker to fill
 * refPage and launchPageName and to inherit that page's spm.
 */
package app.tracker.page;

import android.text.TextUtils;

import java.util.UUID;

public class PageEntry {
    public PageInfo info;

    public PageEntry(PageConfig config) {
        this(
                config.getPageKey(),
                config.getPageName(),
                config.getLaunchKey(),
                config.isFromCache(),
                config.isEnabled()
        );
    }

    public PageEntry(String pageKey,
                     String pageName,
                     String launchPageKey,
                     boolean pending,
                     boolean reportable
    ) {
        info = new PageInfo();
        info.setPageKey(pageKey);
        info.setPageName(pageName);
        info.setLaunchPageKey(launchPageKey);
        info.setPvid(UUID.randomUUID().toString());
        info.setPending(pending);
        info.setReportable(reportable);

        // findEntry returns the current page when the key is unknown or null, so launchEntry can
        // be non-null even when no launch key was given.
        PageEntry launchEntry = PageTracker.getInstance().findEntry(info.getLaunchPageKey());
        // The empty-key test stops that fallback page from being named as referrer, but inheritSpm
        // below still copies its spm.
        if (launchEntry != null && !TextUtils.isEmpty(launchPageKey)) {
            String launchPageName = launchEntry.getPageName();
            info.setRefPage(launchPageName);
            info.setLaunchPageName(launchPageName);
        } else {
            info.setLaunchPageName("");
        }

        inheritSpm(launchEntry);
    }

    public PageInfo getInfo() {
        return this.info;
    }

    public String getPageKey() {
        return info.getPageKey();
    }

    public String getPageName() {
        return info.getPageName();
    }

    public void inheritSpm(PageEntry launchEntry) {
        if (launchEntry == null) return;

        PageInfo launchInfo = launchEntry.getInfo();
        // The launch page's own spm takes priority; when it is null or empty, the spm that page
        // itself inherited is passed on.
        String spm = TextUtils.isEmpty(launchInfo.getOwnSpm()) ?
                launchInfo.getSpm() :
                launchInfo.getOwnSpm();
        info.setSpm(spm);
    }
}
