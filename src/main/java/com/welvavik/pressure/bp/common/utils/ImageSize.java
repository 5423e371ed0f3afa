/*
 * Immutable holder of a width, height and rotation that can only be made through the nested
 * Builder. Its setters return the builder itself, so calls can be chained before build().
 */
package com.welvavik.pressure.bp.common.utils;

public class ImageSize {
    private final int width;
    private final int height;
    private final int rotation;

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    private ImageSize(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * Any value never set stays 0 because int fields default to 0. Each build() copies the current
     * values into a new ImageSize, so one builder can produce several instances.
     */
    public static class Builder {
        private int width;
        private int height;
        private int rotation;

        public ImageSize build() {
            return new ImageSize(width, height, rotation);
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}
