/*
 * Runs after a label deletion succeeds on the server. Only then does it remove that label from its
 * adapter's items and redraw the adapter; only the success path is handled here.
 */
package cn.melvorio.agency.util;

import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.model.JsonResult;

class DeleteCallback extends ResultCallback {

    final KeywordDeleteListener listener;

    DeleteCallback(KeywordDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccessResult(JsonResult myResponse) {
        listener.adapter.getItems().remove(listener.keyword);
        listener.adapter.notifyDataSetChanged();
    }
}
