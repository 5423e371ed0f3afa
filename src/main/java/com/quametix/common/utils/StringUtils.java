/*
 * Plain-text helpers: one renders HTML to trimmed text, the other deletes invisible code points by
 * Unicode category.
 */
package com.quametix.common.utils;

import android.text.Html;

/**
 * 字符串处理
 */
public class StringUtils {

    /** 去掉 HTML 标记，只留文字 */
    public static String stripHtml(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /** 去掉控制字符、格式字符等不可见字符 */
    public static String stripInvisibleChars(String text) {
        // The classes removed are control (Cc), format (Cf), private-use (Co) and unassigned (Cn)
        // characters.
        return text.replaceAll("[\\p{Cc}\\p{Cf}\\p{Co}\\p{Cn}]", "");
    }
}
