package com.welvavik.pressure.bp.ui.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面的基类，App 记录当前显示的 BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity {
}
