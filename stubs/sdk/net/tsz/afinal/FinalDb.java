/*
 * Stand-in for the afinal library (net.tsz.afinal.FinalDb). A small ORM over Android's SQLite:
 * one table per entity class, created on first use, with a
 * column per stored field; rows are written through ContentValues and read back into new instances
 * by reflection. Where clauses are used as the caller gives them. One FinalDb per database name.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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

public class FinalDb {
	private static final Map<String, FinalDb> INSTANCES = new HashMap<String, FinalDb>();

	private final Context appContext;
	private final SQLiteOpenHelper helper;
	private final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();
	/** Tables this FinalDb has already made sure of (CREATE TABLE IF NOT EXISTS), by name. */
	private final Set<String> createdTables = new HashSet<String>();

	private FinalDb(Context appContext, String dbName) {
		this.appContext = appContext;
		helper = new SQLiteOpenHelper(appContext, dbName, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// Tables are created on first use of each entity class.
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * The FinalDb of dbName, opened on the first call and shared afterwards. It is opened
	 * again, and the old one closed, only when the application context has changed (a new
	 * application under test).
	 */
	public static synchronized FinalDb create(Context context, String dbName) {
		Context appContext = context.getApplicationContext();
		FinalDb db = INSTANCES.get(dbName);
		// afinal keeps the first FinalDb made for a name, whatever the context. This stub replaces
		// it when the application context is another one.
		if (db == null || db.appContext != appContext) {
			if (db != null) {
				db.helper.close();
			}
			db = new FinalDb(appContext, dbName);
			INSTANCES.put(dbName, db);
		}
		return db;
	}

	/**
	 * Inserts entity. The id column is left to AUTOINCREMENT and is not written back.
	 */
	public void save(Object entity) {
		Table table = tableOf(entity.getClass());
		helper.getWritableDatabase().insert(table.name, null, table.values(entity));
	}

	/**
	 * Deletes the rows of clazz's table that match where (every row when where is
	 * null or empty).
	 */
	public void deleteByWhere(Class<?> clazz, String where) {
		Table table = tableOf(clazz);
		helper.getWritableDatabase().delete(table.name, emptyToNull(where), null);
	}

	/**
	 * Deletes the row whose id is entity's id.
	 */
	public void delete(Object entity) {
		Table table = tableOf(entity.getClass());
		helper.getWritableDatabase().delete(table.name, quote(table.requireId().column) + "=?",
				new String[] { String.valueOf(table.get(table.id, entity)) });
	}

	/**
	 * Writes entity's stored fields (its id excepted) into every row that matches where.
	 */
	public void update(Object entity, String where) {
		Table table = tableOf(entity.getClass());
		helper.getWritableDatabase().update(table.name, table.values(entity), emptyToNull(where),
				null);
	}

	/**
	 * Writes entity's stored fields into the row whose id is entity's id.
	 */
	public void update(Object entity) {
		Table table = tableOf(entity.getClass());
		helper.getWritableDatabase().update(table.name, table.values(entity),
				quote(table.requireId().column) + "=?",
				new String[] { String.valueOf(table.get(table.id, entity)) });
	}

	/**
	 * Every row of clazz's table that matches where, as new instances. Never null.
	 */
	public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
		Table table = tableOf(clazz);
		Cursor cursor = helper.getReadableDatabase().query(table.name, null, emptyToNull(where),
				null, null, null, null);
		try {
			List<T> result = new ArrayList<T>();
			while (cursor.moveToNext()) {
				result.add(clazz.cast(table.read(cursor)));
			}
			return result;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Every row of clazz's table, as new instances. Never null.
	 */
	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null);
	}

	/**
	 * The mapping of clazz, its table created if this database does not have it yet.
	 */
	private synchronized Table tableOf(Class<?> clazz) {
		Table table = tables.get(clazz);
		if (table == null) {
			table = new Table(clazz);
			tables.put(clazz, table);
		}
		if (!createdTables.contains(table.name)) {
			helper.getWritableDatabase().execSQL(table.createSql());
			createdTables.add(table.name);
		}
		return table;
	}

	private static String emptyToNull(String where) {
		return where == null || where.trim().length() == 0 ? null : where;
	}

	private static String quote(String identifier) {
		return "\"" + identifier.replace("\"", "\"\"") + "\"";
	}

	/** One stored field and its column. */
	private static final class Column {
		final Field field;
		final String column;
		final String sqlType;

		Column(Field field, String column, String sqlType) {
			this.field = field;
			this.column = column;
			this.sqlType = sqlType;
		}
	}

	/**
	 * How one entity class maps to its table: the name from @Table (or the class name with
	 * dots replaced by underscores), the id from @Id (or an int field named id), and a column per other
	 * stored field.
	 */
	private static final class Table {
		final Class<?> clazz;
		final String name;
		final Column id;
		final List<Column> columns = new ArrayList<Column>();

		Table(Class<?> clazz) {
			this.clazz = clazz;
			net.tsz.afinal.annotation.sqlite.Table tableAnnotation = clazz
					.getAnnotation(net.tsz.afinal.annotation.sqlite.Table.class);
			name = tableAnnotation != null ? tableAnnotation.name() : clazz.getName().replace('.', '_');
			Column idColumn = null;
			Column defaultId = null;
			for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
							|| field.isSynthetic()
							|| field.isAnnotationPresent(net.tsz.afinal.annotation.sqlite.Transient.class)
							|| Collection.class.isAssignableFrom(field.getType())) {
						continue;
					}
					// Only String, int, long, boolean, float and double fields, boxed or not, are
					// stored. A field of another type, java.util.Date for one, is skipped here,
					// while afinal stores dates.
					String sqlType = sqlType(field.getType());
					if (sqlType == null) {
						continue;
					}
					field.setAccessible(true);
					net.tsz.afinal.annotation.sqlite.Id idAnnotation = field
							.getAnnotation(net.tsz.afinal.annotation.sqlite.Id.class);
					if (idAnnotation != null && idColumn == null) {
						idColumn = new Column(field, idAnnotation.column(), "INTEGER");
					} else {
						Column column = new Column(field, field.getName(), sqlType);
						// Without @Id, afinal looks for a field named _id before one named id, and
						// also takes long or String keys. This stub takes only an int field named
						// id.
						if (defaultId == null && "id".equals(field.getName())
								&& field.getType() == int.class) {
							defaultId = column;
						} else {
							columns.add(column);
						}
					}
				}
			}
			if (idColumn == null) {
				idColumn = defaultId;
			} else if (defaultId != null) {
				// An int field named id is an ordinary column when another field is the id.
				columns.add(defaultId);
			}
			id = idColumn;
			// afinal refuses an entity with no id field. This stub creates such a table without a
			// primary key, and fails only in delete and update by id.
			if (id == null && columns.isEmpty()) {
				throw new IllegalArgumentException(clazz.getName() + " has no field to store");
			}
		}

		/**
		 * The SQLite type of a stored field type, or null for a type that is not stored.
		 */
		private static String sqlType(Class<?> type) {
			if (type == String.class) {
				return "TEXT";
			}
			if (type == int.class || type == Integer.class || type == long.class
					|| type == Long.class || type == boolean.class || type == Boolean.class) {
				return "INTEGER";
			}
			if (type == double.class || type == Double.class || type == float.class
					|| type == Float.class) {
				return "REAL";
			}
			return null;
		}

		String createSql() {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name))
					.append(" (");
			boolean first = true;
			if (id != null) {
				sql.append(quote(id.column)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
				first = false;
			}
			for (Column column : columns) {
				if (!first) {
					sql.append(", ");
				}
				sql.append(quote(column.column)).append(' ').append(column.sqlType);
				first = false;
			}
			return sql.append(')').toString();
		}

		Column requireId() {
			if (id == null) {
				throw new IllegalArgumentException(clazz.getName() + " has no id field");
			}
			return id;
		}

		Object get(Column column, Object entity) {
			try {
				return column.field.get(entity);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * The stored fields of entity, the id excepted. A null value is written as NULL.
		 */
		ContentValues values(Object entity) {
			ContentValues values = new ContentValues();
			for (Column column : columns) {
				Object value = get(column, entity);
				if (value == null) {
					values.putNull(column.column);
				} else if (value instanceof String) {
					values.put(column.column, (String) value);
				} else if (value instanceof Boolean) {
					values.put(column.column, ((Boolean) value).booleanValue() ? 1 : 0);
				} else if (value instanceof Integer) {
					values.put(column.column, (Integer) value);
				} else if (value instanceof Long) {
					values.put(column.column, (Long) value);
				} else if (value instanceof Float) {
					values.put(column.column, (Float) value);
				} else {
					values.put(column.column, (Double) value);
				}
			}
			return values;
		}

		/**
		 * A new instance filled from the current row. A NULL column leaves the field at its
		 * default.
		 */
		Object read(Cursor cursor) {
			Object entity;
			try {
				Constructor<?> constructor = clazz.getDeclaredConstructor();
				constructor.setAccessible(true);
				entity = constructor.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
			}
			if (id != null) {
				readColumn(cursor, id, entity);
			}
			for (Column column : columns) {
				readColumn(cursor, column, entity);
			}
			return entity;
		}

		private void readColumn(Cursor cursor, Column column, Object entity) {
			int index = cursor.getColumnIndex(column.column);
			if (index < 0 || cursor.isNull(index)) {
				return;
			}
			Class<?> type = column.field.getType();
			Object value;
			if (type == String.class) {
				value = cursor.getString(index);
			} else if (type == int.class || type == Integer.class) {
				value = cursor.getInt(index);
			} else if (type == long.class || type == Long.class) {
				value = cursor.getLong(index);
			} else if (type == boolean.class || type == Boolean.class) {
				value = cursor.getInt(index) != 0;
			} else if (type == float.class || type == Float.class) {
				value = cursor.getFloat(index);
			} else {
				value = cursor.getDouble(index);
			}
			try {
				column.field.set(entity, value);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
