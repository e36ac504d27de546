// Stand-in for the BGAQRCode cn.bingoogolapple.qrcode.core.ScanBoxView: the scan frame's look (nothing is drawn here).
package cn.bingoogolapple.qrcode.core;

public class ScanBoxView {

    private int tipBackgroundRadius;

    public void setTipBackgroundRadius(int radius) {
        tipBackgroundRadius = radius;
    }
}
