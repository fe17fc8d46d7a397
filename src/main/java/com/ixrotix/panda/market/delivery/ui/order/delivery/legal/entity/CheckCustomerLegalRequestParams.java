/*
 * Holds the request sent for a customer legality check: the order's id and platform, the tobacco
 * and alcohol check outcome, how an underage case is handled, and free-text check info. Every
 * field is a nullable wrapper or String, so any field never set stays null. Each setter returns
 * this, so a request can be built in one chained expression.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.legal.entity;

/**
 * 检查用户是否违法
 */

public class CheckCustomerLegalRequestParams {
    /**
     * Meant to take an UnderageHandling code: 1 (RETURN_WAREHOUSE) or 2 (OTHER).
     */
    @UnderageHandling
    public Integer isAgreed;
    /**
     * Meant to take a CheckResult code from 1 to 3, where 1 is LEGAL.
     */
    @CheckResult
    public Integer isCheckTobaccoAlcohol;
    public Long orderId;
    public Integer orderPlatform;
    /** 查验信息 */
    public String checkInfo;

    /**
     * Allowed values for isCheckTobaccoAlcohol. The annotation only documents them: the setter
     * still accepts any Integer, including null.
     */
    public @interface CheckResult {
        int LEGAL = 1,
                UNDERAGE = 2,//未成年
                ILLEGAL_ID = 3;//身份证不合法
    }
    /**
     * Allowed values for isAgreed, documented the same way as CheckResult.
     */
    public @interface UnderageHandling {
        int RETURN_WAREHOUSE = 1,
                OTHER = 2;
    }

    public String getCheckInfo() {
        return checkInfo;
    }

    public Integer getIsAgreed() {
        return isAgreed;
    }

    public Integer getIsCheckTobaccoAlcohol() {
        return isCheckTobaccoAlcohol;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderPlatform() {
        return orderPlatform;
    }

    public CheckCustomerLegalRequestParams setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
        return this;
    }

    /**
     * The annotation on the parameter marks the expected codes but the value is stored as given.
     */
    public CheckCustomerLegalRequestParams setIsAgreed(@UnderageHandling Integer isAgreed) {
        this.isAgreed = isAgreed;
        return this;
    }

    public CheckCustomerLegalRequestParams setIsCheckTobaccoAlcohol(@CheckResult Integer isCheckTobaccoAlcohol) {
        this.isCheckTobaccoAlcohol = isCheckTobaccoAlcohol;
        return this;
    }

    public CheckCustomerLegalRequestParams setOrderId(Long orderId) {
        this.orderId = orderId;
        return this;
    }

    public CheckCustomerLegalRequestParams setOrderPlatform(Integer orderPlatform) {
        this.orderPlatform = orderPlatform;
        return this;
    }
}
