/*
 * Static helpers for a URL-based bridge between web pages and native code. They recognise a
 * protocol URL by its scheme and required parameters, turn the text after the scheme into a JSON
 * object string, and parse that into a ProtocolModel. The model's check code is recomputed from
 * the URL with a salted MD5 and compared with the code the URL carries. Replies go the other way
 * through callH5, which runs a JavaScript callback in the WebView with the serialized response.
 * The scheme is read from the app cache on every call, so isProtocolUrl and urlToJson depend on
 * the same configured scheme.
 */
package app.webview.bridge.protocol;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.ProtocolModel;

import app.h5.protocol.H5ErrorCode;
import app.logger.LogManager;
import ui.base.BaseView;
import app.util.Base64Utils;
import app.util.DigestUtils;
import app.util.HashType;
import app.util.Logger;
import app.util.StringsKt;
import app.util2.AppHelper;
import app.webview.bridge.protocol.error.ProtocolException;

public class BridgeUtils {

    /**
     * Always ends with a comma, which urlToJson deletes after the last field. The value goes
     * through quoteValue, so objects and arrays are inserted without quotes.
     */
    public static void appendJsonField(StringBuilder builder, String key, String value) {
        builder.append("\"").append(key).append("\"").append(":").append(quoteValue(value))
                .append(",");
    }

