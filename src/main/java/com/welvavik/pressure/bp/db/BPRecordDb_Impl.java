/*
 * Sets up a Room-managed SQLite database at schema version 1 and ties its life cycle to Room's
 * open helper. When the file is opened, the delegate built in createOpenHelper creates or drops
 * the tables and checks twelve expected table layouts against what is on disk. It also passes each
 * stage to any registered callbacks. onOpen stores the live connection and starts change tracking
 * over the same twelve tables that createInvalidationTracker lists. clearAllTables wipes those
 * tables inside one transaction, and the two DAO getters lazily build one shared instance each,
 * bound to this database object.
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
 * Concrete BPRecordDb that Room's builder instantiates by its _Impl name; it supplies the open
 * helper, invalidation tracker, DAOs and migration metadata the abstract class declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BPRecordDb_Impl extends BPRecordDb {
  // Cached DAO, null until the first recordDao() call; volatile so the unlocked read in
  // recordDao() sees a fully built instance published by another thread.
  private volatile RecordDao recordDao;

  // Cached ChatDao built as ChatMessageDaoImpl, null until the first chatDao() call; volatile for
  // the same double-checked locking as recordDao.
  private volatile ChatDao reminderDao;

  // Called by Room once while the database is being built; returns the helper that will open the
  // file and drive the delegate callbacks below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; RoomOpenHelper compares this and the identity and
    // legacy hash arguments passed after the delegate with what the file records, and picks
    // create, migrate or validate accordingly.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs for a brand-new file before onCreate; executes its fourteen statements in order, and
      // an exception from any one stops the rest and makes the open fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
      }

      // Used when Room falls back to a destructive migration; executes twelve statements, one more
      // for each table that the validation and tracker code lists, then tells callbacks the old
      // data is gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        // The callback list can be null when none were registered, so every notification loop is
        // guarded this way.
        if (mCallbacks != null) {
          // Size is read once and callbacks run in list order, so earlier-registered callbacks see
          // the event first.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file only, so callbacks can seed data into the freshly
      // made tables; it is not called again on later opens.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any create or migration and validation, so the schema
      // is known to match when callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before tracker setup and callbacks so that anything they
        // trigger through RoomDatabase uses this open database.
        mDatabase = _db;
        // Starts invalidation tracking on this connection before callbacks run, so writes made by
        // a callback are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before a migration Room removes its full-text sync triggers so migration statements do not
      // fire them; with an empty shadow-table map none are expected here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to rebuild after a migration, since no full-text or view state is registered.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks table by table in a fixed order and returns on the first mismatch, so the message
      // names only that table even if later ones also differ. Each expected column gives name,
      // declared type, NOT NULL flag, primary-key position (1 for the single key column, 0
      // otherwise), no default and entity origin. No table declares foreign keys or indices, so an
      // index added by hand would make the read layout unequal.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Record table: nine columns; the first is the primary key, the next six are NOT NULL, and
        // the last two allow null. The map capacity equals the column count, and a repeated column
        // name would silently replace the earlier entry.
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(9);
        _columnsRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty expected foreign-key and index sets; equality therefore requires the on-disk table
        // to have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord = new TableInfo(StringDecoder.decode("", ""), _columnsRecord, _foreignKeysRecord, _indicesRecord);
        // Reads the real layout from the open file; a missing table yields a TableInfo with no
        // columns, which fails the equality below.
        final TableInfo _existingRecord = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoRecord.equals(_existingRecord)) {
          // A false result makes RoomOpenHelper refuse the open; the message joins fixed text with
          // the expected TableInfo and then the one found, to show the difference.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoRecord + StringDecoder.decode("", "") + _existingRecord);
        }
        // BPVersion table: seven columns; key first, four NOT NULL, then two nullable ones.
        final HashMap<String, TableInfo.Column> _columnsBPVersion = new HashMap<String, TableInfo.Column>(7);
        _columnsBPVersion.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPVersion.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPVersion.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPVersion.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPVersion.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPVersion.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPVersion.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBPVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBPVersion = new TableInfo(StringDecoder.decode("", ""), _columnsBPVersion, _foreignKeysBPVersion, _indicesBPVersion);
        // Same read-and-compare step as for the Record table; a mismatch returns before later
        // tables are read.
        final TableInfo _existingBPVersion = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoBPVersion.equals(_existingBPVersion)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoBPVersion + StringDecoder.decode("", "") + _existingBPVersion);
        }
        // DrugRecord table: eight columns; key first, five NOT NULL, last two nullable.
        final HashMap<String, TableInfo.Column> _columnsDrugRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrugRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugRecord = new TableInfo(StringDecoder.decode("", ""), _columnsDrugRecord, _foreignKeysDrugRecord, _indicesDrugRecord);
        final TableInfo _existingDrugRecord = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoDrugRecord.equals(_existingDrugRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoDrugRecord + StringDecoder.decode("", "") + _existingDrugRecord);
        }
        // FourthTable: eight columns with the same null pattern as DrugRecord, key first, five NOT
        // NULL, two nullable.
        final HashMap<String, TableInfo.Column> _columnsFourthTable = new HashMap<String, TableInfo.Column>(8);
        _columnsFourthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFourthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFourthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFourthTable = new TableInfo(StringDecoder.decode("", ""), _columnsFourthTable, _foreignKeysFourthTable, _indicesFourthTable);
        // Read for the fourth table only happens when the previous three matched.
        final TableInfo _existingFourthTable = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoFourthTable.equals(_existingFourthTable)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoFourthTable + StringDecoder.decode("", "") + _existingFourthTable);
        }
        // BPDrugRecord table, the widest at fourteen columns: key first, two NOT NULL, one
        // nullable, eight NOT NULL, then two nullable.
        final HashMap<String, TableInfo.Column> _columnsBPDrugRecord = new HashMap<String, TableInfo.Column>(14);
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPDrugRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBPDrugRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBPDrugRecord = new TableInfo(StringDecoder.decode("", ""), _columnsBPDrugRecord, _foreignKeysBPDrugRecord, _indicesBPDrugRecord);
        // A mismatch in any of its fourteen columns fails validation here, before the
        // selected-record table is checked.
        final TableInfo _existingBPDrugRecord = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoBPDrugRecord.equals(_existingBPDrugRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoBPDrugRecord + StringDecoder.decode("", "") + _existingBPDrugRecord);
        }
        // BPDrugSelectedRecord table: seven columns; key, two NOT NULL, one nullable, two NOT
        // NULL, one nullable.
        final HashMap<String, TableInfo.Column> _columnsBPDrugSelectedRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsBPDrugSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPDrugSelectedRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBPDrugSelectedRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBPDrugSelectedRecord = new TableInfo(StringDecoder.decode("", ""), _columnsBPDrugSelectedRecord, _foreignKeysBPDrugSelectedRecord, _indicesBPDrugSelectedRecord);
        final TableInfo _existingBPDrugSelectedRecord = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoBPDrugSelectedRecord.equals(_existingBPDrugSelectedRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoBPDrugSelectedRecord + StringDecoder.decode("", "") + _existingBPDrugSelectedRecord);
        }
        // BPDrugCommentRecord table: nine columns; key, three NOT NULL, two nullable, two NOT
        // NULL, one nullable.
        final HashMap<String, TableInfo.Column> _columnsBPDrugCommentRecord = new HashMap<String, TableInfo.Column>(9);
        _columnsBPDrugCommentRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugCommentRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugCommentRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugCommentRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugCommentRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugCommentRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugCommentRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugCommentRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugCommentRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPDrugCommentRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBPDrugCommentRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBPDrugCommentRecord = new TableInfo(StringDecoder.decode("", ""), _columnsBPDrugCommentRecord, _foreignKeysBPDrugCommentRecord, _indicesBPDrugCommentRecord);
        final TableInfo _existingBPDrugCommentRecord = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoBPDrugCommentRecord.equals(_existingBPDrugCommentRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoBPDrugCommentRecord + StringDecoder.decode("", "") + _existingBPDrugCommentRecord);
        }
        // EighthTable: four columns; key first, one nullable, then two NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsEighthTable = new HashMap<String, TableInfo.Column>(4);
        _columnsEighthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEighthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEighthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEighthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEighthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEighthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEighthTable = new TableInfo(StringDecoder.decode("", ""), _columnsEighthTable, _foreignKeysEighthTable, _indicesEighthTable);
        final TableInfo _existingEighthTable = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoEighthTable.equals(_existingEighthTable)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoEighthTable + StringDecoder.decode("", "") + _existingEighthTable);
        }
        // NinthTable: seven columns where the key is the second entry, not the first, and the
        // first entry allows null; map order does not matter since columns are compared by name.
        final HashMap<String, TableInfo.Column> _columnsNinthTable = new HashMap<String, TableInfo.Column>(7);
        _columnsNinthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 on this entry makes it the table's only key column; moving the
        // key on disk to another column fails validation.
        _columnsNinthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNinthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNinthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNinthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNinthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNinthTable.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNinthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNinthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNinthTable = new TableInfo(StringDecoder.decode("", ""), _columnsNinthTable, _foreignKeysNinthTable, _indicesNinthTable);
        final TableInfo _existingNinthTable = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoNinthTable.equals(_existingNinthTable)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoNinthTable + StringDecoder.decode("", "") + _existingNinthTable);
        }
        // BPDrugDetailSelectedRecord table: three columns, all NOT NULL, key first.
        final HashMap<String, TableInfo.Column> _columnsBPDrugDetailSelectedRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsBPDrugDetailSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugDetailSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPDrugDetailSelectedRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPDrugDetailSelectedRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBPDrugDetailSelectedRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBPDrugDetailSelectedRecord = new TableInfo(StringDecoder.decode("", ""), _columnsBPDrugDetailSelectedRecord, _foreignKeysBPDrugDetailSelectedRecord, _indicesBPDrugDetailSelectedRecord);
        final TableInfo _existingBPDrugDetailSelectedRecord = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoBPDrugDetailSelectedRecord.equals(_existingBPDrugDetailSelectedRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoBPDrugDetailSelectedRecord + StringDecoder.decode("", "") + _existingBPDrugDetailSelectedRecord);
        }
        // BPAchievementRecord table: seven columns; key, two NOT NULL, one nullable, three NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsBPAchievementRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsBPAchievementRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPAchievementRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPAchievementRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPAchievementRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPAchievementRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPAchievementRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPAchievementRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPAchievementRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBPAchievementRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBPAchievementRecord = new TableInfo(StringDecoder.decode("", ""), _columnsBPAchievementRecord, _foreignKeysBPAchievementRecord, _indicesBPAchievementRecord);
        final TableInfo _existingBPAchievementRecord = TableInfo.read(_db, StringDecoder.decode("", ""));
        if (!_infoBPAchievementRecord.equals(_existingBPAchievementRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoBPAchievementRecord + StringDecoder.decode("", "") + _existingBPAchievementRecord);
        }
        // BPMedicationHistoryRecord table: eight columns; key, one nullable, three NOT NULL, one
        // nullable, two NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBPMedicationHistoryRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsBPMedicationHistoryRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPMedicationHistoryRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPMedicationHistoryRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPMedicationHistoryRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPMedicationHistoryRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPMedicationHistoryRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPMedicationHistoryRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPMedicationHistoryRecord.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPMedicationHistoryRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBPMedicationHistoryRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBPMedicationHistoryRecord = new TableInfo(StringDecoder.decode("", ""), _columnsBPMedicationHistoryRecord, _foreignKeysBPMedicationHistoryRecord, _indicesBPMedicationHistoryRecord);
        final TableInfo _existingBPMedicationHistoryRecord = TableInfo.read(_db, StringDecoder.decode("", ""));
        // Last table checked; passing it means all twelve layouts matched.
        if (!_infoBPMedicationHistoryRecord.equals(_existingBPMedicationHistoryRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoBPMedicationHistoryRecord + StringDecoder.decode("", "") + _existingBPMedicationHistoryRecord);
        }
        // Only reached when every table matched; a null message accompanies a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    // The open helper uses the caller's context and file name from the Room configuration, with
    // the RoomOpenHelper above as its life-cycle callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The concrete SQLite helper comes from whatever factory the configuration holds, so this
    // class does not choose the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that lets observers learn which of the twelve tables a write touched.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables are mapped to content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are registered, so no view depends on the listed tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The twelve table names passed here must match the tables the schema uses; a table left out
    // would change without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
  }

  // Deletes the data of all twelve tables while keeping their structure; Room's contract requires
  // calling it off the main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens or reuses the writable connection before the transaction, so a failure to open happens
    // outside the try.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods rather than the raw connection, so the twelve
      // statements commit together or not at all.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      _db.execSQL(StringDecoder.decode("", ""));
      // Reached only if every statement succeeded; an exception skips it, and endTransaction then
      // rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, so a failed clear never leaves the connection inside it.
      super.endTransaction();
      // Runs a query after the transaction and closes its cursor at once, so no cursor stays open.
      _db.query(StringDecoder.decode("", "")).close();
      // The last statement runs only when no caller's outer transaction is still active on this
      // connection; inside one it is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("", ""));
      }
    }
  }

  // Returns the single RecordDao for this database, building a HealthRecordDao on first use.
  @Override
  public RecordDao recordDao() {
    // Fast path without locking once the instance exists, relying on the volatile field.
    if (recordDao != null) {
      return recordDao;
    } else {
      // Locks on the database object so two first callers cannot each build an instance; the
      // second re-check inside prevents a duplicate.
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new HealthRecordDao(this);
        }
        return recordDao;
      }
    }
  }

  // Returns the single ChatDao, built as ChatMessageDaoImpl and cached in reminderDao using the
  // same double-checked locking as recordDao.
  @Override
  public ChatDao chatDao() {
    if (reminderDao != null) {
      return reminderDao;
    } else {
      synchronized(this) {
        // Re-check under the lock; without it two threads that both missed the fast path would
        // each create a DAO.
        if(reminderDao == null) {
          reminderDao = new ChatMessageDaoImpl(this);
        }
        return reminderDao;
      }
    }
  }

  // Room asks for auto-migrations at build time; none are declared for this schema.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty list, so only migrations added to the builder, or a destructive fallback, can move
    // from an older version.
    return Arrays.asList();
  }

  // No auto-migration specs are required, so Room has nothing to match against specs passed to the
  // builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Tells Room which type-converter classes each DAO needs, so the builder's supplied converters
  // can be checked at initialization.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // RecordDao's needs come from HealthRecordDao.emptyClassList().
    _typeConvertersMap.put(RecordDao.class, HealthRecordDao.emptyClassList());
    // ChatDao's needs come from ChatMessageDaoImpl.getRequiredConverters(), so the DAO class
    // itself defines the list.
    _typeConvertersMap.put(ChatDao.class, ChatMessageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
