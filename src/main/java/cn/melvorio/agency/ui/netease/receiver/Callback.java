/*
 * Generic one-method listener for events of type T, marked Serializable.
 */
package cn.melvorio.agency.ui.netease.receiver;

import java.io.Serializable;

public interface Callback<T> extends Serializable {
    void onEvent(T event);
}
