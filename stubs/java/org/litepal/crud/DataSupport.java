// Stands in for LitePal's org.litepal.crud.DataSupport (library not served): the base of a model
// stored in its own table (named after the class), one column per String, number or boolean
// field, plus the row id. Values always go to SQLite as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    /**
     * Fields of any other type, such as dates or associated models, are silently not stored here;
     * LitePal stores dates and links associated models.
     */
    private static final List<Class<?>> COLUMN_TYPES = Arrays.<Class<?>>asList(String.class, boolean.class, Boolean.class,
            int.class, Integer.class, long.class, Long.class, short.class, Short.class,
            float.class, Float.class, double.class, Double.class);
    private static final Set<Class<?>> createdTables = new HashSet<>();
    private static SQLiteDatabase tablesDatabase;

    private long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Inserts the row, or updates it when this object was saved or read before.
     */
    public synchronized boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                String column = field.getName().toLowerCase();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (isSaved()) {
            return db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = db.insert(table(getClass()), null, values);
        return baseObjId > 0;
    }

    public synchronized int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = database(getClass()).delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        List<T> list = new ArrayList<>();
        Cursor cursor = database(modelClass).query(table(modelClass), null, where, args, null, null, "id");
        try {
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName().toLowerCase());
                    Class<?> type = field.getType();
                    if (cursor.isNull(index)) {
                        if (!type.isPrimitive()) {
                            field.set(model, null);
                        }
                    } else if (type == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(model, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(model, cursor.getLong(index));
                    } else if (type == short.class || type == Short.class) {
                        field.set(model, cursor.getShort(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(model, cursor.getInt(index) != 0);
                    } else if (type == float.class || type == Float.class) {
                        field.set(model, cursor.getFloat(index));
                    } else {
                        field.set(model, cursor.getDouble(index));
                    }
                }
                list.add(model);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The stored fields: non-static, non-transient, of a column type, except id. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // A field named id is never written or filled here, on save or on reading; LitePal
                // instead puts the row id into a model's id field.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.getName().equalsIgnoreCase("id")
                        || !COLUMN_TYPES.contains(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        synchronized (createdTables) {
            if (db != tablesDatabase) {
                createdTables.clear();
                tablesDatabase = db;
            }
            if (!createdTables.contains(modelClass)) {
                // The table is only made when missing, so a field added to a model later gets no
                // column here, and saving or reading that model then fails; LitePal alters its
                // tables when the litepal.xml version rises.
                StringBuilder sql = new StringBuilder("create table if not exists ").append(table(modelClass))
                        .append(" (id integer primary key autoincrement");
                for (Field field : columns(modelClass)) {
                    Class<?> type = field.getType();
                    sql.append(", ").append(field.getName().toLowerCase()).append(type == String.class ? " text"
                            : type == float.class || type == double.class || type == Float.class || type == Double.class
                            ? " real" : " integer");
                }
                db.execSQL(sql.append(")").toString());
                createdTables.add(modelClass);
            }
        }
        return db;
    }
}
