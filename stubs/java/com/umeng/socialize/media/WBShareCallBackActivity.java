// Stand-in for the Umeng share SDK com.umeng.socialize.media.WBShareCallBackActivity: the Weibo share return screen; nothing is shared here.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
