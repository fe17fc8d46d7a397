/*
 * Plain data holder for a mail setup: a list of sender entries, the receiver addresses, and host,
 * port and sport strings. Each is exposed through public fields and through getters and setters
 * that do no checks.
 */
package com.ixrotix.panda.android.lib.log.logger.entity;

import java.util.List;

public class EmailsModel {

    /**
     * The setters store the list and array references as given, so later changes by the caller
     * show up here.
     */
    public List<SenderEmailModel> senderEmails;
    public String[]  receiverEmails;
    public String host;
    public String port;
    public String sport;

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String[] getReceiverEmails() {
        return receiverEmails;
    }

    public List<SenderEmailModel> getSenderEmails() {
        return senderEmails;
    }

    public String getSport() {
        return sport;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setReceiverEmails(String[] receiverEmails) {
        this.receiverEmails = receiverEmails;
    }

    public void setSenderEmails(List<SenderEmailModel> senderEmails) {
        this.senderEmails = senderEmails;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }
}
