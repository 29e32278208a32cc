/*
 * Shows a failed request as a toast: "Request failed: " followed by the exception's message.
 */
package com.norraria.base.http;

import unnamed.ToastUtils;

public final class HttpExceptionHandler {

    public static void resolveException(Exception e) { ToastUtils.showFail("Request failed: " + e.getMessage()); }
}
