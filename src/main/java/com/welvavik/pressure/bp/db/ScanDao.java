/*
 * Room access to two tables: Food_Record, which holds product records keyed by the _id column, and
 * QR_HISTORY, which holds scanned codes. Reads are newest first and are returned as Observables
 * that emit again when their table changes.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.QRCodeModel;

import io.reactivex.Observable;

import java.util.List;

@Dao
public abstract class ScanDao {

    /**
     * A row that conflicts with the new one is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(FoodBean food);

    @Query("SELECT * FROM Food_Record ORDER BY timestamps DESC")
    public abstract Observable<List<FoodBean>> loadFoodRecords();

    /**
     * Both bounds are inclusive; for example, start 100 and end 200 keep rows stamped 100 and 200.
     */
    @Query("SELECT * FROM Food_Record WHERE timestamps >= :start AND timestamps <= :end ORDER BY timestamps DESC")
    public abstract Observable<List<FoodBean>> loadFoodRecordsBetween(long start, long end);

    /**
     * The barcode is matched against _id, the same column deleteById removes by.
     */
    @Query("SELECT * FROM Food_Record WHERE _id = :barcode")
    public abstract Observable<List<FoodBean>> queryByBarcode(String barcode);

    @Query("DELETE FROM Food_Record WHERE _id = :id")
    public abstract void deleteById(String id);

    @Query("SELECT * FROM QR_HISTORY ORDER BY timestamps DESC")
    public abstract Observable<List<QRCodeModel>> loadQrHistory();

    @Query("SELECT * FROM QR_HISTORY ORDER BY timestamps DESC LIMIT :limit")
    public abstract Observable<List<QRCodeModel>> loadRecentQrHistory(int limit);

    /**
     * Convenience overload that fixes the limit at twenty rows.
     */
    public Observable<List<QRCodeModel>> loadRecentQrHistory() {
        return loadRecentQrHistory(20);
    }

    @Query("SELECT * FROM QR_HISTORY WHERE favorite = 1 ORDER BY timestamps DESC")
    public abstract Observable<List<QRCodeModel>> loadFavoriteQrHistory();

    @Query("SELECT * FROM QR_HISTORY WHERE history = 0 ORDER BY timestamps DESC")
    public abstract Observable<List<QRCodeModel>> loadScannedQrHistory();
}
