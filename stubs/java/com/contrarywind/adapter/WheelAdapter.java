package com.contrarywind.adapter;

/**
 * Stand-in for the WheelAdapter of com.contrarywind:wheelview (Android-PickerView), which is not
 * served here: the items a WheelView shows.
 */
public interface WheelAdapter<T> {
    /**
     * Lacks the library's indexOf.
     */
    int getItemsCount();

    T getItem(int index);
}
