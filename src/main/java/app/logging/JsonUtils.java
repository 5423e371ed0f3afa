/*
 * Provides two string helpers for log output: unescape turns backslash sequences back into
 * characters, and formatJson reindents JSON text with tabs. JsonLogger runs unescape first and
 * passes its result to formatJson.
 */
package app.logging;

import com.welvavik.pressure.bp.StringDecoder;

/**
 * json日志打印工具方法
 */
public class JsonUtils {

    /**
     * Appends one tab per indent level; a count of zero or below appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Scans left to right, copying plain characters and replacing each backslash sequence. A
     * backslash at the very end, or a backslash-u with fewer than four characters after it, makes
     * charAt throw StringIndexOutOfBoundsException.
     */
    public static String unescape(String text) {
        int length = text.length();
        StringBuffer buffer = new StringBuffer(length);
        int index = 0;
        while (index < length) {
            int next = index + 1;
            char current = text.charAt(index);
            if (current == '\\') {
                // Skips both the backslash and the letter after it, so for a backslash-u sequence
                // index now points at the first hex digit.
                index = next + 1;
                char escaped = text.charAt(next);
                if (escaped == 'u') {
                    // four hex digits give the char code
                    int value = 0;
                    // Each digit shifts the total four bits left and adds its value: the digits 0,
                    // 0, 4, 1 give 0, 0, 4, then 4*16+1 = 65, the char 'A'.
                    for (int digit = 0; digit < 4; digit++) {
                        char hex = text.charAt(index++);
                        switch (hex) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + hex - '0';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + hex - 'A';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + hex - 'a';
                                break;
                            default:
                                // Any non-hex character among the four ends the whole call with
                                // IllegalArgumentException.
                                throw new IllegalArgumentException(StringDecoder.decode("", ""));
                        }
                    }
                    buffer.append((char) value);
                    continue;
                }
                // Only t, r, n and f are mapped; any other escaped character, such as a quote, a
                // backslash or a slash, is appended as it stands.
                if (escaped == 't') {
                    escaped = '\t';
                } else if (escaped == 'r') {
                    escaped = '\r';
                } else if (escaped == 'n') {
                    escaped = '\n';
                } else if (escaped == 'f') {
                    escaped = '\f';
                }
                buffer.append(escaped);
                continue;
            }
            buffer.append(current);
            index = next;
        }
        return buffer.toString();
    }

    /**
     * Returns an empty string for null or empty input. No quote state is kept, so brackets and
     * commas inside quoted string values get the same line breaks as structural ones.
     */
    public static String formatJson(String json) {
        if (json == null || ("").equals(json)) return "";
        StringBuilder result = new StringBuilder();
        int indent = 0;
        char lastChar = 0;
        for (int i = 0; i < json.length(); i++) {
            char currentChar = json.charAt(i);

            switch (currentChar) {
                // An opening bracket ends its line and deepens the indent; {"a":[1,2]} comes out
                // on six lines: {, then a tab and "a":[, then two tabs and 1, then two tabs and 2,
                // then a tab and ], then }.
                case '{':
                case '[':
                    result.append(currentChar);
                    result.append('\n');
                    indent++;
                    appendIndent(result, indent);
                    break;
                case ',':
                    result.append(currentChar);
                    // A comma that directly follows a backslash stays on the same line.
                    if (lastChar != '\\') {
                        result.append('\n');
                        appendIndent(result, indent);
                    }
                    break;
                case '}':
                case ']':
                    result.append('\n');
                    // The indent drops before the closer is written, so the closer lines up with
                    // its opener; extra closers push the count below zero, and then no tabs are
                    // added.
                    indent--;
                    appendIndent(result, indent);
                    result.append(currentChar);
                    break;
                default:
                    result.append(currentChar);
                    break;
            }
            lastChar = currentChar;
        }

        return result.toString();
    }
}
