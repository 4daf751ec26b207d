// Stand-in for bga-qrcode's QRCodeView, a device stand-in for the camera scanner: there is no camera here, so
// when spotting starts it decodes the picture file named by the system property "qrcode.scan.picture" and
// hands the text to the delegate on the main looper (null when the picture holds no code; a camera error
// when the property is unset or the file unreadable). One result per startSpot. Kept to the members a scan
// screen uses.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    /** System property: path of the picture the "camera" sees. */
    public static final String PICTURE_PROPERTY = "qrcode.scan.picture";

    protected Delegate mDelegate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text of the code in the picture, or null when there is none. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        stopSpot();
    }

    public void startSpot() {
        stopSpot();
        String path = System.getProperty(PICTURE_PROPERTY);
        final Bitmap picture = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        final String result = picture == null ? null : processBitmapData(picture);
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (mDelegate == null) {
                    return;
                }
                if (picture == null) {
                    mDelegate.onScanQRCodeOpenCameraError();
                } else {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        };
        mainHandler.post(pending);
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
