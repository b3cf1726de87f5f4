// Stand-in for LitePal: the storage engine. One table per bean class (named after the class), an
// auto "id" key, and a column per non-static, non-transient field of simple type (String, int,
// long, short, boolean, double, float and their boxes). Tables are created, and missing columns
// added, when the database is created or upgraded and on a class's first use.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LitePalDatabase {

    private static final String CONFIG = "litepal.xml";
    private static final String ID = "id";

    private static Context context;
    private static Helper helper;
    private static final Map<Class<?>, Table> TABLES = new HashMap<>();
    private static final Set<Class<?>> ENSURED = new HashSet<>();

    private LitePalDatabase() {
    }

    /**
     * A new application context (the process's app made again, as for each test) opens the
     * database anew, in its own files.
     */
    public static synchronized void initialize(Context appContext) {
        Context next = appContext.getApplicationContext();
        if (helper != null && next != context) {
            helper.close();
            helper = null;
        }
        context = next;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            helper = readConfig();
            ENSURED.clear();
        }
        return helper.getWritableDatabase();
    }

    static synchronized boolean save(LitePalSupport model) {
        SQLiteDatabase db = getDatabase();
        Table table = ensureTable(db, model.getClass());
        if (model.baseObjId > 0) {
            try (SQLiteStatement update = db.compileStatement(table.updateSql)) {
                int last = bindColumns(update, table, model);
                update.bindLong(last + 1, model.baseObjId);
                if (update.executeUpdateDelete() > 0) {
                    return true;
                }
            }
        }
        long id;
        try (SQLiteStatement insert = db.compileStatement(table.insertSql)) {
            bindColumns(insert, table, model);
            id = insert.executeInsert();
        }
        if (id == -1) {
            return false;
        }
        model.baseObjId = id;
        if (table.idField != null) {
            setValue(table.idField, model, id);
        }
        return true;
    }

    public static synchronized <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T model : models) {
                if (!save(model)) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized <T> List<T> find(Class<T> type, String where, String[] whereArgs) {
        SQLiteDatabase db = getDatabase();
        Table table = ensureTable(db, type);
        List<T> result = new ArrayList<>();
        String sql = table.selectSql + (where == null ? "" : " WHERE " + where);
        try (Cursor cursor = db.rawQuery(sql, whereArgs)) {
            while (cursor.moveToNext()) {
                T model = type.cast(table.constructor.newInstance());
                long id = cursor.getLong(0);
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = id;
                }
                if (table.idField != null) {
                    setValue(table.idField, model, id);
                }
                for (int i = 0; i < table.columns.size(); i++) {
                    readColumn(cursor, i + 1, table.columns.get(i), model);
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName() + " from its row", e);
        }
        return result;
    }

    public static synchronized int delete(Class<?> type, String where, String[] whereArgs) {
        SQLiteDatabase db = getDatabase();
        Table table = ensureTable(db, type);
        return db.delete(quote(table.name), where, whereArgs);
    }

    public static synchronized boolean deleteDatabase(String dbName) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        String fileName = dbName.endsWith(".db") ? dbName : dbName + ".db";
        if (helper != null && fileName.equals(helper.getDatabaseName())) {
            helper.close();
            helper = null;
            ENSURED.clear();
        }
        return context.deleteDatabase(fileName);
    }

    private static Helper readConfig() {
        String name = null;
        int version = 1;
        List<String> mappings = new ArrayList<>();
        try (InputStream in = context.getAssets().open(CONFIG)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    name = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(parser.getName())) {
                    mappings.add(parser.getAttributeValue(null, "class"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read assets/" + CONFIG, e);
        }
        if (name == null) {
            throw new IllegalStateException("assets/" + CONFIG + " names no dbname");
        }
        List<Class<?>> mapped = new ArrayList<>();
        for (String className : mappings) {
            try {
                mapped.add(Class.forName(className.trim()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mapped class not found: " + className, e);
            }
        }
        return new Helper(context, name.endsWith(".db") ? name : name + ".db", version, mapped);
    }

    private static Table ensureTable(SQLiteDatabase db, Class<?> type) {
        Table table = table(type);
        if (ENSURED.contains(type)) {
            return table;
        }
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name))
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : table.columns) {
            create.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(create.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table.name) + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(1).toLowerCase());
            }
        }
        for (Field field : table.columns) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + quote(table.name) + " ADD COLUMN " + quote(field.getName())
                        + ' ' + sqlType(field.getType()));
            }
        }
        ENSURED.add(type);
        return table;
    }

    private static Table table(Class<?> type) {
        Table table = TABLES.get(type);
        if (table == null) {
            table = new Table(type);
            TABLES.put(type, table);
        }
        return table;
    }

    /**
     * Any other field type makes this return null, so Table leaves that field out and it is
     * silently not stored. This covers fields such as java.util.Date or byte[] and fields that
     * hold other beans, all of which LitePal itself maps to columns or associations.
     */
    private static String sqlType(Class<?> type) {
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

    private static String quote(String name) {
        return '"' + name + '"';
    }

    /**
     * Binds the column values from index 1 on; returns the last index bound.
     */
    private static int bindColumns(SQLiteStatement statement, Table table, Object model) {
        int index = 0;
        for (Field field : table.columns) {
            index++;
            Object value;
            try {
                value = field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof String) {
                statement.bindString(index, (String) value);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else {
                statement.bindLong(index, ((Number) value).longValue());
            }
        }
        return index;
    }

    private static void readColumn(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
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
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else {
            field.set(model, cursor.getFloat(index));
        }
    }

    private static void setValue(Field idField, Object model, long id) {
        try {
            if (idField.getType() == int.class || idField.getType() == Integer.class) {
                idField.set(model, (int) id);
            } else {
                idField.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Table {
        final String name;
        final Constructor<?> constructor;
        /** The bean's own numeric "id" field, kept equal to the row id; null when it has none. */
        Field idField;
        final List<Field> columns = new ArrayList<>();
        final String insertSql;
        final String updateSql;
        final String selectSql;

        Table(Class<?> type) {
            name = type.getSimpleName();
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(type.getName() + " needs a constructor without parameters", e);
            }
            Set<String> names = new HashSet<>();
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || sqlType(field.getType()) == null || !names.add(field.getName().toLowerCase())) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (ID.equalsIgnoreCase(field.getName())) {
                        // the row key; any other "id" field cannot be a column beside it
                        if ("INTEGER".equals(sqlType(field.getType())) && field.getType() != boolean.class
                                && field.getType() != Boolean.class) {
                            idField = field;
                        }
                        continue;
                    }
                    columns.add(field);
                }
            }
            StringBuilder cols = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            StringBuilder sets = new StringBuilder();
            for (Field field : columns) {
                String sep = cols.length() == 0 ? "" : ", ";
                cols.append(sep).append(quote(field.getName()));
                marks.append(sep).append('?');
                sets.append(sep).append(quote(field.getName())).append(" = ?");
            }
            String table = quote(name);
            insertSql = columns.isEmpty() ? "INSERT INTO " + table + " DEFAULT VALUES"
                    : "INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")";
            updateSql = "UPDATE " + table + " SET " + (columns.isEmpty() ? quote(ID) + " = " + quote(ID) : sets)
                    + " WHERE " + quote(ID) + " = ?";
            selectSql = "SELECT " + quote(ID) + (columns.isEmpty() ? "" : ", " + cols) + " FROM " + table;
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final List<Class<?>> mapped;

        Helper(Context context, String name, int version, List<Class<?>> mapped) {
            super(context, name, null, version);
            this.mapped = mapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (Class<?> type : mapped) {
                ensureTable(db, type);
            }
        }

        /**
         * An upgrade here only creates missing tables and adds missing columns, so nothing is ever
         * dropped. LitePal itself also drops the columns of fields that were removed from a bean
         * when the version rises.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }
}
