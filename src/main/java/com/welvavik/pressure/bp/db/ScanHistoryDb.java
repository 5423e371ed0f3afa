/*
 * Declares a Room database at schema version 1 that holds QRCodeModel and FoodBean rows. It
 * converts fields with ScanConverters together with Converters and exposes them through scanDao().
 */
package com.welvavik.pressure.bp.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.StringDecoder;

@Database(entities = {
        QRCodeModel.class, FoodBean.class
}, version = 1)
@TypeConverters(value = {ScanConverters.class, Converters.class})
public abstract class ScanHistoryDb extends RoomDatabase {

    private static final String configKey = StringDecoder.decode("", "");

    public abstract ScanDao scanDao();
}
