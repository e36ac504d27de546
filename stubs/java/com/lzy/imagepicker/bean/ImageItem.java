// Stands in for ImagePicker's ImageItem (com.lzy.imagepicker, a fork; not served): one picked image.
// Fields other than path keep the fork's obfuscated names the app reads.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    /** width in pixels */
    public int d;
    /** height in pixels */
    public int e;
    /** the app's upload key for this image */
    public String i;
}
