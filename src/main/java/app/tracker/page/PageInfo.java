/*
 * A mutable record of one page view's tracking data: names and keys, spm, a random pvid, the
 * display time in seconds, extra properties and the shown, pending and reportable flags. PageEntry
 * fills it at construction and PageTracker updates it on each appear. toMap produces the reported
 * fields under short keys plus any properties. toString renders a multi-line text used in log
 * output.
 */
package app.tracker.page;

import java.util.HashMap;
import java.util.Map;

public class PageInfo {
    public String pageName;//页面名，上报为pag
    public String refPage;//ref来源referer：上个页面
    public String spm;//spm参数
    public String pvid;//pvid：随机生成的uuid
    public String pageKey;//页面唯一key
    public String launchPageKey;//页面打开起点key
    public String launchPageName;//页面打开起点名
    public String ownSpm;//页面自身的spm，继承时优先于spm
    public long stayTimeStamp;//页面展示时的时间戳，单位秒
    /**
     * Extra key/values put into toMap after the fixed keys, so a property named pag, ref, pvid,
     * spm or stay_time_stamp replaces that field.
     */
    public Map<String, String> properties;
    public boolean shown;//页面是否展示过
    public boolean pending;//为true时不处理该页面的展示与消失，查找时改用起点页面
    public boolean reportable;//是否允许上报

    public PageInfo() {
    }

    //-------------------------------------------------------------
    public String getLaunchPageKey() {
        return launchPageKey;
    }

    public String getOwnSpm() {
        return ownSpm;
    }

    public String getPageKey() {
        return pageKey;
    }

    public String getPageName() {
        return pageName;
    }

    public String getRefPage() {
        return refPage;
    }

    public String getSpm() {
        return spm;
    }

    public long getStayTimeStamp() {
        return stayTimeStamp;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isReportable() {
        return reportable;
    }

    //-------------------------------------------------------------
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setLaunchPageKey(String launchPageKey) {
        this.launchPageKey = launchPageKey;
    }

    public void setLaunchPageName(String launchPageName) {
        this.launchPageName = launchPageName;
    }

    public void setOwnSpm(String ownSpm) {
        this.ownSpm = ownSpm;
    }

    /**
     * There is no way to clear this flag, so after the first appear every later appear takes
     * PageTracker's repeat-view branch.
     */
    public void markShown() {
        this.shown = true;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    public void setRefPage(String refPage) {
        this.refPage = refPage;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setStayTimeStamp(long stayTimeStamp) {
        this.stayTimeStamp = stayTimeStamp;
    }

    public void setReportable(boolean reportable) {
        this.reportable = reportable;
    }

    /**
     * Null fields are stored as null values. The timestamp is written as decimal text, so 0
     * becomes "0".
     */
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>(5);
        map.put("pag", pageName);
        map.put("ref", refPage);
        map.put("pvid", pvid);
        map.put("spm", spm);
        map.put("stay_time_stamp", String.valueOf(stayTimeStamp));
        if (properties != null) map.putAll(properties);
        return map;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (properties != null)
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                builder.append(entry.getKey())
                        .append(": ")
                        .append(entry.getValue())
                        .append(", ");
            }

        // Strips the trailing separator: properties {a=1} build "a: 1, ", which becomes "a: 1".
        // With no properties, lastIndexOf returns -1 and the text is empty.
        String propertiesText = 0 < builder.lastIndexOf(", ")
                ? builder.substring(0, builder.length() - 2)
                : "";
        return "\n{" +
                "\n\tpageName: " + pageName +
                "\n\trefPage: " + refPage +
                "\n\tspm: " + spm +
                "\n\tpvid: " + pvid +
                "\n\tpageKey: " + pageKey +
                "\n\tlaunchPageKey: " + launchPageKey +
                "\n\tlaunchPageName: " + launchPageName +
                "\n\tproperties: [" + propertiesText +
                "]\n}";
    }
}
