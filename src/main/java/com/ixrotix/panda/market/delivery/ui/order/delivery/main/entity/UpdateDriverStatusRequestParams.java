/*
 * Bundles a delivery-man status code with the current coordinates for a driver-status update
 * request. The constructor sets all three values and the setters allow later changes.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity;

public class UpdateDriverStatusRequestParams {
    /**
     * Boxed, so null is accepted, and the meaning of each status number is not defined here.
     * Latitude and longitude are text and pass through unchanged.
     */
    public Integer deliveryManStatus;
    public String latitude;
    public String longitude;

    public UpdateDriverStatusRequestParams(Integer deliveryManStatus, String latitude, String longitude) {
        this.deliveryManStatus = deliveryManStatus;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Integer getDeliveryManStatus() {
        return deliveryManStatus;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setDeliveryManStatus(Integer deliveryManStatus) {
        this.deliveryManStatus = deliveryManStatus;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
