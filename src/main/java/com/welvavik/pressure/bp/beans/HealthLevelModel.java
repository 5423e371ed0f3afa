/*
 * Immutable value object: every field is set once by the constructor and never changed. It holds
 * Android resource ids, not resolved values, so callers must turn them into a colour, text or
 * string array through a Context or Resources. Getters are exposed only for the colour, the level
 * text, the description and the two advice arrays.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

// One level of a health value (heart-rate zone, HRV, energy): its colour, texts and advice arrays.
public class HealthLevelModel {
    private final int type;
    private final int level;
    @ColorRes
    private final int levelColor;
    @StringRes
    private final int levelText;
    @StringRes
    private final int rangeText;
    @StringRes
    private final int descText;
    @ArrayRes
    private final int adviceTitleArr;
    @ArrayRes
    private final int adviceDescArr;

    public HealthLevelModel(@HealthType int type, int level, @ColorRes int levelColor, @StringRes int levelText,
                            @StringRes int rangeText, @StringRes int descText,
                            @ArrayRes int adviceTitleArr, @ArrayRes int adviceDescArr) {
        this.type = type;
        this.level = level;
        this.levelColor = levelColor;
        this.levelText = levelText;
        this.rangeText = rangeText;
        this.descText = descText;
        this.adviceTitleArr = adviceTitleArr;
        this.adviceDescArr = adviceDescArr;
    }

    public int getLevelColor() {
        return levelColor;
    }

    public int getLevelText() {
        return levelText;
    }

    public int getDescText() {
        return descText;
    }

    public int getAdviceTitleArr() {
        return adviceTitleArr;
    }

    public int getAdviceDescArr() {
        return adviceDescArr;
    }
}
