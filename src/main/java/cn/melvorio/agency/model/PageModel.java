package cn.melvorio.agency.model;

import java.util.List;

/**
 * One page of a list: the rows of this page and the total count over all pages.
 */
public class PageModel<T> {
    private List<T> data;
    private int total;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
