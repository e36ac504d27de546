/*
 * Handles a tap on a label's close icon. The label is deselected at once, then
 * AgencyApi.deleteLabel is called with the adapter's mode, and a DeleteCallback drops the label
 * from the list only on success.
 */
package cn.melvorio.agency.util;

import android.view.View;

class KeywordDeleteListener implements View.OnClickListener{
    final KeywordItemAdapter adapter;
    final String keyword;

    KeywordDeleteListener(KeywordItemAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.selected && adapter.selected.contains(keyword)) {
            adapter.selected.remove(keyword);
        }
        AgencyApi.deleteLabel(adapter.mode, keyword, adapter.context, new DeleteCallback(this));
    }
}
