/*
 * Declares two int constants as an annotation type: QUEUE_FLUSH is 0 and QUEUE_ADD is 1.
 */
package com.welvavik.pressure.bp.beans;

public @interface TTSQueueMode {
    int QUEUE_FLUSH = 0;
    int QUEUE_ADD = 1;
}
