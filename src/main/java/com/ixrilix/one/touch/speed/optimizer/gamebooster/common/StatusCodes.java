/*
 * Numeric status codes shared as static fields: HTTP-style positive values and negative local
 * error codes.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.common;

public class StatusCodes {

    public static int ERROR_UNKNOWN = -9999;
    public static int ERROR_TIMEOUT = -9996;
    public static int ERROR_NETWORK = -9995;
    public static int STATUS_OK = 200;
    public static int STATUS_UNAUTHORIZED = 401;
    public static int STATUS_NOT_FOUND = 404;
    public static int ERROR_CANCELLED = -9997;
    public static int DEFAULT_ERROR = ERROR_UNKNOWN;
    /**
     * Each instance starts with the timeout code until it is changed.
     */
    public int errorCode = StatusCodes.ERROR_TIMEOUT;

}
