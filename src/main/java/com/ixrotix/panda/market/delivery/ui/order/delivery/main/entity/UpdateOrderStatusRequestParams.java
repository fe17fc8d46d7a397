/*
 * Holds the order id and order platform sent with an order-status update request. Both are set in
 * the constructor and both are boxed, so either may be null.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity;

public class UpdateOrderStatusRequestParams {
    public Long orderId;
    public Integer orderPlatform;

    public UpdateOrderStatusRequestParams(Long orderId, Integer orderPlatform) {
        this.orderId = orderId;
        this.orderPlatform = orderPlatform;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderPlatform() {
        return orderPlatform;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderPlatform(Integer orderPlatform) {
        this.orderPlatform = orderPlatform;
    }
}
