// Stand-in for Google UMP consent (not served here): a consent form error; the stand-in never fails, so none is made.
package com.google.android.ump;

public abstract class FormError {
    public abstract int getErrorCode();

    public abstract String getMessage();
}
