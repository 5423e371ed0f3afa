/*
 * Follows a scanned product through ScanDao: parsed from JSON via the wrapper's product, given an
 * id and timestamp, stored, found by barcode with its nested nutrition, grade and packaging values
 * intact, found by time range, and deleted by id.
 */
package com.welvavik.pressure.bp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.google.gson.Gson;
import com.welvavik.pressure.bp.beans.FoodBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanDaoTest {

    @Test
    public void productFromJsonIsSavedFoundByBarcodeAndDeleted() {
        ScanHistoryDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ScanHistoryDb.class).allowMainThreadQueries().build();
        ScanDao dao = db.scanDao();
        FoodBean food = new Gson().fromJson("{\"product\":{\"product_name\":\"Oat drink\",\"nutriments\":{\"energy-kcal_100g\":46,\"fat_100g\":1.5,"
                + "\"saturated-fat_100g\":0.2},\"nutriscore_data\":{\"grade\":\"b\"},\"packagings\":[{\"material\":\"en:paper\"}]}}", FoodBean.FoodBeanWrap.class).getProduct();
        // The JSON carries no id or timestamp, so both are set before insertion; the same string
        // serves as the id and as the barcode the query looks for.
        food.set_id("7300000000001");
        food.setTimestamps(1000);
        dao.insert(food);

        List<FoodBean> found = dao.queryByBarcode("7300000000001").blockingFirst();
        assertEquals(1, found.size());
        FoodBean back = found.get(0);
        assertEquals("Oat drink", back.getProductName());
        assertEquals(46.0, back.getNutriments().getEnergyKcal100g(), 0.001);
        assertEquals(0.2, back.getNutriments().getSaturatedFat100g(), 0.001);
        assertEquals("b", back.getNutriScoreData().getGrade());
        assertEquals("en:paper", back.getPackagings().get(0).getMaterial());
        // Timestamp 1000 lies inside the range 500 to 1500, so the record is counted once.
        assertEquals(1, dao.loadFoodRecordsBetween(500, 1500).blockingFirst().size());

        dao.deleteById("7300000000001");
        assertTrue(dao.loadFoodRecords().blockingFirst().isEmpty());
        db.close();
    }
}
