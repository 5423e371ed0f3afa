package com.welvavik.pressure.bp.billing;

import com.welvavik.pressure.bp.StringDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 周期类工具
 */
public final class Period {
    /**
     * 零周期
     */
    public static final Period ZERO = new Period(0, 0, 0);
    /**
     * 格式匹配器
     */
    private static final Pattern PATTERN = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);

    /**
     * 年份
     */
    private final int years;
    /**
     * 月份
     */
    private final int months;
    /**
     * 天
     */
    private final int days;

    private Period(int years, int months, int days) {
        this.years = years;
        this.months = months;
        this.days = days;
    }

    /**
     * 返回x与y相加后的值
     *
     * @param x 第一个值
     * @param y 第二个增量
     * @return 加法结果
     * @throws ArithmeticException 当加法结果溢出时
     */
    public static int addExact(int x, int y) {
        int r = x + y;
        // Overflow iff both arguments have the opposite sign of the result
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException(StringDecoder.decode("", ""));
        }
        return r;
    }

    /**
     * 获取周期实例
     *
     * @param years  年份
     * @param months 月份
     * @param days   天
     * @return 周期
     */
    private static Period create(int years, int months, int days) {
        if ((years | months | days) == 0) {
            return ZERO;
        }
        return new Period(years, months, days);
    }

    /**
     * 计算x*y的大小，如果值溢出则抛出异常
     *
     * @param x 乘数
     * @param y 乘数
     * @return 乘积
     */
    public static int multiplyExact(int x, int y) {
        long r = (long) x * (long) y;
        if ((int) r != r) {
            throw new ArithmeticException(StringDecoder.decode("", ""));
        }
        return (int) r;
    }

    /**
     * 获取周期实例
     *
     * @param years  年份
     * @param months 月份
     * @param days   天
     * @return 周期
     */
    public static Period of(int years, int months, int days) {
        return create(years, months, days);
    }

    /**
     * 获取周期实例
     *
     * @param days days
     * @return 周期
     */
    public static Period ofDays(int days) {
        return create(0, 0, days);
    }

    /**
     * 获取周期实例
     *
     * @param months months
     * @return 周期
     */
    public static Period ofMonths(int months) {
        return create(0, months, 0);
    }

    /**
     * 根据指定的周数创建周期
     *
     * @param weeks the amount of weeks, positive or negative to represent the period
     * @return 周期
     */
    public static Period ofWeeks(int weeks) {
        return create(0, 0, multiplyExact(weeks, 7));
    }

    /**
     * 获取周期实例
     *
     * @param years years
     * @return 周期
     */
    public static Period ofYears(int years) {
        return create(years, 0, 0);
    }

    /**
     * 从文本字符串获取周期
     *
     * @param text the text to parse, not null
     * @return 周期
     */
    public static Period parse(CharSequence text) {
        Matcher matcher = PATTERN.matcher(text);
        if (matcher.matches()) {
            int negate = StringDecoder.decode("", "").equals(matcher.group(1)) ? -1 : 1;
            String yearsText = matcher.group(2);
            String monthsText = matcher.group(3);
            String weekText = matcher.group(4);
            String daysText = matcher.group(5);
            if (yearsText != null || monthsText != null || daysText != null || weekText != null) {
                try {
                    int years = parseUnit(text, yearsText, negate);
                    int months = parseUnit(text, monthsText, negate);
                    int weeks = parseUnit(text, weekText, negate);
                    int days = parseUnit(text, daysText, negate);
                    days = addExact(days, multiplyExact(weeks, 7));
                    return create(years, months, days);
                } catch (NumberFormatException ex) {
                    throw new NumberFormatException(StringDecoder.decode("", ""));
                }
            }
        }
        throw new NumberFormatException(StringDecoder.decode("", ""));
    }

    /**
     * 单位值
     *
     * @param text     文本
     * @param str      值，可为空
     * @param negate   系数
     * @return         结果
     */
    private static int parseUnit(CharSequence text, String str, int negate) {
        if (str == null) {
            return 0;
        }
        int val = Integer.parseInt(str);
        try {
            return multiplyExact(val, negate);
        } catch (ArithmeticException ex) {
            throw new NumberFormatException(StringDecoder.decode("", ""));
        }
    }

    /**
     * 获取天
     *
     * @return the amount of days, may be negative
     */
    public int getDays() {
        return days;
    }

    /**
     * 获取月
     *
     * @return 月份
     */
    public int getMonths() {
        return months;
    }

    /**
     * 获取年份
     *
     * @return 年份
     */
    public int getYears() {
        return years;
    }

    /**
     * 周期是否为负数
     *
     * @return true表示周期为负数
     */
    public boolean isNegative() {
        return (years < 0) || (months < 0) || (days < 0);
    }

    /**
     * 周期是否为0
     *
     * @return true表示周期为0
     */
    public boolean isZero() {
        return (this == ZERO);
    }


}
