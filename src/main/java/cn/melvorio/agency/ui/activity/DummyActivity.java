package cn.melvorio.agency.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started as the main screen closes on a double back press; it finishes at once, leaving the
 * task empty.
 */
public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
