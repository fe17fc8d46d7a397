/*
 * A checked exception that carries an H5ErrorCode, a callback name and a numeric status back to
 * the page. The status starts at 2, parseRequest sets 3 for a bad check code, and onError sends it
 * as the response status. Setters return the instance so they can be chained after construction.
 */
package app.webview.bridge.protocol.error;

import app.h5.protocol.H5ErrorCode;

public class ProtocolException extends Exception {
    public H5ErrorCode protocolError;

    // JavaScript callback to answer with the error
    public String callBackName;

    public int errorStatus;

    public ProtocolException(H5ErrorCode protocolError) {
        this(null, protocolError);
    }

    public ProtocolException(Throwable throwable, H5ErrorCode protocolError) {
        super(throwable);
        this.protocolError = protocolError;
        this.errorStatus = 2;
    }

    public H5ErrorCode getProtocolError() {
        return protocolError;
    }

    public String getCallBackName() {
        return callBackName;
    }

    public ProtocolException setCallBackName(String callBackName) {
        this.callBackName = callBackName;
        return this;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public ProtocolException setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
        return this;
    }
}
