/*
 * Singleton map from string keys to shared BusLiveData, each created on its first request. Lookup
 * is synchronized, so concurrent first calls for a key get the same instance.
 */
package app.ui.support;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Event bus: one live value per key, shared by the screens that post and observe it.
 */
public class LiveDataRegistry {
    private static final LiveDataRegistry INSTANCE = new LiveDataRegistry();
    private final Map<String, BusLiveData<?>> channels = new HashMap<>();

    public static LiveDataRegistry getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusLiveData<T> getLiveData(String key, Class<T> type) {
        BusLiveData<?> liveData = channels.get(key);
        if (liveData == null) {
            liveData = new BusLiveData<T>();
            channels.put(key, liveData);
        }
        // Unchecked cast: the type argument is not stored, so every caller of a key must use the
        // same class.
        return (BusLiveData<T>) liveData;
    }

    public static class BusLiveData<T> extends MutableLiveData<T> {
        public void post(T value) {
            // postValue may be called from any thread. Values posted before the main thread
            // delivers them are merged, and only the last one reaches observers.
            postValue(value);
        }
    }
}
