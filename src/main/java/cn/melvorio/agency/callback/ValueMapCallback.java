/*
 * Callback contract for field maps: string values received, string values updated, and long
 * values.
 */
package cn.melvorio.agency.callback;

import java.util.HashMap;

public interface ValueMapCallback {
    void onStringMapReceived(HashMap<String, String> fields);

    void onStringMapUpdated(HashMap<String, String> fields);

    void onLongMap(HashMap<String,Long> fields);
}
