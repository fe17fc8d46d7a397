/*
 * Keeps the current user's session and location values in memory, backed by a private SharedPrefs
 * file named userConfig. One shared instance is created on the first getInstance call, and its
 * constructor reloads token, ids, online status and country code from storage. Setters for token,
 * country code and online status write through to storage. Latitude, longitude, login state and
 * last open time live only in memory.
 */
package app.user.config;

import android.content.Context;

import app.prefs.SharedPrefs;
import app.util.StringsKt;
import app.util2.AppHelper;

public class UserConfig extends SharedPrefs {

  public static UserConfig instance;

  public long portalId;
  /**
   * 是否登录
   */
  public boolean loggedIn;

  public long lastOpenTime;

  /**
   * token
   */
  public String token;
  /**
   * country_code
   */
  public String countryCode;

  public long cityId;

  public String longitude;

  public String latitude;

  /**
   * 区id
   */
  public long regionId;

  public int onlineStatus;

  public UserConfig() {
    super(AppHelper.getContext(), "userConfig", Context.MODE_PRIVATE);
    loadFromStore();
  }

  /**
   * Synchronized so concurrent first calls still create only one instance.
   */
  public static synchronized UserConfig getInstance() {
    if (instance == null) {
      instance = new UserConfig();
    }
    return instance;
  }

  public UserConfig warmUp() {
    android.os.Process.myPid();
    return this;
  }

  public void setLastOpenTime(long lastOpenTime) {
    this.lastOpenTime = lastOpenTime;
  }

  public UserConfig setCountryCode(String countryCode) {
    this.countryCode = countryCode;
    putString("key_country_code", countryCode);
    return this;
  }

  public UserConfig flush() {
    return this;
  }

  public UserConfig saveFirstOpenTime() {
    // Overwrites the stored time with the current clock on every call, so callers decide when it
    // counts as first.
    putLong("key_first_open_app_time", System.currentTimeMillis());
    return this;
  }

  public UserConfig saveFirstOpenVersion(String version) {
    putString("key_first_open_app_version", version);
    return this;
  }

  public UserConfig setLatitude(String latitude) {
    this.latitude = latitude;
    return this;
  }

  public UserConfig setLongitude(String longitude) {
    this.longitude = longitude;
    return this;
  }

  public UserConfig setOnlineStatus(int onlineStatus) {
    this.onlineStatus = onlineStatus;
    putInt("key_online_status", onlineStatus);
    return this;
  }

  public UserConfig setToken(String token) {
    this.token = token;
    putString("key_token", token);
    return this;
  }

  public UserConfig saveUserName(String userName) {
    putString("key_user_name", userName);
    return this;
  }

  /**
   * loadFromStore does not read this back, so a new instance reports false until it is called;
   * deep-link dispatch checks it.
   */
  public void setLoggedIn(boolean loggedIn) {
    this.loggedIn = loggedIn;
  }

  public long getCityId() {
    return cityId;
  }

  public long getLastOpenTime() {
    return lastOpenTime;
  }

  /**
   * country_code
   */
  public String getCountryCode() {
    return countryCode;
  }

  public String getFirstOpenVersion() {
    return getString("key_first_open_app_version", "");
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public int getOnlineStatus() {
    return onlineStatus;
  }

  public long getPortalId() {
    return portalId;
  }

  public long getRegionId() {
    return regionId;
  }

  public String getToken() {
    return token;
  }

  /**
   * Read from storage on every call rather than cached in a field; empty when never saved.
   */
  public String getUserName() {
    return getString("key_user_name", "");
  }

  public boolean isLoggedIn() {
    return loggedIn;
  }

  public boolean hasToken() {
    return StringsKt.isNotEmpty(token);
  }

  public boolean isGuest() {
    return !isOnline();
  }

  public boolean isOnline() {
    // Only status 1 counts as online; the stored default 0 or any other value makes isGuest true.
    return getOnlineStatus() == 1;
  }

  /**
   * Missing keys fall back to empty strings and zeros, so a first run yields an empty token, ids
   * of 0 and guest status.
   */
  public final void loadFromStore() {
    token = getString("key_token", "");
    portalId = getLong("key_portal_id", 0L);
    cityId = getLong("key_city_id", 0L);
    regionId = getLong("key_region_id", 0L);
    getString("key_language", "");
    onlineStatus = getInt("key_online_status", 0);
    countryCode = getString("key_country_code", "");
  }
}
