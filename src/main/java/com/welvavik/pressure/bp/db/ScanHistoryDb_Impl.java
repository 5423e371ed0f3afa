/*
 * Opens, creates, checks and empties the database behind ScanHistoryDb using the Room library, and
 * hands out a single lazily built ScanDaoImpl. Room calls createOpenHelper with the builder's
 * configuration. The RoomOpenHelper built there drives the anonymous delegate: a fresh file gets
 * createAllTables and then onCreate; an existing file is checked by onValidateSchema against two
 * table descriptions; every open ends in onOpen. onOpen stores the connection in mDatabase and
 * starts the invalidation tracker from createInvalidationTracker. Every SQL statement, table name,
 * column name and message comes from a StringDecoder.decode call, so the schema is fixed only at
 * run time by what those calls return.
 */
package com.welvavik.pressure.bp.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welvavik.pressure.bp.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database builder finds this class by the _Impl suffix on the abstract ScanHistoryDb name,
 * so the class name and its no-argument construction must stay as they are. The suppression covers
 * the raw generic collections built below.
 */
@SuppressWarnings("unchecked")
public final class ScanHistoryDb_Impl extends ScanHistoryDb {
  /**
   * Holds the one DAO instance for this database object. It is volatile so that a thread reading
   * it outside the lock in scanDao sees a fully built ScanDaoImpl, never a partly built one.
   */
  private volatile ScanDao scanDao;

  /**
   * Returns the same ScanDaoImpl on every call, creating it on first use with double-checked
   * locking. For example, if two threads call at once and both see null, only the first one into
   * the lock builds the DAO. The second then finds it set and returns that same instance.
   */
  @Override
  public ScanDao scanDao() {
    // This is the lock-free fast path, taken after the first successful call.
    if (scanDao != null) {
      return scanDao;
    } else {
      // Locking on the database object serializes creation. Any other code that synchronizes on
      // this instance contends with the first DAO request.
      synchronized(this) {
        // The second check is needed because another thread may have built the DAO while this one
        // waited for the lock. Without it, two DAO instances could be created and one of them
        // handed out and lost.
        if(scanDao == null) {
          scanDao = new ScanDaoImpl(this);
        }
        return scanDao;
      }
    }
  }

