/*
 * Builder-style settings for one tracked page. build returns the supplied cached entry, or a new
 * PageEntry made from these settings, and registers it with PageTracker under its page key.
 */
package app.tracker.page;

public class PageConfig {
    public Object target;
    public String pageName;
    public String launchKey;
    public boolean enabled = true;
    public boolean fromCache;
    public PageEntry cachedEntry;

    public PageConfig(Object target, String pageName) {
        this.target = target;
        this.pageName = pageName;
    }

    public String getLaunchKey() {
        return launchKey;
    }

    /**
     * Recomputed on each call from the target object, so it matches the key that onPageAppear and
     * onPageDisappear derive from the same object.
     */
    public String getPageKey() {
        return PageTracker.keyOf(target);
    }

    public String getPageName() {
        return pageName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public PageConfig setLaunchKey(String launchKey) {
        this.launchKey = launchKey;
        return this;
    }

    public PageConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public PageConfig setCachedEntry(PageEntry cachedEntry) {
        this.cachedEntry = cachedEntry;
        return this;
    }

    public PageEntry build() {
        // With a cached entry, the name, launch key and enabled flag set here are not applied;
        // only registration happens.
        PageEntry entry = cachedEntry == null ? new PageEntry(this) : cachedEntry;
        PageTracker.getInstance().putEntry(entry);
        return entry;
    }
}
