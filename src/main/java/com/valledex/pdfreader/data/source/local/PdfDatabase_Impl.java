/*
 * Room's generated implementation of PdfDatabase, keeping four tables: PDF file records,
 * bookmarks, last-read pages and browser accounts. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops and validates these tables for schema version 4 and forwards create,
 * open and destructive-migration events to the registered callbacks. The helper is then built
 * through the configuration's own factory. createInvalidationTracker registers the same four
 * tables for change tracking, and pdfDao lazily builds one PdfLibraryDaoImpl shared by every
 * caller. The table list is repeated in createAllTables, dropAllTables, onValidateSchema and
 * createInvalidationTracker, so a schema change must update all of them, together with the version
 * and hashes.
 */
package com.valledex.pdfreader.data.source.local;

import android.content.Context;

import androidx.room.util.DBUtil;

import androidx.room.util.TableInfo;

import ci.f_2;

import app.data.local.PdfDao;
import app.data.local.PdfLibraryDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import j1.v_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PdfDatabase_Impl extends PdfDatabase {
   public static final int DEFAULT_VALUE;
   /**
    * Volatile, so the double-checked locking in pdfDao hands other threads a fully constructed
    * DAO.
    */
   public volatile PdfLibraryDaoImpl _pdfDao;

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Schema version 4 with its identity and legacy hashes.
      RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase _db) {
            // Nullable columns here are name, orderRecent, account and idBrowser. This nullability
            // must match the notNull flags built in onValidateSchema, or validation fails on the
            // next open.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `pdfTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `length` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `path` TEXT NOT NULL, `isStarred` INTEGER NOT NULL, `orderRecent` INTEGER, `type` INTEGER NOT NULL, `account` TEXT, `idBrowser` TEXT)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `bookMarkTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `page` INTEGER NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `lastPageTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `page` INTEGER NOT NULL)");
            // Unlike the other tables, rows are keyed by a caller-supplied TEXT id, so inserting
            // an id that already exists violates the primary key.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `accountTable` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `type` TEXT NOT NULL, `token` TEXT, `modifier` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Writes into row 42 the same identity hash that is passed as the first hash to the
            // RoomOpenHelper constructor. Room compares the two on later opens to detect a schema
            // that does not match this code.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd23a1a3944caabeadbac664967cb4c42')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase _db) {
            // Drop order is free because no table declares foreign keys; the expected foreign-key
            // sets in onValidateSchema are empty.
            _db.execSQL("DROP TABLE IF EXISTS `pdfTable`");
            _db.execSQL("DROP TABLE IF EXISTS `bookMarkTable`");
            _db.execSQL("DROP TABLE IF EXISTS `lastPageTable`");
            _db.execSQL("DROP TABLE IF EXISTS `accountTable`");
            int defaultValue = PdfDatabase_Impl.DEFAULT_VALUE;
            PdfDatabase_Impl database = PdfDatabase_Impl.this;
            List callbacks = database.mCallbacks;
            // mCallbacks is null when no callback was registered, and in that case notification is
            // skipped.
            if (callbacks != null) {
               int size = callbacks.size();

               // Each registered callback must be present.
               for(int index = 0; index < size; ++index) {
                  database.mCallbacks.get(index).onDestructiveMigration(_db);
               }
            }
         }

         @Override
         public final void onCreate(SupportSQLiteDatabase _db) {
            int defaultValue = PdfDatabase_Impl.DEFAULT_VALUE;
            PdfDatabase_Impl database = PdfDatabase_Impl.this;
            List callbacks = database.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();

               for(int index = 0; index < size; ++index) {
                  database.mCallbacks.get(index).onCreate(_db);
               }
            }
         }

         @Override
         public final void onOpen(SupportSQLiteDatabase _db) {
            PdfDatabase_Impl database = PdfDatabase_Impl.this;
            int defaultValue = PdfDatabase_Impl.DEFAULT_VALUE;
            // The opened handle is stored before the invalidation tracker is initialised and
            // before the callbacks run, so both work against this database.
            database.mDatabase = _db;
            PdfDatabase_Impl.this.internalInitInvalidationTracker(_db);
            List callbacks = PdfDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();

               for(int index = 0; index < size; ++index) {
                  PdfDatabase_Impl.this.mCallbacks.get(index).onOpen(_db);
               }
            }
         }

         @Override
         public final void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase _db) {
            // Room's FTS sync triggers are removed before any migration step runs.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // TableInfo.Column arguments are name, declared type, notNull, primary-key position,
            // default value and created-from. Only id has primary-key position 1; every other
            // column uses 0. For example, name is declared as plain TEXT in the CREATE statement,
            // so its notNull flag is false.
            HashMap pdfColumns = new HashMap(10);
            pdfColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            pdfColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            pdfColumns.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
            pdfColumns.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
            pdfColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
            pdfColumns.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, 1));
            pdfColumns.put("orderRecent", new TableInfo.Column("orderRecent", "INTEGER", false, 0, null, 1));
            pdfColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            pdfColumns.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
            pdfColumns.put("idBrowser", new TableInfo.Column("idBrowser", "TEXT", false, 0, null, 1));
            // The expected table has no foreign keys and no indices, so both sets are empty.
            TableInfo pdfExpected = new TableInfo("pdfTable", pdfColumns, new HashSet(0), new HashSet(0));
            TableInfo pdfFound = TableInfo.read(_db, "pdfTable");
            // Tables are checked in a fixed order: pdfTable, bookMarkTable, lastPageTable, then
            // accountTable. The first mismatch ends validation with a message naming the entity
            // class and giving the expected and found descriptions, and Room then refuses to open
            // the database.
            if (!pdfExpected.equals(pdfFound)) {
               return new RoomOpenHelper.ValidationResult(false, "pdfTable(com.valledex.pdfreader.data.model.PdfFile).\n Expected:\n" + pdfExpected + "\n Found:\n" + pdfFound);
            } else {
               HashMap bookMarkColumns = new HashMap(4);
               bookMarkColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
               bookMarkColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
               bookMarkColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
               bookMarkColumns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
               TableInfo bookMarkExpected = new TableInfo("bookMarkTable", bookMarkColumns, new HashSet(0), new HashSet(0));
               TableInfo bookMarkFound = TableInfo.read(_db, "bookMarkTable");
               if (!bookMarkExpected.equals(bookMarkFound)) {
                  return new RoomOpenHelper.ValidationResult(false, "bookMarkTable(com.valledex.pdfreader.data.model.BookMark).\n Expected:\n" + bookMarkExpected + "\n Found:\n" + bookMarkFound);
               } else {
                  HashMap lastPageColumns = new HashMap(3);
                  lastPageColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                  lastPageColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                  lastPageColumns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                  TableInfo lastPageExpected = new TableInfo("lastPageTable", lastPageColumns, new HashSet(0), new HashSet(0));
                  TableInfo lastPageFound = TableInfo.read(_db, "lastPageTable");
                  if (!lastPageExpected.equals(lastPageFound)) {
                     return new RoomOpenHelper.ValidationResult(false, "lastPageTable(com.valledex.pdfreader.data.model.LastPage).\n Expected:\n" + lastPageExpected + "\n Found:\n" + lastPageFound);
                  } else {
                     HashMap accountColumns = new HashMap(6);
                     // This id is a TEXT primary key, matching the PRIMARY KEY(`id`) clause in
                     // createAllTables.
                     accountColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                     accountColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                     accountColumns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                     accountColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                     accountColumns.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                     accountColumns.put("modifier", new TableInfo.Column("modifier", "INTEGER", true, 0, null, 1));
                     TableInfo accountExpected = new TableInfo("accountTable", accountColumns, new HashSet(0), new HashSet(0));
                     TableInfo accountFound = TableInfo.read(_db, "accountTable");
                     // The result is valid, with a null message, only when all four tables match.
                     return !accountExpected.equals(accountFound) ? new RoomOpenHelper.ValidationResult(false, "accountTable(com.valledex.pdfreader.data.model.AccountBrowser).\n Expected:\n" + accountExpected + "\n Found:\n" + accountFound) : new RoomOpenHelper.ValidationResult(true, null);
                  }
               }
            }
         }
      }, "d23a1a3944caabeadbac664967cb4c42", "62c3463aee1db03f502f83b9ea9c93b4");
      Context context = config.context;
      f_2.e("context", context);
      // The open helper uses the configured database name and the callback built above. The
      // configuration's factory decides which SQLite helper implementation is created.
      SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openCallback).build();
      return config.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // These four names must match the created tables exactly, because observers subscribe to
      // them by name. Both the shadow-table map and the view-table map are empty.
      return new InvalidationTracker(this, shadowTables, viewTables, "pdfTable", "bookMarkTable", "lastPageTable", "accountTable");
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      // No auto-migrations are declared, so any change to the version has to be covered by
      // migrations in the configuration.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // No AutoMigrationSpec classes are required, which is consistent with the empty
      // auto-migration list.
      return new HashSet<>();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>,List<Class<?>>> map = new HashMap<>();
      // PdfDao is registered with an empty list, so it needs no type converters.
      map.put(PdfDao.class, Collections.emptyList());
      return map;
   }

   @Override
   public final PdfDao pdfDao() {
      // Fast path: once the DAO exists it is returned without taking the lock.
      if (this._pdfDao != null) {
         return this._pdfDao;
      } else {
         synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering this block. The re-check ensures only one
            // PdfLibraryDaoImpl is ever stored.
            if (this._pdfDao == null) {
               this._pdfDao = new PdfLibraryDaoImpl(this);
            }

            return this._pdfDao;
         }
      }
   }
}