  /**
   * Empties the database's contents while keeping the schema. Callers must not run it on the main
   * thread, and it blocks until every statement has finished.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    // The writable connection is fetched before the transaction starts, so that the statements in
    // the finally block can still use it after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the RoomDatabase wrapper rather than directly on _db,
      // so Room's own bookkeeping around transactions, such as invalidation tracking, takes part.
      super.beginTransaction();
      // The two statements run inside one transaction. Either both take effect or, if one throws,
      // both are rolled back.
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      // Without this mark, endTransaction in the finally block would roll back both statements
      // even when neither threw.
      super.setTransactionSuccessful();
    } finally {
      // This runs on success and on failure. It commits if the transaction was marked successful
      // and rolls back otherwise, and it always releases the transaction before the follow-up
      // statements run.
      super.endTransaction();
      // The query runs after the transaction has ended, and its cursor is closed straight away.
      // Only the side effect of executing it matters here; no rows are read.
      _db.query(StringDecoder.decode("", "")).close();
      // The last statement is skipped when a transaction is still open on this connection, for
      // example when clearAllTables itself ran inside a caller's outer transaction. In that case
      // endTransaction above only ended the nested level.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("", ""));
      }
    }
  }

  /**
   * Builds the tracker that records which tables changed, so observers of those tables can be told
   * to reload. Room calls it once while the database object is set up.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty and sized zero: no table has shadow tables, and no views map back to
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The two decoded strings are the names of the tables the tracker watches. A table left out of
    // this list would never trigger observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
  }

  /**
   * Builds the SQLite open helper whose callback creates, validates and opens the schema. Room
   * calls it once with the builder's configuration, and the returned helper supplies every
   * connection this database uses.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the Delegate is the schema version stored in the file. A fresh file is
    // created at version 1, while a file holding another version takes Room's migration path,
    // using the migrations from the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only when the file has no schema yet, before onCreate. The four statements run in
      // order on the same connection, so a later one may depend on an earlier one. If any throws,
      // creation stops there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode("",
                "" ));
        _db.execSQL(StringDecoder.decode("",
                "" ));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
      }

      // Used when Room falls back to destructive migration. It removes the schema with two
      // statements and then tells every registered callback, in registration order, that the data
      // was discarded.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        // mCallbacks is null when the builder registered no callbacks. In that case the drop still
        // happens, but nobody is notified.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It passes the fresh connection to each
      // registered callback, in order, so they can seed data.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or validation. Its steps are ordered so that the
      // callbacks see a fully usable database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection in the RoomDatabase field that the rest of the database
        // object uses, such as isOpen checks.
        mDatabase = _db;
        // The tracker is initialised before the callbacks run, so writes made in a callback's
        // onOpen are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes the FTS sync triggers that Room's DBUtil manages, so
      // that migration steps do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to happen after a migration. The schema is checked again through
      // onValidateSchema instead.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected description of two tables, checking
      // _infoJunkItemData first and _infoWaterMarkData second. It returns at the first mismatch,
      // so a bad first table hides any problem in the second. A false result makes RoomOpenHelper
      // refuse the open and report the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 10 matches the ten put calls below. A HashMap sized 10 uses 16 buckets
        // with a resize threshold of 12, so filling it never triggers a resize.
        final HashMap<String, TableInfo.Column> _columnsJunkItemData = new HashMap<String, TableInfo.Column>(10);
        // Each TableInfo.Column takes a name, a declared type, a not-null flag, a primary-key
        // position, a default value and its origin. This one has position 0, so it is not part of
        // the primary key, whatever the variable name suggests.
        final TableInfo.Column _columnPrimaryKey = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnPrimaryKey);
        // Position 1 makes the column held in _columnName the first, and the only, primary-key
        // column of this table. It is also declared not null.
        final TableInfo.Column _columnName = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnName);
        // This column is nullable and not part of the key, like every column of this table except
        // the key and the three not-null columns declared next.
        final TableInfo.Column _columnFileSizeInBytes = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnFileSizeInBytes);
        // The columns in _columnAbsolutePath, _columnDateAddedInMillis and
        // _columnDateModifiedInMillis are declared not null. An existing table whose matching
        // columns allow null will fail the comparison.
        final TableInfo.Column _columnAbsolutePath = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnAbsolutePath);
        final TableInfo.Column _columnDateAddedInMillis = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnDateAddedInMillis);
        final TableInfo.Column _columnDateModifiedInMillis = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnDateModifiedInMillis);
        final TableInfo.Column _columnIsExpandable = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnIsExpandable);
        final TableInfo.Column _columnIsSelectable = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnIsSelectable);
        final TableInfo.Column _columnIsOptional = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnIsOptional);
        final TableInfo.Column _columnCreatedTime = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsJunkItemData.put(StringDecoder.decode("", ""), _columnCreatedTime);
        // Both sets are empty, so the existing table must carry no foreign keys and no indices for
        // the comparison below to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysJunkItemData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJunkItemData = new HashSet<TableInfo.Index>(0);
        // The expected description is built from the decoded table name and the ten columns.
        final TableInfo _infoJunkItemData = new TableInfo(StringDecoder.decode("", ""), _columnsJunkItemData, _foreignKeysJunkItemData, _indicesJunkItemData);
        final TableInfo _existingJunkItemData = TableInfo.read(_db, StringDecoder.decode("", ""));
        // Equality covers the table name, the columns and their flags, and the foreign keys. Any
        // added, missing or changed column fails it. For example, a single column whose not-null
        // flag differs is enough.
        if (!_infoJunkItemData.equals(_existingJunkItemData)) {
          // The message joins a decoded prefix, the expected description, a decoded separator and
          // the found description. It shows both schemas side by side for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("",
                  "") + _infoJunkItemData + StringDecoder.decode("", "") + _existingJunkItemData);
        }
        // The capacity of 134 matches the number of put calls that follow. HashMap rounds it up to
        // 256 buckets with a resize threshold of 192, so the map is never resized while it fills.
        final HashMap<String, TableInfo.Column> _columnsWaterMarkData = new HashMap<String, TableInfo.Column>(134);
        // This column is declared not null but is not part of the key.
        final TableInfo.Column _columnCreateTime = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnCreateTime);
        // Position 1 makes the column held in _columnCreateTimeUTC the single primary-key column
        // of the second table. It is also declared not null.
        final TableInfo.Column _columnCreateTimeUTC = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnCreateTimeUTC);
        // From here on, every column of the second table is nullable with primary-key position 0,
        // down to the last put before the key and index sets.
        final TableInfo.Column _columnZoneID = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnZoneID);
        final TableInfo.Column _columnConfidential = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnConfidential);
        final TableInfo.Column _columnUuid = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnUuid);
        final TableInfo.Column _columnConfidential_CreateMonth = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnConfidential_CreateMonth);
        final TableInfo.Column _columnConfidential_CreateDay = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnConfidential_CreateDay);
        final TableInfo.Column _columnData = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnData);
        final TableInfo.Column _columnResource = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnResource);
        final TableInfo.Column _columnUserName = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnUserName);
        final TableInfo.Column _columnLocalSequence = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnLocalSequence);
        final TableInfo.Column _columnEventID = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnEventID);
        final TableInfo.Column _columnDevice = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnDevice);
        final TableInfo.Column _columnInCloud = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnInCloud);
        final TableInfo.Column _columnGlucoseValue = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnGlucoseValue);
        final TableInfo.Column _columnAllProjectedDL = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnAllProjectedDL);
        final TableInfo.Column _columnGlucoseReading = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnGlucoseReading);
        final TableInfo.Column _columnPBGReading = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnPBGReading);
        final TableInfo.Column _columnPrePrandialBGReading = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnPrePrandialBGReading);
        final TableInfo.Column _columnOverMark = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnOverMark);
        final TableInfo.Column _columnLastUpdateTime = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnLastUpdateTime);
        final TableInfo.Column _columnLastUpdateTimeUTC = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnLastUpdateTimeUTC);
        final TableInfo.Column _columnLastUpdateZoneID = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnLastUpdateZoneID);
        final TableInfo.Column _columnCapacityReading = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnCapacityReading);
        final TableInfo.Column _columnWeightReading = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnWeightReading);
        final TableInfo.Column _columnAlcoholLevelReading = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnAlcoholLevelReading);
        final TableInfo.Column _columnBMI = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnBMI);
        final TableInfo.Column _columnBAC = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnBAC);
        final TableInfo.Column _columnATag = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnATag);
        final TableInfo.Column _columnIsBeforeMeal = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsBeforeMeal);
        final TableInfo.Column _columnIsAfterMeal = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsAfterMeal);
        final TableInfo.Column _columnIsBloodDrawn = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsBloodDrawn);
        final TableInfo.Column _columnIsBefore10Hours = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsBefore10Hours);
        final TableInfo.Column _columnIsAfter10Hours = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsAfter10Hours);
        final TableInfo.Column _columnIsBloodShaken = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsBloodShaken);
        final TableInfo.Column _columnIsFasting_MaintainsPreviousReminder = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsFasting_MaintainsPreviousReminder);
        final TableInfo.Column _columnIsCartridgeChange = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsCartridgeChange);
        final TableInfo.Column _columnIsCalibration = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsCalibration);
        final TableInfo.Column _columnIsHosMealControl = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsHosMealControl);
        final TableInfo.Column _columnCures = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnCures);
        final TableInfo.Column _columnIsSymptomsFreeBG = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsSymptomsFreeBG);
        final TableInfo.Column _columnIsComplication = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsComplication);
        final TableInfo.Column _columnIsAlcoholLevel = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsAlcoholLevel);
        final TableInfo.Column _columnIsOvernight = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsOvernight);
        final TableInfo.Column _columnIsProjectedVlaue = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsProjectedVlaue);
        final TableInfo.Column _columnCommentNotes = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnCommentNotes);
        final TableInfo.Column _columnReminderRow = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnReminderRow);
        final TableInfo.Column _columnBloodPositionTag = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnBloodPositionTag);
        final TableInfo.Column _columnIsOthers = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsOthers);
        final TableInfo.Column _columnTagName = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnTagName);
        final TableInfo.Column _columnMealNote = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnMealNote);
        final TableInfo.Column _columnCholesterolLevelReading = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnCholesterolLevelReading);
        final TableInfo.Column _columnIsCholesterolLevel = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsCholesterolLevel);
        final TableInfo.Column _columnIsMedicinePrescribedAt = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnIsMedicinePrescribedAt);
        final TableInfo.Column _columnNotificationName = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotificationName);
        final TableInfo.Column _columnReminderTime = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnReminderTime);
        final TableInfo.Column _columnReminderTimeUTC = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnReminderTimeUTC);
        final TableInfo.Column _columnReminderZoneID = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnReminderZoneID);
        final TableInfo.Column _columnInsulinType = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnInsulinType);
        final TableInfo.Column _columnBloodLevel_In24hrs = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnBloodLevel_In24hrs);
        final TableInfo.Column _columnWaist = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnWaist);
        final TableInfo.Column _columnHip = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnHip);
        final TableInfo.Column _columnWHR = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnWHR);
        final TableInfo.Column _columnInsulinTotalConsumed = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnInsulinTotalConsumed);
        final TableInfo.Column _columnBFP = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnBFP);
        final TableInfo.Column _columnFreesyVersion = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnFreesyVersion);
        final TableInfo.Column _columnFreesyData = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnFreesyData);
        final TableInfo.Column _columnEGVvalue = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnEGVvalue);
        final TableInfo.Column _columnUUID_MAC_BTD = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnUUID_MAC_BTD);
        final TableInfo.Column _columnTransfer = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnTransfer);
        final TableInfo.Column _columnDrainedUtc = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnDrainedUtc);
        final TableInfo.Column _columnConfidentialCipher = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnConfidentialCipher);
        final TableInfo.Column _columnResourceCipher = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnResourceCipher);
        final TableInfo.Column _columnUserNameCipher = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnUserNameCipher);
        final TableInfo.Column _columnDataCipher = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnDataCipher);
        final TableInfo.Column _columnWttageReading = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnWttageReading);
        final TableInfo.Column _columnWttageInKg = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnWttageInKg);
        final TableInfo.Column _columnHonor_Show = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnHonor_Show);
        final TableInfo.Column _columnHonor_Would_Show = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnHonor_Would_Show);
        final TableInfo.Column _columnNotification_Name = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Name);
        final TableInfo.Column _columnNotification_ID = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_ID);
        final TableInfo.Column _columnNotification_Unread_Msg_Count = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Unread_Msg_Count);
        final TableInfo.Column _columnNotification_Type = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Type);
        final TableInfo.Column _columnNotification_Show = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Show);
        final TableInfo.Column _columnNotification_Would_Show = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Would_Show);
        final TableInfo.Column _columnNotification_Resource_Image = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Resource_Image);
        final TableInfo.Column _columnNotification_ServerAck = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_ServerAck);
        final TableInfo.Column _columnNotification_Data = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Data);
        final TableInfo.Column _columnNotification_Header_Text = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Header_Text);
        final TableInfo.Column _columnNotification_Identifier = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Identifier);
        final TableInfo.Column _columnNotification_Message_Text = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Message_Text);
        final TableInfo.Column _columnNotification_Header_Text_Cipher = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Header_Text_Cipher);
        final TableInfo.Column _columnNotification_Message_Text_Cipher = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Message_Text_Cipher);
        final TableInfo.Column _columnFromUserName = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnFromUserName);
        final TableInfo.Column _columnFromDevice = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnFromDevice);
        final TableInfo.Column _columnNotification_From_User = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_From_User);
        final TableInfo.Column _columnNotification_From_Device = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_From_Device);
        final TableInfo.Column _columnNotification_From_User_Resource = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_From_User_Resource);
        final TableInfo.Column _columnNotification_Invitation_text = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnNotification_Invitation_text);
        final TableInfo.Column _columnGoal = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnGoal);
        final TableInfo.Column _columnGoalExpire = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnGoalExpire);
        final TableInfo.Column _columnGoalProgress = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnGoalProgress);
        final TableInfo.Column _columnHeartRate = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnHeartRate);
        final TableInfo.Column _columnStepsCount = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnStepsCount);
        final TableInfo.Column _columnSleep = new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), _columnSleep);
        // These columns are added without locals. They count toward the 134 put calls and are
        // compared exactly like the named ones, each one nullable and outside the key.
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterMarkData.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As with the first table, the existing table must have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterMarkData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterMarkData = new HashSet<TableInfo.Index>(0);
        // The expected description of the second table, built from its decoded name and all of its
        // columns.
        final TableInfo _infoWaterMarkData = new TableInfo(StringDecoder.decode("",
                ""), _columnsWaterMarkData, _foreignKeysWaterMarkData, _indicesWaterMarkData);
        // Reads the live second table the same way as the first. It is reached only after the
        // first table has matched.
        final TableInfo _existingWaterMarkData = TableInfo.read(_db, StringDecoder.decode("", ""));
        // This comparison follows the same rules as for the first table. A mismatch here is
        // reported only when the first table passed.
        if (!_infoWaterMarkData.equals(_existingWaterMarkData)) {
          // The message combines a decoded prefix, the expected description, a decoded separator
          // and the found description, this time for the second table.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("",
                  "") + _infoWaterMarkData + StringDecoder.decode("", "") + _existingWaterMarkData);
        }
        // Both tables matched, so no message is needed and the open goes on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""));
    // Builds the helper configuration from the builder's context and file name, with the
    // RoomOpenHelper as callback. A null name gives an in-memory database that is lost on close.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides which SQLite implementation opens the file. The helper is
    // returned unopened, and the database is opened and checked only on first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Declares that there are no auto-migrations, so the given spec map is ignored and any version
   * change must come from migrations supplied to the builder.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Returns an empty set, because with no auto-migrations no spec classes need to be given to the
   * builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Tells Room which type converter classes each DAO relies on, so that the builder can check that
   * all of them were supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The only entry is ScanDao, mapped to whatever list ScanDaoImpl reports as its required
    // converters.
    _typeConvertersMap.put(ScanDao.class, ScanDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
