package com.ihsanbal.logging;

/**
 * Stand-in for the logging-interceptor library's level (not served here): how much of each call is logged.
 */
public enum Level {
    NONE, BASIC, HEADERS, BODY
}
