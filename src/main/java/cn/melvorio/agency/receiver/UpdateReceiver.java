/*
 * Abstract broadcast receiver with no behavior of its own; subclasses must supply onReceive.
 */
package cn.melvorio.agency.receiver;

import android.content.BroadcastReceiver;

public abstract class UpdateReceiver extends BroadcastReceiver {

}
