package com.valledex.pdfreader.data.source.local;

import android.content.Context;

import ce.i_2;

import ci.f_2;

import dao.PdfDao;
import app.data.local.PdfLibraryDaoImpl;

import j1.j_2;
import j1.v_2;
import j1.w_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with four tables (pdfTable, bookMarkTable, lastPageTable, accountTable) and one lazily
 * created DAO.
 */
public final class PdfDatabase_Impl extends PdfDatabase {
   public static final int DEFAULT_VALUE;
   public volatile PdfLibraryDaoImpl _pdfDao;

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public final n1.c_2 e(j1.c_2 config) {
      // Schema version 4 with its identity and legacy hashes.
      w_2 openCallback = new w_2(config, new w_2.a_2(4) {
         @Override
         public final void a(o1.c_2 _db) {
            // Columns here must stay in step with pdfColumns in g: each NOT NULL column has true
            // as its last argument there (length → true, name → false), or the check reports a
            // mismatch.
            _db.y("CREATE TABLE IF NOT EXISTS `pdfTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `length` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `path` TEXT NOT NULL, `isStarred` INTEGER NOT NULL, `orderRecent` INTEGER, `type` INTEGER NOT NULL, `account` TEXT, `idBrowser` TEXT)");
            _db.y("CREATE TABLE IF NOT EXISTS `bookMarkTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `page` INTEGER NOT NULL)");
            _db.y("CREATE TABLE IF NOT EXISTS `lastPageTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `page` INTEGER NOT NULL)");
            _db.y("CREATE TABLE IF NOT EXISTS `accountTable` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `type` TEXT NOT NULL, `token` TEXT, `modifier` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The hash written here is the same literal passed as the first hash when the callback
            // is built, so a schema change must update both together.
            _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd23a1a3944caabeadbac664967cb4c42')");
         }

         @Override
         public final void b(o1.c_2 _db) {
            // Only the four data tables are dropped; room_master_table is left in place.
            _db.y("DROP TABLE IF EXISTS `pdfTable`");
            _db.y("DROP TABLE IF EXISTS `bookMarkTable`");
            _db.y("DROP TABLE IF EXISTS `lastPageTable`");
            _db.y("DROP TABLE IF EXISTS `accountTable`");
            int defaultValue = PdfDatabase_Impl.DEFAULT_VALUE;
            v_2 database = PdfDatabase_Impl.this;
            List callbacks = database.f;
            if (callbacks != null) {
               int size = callbacks.size();

               // Each registered callback must be present.
               for(int index = 0; index < size; ++index) {
                  database.f.get(index).getClass();
               }
            }
         }

         @Override
         public final void c(o1.c_2 _db) {
            int defaultValue = PdfDatabase_Impl.DEFAULT_VALUE;
            v_2 database = PdfDatabase_Impl.this;
            List callbacks = database.f;
            if (callbacks != null) {
               int size = callbacks.size();

               for(int index = 0; index < size; ++index) {
                  database.f.get(index).getClass();
               }
            }
         }

         @Override
         public final void d(o1.c_2 _db) {
            v_2 database = PdfDatabase_Impl.this;
            int defaultValue = PdfDatabase_Impl.DEFAULT_VALUE;
            // Field a is set before k and the registered callbacks run, so they all see this
            // connection.
            database.a = _db;
            PdfDatabase_Impl.this.k(_db);
            List callbacks = PdfDatabase_Impl.this.f;
            if (callbacks != null) {
               int size = callbacks.size();

               for(int index = 0; index < size; ++index) {
                  PdfDatabase_Impl.this.f.get(index).a(_db);
               }
            }
         }

         @Override
         public final void e() {
         }

         @Override
         public final void f(o1.c_2 _db) {
            i_2.f(_db);
         }

         @Override
         public final w_2.b_2 g(o1.c_2 _db) {
            HashMap pdfColumns = new HashMap(10);
            // Only id gets 1 as its first argument, matching it being the single PRIMARY KEY
            // column of each table.
            pdfColumns.put("id", new l1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
            pdfColumns.put("name", new l1.a_2.a_3(0, 1, "name", "TEXT", null, false));
            pdfColumns.put("length", new l1.a_2.a_3(0, 1, "length", "INTEGER", null, true));
            pdfColumns.put("lastModified", new l1.a_2.a_3(0, 1, "lastModified", "INTEGER", null, true));
            pdfColumns.put("path", new l1.a_2.a_3(0, 1, "path", "TEXT", null, true));
            pdfColumns.put("isStarred", new l1.a_2.a_3(0, 1, "isStarred", "INTEGER", null, true));
            pdfColumns.put("orderRecent", new l1.a_2.a_3(0, 1, "orderRecent", "INTEGER", null, false));
            pdfColumns.put("type", new l1.a_2.a_3(0, 1, "type", "INTEGER", null, true));
            pdfColumns.put("account", new l1.a_2.a_3(0, 1, "account", "TEXT", null, false));
            pdfColumns.put("idBrowser", new l1.a_2.a_3(0, 1, "idBrowser", "TEXT", null, false));
            l1.a_2 pdfExpected = new l1.a_2("pdfTable", pdfColumns, new HashSet(0), new HashSet(0));
            l1.a_2 pdfFound = l1.a_2.a(_db, "pdfTable");
            // Tables are checked in a fixed order and the first mismatch returns at once, so later
            // tables go unchecked; the message names the table, its model class, and both layouts.
            if (!pdfExpected.equals(pdfFound)) {
               return new w_2.b_2("pdfTable(com.valledex.pdfreader.data.model.PdfFile).\n Expected:\n" + pdfExpected + "\n Found:\n" + pdfFound, false);
            } else {
               HashMap bookMarkColumns = new HashMap(4);
               bookMarkColumns.put("id", new l1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
               bookMarkColumns.put("path", new l1.a_2.a_3(0, 1, "path", "TEXT", null, true));
               bookMarkColumns.put("name", new l1.a_2.a_3(0, 1, "name", "TEXT", null, true));
               bookMarkColumns.put("page", new l1.a_2.a_3(0, 1, "page", "INTEGER", null, true));
               l1.a_2 bookMarkExpected = new l1.a_2("bookMarkTable", bookMarkColumns, new HashSet(0), new HashSet(0));
               l1.a_2 bookMarkFound = l1.a_2.a(_db, "bookMarkTable");
               if (!bookMarkExpected.equals(bookMarkFound)) {
                  return new w_2.b_2("bookMarkTable(com.valledex.pdfreader.data.model.BookMark).\n Expected:\n" + bookMarkExpected + "\n Found:\n" + bookMarkFound, false);
               } else {
                  HashMap lastPageColumns = new HashMap(3);
                  lastPageColumns.put("id", new l1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                  lastPageColumns.put("path", new l1.a_2.a_3(0, 1, "path", "TEXT", null, true));
                  lastPageColumns.put("page", new l1.a_2.a_3(0, 1, "page", "INTEGER", null, true));
                  l1.a_2 lastPageExpected = new l1.a_2("lastPageTable", lastPageColumns, new HashSet(0), new HashSet(0));
                  l1.a_2 lastPageFound = l1.a_2.a(_db, "lastPageTable");
                  if (!lastPageExpected.equals(lastPageFound)) {
                     return new w_2.b_2("lastPageTable(com.valledex.pdfreader.data.model.LastPage).\n Expected:\n" + lastPageExpected + "\n Found:\n" + lastPageFound, false);
                  } else {
                     HashMap accountColumns = new HashMap(6);
                     accountColumns.put("id", new l1.a_2.a_3(1, 1, "id", "TEXT", null, true));
                     accountColumns.put("name", new l1.a_2.a_3(0, 1, "name", "TEXT", null, true));
                     accountColumns.put("email", new l1.a_2.a_3(0, 1, "email", "TEXT", null, true));
                     accountColumns.put("type", new l1.a_2.a_3(0, 1, "type", "TEXT", null, true));
                     accountColumns.put("token", new l1.a_2.a_3(0, 1, "token", "TEXT", null, false));
                     accountColumns.put("modifier", new l1.a_2.a_3(0, 1, "modifier", "INTEGER", null, true));
                     l1.a_2 accountExpected = new l1.a_2("accountTable", accountColumns, new HashSet(0), new HashSet(0));
                     l1.a_2 accountFound = l1.a_2.a(_db, "accountTable");
                     // Only when all four tables match is the result a null message with true.
                     return !accountExpected.equals(accountFound) ? new w_2.b_2("accountTable(com.valledex.pdfreader.data.model.AccountBrowser).\n Expected:\n" + accountExpected + "\n Found:\n" + accountFound, false) : new w_2.b_2(null, true);
                  }
               }
            }
         }
      }, "d23a1a3944caabeadbac664967cb4c42", "62c3463aee1db03f502f83b9ea9c93b4");
      Context context = config.a;
      f_2.e("context", context);
      n1.c_2.b_2 helperConfig = new n1.c_2.b_2(context, config.b, openCallback, false);
      return config.c.b(helperConfig);
   }

   @Override
   public final j_2 d() {
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // These four names must match the tables created in a; no shadow or view tables are
      // declared.
      return new j_2(this, shadowTables, viewTables, "pdfTable", "bookMarkTable", "lastPageTable", "accountTable");
   }

   @Override
   public final List f(LinkedHashMap autoMigrationSpecs) {
      // The auto-migration specs argument is ignored and an empty list is always returned.
      return Arrays.asList(new k1.a_2[0]);
   }

   @Override
   public final Set<Class<Object>> h() {
      return new HashSet<>();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> i() {
      HashMap<Class<?>,List<Class<?>>> map = new HashMap<>();
      // PdfDao is the only registered type, with no dependencies.
      map.put(PdfDao.class, Collections.emptyList());
      return map;
   }

   @Override
   public final PdfDao pdfDao() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // instance, and the second check inside the lock keeps it to one PdfLibraryDaoImpl per
      // database.
      if (this._pdfDao != null) {
         return this._pdfDao;
      } else {
         synchronized (this) {
            if (this._pdfDao == null) {
               this._pdfDao = new PdfLibraryDaoImpl(this);
            }

            return this._pdfDao;
         }
      }
   }
}
