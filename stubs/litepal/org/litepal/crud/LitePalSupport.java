// Stand-in for LitePal: base class of the beans stored in the local database, one row per object.
package org.litepal.crud;

public class LitePalSupport {

    /**
     * The row id once the object has been saved or loaded; 0 before. Transient, so JSON mappers
     * leave it out.
     */
    transient long baseObjId;

    /**
     * Inserts the object, or updates its row when it was saved or loaded before.
     */
    public boolean save() {
        return LitePalDatabase.save(this);
    }
}
