// Stand-in for LitePal: a query with its conditions, run by find.
package org.litepal;

import org.litepal.crud.LitePalDatabase;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String where;
    private final String[] whereArgs;

    FluentQuery(String[] conditions) {
        this.where = conditions == null || conditions.length == 0 ? null : conditions[0];
        this.whereArgs = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * The rows of the class's table that meet the conditions, as objects.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDatabase.find(modelClass, where, whereArgs);
    }
}
