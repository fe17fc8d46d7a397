/*
 * Holds the page number for a paged list request, set once in the constructor and not
 * range-checked.
 */
package com.ixrotix.panda.market.delivery.ui.other.common.entity;

/**
 * 分页请求参数：current 从 1 开始
 */
public class PageRequestParams {
    public int current;

    public PageRequestParams(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }
}
