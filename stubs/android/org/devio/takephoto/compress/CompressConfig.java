/*
 * Builder starts with quality and pixel compression on, the raw copy off, maxSize at 100 * 1024
 * (102400) and maxPixel at 1200, and create copies these into final fields that this class never
 * reads back.
 */
package org.devio.takephoto.compress;

/**
 * Stand-in for the TakePhoto library: compression settings. The stand-in does not compress; the
 * values are kept only. Kept to the members this app calls.
 */
public class CompressConfig {

    private final boolean qualityCompress;
    private final boolean pixelCompress;
    private final boolean reserveRaw;
    private final int maxSize;
    private final int maxPixel;

    private CompressConfig(Builder builder) {
        this.qualityCompress = builder.qualityCompress;
        this.pixelCompress = builder.pixelCompress;
        this.reserveRaw = builder.reserveRaw;
        this.maxSize = builder.maxSize;
        this.maxPixel = builder.maxPixel;
    }

    public static class Builder {

        private boolean qualityCompress = true;
        private boolean pixelCompress = true;
        private boolean reserveRaw;
        private int maxSize = 100 * 1024;
        private int maxPixel = 1200;

        public Builder enableQualityCompress(boolean enable) {
            this.qualityCompress = enable;
            return this;
        }

        public Builder enablePixelCompress(boolean enable) {
            this.pixelCompress = enable;
            return this;
        }

        public Builder enableReserveRaw(boolean enable) {
            this.reserveRaw = enable;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            this.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(this);
        }
    }
}
