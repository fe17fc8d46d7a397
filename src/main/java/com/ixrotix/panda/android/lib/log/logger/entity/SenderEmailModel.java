/*
 * Holds one sender and its sign as plain strings. The no-argument constructor leaves both null to
 * be set later; the two-argument one sets both at once.
 */
package com.ixrotix.panda.android.lib.log.logger.entity;

public class SenderEmailModel {
    public String    sender;
    public String    sign;

    public SenderEmailModel(){}

    public SenderEmailModel(String sender,String sign){
        this.sender = sender;
        this.sign = sign;
    }

    public String getSender() {
        return sender;
    }

    public String getSign() {
        return sign;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
