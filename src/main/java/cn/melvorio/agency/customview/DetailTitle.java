/*
 * A title bar: a FrameLayout that inflates a layout holding a single title TextView. The text can
 * come from the XML attribute at index 0 or from setTvtitle. In both cases a null or empty value
 * is ignored, so the layout's default text stays in place.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvorio.agency.AppAttr;
import cn.melvorio.agency.R;

public class DetailTitle extends FrameLayout {
    private TextView titleView;

    /**
     * The code-only constructor reads no attributes, so the title stays at the layout default
     * until setTvtitle is called.
     */
    public DetailTitle(@NonNull  Context context) {
        super(context);
        initView(context);
    }

    public DetailTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttr.Styleable.Detail_Title);
        String title = typedArray.getString(0);
        typedArray.recycle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void initView(Context context) {
        // Full width and wrap-content height. When the view is inflated from XML, the inflater
        // assigns its own layout params after construction, replacing these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.detail_title, this, true);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Because null and empty strings are ignored, this method cannot be used to clear the title.
     */
    public void setTvtitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