    /**
     * Empty or null gives an empty JSON string. Text starting with { or [ is treated as JSON
     * already and returned unchanged. Anything else is serialized as a quoted, escaped JSON
     * string, e.g. abc becomes "abc".
     */
    public static String quoteValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "\"\"";
        } else {
            return value.startsWith("{") || value.startsWith("[") ? value : JSON.toJSONString(value);
        }
    }

    final static String CHECK_CODE_SEPARATOR = "&code=";

    /** What computeCheckCode gives for a URL without a code: no supplied code matches it. */
    final static String NO_CHECK_CODE = "error";

    /**
     * Fails when the URL had no &code= part and when the carried code differs from the recomputed
     * one. Because the sentinel is rejected first, a carried value equal to it is never accepted.
     */
    public static boolean isCheckCodeValid(ProtocolModel protocolModel) {
        return !NO_CHECK_CODE.equals(protocolModel.getCheckCode())
                && TextUtils.equals(protocolModel.getCheckCode(), protocolModel.getCode());
    }

    /**
     * Returns null when either argument is null, or when parsing or computing the check code
     * throws. The exception is only logged, and parseRequest turns the null into
     * CONTENT_CONVERT_MODEL_ERROR.
     */
    public static ProtocolModel parseProtocolModel(String jsonStr, String urlStr) {
        ProtocolModel protocolModel = null;
        try {
            if (null != jsonStr && null != urlStr) {
                protocolModel = JSON.parseObject(jsonStr, ProtocolModel.class);
                protocolModel.setCheckCode(computeCheckCode(urlStr));
            }
        } catch (Exception exception) {
            Logger.e(BridgeUtils.class, exception);
        }
        return protocolModel;
    }

    /**
     * Returns null for an acceptable URL, so callers test for null instead of catching anything.
     */
    public static ProtocolException createProtocolException(String urlStr) {
        ProtocolException exception = null;
        if (TextUtils.isEmpty(urlStr)) {
            exception = new ProtocolException(H5ErrorCode.CONTENT_IS_EMPTY);
        } else if (!isProtocolUrl(urlStr)) {
            exception = new ProtocolException(H5ErrorCode.CONTENT_IS_ILLEGAL);
        }
        return exception;
    }

    /**
     * Turns the part of a protocol URL after the scheme into a JSON object string;
     * the "params" value is Base64-decoded.
     */
    public static String urlToJson(String urlStr) {
        if (urlStr == null) {
            return "";
        }
        int offset = urlStr.substring(getProtocolScheme().length()).length();
        String substring = urlStr.substring(urlStr.length() - offset);
        StringBuilder builder = new StringBuilder("{");
        String[] split = substring.split("&");
        for (String paramItem : split) {
            // Only the text between the first and second = is kept, so a raw = inside a value is
            // cut off. A key with no = gets an empty value.
            String[] items = paramItem.split("=");
            String key = items[0];
            String value = items.length > 1 ? items[1] : "";
            if ("params".equals(key)) {
                value = decodeParams(value);
            }
            appendJsonField(builder, key, value);
        }
        // split always yields at least one item, so there is always a trailing comma to delete.
        return builder.deleteCharAt(builder.length() - 1).append("}").toString();
    }

    /**
     * Padding cannot be sent as = because urlToJson splits each parameter on =. Senders write *
     * instead, and it is restored here before decoding. Empty input gives an empty string.
     */
    public static String decodeParams(String paramsStr) {
        if (paramsStr == null || TextUtils.isEmpty(paramsStr)) {
            return "";
        }

        // '*' stands in for the Base64 padding character '='
        return Base64Utils.decodeBase64(paramsStr.replaceAll("\\*", "="));
    }

    /**
     * Hashes the URL up to the first &code= plus a fixed salt, so the code parameter and
     * everything after it are outside the hash. The digest is cut to its first 15 characters.
     * Expects a non-null URL.
     */
    public static String computeCheckCode(String urlStr) {
        if (!urlStr.contains(CHECK_CODE_SEPARATOR)) {
            return NO_CHECK_CODE;
        }
        int startIndex = urlStr.indexOf(CHECK_CODE_SEPARATOR);
        StringBuilder builder = new StringBuilder(urlStr);
        builder.delete(startIndex, builder.length());
        builder.append("YOUR_CHECK_CODE_SALT");
        String result = DigestUtils.digest(builder.toString(), HashType.ENC_TYPE_MD5);
        return result.length() > 15 ? result.substring(0, 15) : result;
    }

    /**
     * Requires the scheme prefix, module= anywhere, and &callback= after some other parameter.
     * Action and code are not checked here.
     */
    public static boolean isProtocolUrl(String urlStr) {
        return urlStr != null && urlStr.startsWith(getProtocolScheme()) && urlStr.contains("module=")
                && urlStr.contains("&callback=");
    }

    /**
     * baseView must be non-null even on the failure path, which shows a toast and logs instead of
     * calling the page.
     */
    public static void callH5(BaseView<?> baseView, WebView webView, BaseH5ResponseModel responseModel) {
        if (webView == null || responseModel == null || !StringsKt.isNotEmpty(responseModel.getCallbackName())) {
            baseView.getMessageView().showToast(H5ErrorCode.CALL_H5_ERROR.getShowMessage());
            LogManager.logError("callH5 error! webView:" + webView + ", responseModel:" + responseModel);
            return;
        }
        // Serialized twice: the first pass produces the model's JSON text, and the second turns
        // that text into a quoted JavaScript string literal, so the page callback receives a
        // string to parse. The name is quoted too and used as a property key, e.g.
        // javascriptBridgeHandle["cb"]("{...}").
        String content = JSON.toJSONString(JSON.toJSONString(responseModel));
        String callbackName = JSON.toJSONString(responseModel.getCallbackName());
        webView.loadUrl(String.format("javascript:javascriptBridgeHandle[%s](%s)", callbackName,
                content));
    }

    public static String getProtocolScheme() {
        return AppHelper.getCache().getScheme() + "://";
    }

    /**
     * Same rule as BaseProtocolHandler.fillResponseDefaults. A missing callback name is filled in,
     * and a success of 0 counts as unset and becomes 1.
     */
    public static void fillCallbackDefaults(BaseH5ResponseModel responseModel, String callbackName) {
        if (TextUtils.isEmpty(responseModel.getCallbackName())) {
            responseModel.setCallbackName(callbackName);
        }
        if (responseModel.getSuccess() == 0) {
            responseModel.setSuccess(1);
        }
    }
}
