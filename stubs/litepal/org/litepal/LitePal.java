// Stand-in for LitePal: object storage over Android SQLite. The database name, version and mapped
// classes come from assets/litepal.xml; conditions are SQL with '?' placeholders
// ("col = ? and col2 = ?", args...), the arguments bound as parameters.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalDatabase;
import org.litepal.crud.LitePalSupport;

import java.util.Arrays;
import java.util.Collection;

public final class LitePal {

    private LitePal() {
    }

    /**
     * Must be called once, e.g. in Application.onCreate, before any other call.
     */
    public static void initialize(Context context) {
        LitePalDatabase.initialize(context);
    }

    /**
     * conditions[0] is the where clause, the rest its arguments.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * Deletes the rows that meet the conditions (all rows without conditions); returns how many.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return LitePalDatabase.delete(modelClass, null, null);
        }
        return LitePalDatabase.delete(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /**
     * Saves every object in one transaction.
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return LitePalDatabase.saveAll(collection);
    }

    /**
     * Deletes the database file of that name (".db" added when missing).
     */
    public static boolean deleteDatabase(String dbName) {
        return LitePalDatabase.deleteDatabase(dbName);
    }
}
