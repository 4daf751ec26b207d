// Stand-in for the LitePal ORM: the SQLite side of LitePal and LitePalSupport (one table per model
// class, made from its fields on first use); not part of the app's API.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One shared database handle and the ready set are used by open, find and saveOrUpdate, which are
 * all synchronized on the class, and table throws until open has run. Each table takes the model's
 * simple class name and has an _id key column plus one column per field that columnType maps. A
 * field added later gets its column through ALTER TABLE, and existing rows are kept. values and
 * read convert in both directions: booleans are stored as 1 or 0, float and double as REAL, and
 * other numbers as long.
 */
public final class Tables {

    private static final String DATABASE = "litepal.db";
    /** Row id column; model fields keep their own names. */
    private static final String ID = "_id";

    private static SQLiteDatabase db;
    /** Model classes whose table has been made or checked since the database was opened. */
    private static final Set<Class<?>> ready = new HashSet<>();

    private Tables() {
    }

    public static synchronized void open(Context context) {
        if (db != null) {
            db.close();
        }
        db = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
        ready.clear();
    }

    public static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase database = table(modelClass);
        List<Field> fields = fields(modelClass);
        List<T> models = new ArrayList<>();
        Cursor cursor = database.query(quote(modelClass.getSimpleName()), null, where(conditions),
                args(conditions), null, null, ID);
        try {
            while (cursor.moveToNext()) {
                T model = newModel(modelClass);
                for (Field field : fields) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (!cursor.isNull(column)) {
                        field.set(model, read(cursor, column, field.getType()));
                    } else if (!field.getType().isPrimitive()) {
                        field.set(model, null);
                    }
                }
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex(ID));
                models.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return models;
    }

    static synchronized boolean saveOrUpdate(LitePalSupport model, String[] conditions) {
        SQLiteDatabase database = table(model.getClass());
        String table = quote(model.getClass().getSimpleName());
        ContentValues values = values(model);
        if (conditions == null || conditions.length == 0) {
            if (model.isSaved() && database.update(table, values, ID + "=?",
                    new String[]{String.valueOf(model.baseObjId)}) > 0) {
                return true;
            }
        } else {
            long first = 0;
            Cursor cursor = database.query(table, new String[]{ID}, where(conditions), args(conditions),
                    null, null, ID);
            try {
                if (cursor.moveToFirst()) {
                    first = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
            if (first > 0) {
                database.update(table, values, where(conditions), args(conditions));
                model.baseObjId = first;
                return true;
            }
        }
        long id = database.insert(table, null, values);
        model.baseObjId = Math.max(id, 0);
        return id > 0;
    }

    /** The open database, with modelClass's table made (or given its new columns) if needed. */
    private static SQLiteDatabase table(Class<?> modelClass) {
        if (db == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (!LitePalSupport.class.isAssignableFrom(modelClass)) {
            throw new IllegalArgumentException(modelClass + " does not extend LitePalSupport");
        }
        if (ready.contains(modelClass)) {
            return db;
        }
        String table = quote(modelClass.getSimpleName());
        List<Field> fields = fields(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());

        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase(Locale.ROOT));
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!columns.contains(field.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + " "
                        + columnType(field.getType()));
            }
        }
        ready.add(modelClass);
        return db;
    }

    /** Declared non-static, non-transient fields of a column type, up to LitePalSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static ContentValues values(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                String name = field.getName();
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(column);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(column);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        }
        return cursor.getDouble(column);
    }

    private static <T> T newModel(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass + " needs a constructor without arguments", e);
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    /** Quotes a table or column name (a Java identifier); values never go through here. */
    private static String quote(String name) {
        return '"' + name + '"';
    }
}
