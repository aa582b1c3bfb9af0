/*
 * Reads the status code from a payment result map, optionally removing one pair of surrounding
 * braces; a null map leaves the status null.
 */
package com.obvolia.ifigure.common.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝返回结果（PayTask.payV2 的结果 Map）
 */
public class AuthResult {

    // "9000" = 支付成功
    private String resultStatus;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // With no map there is nothing to read, so resultStatus keeps its null default.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        if (removeBrackets) {
            resultStatus = removeBrackets(resultStatus);
        }
    }

    private String removeBrackets(String str) {
        // Only one outer pair goes: "{9000}" becomes "9000" and "{}" becomes an empty string,
        // while a lone "{" is left as is.
        if (!TextUtils.isEmpty(str) && str.startsWith("{") && str.endsWith("}")) {
            return str.substring(1, str.length() - 1);
        }
        return str;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
