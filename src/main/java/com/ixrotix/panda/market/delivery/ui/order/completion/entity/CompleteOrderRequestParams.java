/*
 * Request body for the completed-order list query: a start and end time as strings plus a paging
 * object. It is not Parcelable and applies no checks to the values.
 */
package com.ixrotix.panda.market.delivery.ui.order.completion.entity;

import com.ixrotix.panda.market.delivery.ui.other.common.entity.PageRequestParams;

/**
 * @describe 已完成订单列表接口 请求参数
 *
 */
public class CompleteOrderRequestParams {
    /**
     * Stored as given; this class neither parses the time text nor checks its order against
     * startTime.
     */
    public String endTime;
    public PageRequestParams page;
    public String startTime;


    public CompleteOrderRequestParams() {
    }


    public String getEndTime() {
        return endTime;
    }

    public PageRequestParams getPage() {
        return page;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPage(PageRequestParams page) {
        this.page = page;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
