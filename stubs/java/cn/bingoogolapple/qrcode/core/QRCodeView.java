// Stand-in for the BGAQRCode cn.bingoogolapple.qrcode.core.QRCodeView (its obfuscated members as the app calls them):
// a plain View with no camera. While the "camera" is on and spotting, a code given to onScanResult goes to the
// delegate the app set (a_2.a(String)).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeView extends View {

    /** The app's scan delegate (Delegate): a(String) a code was read, a() the camera failed to open. */
    public interface a_2 {
        void a(String result);

        void a();
    }

    private final ScanBoxView scanBoxView = new ScanBoxView();
    private a_2 delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean flashlight;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void setDelegate(a_2 delegate) {
        this.delegate = delegate;
    }

    /** startCamera */
    public void c() {
        cameraOn = true;
    }

    /** showScanRect */
    public void a() {
        setVisibility(VISIBLE);
    }

    /** startSpotDelay */
    public void b(int delay) {
        spotting = true;
    }

    /** stopCamera */
    public void d() {
        cameraOn = false;
        spotting = false;
        flashlight = false;
    }

    /** openFlashlight */
    public void i() {
        flashlight = cameraOn;
    }

    /** closeFlashlight */
    public void j() {
        flashlight = false;
    }

    /** onDestroy */
    public void k() {
        d();
        delegate = null;
    }

    /** A code in front of the (absent) camera: handed to the delegate while spotting. */
    public void onScanResult(String result) {
        if (cameraOn && spotting && delegate != null) {
            delegate.a(result);
        }
    }
}
