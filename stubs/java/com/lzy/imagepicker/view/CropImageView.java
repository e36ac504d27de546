// Stands in for ImagePicker's CropImageView: only its crop-frame style is used by the app.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
