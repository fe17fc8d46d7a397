/*
 * Carries the order identity and an over-distance value for an order-arrived request. The
 * constructor sets all three values and the setters can change them later.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity;

public class OrderArrivedRequestParams {
    public Long orderId;
    public Integer orderPlatform;

    /**
     * This is a boxed Integer rather than a boolean, so it can be null; the values it takes are
     * decided by the caller.
     */
    public Integer isOverDistance;

    public OrderArrivedRequestParams(Long orderId, Integer orderPlatform, Integer isOverDistance) {
        this.orderId = orderId;
        this.orderPlatform = orderPlatform;
        this.isOverDistance = isOverDistance;
    }

    public Integer getIsOverDistance() {
        return isOverDistance;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderPlatform() {
        return orderPlatform;
    }

    public void setIsOverDistance(Integer isOverDistance) {
        this.isOverDistance = isOverDistance;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderPlatform(Integer orderPlatform) {
        this.orderPlatform = orderPlatform;
    }
}
