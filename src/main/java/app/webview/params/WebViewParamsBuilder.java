/*
 * Appends a fixed set of common query parameters to a web page URL. buildUrl gathers them from
 * getCommonParams, adds ? or & depending on whether the URL already has a query, and appendParams
 * then writes each non-empty key=value pair. Values are appended as they are, without URL
 * encoding, and HashMap iteration decides their order.
 */
package app.webview.params;

import android.os.Build;
import android.text.TextUtils;

import app.ui.support.LanguageSetting;
import app.user.config.UserConfig;

import java.util.HashMap;

public class WebViewParamsBuilder {

  @SuppressWarnings("WeakerAccess")
  public final HashMap<String, String> getCommonParams() {
    HashMap<String, String> commonUrlParams = new HashMap<String, String>();
    // webView的公参
    commonUrlParams.put("appTypeId", "4");
    // An empty country code or language is dropped later by appendParams rather than sent as key=.
    commonUrlParams.put("countryCode", UserConfig.getInstance().getCountryCode());
    commonUrlParams.put("deviceVersion", Build.VERSION.RELEASE);
    commonUrlParams.put("appVersion", "1.9.0");
    commonUrlParams.put("language", LanguageSetting.getInstance().getLanguageCode());
    // 安卓为2
    commonUrlParams.put("device", "2");
    // Milliseconds since the epoch, so each call gives a new value.
    commonUrlParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
    return commonUrlParams;
  }

  @SuppressWarnings("WeakerAccess")
  public final String appendParams(StringBuilder builder, HashMap<String, String> params) {
    // An empty builder returns "" and the params are ignored.
    if (TextUtils.isEmpty(builder)) {
      return "";
    }
    int appended = 0;
    if (params != null) {
      for (String key : params.keySet()) {
        if ((!TextUtils.isEmpty(key) && (!TextUtils.isEmpty(params.get(key))))) {
          // appended counts the pairs already written, so only the first pair has no leading &.
          // For example, builder "x?" with {a=1, b=2} becomes "x?a=1&b=2".
          builder.append(appended != 0 ? "&" : "");
          appended++;

          builder.append(key.trim());
          builder.append("=");
          builder.append(params.get(key));
        }
      }
    }
    return builder.toString();
  }

  public String buildUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      // An empty URL returns null, not "".
      return null;
    }

    HashMap<String, String> commonParams = getCommonParams();
    StringBuilder sb = new StringBuilder(url);
    sb.append(url.contains("?") ? "&" : "?");
    return appendParams(sb, commonParams);
  }
}
