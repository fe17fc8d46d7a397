/*
 * logcat sink that prints a message only when enabled and its priority reaches level. The builder
 * fills one LoggerConfig in place.
 */
package app.logger.format;

import android.util.Log;

/**
 * logcat 输出配置：开关、最低级别、栈深度和默认 tag
 */
public class LoggerConfig implements LogSink {
    public boolean enabled;
    public int level;
    public int stackDepth;
    public String tag;

    public static LoggerConfigBuilder builder() {
        return new LoggerConfigBuilder();
    }

    /**
     * A message without its own tag is printed under the configured one. The stack depth is
     * kept with the configuration only.
     */
    @Override
    public void write(int priority, String tag, String message) {
        // Priorities are android.util.Log constants: with level Log.INFO (4) a DEBUG (3) call is
        // dropped, and the default level 0 lets everything through.
        if (enabled && priority >= level) {
            Log.println(priority, tag == null ? this.tag : tag, message);
        }
    }

    public static class LoggerConfigBuilder {
        /**
         * build returns this very object, so setters called after build still change the built
         * config.
         */
        private final LoggerConfig config = new LoggerConfig();

        public LoggerConfigBuilder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public LoggerConfigBuilder setLevel(int level) {
            config.level = level;
            return this;
        }

        public LoggerConfigBuilder setStackDepth(int stackDepth) {
            config.stackDepth = stackDepth;
            return this;
        }

        public LoggerConfigBuilder setTag(String tag) {
            config.tag = tag;
            return this;
        }

        public LoggerConfig build() {
            return config;
        }
    }
}
