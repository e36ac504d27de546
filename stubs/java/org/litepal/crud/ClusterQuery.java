// Stands in for LitePal's org.litepal.crud.ClusterQuery (library not served): the conditions of
// a query, run by find.
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    private final String where;
    private final String[] args;

    ClusterQuery(String... conditions) {
        this.where = conditions.length > 0 ? conditions[0] : null;
        this.args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, where, args);
    }
}
