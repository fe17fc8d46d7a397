/*
 * A mutable holder for the area code, phone and password sent with a login request, built empty
 * and filled through its setters before it is handed on to the login request.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.main.entity;

/**
 * 登录接口 请求参数
 */
public class LoginRequestParams {
    public String areaCode;
    public String phone;
    public String password;

    /**
     * All three fields stay null until their setters run, and nothing here checks their format.
     */
    public LoginRequestParams() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
