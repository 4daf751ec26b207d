// Stand-in for the LitePal ORM: base class of the stored models; kept to the members this app calls.
package org.litepal.crud;

import java.io.Serializable;

/**
 * A model's table holds its declared non-static, non-transient fields of simple types. The row id
 * is transient so that Gson and Java serialization see only the model's own fields.
 */
public class LitePalSupport implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Row id in the model's table; 0 while this object is not saved. */
    transient long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Updates the rows that match the conditions (conditions[0] is the where clause, the rest its
     * arguments) with this object's values, or inserts this object when none match. Without
     * conditions it updates this object's own row if it is saved, else inserts it.
     */
    public boolean saveOrUpdate(String... conditions) {
        return Tables.saveOrUpdate(this, conditions);
    }
}
