// Stand-in for the LitePal ORM: models extending LitePalSupport are kept in an SQLite database on
// this device; kept to the members this app calls.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Tables;

public class LitePal {

    private static Context context;

    private LitePal() {
    }

    /** Keeps the application context and opens (or creates) the database file. */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        LitePal.context = app != null ? app : context;
        Tables.open(LitePal.context);
    }

    /** conditions[0] is the where clause with ? marks, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
