/*
 * Groups the recipients string, order serial and platform code that make up an SMS request; the
 * constructor sets them and the setters can change them.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity;

public class SmsMessageRequestParams {

    public String recipients;
    public String orderSn;
    /**
     * A boxed Integer, so unlike the int in CallCustomerViewParams it can be left null.
     */
    public Integer orderPlatform;


    public SmsMessageRequestParams(String recipients, String orderSn, Integer orderPlatform) {
        this.recipients = recipients;
        this.orderSn = orderSn;
        this.orderPlatform = orderPlatform;
    }

    public Integer getOrderPlatform() {
        return orderPlatform;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setOrderPlatform(Integer orderPlatform) {
        this.orderPlatform = orderPlatform;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

}
