// Stand-in for the LitePal ORM: a query built by LitePal.where; kept to the members this app calls.
package org.litepal;

import java.util.List;

import org.litepal.crud.Tables;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The rows of modelClass's table that match the conditions, as new model objects. */
    public <T> List<T> find(Class<T> modelClass) {
        return Tables.find(modelClass, conditions);
    }
}
