/*
 * Event record for analytics: an event name, the page it belongs to and a map of extra string
 * fields. The public constructor rejects a null page or an empty name, and the setters return this
 * so calls can be chained. When parceled, it writes the name and then the map as a count followed
 * by key and value pairs, which the Parcel constructor reads back in the same order.
 */
package com.ixrotix.panda.market.delivery.base.common.analytics.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.bean.BaseParcelableBean;

import app.tracker.page.PageEntry;
import app.util.StringsKt;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 事件统计
 * </pre>
 */
public class EventTraceModel extends BaseParcelableBean {

    public PageEntry page;
    public String eventName;
    public Map<String, String> segments;

    public PageEntry getPage() {
        return page;
    }

    public EventTraceModel setPage(PageEntry page) {
        this.page = page;
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public EventTraceModel setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public Map<String, String> getSegments() {
        return segments;
    }

    public EventTraceModel setSegments(Map<String, String> segments) {
        this.segments = segments;
        return this;
    }

    /**
     * Validation runs before any field is set, so a failed check throws before the object is
     * filled in.
     */
    public EventTraceModel(String eventName, PageEntry page) {
        checkConstructorParams(eventName, page);
        this.eventName = eventName;
        this.page = page;
    }

    /**
     * Page is checked first, so when both arguments are bad the page message is the one thrown;
     * emptiness of the name is judged by StringsKt.isEmpty.
     */
    private void checkConstructorParams(String eventName, PageEntry page) {
        if (page == null) {
            throw new IllegalArgumentException("EventTraceModel -> checkConstructorParams() page is null！！！");
        }

        if (StringsKt.isEmpty(eventName)) {
            throw new IllegalArgumentException("EventTraceModel -> checkConstructorParams() eventName is empty！！！");
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(page);
        builder.append(", evtName:").append(eventName);
        builder.append(", segs:").append(segments);
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventName);
        // A null map is written as a count of 0, the same as an empty map.
        if (segments == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(segments.size());
            // Each entry writes its key then its value, so the reader takes strings in pairs; the
            // pair order follows the map's own iteration order.
            for (Map.Entry<String, String> entry : segments.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    public EventTraceModel(Parcel in) {
        this.eventName = in.readString();
        int mapSize = in.readInt();
        // A count of 0 leaves segments null, so both a null and an empty map come back as null.
        // Example: a two-entry map writes 2 and then four strings, and is read back into a HashMap
        // built with capacity 2.
        if (mapSize > 0) {
            segments = new HashMap<>(mapSize);
            for (int i = 0; i < mapSize; i++) {
                String key = in.readString();
                String value = in.readString();
                segments.put(key, value);
            }
        }

    }

    public static final Parcelable.Creator<EventTraceModel> CREATOR = new Parcelable.Creator<EventTraceModel>() {
        @Override
        public EventTraceModel createFromParcel(Parcel source) {
            return new EventTraceModel(source);
        }

        @Override
        public EventTraceModel[] newArray(int size) {
            return new EventTraceModel[size];
        }
    };
}
