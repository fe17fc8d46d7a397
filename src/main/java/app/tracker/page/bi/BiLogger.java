/*
 * Log sink that receives a tag and a message at info or warning level.
 */
package app.tracker.page.bi;

public interface BiLogger {

    void logInfo(String tag, String log);

    void logWarn(String tag, String log);

}
