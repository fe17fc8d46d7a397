/*
 * Lists the H5 protocol failure cases, each pairing a short coded message for display with a
 * longer Chinese description for logs. Codes 100–104 cover the protocol content, 110–114 cover
 * service lookup, execution and callback, and 130 covers anything uncaught.
 */
package app.h5.protocol;

public enum H5ErrorCode {

  CONTENT_IS_EMPTY("H5 Protocol Error! [100]", "H5协议给的是空字符串。"),

  CONTENT_IS_ILLEGAL("H5 Protocol Error! [101]", "H5协议不符合格式约定。"),

  CONTENT_CONVERT_MODEL_ERROR("H5 Protocol Error! [102]", "H5协议转换成 ProtocolModel 值为 null。"),

  PROTOCOL_CODE_ERROR("H5 Protocol Error! [103]", "H5协议 Code 校验错误。"),

  PROTOCOL_PARAMS_ERROR("H5 Protocol Error! [104]", "H5协议 Params 错误。"),

  PROTOCOL_SERVICE_KEY_EMPTY("H5 Protocol Error! [110]", "H5协议服务key()函数返回为空。"),

  APP_NO_THIS_SERVICE("H5 Protocol Error! [111]", "没有找到对应的H5协议服务。"),

  EXECUTE_SERVICE_UNKNOWN_ERROR("H5 Protocol Error! [112]", "执行具体的H5协议发生未知Exception。"),

  EXECUTE_SERVICE_CATCH_ERROR("H5 Protocol Error! [113]", "执行具体的H5协议服务发生捕获Exception。"),

  CALL_H5_ERROR("H5 Protocol Error! [114]", "回调H5协议的时候出现异常。"),
  UNKNOWN_ERROR("H5 Protocol Error! [code=130]", "解析H5协议出现未捕获的异常。");

  /**
   * Returned by getShowMessage for the user, while logMessage, returned by getLogMessage, carries
   * the diagnostic text.
   */
  public String showMessage;

  public String logMessage;

  H5ErrorCode(String showMessage, String logMessage) {
    this.showMessage = showMessage;
    this.logMessage = logMessage;
  }

  public String getLogMessage() {
    return logMessage;
  }

  public String getShowMessage() {
    return showMessage;
  }
}
