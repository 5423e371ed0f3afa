package com.welvavik.pressure.bp;

/**
 * App as the tests run it. App.onCreate asks for the activity manager under a hidden service name, whose
 * value is the empty string, gets null and throws, so the program can't start as it is. While onCreate
 * runs, this hands over the activity manager for that name; App's own onCreate then goes on to its
 * main-process check (whose process name is hidden too) and returns there.
 */
public class TestApp extends App {
    private boolean creating;

    @Override
    public void onCreate() {
        creating = true;
        try {
            super.onCreate();
        } finally {
            creating = false;
        }
    }

    @Override
    public Object getSystemService(String name) {
        return creating && name.isEmpty() ? super.getSystemService(ACTIVITY_SERVICE) : super.getSystemService(name);
    }
}
