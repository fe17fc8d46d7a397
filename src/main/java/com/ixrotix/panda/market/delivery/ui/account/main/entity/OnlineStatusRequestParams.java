/*
 * Carries the online-status flag, which is fixed at construction because there is no setter; any
 * int is accepted as given.
 */
package com.ixrotix.panda.market.delivery.ui.account.main.entity;

/**
 * 上下线接口 请求参数：1 上线，0 下线
 */
public class OnlineStatusRequestParams {
    public int isOnline;

    public OnlineStatusRequestParams(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsOnline() {
        return isOnline;
    }
}
