package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the TakePhoto library: a device stand-in for the camera and the gallery. Every pick
 * call takes the picture file named by the system property "takephoto.picture": when it exists it
 * is copied to the given file Uri (or used where it is for any other Uri) and reported through
 * takeSuccess; when the property is unset or the file is missing nothing is taken and takeCancel
 * is called. Results arrive on the main looper after the call returns. No cropping or compression
 * is done: the delivered file is both the original and the "compressed" one. Kept to the members
 * this app calls.
 */
public class TakePhotoImpl implements TakePhoto {

    static final String PICTURE_PROPERTY = "takephoto.picture";

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        take(outPutUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri);
    }

    @Override
    public void onPickFromGallery(Uri outPutUri) {
        take(outPutUri);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    /** Nothing to restore: a result is delivered at once, so no pick is ever pending across recreation. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /** The stand-in starts no camera or gallery activity, so no activity result belongs to it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void take(final Uri outPutUri) {
        final String source = System.getProperty(PICTURE_PROPERTY);
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(source, outPutUri);
            }
        });
    }

    private void deliver(String source, Uri outPutUri) {
        File picture = source == null || source.isEmpty() ? null : new File(source);
        if (picture == null || !picture.isFile()) {
            listener.takeCancel();
            return;
        }
        File result = picture;
        if (outPutUri != null && "file".equals(outPutUri.getScheme()) && outPutUri.getPath() != null) {
            result = new File(outPutUri.getPath());
            try {
                copy(picture, result);
            } catch (IOException e) {
                listener.takeFail(TResult.of(TImage.of(picture.getPath())), "could not save the picture: " + e.getMessage());
                return;
            }
        }
        listener.takeSuccess(TResult.of(TImage.of(result.getPath())));
    }

    private static void copy(File from, File to) throws IOException {
        if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
            return;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
