package org.devio.takephoto.model;

/**
 * Stand-in for the TakePhoto library: pick options. The value is kept only. Kept to the members
 * this app calls.
 */
public class TakePhotoOptions {

    private final boolean correctImage;

    private TakePhotoOptions(boolean correctImage) {
        this.correctImage = correctImage;
    }

    public static class Builder {

        private boolean correctImage;

        public Builder setCorrectImage(boolean correctImage) {
            this.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions(correctImage);
        }
    }
}
