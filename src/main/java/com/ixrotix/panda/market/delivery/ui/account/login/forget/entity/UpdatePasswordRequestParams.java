/*
 * Request fields for changing a password. The class has no setters, so values go in through the
 * nested Builder, whose setters each fill one field and return the Builder for chaining.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.forget.entity;

/**
 * 修改密码接口 请求参数
 */
public class UpdatePasswordRequestParams {
    public String areaCode;
    public String phone;
    public String password;
    public String confirmPassword;
    public String verifyCode;

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public static class Builder {
        /**
         * One instance per Builder: build returns this same object, so setters called after build
         * still change it, and repeated builds return the same params.
         */
        private final UpdatePasswordRequestParams params = new UpdatePasswordRequestParams();

        public Builder setAreaCode(String areaCode) {
            params.areaCode = areaCode;
            return this;
        }

        public Builder setPhone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder setPassword(String password) {
            params.password = password;
            return this;
        }

        public Builder setConfirmPassword(String confirmPassword) {
            params.confirmPassword = confirmPassword;
            return this;
        }

        public Builder setVerifyCode(String verifyCode) {
            params.verifyCode = verifyCode;
            return this;
        }

        /**
         * Any field that was never set stays null.
         */
        public UpdatePasswordRequestParams build() {
            return params;
        }
    }
}
