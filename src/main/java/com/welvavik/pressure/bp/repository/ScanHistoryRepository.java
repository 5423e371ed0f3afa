/*
 * Gives access to food-scan and QR-scan history kept in a separate Room database. A singleton
 * lazily builds that database and caches its scan DAO, and each read method returns the DAO's
 * observable unchanged. No scheduler is applied here, so subscribers choose the threads.
 */
package com.welvavik.pressure.bp.repository;

import androidx.room.Room;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.db.ScanDao;
import com.welvavik.pressure.bp.db.ScanHistoryDb;

import io.reactivex.Observable;

import java.util.List;

/**
 * 拍食记录数据仓库
 * 使用数据库：ScanHistoryDb
 */
public class ScanHistoryRepository {

    private static ScanHistoryRepository instance;

    private ScanHistoryDb scanDatabase;
    private ScanDao scanDao;

    /**
     * Double-checked locking keeps construction to one instance when threads race on first access.
     */
    public static ScanHistoryRepository getInstance() {
        if (instance == null) {
            synchronized (ScanHistoryRepository.class) {
                if (instance == null) {
                    instance = new ScanHistoryRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取或创建 ScanHistoryDb 数据库
     */
    private ScanHistoryDb openDatabase() {
        if (scanDatabase == null) {
            // Built on the first call only; the destructive fallback means a schema version change
            // without a migration wipes the stored scan history.
            scanDatabase = Room.databaseBuilder(
                    App.context(),
                    ScanHistoryDb.class,
                    StringDecoder.decode("", "")
            )
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return scanDatabase;
    }

    /**
     * 获取ScanDao实例
     */
    public ScanDao getScanDao() {
        // Cached after first use, so every read shares one DAO and one database instance.
        if (scanDao == null) {
            scanDao = openDatabase().scanDao();
        }
        return scanDao;
    }

    /**
     * 获取拍食记录列表
     */
    public Observable<List<FoodBean>> getFoodRecords() {
        return getScanDao().loadFoodRecords();
    }

    /**
     * 获取指定日期范围内的拍食记录
     *
     * @param startTime 开始时间戳（毫秒）
     * @param endTime   结束时间戳（毫秒）
     */
    public Observable<List<FoodBean>> getFoodRecordsBetween(long startTime, long endTime) {
        return getScanDao().loadFoodRecordsBetween(startTime, endTime);
    }

    // ==================== QR Code History Methods ====================

    /**
     * 获取二维码扫描历史记录
     * @return 二维码历史记录
     */
    public Observable<List<QRCodeModel>> getQrHistoryAll() {
        // None of the QR reads take arguments; the DAO queries decide which rows count as recent,
        // favorite or scanned.
        return getScanDao().loadQrHistory();
    }

    /**
     * 获取最近的二维码扫描历史记录
     * @return 最近的二维码记录
     */
    public Observable<List<QRCodeModel>> getQrHistoryRecent() {
        return getScanDao().loadRecentQrHistory();
    }

    /**
     * 获取已收藏的二维码扫描记录
     * @return 已收藏的二维码记录
     */
    public Observable<List<QRCodeModel>> getQrHistoryFavorites() {
        return getScanDao().loadFavoriteQrHistory();
    }

    /**
     * 获取手动扫描的二维码记录
     * @return 手动扫描的二维码记录
     */
    public Observable<List<QRCodeModel>> getQrHistoryScanned() {
        return getScanDao().loadScannedQrHistory();
    }
}
