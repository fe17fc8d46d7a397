/*
 * Holds the location and the order identity sent with an arrival-check request, as plain fields
 * with getters and setters and no validation.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity;

public class CheckArrivedRequestParams {
    /**
     * Coordinates are kept as text in whatever form the caller passes. The boxed orderId and
     * orderPlatform stay null if they are never set.
     */
    public String latitude;
    public String longitude;
    public Long orderId;
    public Integer orderPlatform;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderPlatform() {
        return orderPlatform;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderPlatform(Integer orderPlatform) {
        this.orderPlatform = orderPlatform;
    }
}
