package org.devio.takephoto.model;

/**
 * Stand-in for the TakePhoto library: the result of a pick; kept to the members this app calls.
 */
public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
