/*
 * Receives OkHttp logging output one line at a time and gathers the lines in a StringBuilder, each
 * followed by a newline. Lines framed by either of two decoded start and end pairs are unescaped
 * and reindented through JsonUtils before they are appended.
 */
package app.logging;

import com.welvavik.pressure.bp.StringDecoder;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 日志打印
 */
public class JsonLogger implements HttpLoggingInterceptor.Logger {
    private StringBuilder buffer;
    private static final String tag = StringDecoder.decode("", "");

    public JsonLogger() {
        buffer = new StringBuilder();
    }

    @Override
    public void log(String message) {

        // A line starting with either of two decoded prefixes starts a fresh buffer, so all
        // earlier lines are dropped.
        if (message.startsWith(StringDecoder.decode("", "")) ||
                message.startsWith(StringDecoder.decode("", ""))) {
            buffer.setLength(0);
        }

        if ((message.startsWith(StringDecoder.decode("", "")) && message.endsWith(StringDecoder.decode("", ""))) ||
                (message.startsWith(StringDecoder.decode("", "")) && message.endsWith(StringDecoder.decode("", "")))) {
            message = JsonUtils.formatJson(JsonUtils.unescape(message));
        }

        buffer.append(message.concat("\n"));
        if (message.startsWith(StringDecoder.decode("", ""))) {
            buffer.toString();
        }
    }

}
