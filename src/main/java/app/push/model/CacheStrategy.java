/*
 * Fixed app settings returned from constants. Every page and mock URL is SERVER plus a path, and
 * no value can change at run time.
 */
package app.push.model;

/**
 * App settings: the server and page addresses, the common request values and the debug switch.
 * Every address points at the delivery-server replacement on this machine.
 */
public class CacheStrategy {
    public static final String SERVER = "http://127.0.0.1:18080";

    public boolean isDebug() {
        // Always true, so debug-only behaviour is on wherever this class is used.
        return true;
    }

    public String getBaseUrl() {
        return SERVER;
    }

    /**
     * True: the server follows the stored country code through the server list
     * (m_base_app_server_url), and getBaseUrl is the fallback.
     */
    public boolean isUseServerConfig() {
        return true;
    }

    /**
     * No client certificate password is configured, so the default TLS setup is kept.
     */
    public String getCertificatePassword() {
        return null;
    }

    public String getSignKey() {
        return null;
    }

    public String getPlatform() {
        return "android";
    }

    public String getChannel() {
        return "official";
    }

    public String getSystem() {
        return "android";
    }

    public String getMockBaseUrl() {
        // Joined with getMockConfigPath, this gives SERVER + "/mock/config".
        return SERVER + "/mock";
    }

    public String getMockConfigPath() {
        return "/config";
    }

    /**
     * The SMTP server that log and crash mails go to: the mail-server replacement on this
     * machine, which takes plain SMTP, so no secure port is set.
     */
    public String getMailHost() {
        return "127.0.0.1";
    }

    /**
     * Kept as a String, matching the String port that EmailConfig.setServer takes.
     */
    public String getMailPort() {
        return "18025";
    }

    public String getMailSslPort() {
        return null;
    }

    public String getScheme() {
        return "pandadelivery";
    }

    public String getDriverCenterUrl() {
        // All three page URLs start with SERVER, so changing it moves them and the mock URL
        // together.
        return SERVER + "/page/driver-center";
    }

    public String getUserAgreementUrl() {
        return SERVER + "/page/agreement";
    }

    public String getPrivacyPolicyUrl() {
        return SERVER + "/page/privacy";
    }

    /**
     * The map service's access token: none is configured here.
     */
    public String getToken() {
        return "";
    }
}
